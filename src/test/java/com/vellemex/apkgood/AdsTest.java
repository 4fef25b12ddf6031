/*
 * Checks the ads ActivityContent1 sets up from the served settings: which banner ends up in the
 * adViewLiner layout, and how often the AdMob interstitial opens as posts are tapped. Each test
 * serves its settings, starts the screen with its background tasks done, then reads the views and
 * the static fields of AdsContentSettings and ConstantsContent.
 */
package com.vellemex.apkgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.vellemex.apkgood.ClassesContent.AdsContentSettings;
import com.vellemex.apkgood.Contentactivity.ActivityContent1;

import org.junit.Test;

public class AdsTest extends ContentTestBase {

    @Test
    public void admobBannerAndInterstitialEverySecondTransition() throws Exception {
        serve(SETTINGS, APPS);
        ActivityContent1 activity = startMain();

        LinearLayout ads = activity.findViewById(R.id.adViewLiner);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, ads.getChildAt(0).getVisibility());
        // The InterstitialAd here counts as loaded as soon as loadAd is called, so this shows that
        // the screen requested one.
        assertTrue(AdsContentSettings.interAdmob.isLoaded());

        // A one-slot array lets the anonymous listener count openings.
        final int[] opened = {0};
        AdsContentSettings.interAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                opened[0]++;
            }
        });
        RecyclerView posts = activity.findViewById(R.id.main_recyclerview);
        // With inter_count 2 and the counter preset to 1, the first tap opens nothing and the
        // second opens one interstitial, leaving the counter at 1 again.
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, opened[0]);
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, opened[0]);
        assertEquals(1, ConstantsContent.counterInter);
    }

    @Test
    public void startappBannerInstead() throws Exception {
        // The replaced text must match SETTINGS exactly, or nothing changes and AdMob stays on.
        serve(SETTINGS.replace("\"admob_ads\": true, \"startapp_ads\": false", "\"admob_ads\": false, \"startapp_ads\": true"), APPS);
        ActivityContent1 activity = startMain();

        LinearLayout ads = activity.findViewById(R.id.adViewLiner);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof Banner);
        assertEquals(View.VISIBLE, ads.getChildAt(0).getVisibility());
    }

    @Test
    public void noAdsNoBanner() throws Exception {
        serve(SETTINGS.replace("\"ads\": true", "\"ads\": false"), APPS);
        ActivityContent1 activity = startMain();

        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.adViewLiner)).getChildCount());
    }
}
