// Stand-in for the StartApp ad SDK's banner, which is not served here: an empty frame, no ad.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {

    public Banner(Context context) {
        // Loads no ad, unlike StartApp's Banner.
        super(context);
        Log.i("StartAppStandIn", "banner placed, no ad loaded");
    }
}
