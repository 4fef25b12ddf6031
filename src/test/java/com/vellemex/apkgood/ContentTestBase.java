/*
 * Shared setup for the screen tests: before each test it starts a local HTTP server over a
 * temporary folder and points the app's static URLs at it; after each test it stops the server and
 * the task executor. A test writes the server's files with serve, then calls startMain, which
 * builds ActivityContent1, runs its queued background tasks and drains the main looper.
 */
package com.vellemex.apkgood;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.vellemex.apkgood.Contentactivity.ActivityContent1;

import contentserver.ContentServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part: the content server's stand-in on 127.0.0.1 with the app pointed at it,
 * a well-formed analytics key, Picasso's provider, and ActivityContent1 started with its tasks done.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ContentTestBase {
    /**
     * The inside of the category object without its braces, so a test can drop or rewrite one key
     * with replace; serve swaps BASE for the server URL.
     */
    static final String SETTINGS = "\"ads\": true, \"admob_ads\": true, \"startapp_ads\": false, \"startapp\": \"sa-app\","
            + " \"admob_banner\": \"ban-1\", \"admob_inter\": \"int-1\", \"inter_count\": 2,"
            + " \"bonus\": true, \"url_bonus\": \"BASEbonus?app=\", \"marketurl\": \"market://dev?id=vellemex\"";
    /**
     * Three apps; the middle one has an empty package.
     */
    static final String APPS = "[{\"category_name\": \"Рецепты\", \"category_image\": \"a1.png\", \"pakage\": \"com.example.one\"},"
            + " {\"category_name\": \"Скрытое\", \"category_image\": \"a0.png\", \"pakage\": \"\"},"
            + " {\"category_name\": \"Анекдоты\", \"category_image\": \"a2.png\", \"pakage\": \"com.example.two\"}]";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected ContentServer server;
    protected ActivityController<ActivityContent1> controller;
    private PausedExecutorService executor;

    /**
     * Set once per class, before any test builds an activity.
     */
    @BeforeClass
    public static void metricaKey() {
        ConstantsContent.metricaKey = "3f2504e0-4f89-11d3-9a0c-0305e82c3301";
    }

    /**
     * Overridable, so a subclass can serve another folder; startServer reads it.
     */
    protected File root() {
        return folder.getRoot();
    }

    @Before
    public void startServer() throws IOException {
        server = new ContentServer(root());
        // These fields take Base64 text, so the server URLs are encoded before they are stored.
        ConstantsContent.adminka = encode(server.url());
        ConstantsContent.urlContent = encode(server.url() + "api/posts");
        // counterInter is static and changed by taps, so each test starts it at 1.
        ConstantsContent.counterInter = 1;
        Robolectric.setupContentProvider(PicassoProvider.class, "com.vellemex.apkgood.com.squareup.picasso");
        // AsyncTasks go to a paused executor, so their background work runs only when startMain
        // calls runAll.
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopServer() {
        server.stop();
        executor.shutdownNow();
    }

    static String encode(String url) {
        return Base64.encodeToString(url.getBytes(UTF_8), Base64.NO_WRAP);
    }

    // Writes the server's posts (with these settings) and apps
    void serve(String settings, String apps) throws IOException {
        // One post image name has a space; tests expect it as /upload/p 1.png, the decoded path.
        write("api/posts", "{\"category\": {" + settings.replace("BASE", server.url()) + "}, \"posts\": ["
                + "{\"news_title\": \"Первый\", \"news_description\": \"Текст первого\", \"news_image\": \"p 1.png\"},"
                + " {\"news_title\": \"Второй\", \"news_description\": \"Текст второго\", \"news_image\": \"p2.png\"}]}");
        write("api/get_apps", "{\"apps\": " + apps + "}");
    }

    void write(String path, String body) throws IOException {
        File file = new File(root(), path);
        // mkdirs creates the api folder on the first write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(UTF_8));
    }

    ActivityContent1 startMain() {
        // setup takes the activity through create, start and resume; runAll then runs the queued
        // fetches, and idle delivers their results and any posted callbacks, such as the ad views'
        // load reports.
        controller = Robolectric.buildActivity(ActivityContent1.class).setup();
        executor.runAll();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about 5 seconds, and returns without failing on
        // timeout.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static String rowText(RecyclerView recyclerView, int position) {
        // The row must be laid out at that position, or the holder is null and this throws.
        TextView textView = recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView);
        return textView.getText().toString();
    }
}
