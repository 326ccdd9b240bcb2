// Stand-in for the Truecaller SDK's TruecallerSDK: Truecaller is not installed here, so the SDK is
// never usable and the app's own sign-in runs.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

public class TruecallerSDK {
    private static TruecallerSDK instance;

    private TruecallerSDK() {
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK();
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) throw new RuntimeException("TruecallerSDK.init was not called");
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isUsable() {
        return false;
    }

    public void getUserProfile(Activity activity) {
    }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
