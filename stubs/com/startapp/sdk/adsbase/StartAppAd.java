// Stand-in for the StartApp ad SDK, which is not served here: it loads and shows no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
        Log.i("StartAppStandIn", "StartAppAd created");
    }

    /** Returns whether an ad was shown: never, here. */
    public boolean showAd() {
        Log.i("StartAppStandIn", "showAd: no ad shown");
        // StartApp's showAd returns true when an ad displays.
        return false;
    }
}
