/*
 * Checks the side menu of apps built from api/get_apps: its rows, its heading labels, the icon
 * fetch and where a tap leads. A tap opens the store by market URI, or the web page for the same
 * package when no activity takes market links.
 */
package com.vellemex.apkgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellemex.apkgood.Contentactivity.ActivityContent1;

import org.junit.Test;

public class AppsDrawerTest extends ContentTestBase {

    @Test
    public void listsAppsAndOpensMarket() throws Exception {
        serve(SETTINGS, APPS);
        ActivityContent1 activity = startMain();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewApps).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textNoApps).getVisibility());
        RecyclerView apps = activity.findViewById(R.id.nav_recyclerview);
        // Row 1 has an empty package: it stays in the list but is hidden, so the third app still
        // sits at position 2.
        assertEquals("Рецепты", rowText(apps, 0));
        assertEquals(View.GONE, apps.findViewHolderForAdapterPosition(1).itemView.getVisibility());
        assertEquals("Анекдоты", rowText(apps, 2));
        // Icons load in the background from upload/category/; waitFor gives up silently, so the
        // assertion after it is what fails.
        waitFor(() -> server.requests.contains("/upload/category/a2.png"));
        assertTrue(server.requests.contains("/upload/category/a2.png"));

        apps.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.two"), intent.getData());
    }

    @Test
    public void opensWebStoreWithoutMarket() throws Exception {
        serve(SETTINGS, APPS);
        ActivityContent1 activity = startMain();
        // Only this web URL gets a resolving activity; with checkActivities on, starting an intent
        // nothing resolves throws, so the market intent fails and the web one must follow.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.one"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        RecyclerView apps = activity.findViewById(R.id.nav_recyclerview);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void emptyAppsSwitchLabels() throws Exception {
        // An empty apps array swaps the heading for the no-apps label and leaves the adapter
        // empty.
        serve(SETTINGS, "[]");
        ActivityContent1 activity = startMain();

        assertEquals(View.GONE, activity.findViewById(R.id.textViewApps).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textNoApps).getVisibility());
        RecyclerView apps = activity.findViewById(R.id.nav_recyclerview);
        assertEquals(0, apps.getAdapter().getItemCount());
    }
}
