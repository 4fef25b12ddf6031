/*
 * Prints the main screen as loaded from the sample folder: the toolbar title, the post titles, the
 * apps heading or the no-apps label, each app row, and whether the bonus button and a banner are
 * shown. It never calls serve, so the server returns the folder's own files.
 */
package com.vellemex.apkgood;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellemex.apkgood.Contentactivity.ActivityContent1;

import java.io.File;

import org.junit.Test;

/**
 * The start (README): ActivityContent1 under Robolectric against the content server's stand-in
 * serving stubs/server/sample, and what its screen shows. Not in the default test run.
 */
public class StartContent extends ContentTestBase {

    @Override
    protected File root() {
        // A relative path, so it resolves against the working directory of the test run; the base
        // reads root() when it starts the server.
        return new File("stubs/server/sample");
    }

    @Test
    public void start() {
        ActivityContent1 activity = startMain();
        RecyclerView posts = activity.findViewById(R.id.main_recyclerview);
        RecyclerView apps = activity.findViewById(R.id.nav_recyclerview);
        System.out.println("Заголовок: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
            System.out.println("Пост " + (i + 1) + ": " + rowText(posts, i));
        }
        TextView label = activity.findViewById(R.id.textViewApps);
        if (label.getVisibility() != View.VISIBLE) label = activity.findViewById(R.id.textNoApps);
        System.out.println("Меню: " + label.getText());
        for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
            System.out.println("Приложение " + (i + 1) + ": " + rowText(apps, i));
        }
        // isShown also needs every parent to be visible, not just the view itself.
        System.out.println("Кнопка бонуса: " + (activity.findViewById(R.id.buttonBonus).isShown() ? "показана" : "скрыта"));
        LinearLayout ads = activity.findViewById(R.id.adViewLiner);
        System.out.println("Баннер: " + (ads.getChildCount() > 0 && ads.getChildAt(0).isShown() ? "показан" : "нет"));
    }
}
