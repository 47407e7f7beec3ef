/*
 * Runs as a JUnit test so that Robolectric provides the Android runtime, but acts as a scripted
 * session. It keeps one current activity, replays the taps against it, and after each step lets
 * three seconds of main-looper time pass before printing and saving the screen. Steps are numbered
 * from 0, the first screen before any tap.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The start command (see README): starts the replacement API server (unless -Dapi.base points the
 * app elsewhere), launches the launcher activity, lets the feed load, then taps the views named in
 * -Dtaps (ids, in order; "back" presses back), following the activities that a tap starts. After
 * each step it prints the texts on the screen, the last toast and any started intent, and writes
 * target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        System.setProperty("database.file", "stubs/database.json");
        // An api.base given from outside means no local server is started or stopped; the launch
        // handler still reroutes https to that address.
        ApiServer server = System.getProperty("api.base") == null ? new ApiServer() : null;
        if (server != null) {
            System.setProperty("api.base", server.base);
        }
        Activity activity = Screen.launch(MainActivity.class, null).get();
        show(activity, 0);
        int step = 0;
        // An unset property splits into one empty string, and stray commas give more empty
        // strings; all of them are skipped.
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            if (id.equals("back")) {
                activity.onBackPressed();
            } else {
                // Ids are looked up by resource name in the app package. An unknown name yields 0,
                // findViewById then returns null, and the tap fails the run.
                Screen.tap(activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())));
            }
            System.out.println("> " + id);
            // Each started intent is taken off the shadow's queue, so it is handled once. Only
            // intents that name a component become the new current activity.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = Screen.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).get();
            } else if (next != null) {
                // Implicit intents, such as a chooser, are only printed, since there is no
                // activity class to launch.
                System.out.println("Started: " + describe(next));
            }
            show(activity, ++step);
        }
        if (server != null) {
            server.stop();
        }
    }

    private static void show(final Activity activity, int step) throws Exception {
        final long end = System.currentTimeMillis() + 3000;
        // Waits by time, not by a condition, so loads slower than three seconds show half-filled
        // screens.
        Screen.waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("Screen " + step + (activity.isFinishing() ? " (finished)" : "") + ": " + Screen.texts(activity.getWindow().getDecorView()));
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        Screen.shot(activity, "target/screen-" + step + ".png");
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.getAction() + " type=" + intent.getType() + " package=" + intent.getPackage());
        Bundle extras = intent.getExtras();
        // A missing bundle gives an empty set. A nested intent, such as a chooser's target, is
        // expanded in brackets by the recursive call.
        for (String key : extras == null ? new java.util.TreeSet<String>() : extras.keySet()) {
            Object value = extras.get(key);
            text.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
        }
        return text.toString();
    }
}
