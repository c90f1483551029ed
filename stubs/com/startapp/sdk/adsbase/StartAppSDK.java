// Stand-in for the StartApp ad SDK, which is not served here: it only logs the call.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean option) {
        // Initializes nothing, unlike StartApp's init.
        Log.i("StartAppStandIn", "init with app id " + appId);
    }
}
