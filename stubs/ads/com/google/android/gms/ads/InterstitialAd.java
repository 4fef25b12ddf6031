// Stand-in for the AdMob SDK (not served, and ad services are not rebuilt): an interstitial
// that is loaded once loadAd is called and, shown, tells its listener that it opened.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Loaded at once; AdMob's interstitial loads asynchronously and can fail.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (adListener != null) adListener.onAdOpened();
    }
}
