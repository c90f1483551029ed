/*
 * Wraps the StartApp ads of one screen. The constructor creates the interstitial from the screen's
 * context. showSmartBannerAd adds a new banner to whichever container it is given, and
 * showInterstitial shows the interstitial until onDestroy drops both references.
 */
package com.pritetia.hotstarviptv.utils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Shows one screen's StartApp banner and interstitial ads.
 */
public class AdsManager {

    private Context context;
    private StartAppAd interstitialAd;

    public AdsManager(Context context) {
        this.context = context;
        interstitialAd = new StartAppAd(context);
    }

    public void showSmartBannerAd(RelativeLayout container) {
        container.addView(new Banner(context));
    }

    public void showInterstitial() {
        // After onDestroy this check makes the call do nothing.
        if (interstitialAd != null) {
            interstitialAd.showAd();
        }
    }

    public void onDestroy() {
        interstitialAd = null;
        context = null;
    }
}
