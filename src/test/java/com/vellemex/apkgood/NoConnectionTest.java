/*
 * Checks what the screens do when every network is reported down: a dialog appears and no request
 * reaches the server. On the main screen the positive button retries and the negative one closes
 * the screen.
 */
package com.vellemex.apkgood;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import com.vellemex.apkgood.Contentactivity.ActivityContent1;
import com.vellemex.apkgood.Contentactivity.ActivityContent3;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NoConnectionTest extends ContentTestBase {

    @Before
    public void disconnect() throws Exception {
        serve(SETTINGS, APPS);
        // Marks each network known to the ConnectivityManager as disconnected.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /**
     * Fails unless the latest dialog is showing, then casts it to the support AlertDialog so its
     * buttons can be reached.
     */
    private static AlertDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void mainScreenRetriesOrCloses() {
        ActivityContent1 activity = startMain();
        assertTrue(server.requests.isEmpty());

        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Retrying leaves the controller holding a new activity instance.
        assertNotSame(activity, controller.get());

        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void bonusScreenShowsDialog() {
        // A non-empty bonus URL, so the screen does not finish at once as it does with an empty
        // one.
        ConstantsContent.bonusUrl = server.url() + "bonus?app=";
        Robolectric.buildActivity(ActivityContent3.class).setup();

        shownDialog();
        assertTrue(server.requests.isEmpty());
    }
}
