/*
 * Checks the main screen after loading: the toolbar and the application class, the post list and
 * the settings copied into ConstantsContent, what a missing setting does, and taps on a post and
 * on the more button. Each test serves its files, starts ActivityContent1 and then reads views,
 * started intents and static fields.
 */
package com.vellemex.apkgood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.vellemex.apkgood.AdaptersContent.AdapterMainContent;
import com.vellemex.apkgood.Contentactivity.ActivityContent1;
import com.vellemex.apkgood.Contentactivity.ActivityContent2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends ContentTestBase {

    @Test
    public void startsWithAnalyticsAndToolbar() throws Exception {
        serve(SETTINGS, APPS);
        ActivityContent1 activity = startMain();

        // The application object created for the test must be MetricaContent.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MetricaContent);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
    }

    @Test
    public void listsPostsAndStoresSettings() throws Exception {
        serve(SETTINGS, APPS);
        ActivityContent1 activity = startMain();

        RecyclerView posts = activity.findViewById(R.id.main_recyclerview);
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("Первый", rowText(posts, 0));
        assertEquals("Второй", rowText(posts, 1));
        // Position 0 gets the left holder and position 1 the right one.
        assertTrue(posts.findViewHolderForAdapterPosition(0) instanceof AdapterMainContent.MainHolderLeft);
        assertTrue(posts.findViewHolderForAdapterPosition(1) instanceof AdapterMainContent.MainHolderRight);
        // inter_count and marketurl from the category object end up here.
        assertEquals(2, ConstantsContent.intervalInterAds);
        assertEquals("market://dev?id=vellemex", ConstantsContent.urlDeveloper);
        // Some dialog must have been created during loading, or this throws; it must be closed
        // once loading is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The server records decoded paths, so the image whose name has a space shows up with the
        // space.
        waitFor(() -> server.requests.contains("/upload/p 1.png") && server.requests.contains("/upload/p2.png"));
        assertTrue(server.requests.toString(), server.requests.contains("/upload/p 1.png"));
        assertTrue(server.requests.contains("/upload/p2.png"));
    }

    @Test
    public void missingSettingKeepsTheRestAndListsNothing() throws Exception {
        // Values other than the served ones show which settings got stored: with inter_count gone,
        // admob_inter, which comes before it, is stored, while inter_count and marketurl, which
        // come later, keep these values and no posts are listed.
        ConstantsContent.intervalInterAds = 7;
        ConstantsContent.urlDeveloper = "market://old";
        serve(SETTINGS.replace("\"inter_count\": 2,", ""), APPS);
        ActivityContent1 activity = startMain();

        assertEquals("int-1", ConstantsContent.admobInterBannerId);
        assertEquals(7, ConstantsContent.intervalInterAds);
        assertEquals("market://old", ConstantsContent.urlDeveloper);
        RecyclerView posts = activity.findViewById(R.id.main_recyclerview);
        assertTrue(posts.getAdapter() == null || posts.getAdapter().getItemCount() == 0);
        // The dialog is closed even though loading stopped short.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tapOnPostOpensIt() throws Exception {
        // With inter_count 5, the tap moves the counter from its preset 1 to 2.
        serve(SETTINGS.replace("\"inter_count\": 2", "\"inter_count\": 5"), APPS);
        ActivityContent1 activity = startMain();

        RecyclerView posts = activity.findViewById(R.id.main_recyclerview);
        posts.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityContent2.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ConstantsContent.counterInter);
        // The captured intent is replayed into ActivityContent2 to check that it carries the
        // tapped post's name and text.
        ActivityContent2 post = Robolectric.buildActivity(ActivityContent2.class, intent).setup().get();
        assertEquals("Второй", ((TextView) post.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("Текст второго", ((TextView) post.findViewById(R.id.textViewText)).getText().toString());
    }

    @Test
    public void moreButtonOpensDeveloperApps() throws Exception {
        serve(SETTINGS, APPS);
        ActivityContent1 activity = startMain();

        // The more button opens the marketurl setting as a view intent.
        activity.findViewById(R.id.buttonMore).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://dev?id=vellemex"), intent.getData());
    }
}
