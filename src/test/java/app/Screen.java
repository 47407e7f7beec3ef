/*
 * Test helpers shared by the tests and the start command. The Api rule owns a local API server for
 * each test and publishes its address in the api.base system property. launch reroutes the app's
 * https requests to that address, reading the property on every connection, so whichever value is
 * set last wins. waitFor, tap, texts and shot drive and read the Robolectric main looper and view
 * tree from the test thread.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.squareup.picasso.PicassoProvider;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests and the start command do as a person would: wait while the app's background work
 * ends, tap, read the screen and take a screenshot.
 */
public final class Screen {
    private Screen() {
    }

    /** The replacement API server, started before each test and stopped after; the app points at it. */
    public static class Api extends ExternalResource {
        public ApiServer server;

        @Override
        protected void before() throws Exception {
            server = new ApiServer();
            // The property is read at connection time by the handler that launch installs, so it
            // must be set before the activity makes requests.
            System.setProperty("api.base", server.base);
            // FileProvider keeps the folders that it resolved once; each test has new ones
            ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        }

        @Override
        protected void after() {
            server.stop();
        }

        /** Opens the player on one of the server's videos. */
        public ActivityController<VideoViewFullActivity> player(String video, String text) {
            // For a base B, video "a.mp4" gives B/files/a.mp4. This is a plain base URL rather
            // than https, so the rerouting handler does not touch it.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewFullActivity.class)
                    .putExtra("video", server.base + "/files/" + video).putExtra("s", text);
            return launch(VideoViewFullActivity.class, intent);
        }
    }

    /**
     * Starts an activity of the app as the system would, which first starts the content provider
     * that the manifest declares (Robolectric starts none). The app's API addresses,
     * https://<host>/<path>, go to <api.base>/<path>, the server on this machine: the JVM's https
     * handler is set once, by the first launch.
     */
    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // A JVM accepts only one URL stream handler factory and throws an Error on a second, so a
        // system property marks it as set across test classes in the same JVM.
        if (!"set".equals(System.getProperty("api.handler"))) {
            // Only https is taken over; returning null leaves every other protocol on the JVM's
            // default handler.
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // getFile keeps both path and query, so a request for /memes?page=2 on any
                    // host opens <api.base>/memes?page=2.
                    return new URL(System.getProperty("api.base") + url.getFile()).openConnection();
                }
            });
            System.setProperty("api.handler", "set");
        }
        // Registered on every launch, because each Robolectric test starts with a fresh
        // application that has no providers.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.indian.vigo.video.pro.app.com.squareup.picasso");
        // setup drives the activity through create, start and resume and makes it visible before
        // returning the controller.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main thread's tasks and frames, its clock going with the real one, until the
     * condition holds; false after 10 s. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advances the paused main looper's clock by 20 ms and runs what falls due, while the
            // sleep below lets the same time pass for background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked only after each step, so even a condition that is already true costs one 20
            // ms step; exceptions from the condition propagate.
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** A finger down and up in the middle of the view. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Coordinates are view-local: a 200 by 100 view is tapped at (100, 50). The up comes 50 ms
        // after the down, well short of a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click instead of running it on the up event, so idling the looper is
        // what fires it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the text views that are shown, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A text view counts only if isShown holds for it (it and all its ancestors are visible
        // and attached) and its text is not empty.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into a PNG file. */
    public static void shot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
