/*
 * Holds the shared ad state as statics and drives two ad networks: AdMob when
 * ConstantsContent.showAdsAdmob is true, otherwise StartApp if showAdsStartapp is set.
 * bannerSmallLoad adds a banner to a given LinearLayout, loadAdsInter creates and preloads an
 * interstitial, and showAdsInter shows it once every intervalInterAds calls. loadAdsInter must run
 * first, because showAdsInter does nothing while interAdmob or adsStartApp is still null. The
 * show-or-skip decision uses ConstantsContent.counterInter, a static counter shared by every
 * caller.
 */
package com.vellemex.apkgood.ClassesContent;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vellemex.apkgood.ConstantsContent;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AdsContentSettings {
    /**
     * One request is built at class load and reused for every banner and interstitial load; the
     * addTestDevice entries make those devices receive test ads.
     */
    public static AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice("9F24D85B52DC7B619B56B1D13FFA64DE")
            .addTestDevice("2BDA60DF3775FE30088246B20A878420")
            .build();
    /**
     * Set by loadAdsInter and read by showAdsInter; each stays null until its network's branch in
     * loadAdsInter runs.
     */
    public static StartAppAd adsStartApp;
    public static InterstitialAd interAdmob;

    // Загрузка маленького баннера
    public static void bannerSmallLoad(Context context, LinearLayout linearLayout) {
        // Flags are checked in order: showAds gates everything, AdMob wins over StartApp when both
        // are true, and a null or empty id means no banner is added.
        if (ConstantsContent.showAds) {
            if (ConstantsContent.showAdsAdmob) {
                if (ConstantsContent.admobBannerId != null && !ConstantsContent.admobBannerId.equals("")) {
                    final AdView adView = new AdView(context);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(ConstantsContent.admobBannerId);
                    // The view is added before the ad loads, so it takes space at once; the
                    // listener then shows it on load and hides it with GONE on failure.
                    linearLayout.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            adView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            adView.setVisibility(View.GONE);
                        }
                    });
                }
            } else if (ConstantsContent.showAdsStartapp) {
                if (ConstantsContent.startappIdApp != null && !ConstantsContent.startappIdApp.equals("")) {
                    // The StartApp banner goes straight into the layout and hides its own view if
                    // no ad arrives; its onClick does nothing.
                    linearLayout.addView(new Banner(context, new BannerListener() {
                        @Override
                        public void onReceiveAd(View view) {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailedToReceiveAd(View view) {
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onClick(View view) {
                        }
                    }));
                }
            }
        }
    }

    // Загрузка Interstitial рекламы
    public static void loadAdsInter(Context context) {
        if (ConstantsContent.showAds) {
            if (ConstantsContent.showAdsAdmob) {
                if (ConstantsContent.admobInterBannerId != null && !ConstantsContent.admobInterBannerId.equals("")) {
                    // Each call builds a new InterstitialAd and replaces the previous static
                    // instance.
                    interAdmob = new InterstitialAd(context);
                    interAdmob.setAdUnitId(ConstantsContent.admobInterBannerId);
                    interAdmob.loadAd(adRequest);
                    // Every open, click and close starts a fresh load, so a loaded ad is usually
                    // ready by the next showAdsInter.
                    interAdmob.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            interAdmob.loadAd(adRequest);
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            interAdmob.loadAd(adRequest);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            interAdmob.loadAd(adRequest);
                        }
                    });
                }
            } else if (ConstantsContent.showAdsStartapp) {
                if (ConstantsContent.startappIdApp != null && !ConstantsContent.startappIdApp.equals("")) {
                    // On each call, the SDK is initialised with the configured app id before the
                    // interstitial is created and preloaded.
                    StartAppSDK.init(context, ConstantsContent.startappIdApp, true);
                    adsStartApp = new StartAppAd(context);
                    adsStartApp.loadAd();
                }
            }
        }
    }

    // Просмотр Interstitial рекламы
    public static void showAdsInter() {
        // With intervalInterAds = 3 and counterInter starting at 1, the first and second calls
        // raise it to 2 and 3, and the third call matches, shows an ad and resets it to 1; with
        // the default interval of 1, every call shows.
        if (ConstantsContent.counterInter == ConstantsContent.intervalInterAds) {
            if (ConstantsContent.showAdsAdmob) {
                if (interAdmob != null) {
                    // If the AdMob ad has not finished loading, this turn shows nothing, yet the
                    // counter is still reset below.
                    if (interAdmob.isLoaded()) interAdmob.show();
                }
            } else if (ConstantsContent.showAdsStartapp) {
                if (adsStartApp != null) {
                    adsStartApp.showAd();
                    // The StartApp ad is shown and a new one is loaded at once for the next turn.
                    adsStartApp.loadAd();
                }
            }
            ConstantsContent.counterInter = 1;
        } else ConstantsContent.counterInter++;
    }
}
