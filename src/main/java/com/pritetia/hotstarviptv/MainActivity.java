/*
 * Lists chapters in a RecyclerView and opens the tapped one in ChapterDetailsActivity. onCreate
 * creates JsonUtils and AdsManager before parseData, which binds the views, starts the banner,
 * shows the progress bar, and registers a result listener before asking for chapters. Each
 * listener outcome hides the progress bar and then either fills the list, shows a failure image
 * with a snackbar carrying the error text, or shows the empty text. A tap sends the chapter's url
 * and title as the "pageUrl" and "chapterTitle" extras that the details screen reads.
 */
package com.pritetia.hotstarviptv;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritetia.hotstarviptv.adapter.ChapterAdapter;
import com.pritetia.hotstarviptv.listener.OnChapterClickListener;
import com.pritetia.hotstarviptv.listener.OnDataParseListener;
import com.pritetia.hotstarviptv.model.Chapter;
import com.pritetia.hotstarviptv.utils.AdsManager;
import com.pritetia.hotstarviptv.utils.AppUtils;
import com.pritetia.hotstarviptv.utils.JsonUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class MainActivity extends AppCompatActivity {


    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private ChapterAdapter adapter;
    private RelativeLayout adContainer;
    private ProgressBar progressBar;
    private JsonUtils jsonUtils;
    private ImageView imgDataFailure;
    private AdsManager adsManager;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both helpers must exist before parseData: initView calls initAds, which uses adsManager,
        // and parseData uses jsonUtils.
        jsonUtils = new JsonUtils(this);
        adsManager = new AdsManager(this);
        parseData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards onDestroy against an adsManager that was never created.
        if (adsManager != null) {
            adsManager.onDestroy();
        }
    }

    /**
     * initView must run before showProgress because showProgress reads the progressBar field it
     * sets, and the listener is set before getChapters so results delivered during that call are
     * not lost.
     */
    private void parseData() {
        initView();
        showProgress();
        jsonUtils.setListener(new OnDataParseListener() {
            @Override
            public void onSuccess(List<Chapter> chapters) {
                // The adapter is built only once data arrives; the click listener is attached
                // right away, and because the adapter reads it on each tap, row order of binding
                // does not matter.
                adapter = new ChapterAdapter(MainActivity.this, chapters);
                registerChapterClickEvent();
                layoutManager = new LinearLayoutManager(MainActivity.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                hideProgress();
            }

            @Override
            public void onFailed(String error) {
                hideProgress();
                showDataFailure();
                // The activity's root content view serves as the snackbar anchor since no other
                // view is tied to the failure.
                Snackbar.make(findViewById(android.R.id.content), error, Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onEmpty() {
                hideProgress();
                showEmptyView();
            }
        });
        jsonUtils.getChapters();
    }

    /**
     * Only called from onSuccess after the adapter is created; the null check keeps a stray call
     * harmless.
     */
    private void registerChapterClickEvent() {
        if (adapter != null) {
            adapter.setChapterClickListener(new OnChapterClickListener() {
                @Override
                public void onChapterClicked(Chapter chapter) {
                    if (chapter != null) {
                        Intent intent = new Intent(MainActivity.this, ChapterDetailsActivity.class);
                        // These extra keys must match the ones ChapterDetailsActivity reads, or it
                        // closes with a toast.
                        intent.putExtra("pageUrl", chapter.getChapterUrl());
                        intent.putExtra("chapterTitle", chapter.getChapterTitle());
                        startActivity(intent);
                        // The interstitial is requested after starting the details screen, so the
                        // new screen opens regardless of the ad.
                        if (adsManager != null) {
                            adsManager.showInterstitial();
                        }
                    }
                }
            });
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.mainRecycler);
        adContainer = findViewById(R.id.mainAdContainer);
        progressBar = findViewById(R.id.mainProgress);
        imgDataFailure = findViewById(R.id.imgDataFailure);
        emptyView = findViewById(R.id.tvEmpty);

        initAds();
    }

    private void initAds() {
        adsManager.showSmartBannerAd(adContainer);
    }

    /**
     * These view helpers skip the change if the view was not found in the layout.
     */
    private void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showDataFailure() {
        if (imgDataFailure != null) {
            imgDataFailure.setVisibility(View.VISIBLE);
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unmatched item ids fall through to the super call; each handled case builds a fresh
        // AppUtils for the single action.
        switch (item.getItemId()) {
            case R.id.action_share:
                new AppUtils(this).shareApp();
                break;
            case R.id.action_rate:
                // Passes this app's own package name, so the store page opened is for this app.
                new AppUtils(this).openInStore(getPackageName());
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
