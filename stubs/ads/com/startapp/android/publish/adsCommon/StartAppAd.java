// Stand-in for the StartApp SDK (not served, and ad services are not rebuilt): an interstitial
// that shows nothing, as there is no ad network here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
