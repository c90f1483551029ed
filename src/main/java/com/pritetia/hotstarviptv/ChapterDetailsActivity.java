/*
 * Shows one chapter page from the app's bundled assets in a WebView, titled from the launching
 * intent, with a share button and banner, interstitial and StartApp ads. onCreate checks the
 * intent and its "pageUrl" extra first and finishes early if either is missing, before any views
 * or ad helpers are set up. Leaving the screen by the back key or the toolbar up arrow goes
 * through onBackPressed, so both exits show the same ads.
 */
package com.pritetia.hotstarviptv;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pritetia.hotstarviptv.utils.AdsManager;
import com.pritetia.hotstarviptv.utils.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class ChapterDetailsActivity extends AppCompatActivity {

    /**
     * Built at field initialization, so it exists even when onCreate finishes early; onBackPressed
     * uses it without a null check.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private WebView webView;
    private RelativeLayout adContainer;
    private AppUtils utils;
    private AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_details);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if (intent == null) {
            Toast.makeText(this, "No Chapter was passed as parameter! closing...", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        String pageUrl = intent.getStringExtra("pageUrl");
        if (pageUrl == null) {
            Toast.makeText(this, "No Chapter page found! closing...", Toast.LENGTH_LONG).show();
            finish();
            return;
        } else {
            // A missing title is not fatal; the app name is shown instead.
            String chapterTitle = intent.getStringExtra("chapterTitle");
            if (chapterTitle == null) {
                setTitle(getString(R.string.app_name));
            } else {
                setTitle(chapterTitle);
            }
        }
        webView = findViewById(R.id.chapterWebView);
        webView.loadUrl("file:///android_asset/pages/" + pageUrl);

        utils = new AppUtils(this);

        adsManager = new AdsManager(this);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, getString(R.string.thanks_for_sharing_msg), Snackbar.LENGTH_LONG)
                        .show();
                utils.shareApp();
            }
        });

        adContainer = findViewById(R.id.detailsAdContainer);
        adsManager.showSmartBannerAd(adContainer);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);

    }

    @Override
    public void onBackPressed() {
        // adsManager stays null when onCreate returned early for a missing intent or pageUrl, and
        // this check keeps back navigation from failing in that case.
        if (adsManager != null) {
            adsManager.showInterstitial();
        }
        startAppAd.showAd();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so it shows ads like the back key; the
        // super call still runs afterwards for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
