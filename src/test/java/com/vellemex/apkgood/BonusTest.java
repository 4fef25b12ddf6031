/*
 * Checks the bonus button and the WebView screen, ActivityContent3, that it opens. The button is
 * shown under the ru qualifier and hidden under the default locale; the page URL is url_bonus with
 * the app's package appended, and the progress bar gives way to the page once loading finishes.
 */
package com.vellemex.apkgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.vellemex.apkgood.Contentactivity.ActivityContent1;
import com.vellemex.apkgood.Contentactivity.ActivityContent3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

public class BonusTest extends ContentTestBase {

    @Test
    @Config(qualifiers = "ru")
    public void bonusButtonOpensBonusPage() throws Exception {
        serve(SETTINGS, APPS);
        ActivityContent1 activity = startMain();
        View button = activity.findViewById(R.id.buttonBonus);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityContent3.class.getName(), intent.getComponent().getClassName());
        ActivityContent3 bonus = Robolectric.buildActivity(ActivityContent3.class, intent).setup().get();
        WebView webView = bonus.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        // serve replaced BASE in url_bonus with the server URL, so this is that URL followed by
        // the package name.
        assertEquals(server.url() + "bonus?app=com.vellemex.apkgood", page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, bonus.findViewById(R.id.progressBarView).getVisibility());

        // Robolectric loads no page, so the finish callback is called by hand.
        page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl());
        assertEquals(View.GONE, bonus.findViewById(R.id.progressBarView).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        // Back steps through the page history while the view can go back, and closes the screen
        // only when it cannot.
        page.setCanGoBack(true);
        bonus.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(bonus.isFinishing());
        page.setCanGoBack(false);
        bonus.onBackPressed();
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void englishHidesBonusButton() throws Exception {
        serve(SETTINGS, APPS);
        ActivityContent1 activity = startMain();

        assertEquals(View.GONE, activity.findViewById(R.id.buttonBonus).getVisibility());
    }

    @Test
    public void emptyBonusUrlClosesScreen() {
        // Set directly, without starting ActivityContent1; with an empty bonus URL the screen
        // finishes at once.
        ConstantsContent.bonusUrl = "";
        ActivityContent3 bonus = Robolectric.buildActivity(ActivityContent3.class).setup().get();

        assertTrue(bonus.isFinishing());
    }
}
