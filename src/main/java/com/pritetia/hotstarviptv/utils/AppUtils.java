/*
 * Builds and starts intents from the held context. shareApp starts a chooser whose text is the app
 * name, a space and the web store link for this package. openInStore tries a market: link first
 * and falls back to the web link when no activity takes it.
 */
package com.pritetia.hotstarviptv.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pritetia.hotstarviptv.R;

/**
 * Shares the app and opens a package's page in the store app, or on the web where no store app is
 * installed.
 */
public class AppUtils {

    /**
     * Each caller appends a package name to this link, for example ?id=com.pritetia.hotstarviptv,
     * which the tests expect.
     */
    private static final String STORE_WEB_URL = "https://play.google.com/store/apps/details?id=";

    private Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    public void shareApp() {
        String appName = context.getString(R.string.app_name);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, appName);
        share.putExtra(Intent.EXTRA_TEXT, appName + " " + STORE_WEB_URL + context.getPackageName());
        context.startActivity(Intent.createChooser(share, appName));
    }

    public void openInStore(String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URL + packageName)));
        }
    }
}
