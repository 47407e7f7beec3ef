/*
 * Drives the memes tab end to end against the local API server. Each test launches the main
 * activity, taps the memes tab and waits for the first card's image. It then checks the list, the
 * swipe hint, error handling, late answers and the three card buttons. The button tests share
 * checkCardJpeg and checkSend, which read back what was written to external storage and what a
 * receiving app would get.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.Screen;

import com.sun.net.httpserver.HttpServer;

import com.indian.vigo.video.pro.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Native graphics make drawing produce real pixels, which the card JPEG and its decoded size
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemesFeedTest {
    @Rule
    public final Screen.Api api = new Screen.Api();
    private MainActivity activity;

    private MemesFragment openMemes() throws Exception {
        activity = Screen.launch(MainActivity.class, null).get();
        Screen.tap(activity.findViewById(R.id.memes));
        final MemesFragment memes = (MemesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Stops on either a toast or a first card whose image has decoded into a bitmap; && binds
        // tighter than ||. The result is ignored, so after 10 s the test goes on and fails on its
        // own checks.
        Screen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || memes.recyclerView.getChildCount() > 0
                && ((ImageView) memes.recyclerView.getChildAt(0).findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        return memes;
    }

    private View firstCard(MemesFragment memes) {
        // Child index 0 is the first item only while the list has not been scrolled.
        return memes.recyclerView.getChildAt(0);
    }

    /** The one JPEG in "Memes Images": the card's size, named by its millis, scanned. */
    private File checkCardJpeg(View card) throws Exception {
        // Exactly one file means the tap wrote one JPEG into this folder.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Memes Images").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d+\\.jpg"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decodes only the header, which gives the type and size without allocating pixels.
        size.inJustDecodeBounds = true;
        byte[] jpeg = Files.readAllBytes(files[0].toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        assertEquals("image/jpeg", size.outMimeType);
        // The image has the card's own size: a 1080 by 1500 card gives a 1080 by 1500 JPEG.
        assertEquals(card.getWidth(), size.outWidth);
        assertEquals(card.getHeight(), size.outHeight);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked; it must ask the media scanner to scan this exact
        // file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(files[0]), scan.getData());
        return files[0];
    }

    /** The receiving app, granted the right to read it, reads the JPEG through the stream. */
    private void checkSend(Intent send, File jpeg) throws Exception {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(activity.getString(R.string.memestxt), send.getStringExtra(Intent.EXTRA_TEXT));
        // Masks out the read-grant bit, so other flags may also be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Opening EXTRA_STREAM through the content resolver reads via the provider, as a receiving
        // app would, and the bytes must match the file on disk.
        try (InputStream stream = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(jpeg.toPath()), stream.readAllBytes());
        }
    }

    @Test
    public void listsTheServersMemesNewestFirstOneCardPerSwipe() throws Exception {
        MemesFragment memes = openMemes();
        assertEquals(View.GONE, memes.loadingAnimation.getVisibility());
        assertEquals(3, memes.recyclerView.getAdapter().getItemCount());
        assertEquals("Weekend plans", ((TextView) firstCard(memes).findViewById(R.id.name)).getText().toString());
        // A PagerSnapHelper as the fling listener snaps each swipe to exactly one card.
        assertTrue(memes.recyclerView.getOnFlingListener() instanceof PagerSnapHelper);
    }

    @Test
    public void theSwipeHintShowsOnTheFirstLoadOnlyAndHidesOnceACardLeaves() throws Exception {
        MemesFragment memes = openMemes();
        assertEquals(View.VISIBLE, memes.swipeUpAnimation.getVisibility());
        // The first load clears the "firststar" flag in the "pref" preferences, so later loads
        // skip the hint.
        assertFalse(activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("firststar", true));
        memes.recyclerView.scrollToPosition(2);
        // An always-true condition runs one 20 ms main-looper step, enough for the scroll and its
        // listener to take effect.
        Screen.waitFor(() -> true);
        assertEquals(View.GONE, memes.swipeUpAnimation.getVisibility());

        // A second launch in the same test finds the flag already cleared.
        assertEquals(View.GONE, openMemes().swipeUpAnimation.getVisibility());
    }

    @Test
    public void anErrorShowsAToastAndHidesTheLoadingAnimation() throws Exception {
        // Stopping the server before launch makes every request fail with a refused connection.
        api.server.stop();
        MemesFragment memes = openMemes();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        assertEquals(View.GONE, memes.loadingAnimation.getVisibility());
        // The hint stays hidden when nothing loaded.
        assertEquals(View.GONE, memes.swipeUpAnimation.getVisibility());
    }

    @Test
    public void feedsThatAnswerAfterTheUserLeftAreLeftAlone() throws Exception {
        final CountDownLatch left = new CountDownLatch(1);
        // Port 0 takes any free loopback port. The cached pool lets both feeds' requests wait at
        // the latch at once instead of queueing behind each other.
        HttpServer late = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        late.setExecutor(Executors.newCachedThreadPool());
        late.createContext("/", exchange -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // the video feed, left for the memes tab, gets an error; the memes feed an empty list
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().contains("memes") ? 200 : 500, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        late.start();
        // Overrides the Api rule's address; the https handler reads it on each connection, so the
        // app now talks to this server.
        System.setProperty("api.base", "http://127.0.0.1:" + late.getAddress().getPort());
        ActivityController<MainActivity> controller = Screen.launch(MainActivity.class, null);
        Screen.tap(controller.get().findViewById(R.id.memes));
        // The activity is destroyed while both requests still wait at the latch.
        controller.pause().stop().destroy();
        left.countDown();
        final long end = System.currentTimeMillis() + 1000;
        Screen.waitFor(() -> System.currentTimeMillis() > end);
        late.stop(0);
        // No toast at all: both the late error and the late empty list must be ignored.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDrawsTheCardToAJpegAndOpensAChooser() throws Exception {
        View card = firstCard(openMemes());
        Screen.tap(card.findViewById(R.id.sharebtnh));
        File jpeg = checkCardJpeg(card);
        assertEquals("Share", ShadowToast.getTextOfLatestToast());
        // The chooser wraps the send in EXTRA_INTENT, so the send checks run on that inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        checkSend(chooser.getParcelableExtra(Intent.EXTRA_INTENT), jpeg);
    }

    @Test
    public void saveWritesTheJpeg() throws Exception {
        View card = firstCard(openMemes());
        Screen.tap(card.findViewById(R.id.downloadbtn));
        checkCardJpeg(card);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // Saving starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void whatsAppSendsTheJpegToWhatsAppWithoutAChooser() throws Exception {
        View card = firstCard(openMemes());
        Screen.tap(card.findViewById(R.id.whatsappsharebtn));
        Intent send = shadowOf(activity).getNextStartedActivity();
        checkSend(send, checkCardJpeg(card));
        // The package is set on the send itself, so it goes straight to one app without a chooser.
        assertEquals("com.whatsapp", send.getPackage());
    }
}
