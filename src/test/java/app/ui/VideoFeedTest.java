/*
 * Launches MainActivity under Robolectric and checks the list in the fragment at R.id.container:
 * three rows with the right thumbnail pixels, a toast and a hidden loading animation when the
 * request fails, and the intent a tapped row starts. Every test builds the screen through start(),
 * which also keeps the activity so that the intents it starts can be read later.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.Screen;

import com.indian.vigo.video.pro.app.R;
import com.solletor.video4u.video.app4u.VideoViewFullActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode gives decoded bitmaps real pixel data, and thumbnailColor needs that data
 * to read a colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoFeedTest {
    @Rule
    public final Screen.Api api = new Screen.Api();
    private MainActivity activity;

    /**
     * The cast fails if the container holds another fragment type, and a null result means the
     * container is empty.
     */
    private VideoFragment start() throws Exception {
        activity = Screen.launch(MainActivity.class, null).get();
        return (VideoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * row is a child index, so it counts only rows that have been laid out. The casts fail unless
     * that row is itself an ImageView holding a BitmapDrawable, and only its top-left pixel is
     * read.
     */
    private int thumbnailColor(VideoFragment feed, int row) {
        ImageView thumb = (ImageView) feed.recyclerView.getChildAt(row);
        return ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void startsOnTheVideoFeedNewestFirstWithThumbnails() throws Exception {
        final VideoFragment feed = start();
        // A BitmapDrawable in the third row marks its image as loaded. The colour checks below
        // expect rows 0 and 1 to have loaded by then too.
        assertTrue(Screen.waitFor(() -> feed.recyclerView.getChildCount() == 3
                && ((ImageView) feed.recyclerView.getChildAt(2)).getDrawable() instanceof BitmapDrawable));
        assertEquals(View.GONE, feed.loadingAnimation.getVisibility());
        assertEquals(Color.rgb(63, 81, 181), thumbnailColor(feed, 0));
        assertEquals(Color.rgb(3, 169, 244), thumbnailColor(feed, 1));
        assertEquals(Color.rgb(255, 152, 0), thumbnailColor(feed, 2));
    }

    @Test
    public void anErrorShowsAToastAndHidesTheLoadingAnimation() throws Exception {
        // The server is stopped before launch, so the feed's first request already fails.
        api.server.stop();
        VideoFragment feed = start();
        assertTrue(Screen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        assertEquals(View.GONE, feed.loadingAnimation.getVisibility());
    }

    @Test
    public void tappingAThumbnailOpensThePlayerWithThatVideo() throws Exception {
        final VideoFragment feed = start();
        assertTrue(Screen.waitFor(() -> feed.recyclerView.getChildCount() == 3));
        Screen.tap(feed.recyclerView.getChildAt(1));
        // getNextStartedActivity removes the intent from the queue and gives null if nothing was
        // started, so a missing start fails below with a NullPointerException.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewFullActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(api.server.base + "/files/rain.mp4", opened.getStringExtra("video"));
        assertEquals("The rain remembers you", opened.getStringExtra("s"));
    }
}
