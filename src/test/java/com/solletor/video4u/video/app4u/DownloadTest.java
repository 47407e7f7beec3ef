/*
 * Opens VideoViewFullActivity through api.player with a video name and its text, then checks the
 * download, share and whatsapp buttons. A download must show its progress, end at 100% with the
 * server's exact bytes in file, and then mark downloadButton. Share and whatsapp first download a
 * file that is missing, then start a send intent; downloaded() and sent() check these two stages
 * in that order. A text that would put the file outside its folder must make all three buttons do
 * nothing. A failed download must leave no file at the target.
 */
package com.solletor.video4u.video.app4u;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.Screen;

import com.indian.vigo.video.pro.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The text given to api.player names the file. The text "Rain" gives Rain.mp4 in this folder,
     * so "../x" would point one level up, at x.mp4 in the storage root.
     */
    private final File file = new File(Environment.getExternalStorageDirectory(), "Sad Video Status 2020/Rain.mp4");
    @Rule
    public final Screen.Api api = new Screen.Api();

    /** Waits for the download to end, then checks that it is the server's file. */
    private void downloaded(VideoViewFullActivity screen) throws Exception {
        // This is checked as soon as the click returns, so the progress layout must already be
        // showing.
        assertEquals(View.VISIBLE, screen.downloadLayout.getVisibility());
        assertTrue(Screen.waitFor(() -> screen.downloadLayout.getVisibility() == View.GONE));
        // The last progress values must reach these views before the layout is hidden.
        assertEquals("100%", screen.percentText.getText().toString());
        assertEquals(100, screen.progressBar.getProgress());
        assertArrayEquals(Files.readAllBytes(ApiServer.DATA.resolve("files/rain.mp4")), Files.readAllBytes(file.toPath()));
    }

    private Intent sent(VideoViewFullActivity screen) throws Exception {
        // peek leaves the intent in the queue and get then removes it, so a second call in the
        // same test checks the next activity that was started.
        assertTrue(Screen.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // A chooser carries the real send intent in EXTRA_INTENT. A direct send is checked as it
        // is.
        Intent send = intent.getAction().equals(Intent.ACTION_CHOOSER) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(screen.getString(R.string.mvideotxt), send.getStringExtra(Intent.EXTRA_TEXT));
        // The mask tests only the read-grant bit, so other flags may be set as well.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The stream URI must open through the app's own content resolver and give the same bytes
        // as file.
        try (InputStream stream = screen.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), stream.readAllBytes());
        }
        // The outer intent is returned, so callers see either the chooser action or the package
        // set on a direct send.
        return intent;
    }

    @Test
    public void downloadWritesTheServersFileWithProgressThenMarksIt() throws Exception {
        VideoViewFullActivity screen = api.player("rain.mp4", "Rain").get();
        screen.downloadButton.performClick();
        assertEquals("Video Downloading...", screen.statusText.getText().toString());
        downloaded(screen);
        // The test treats a composition appearing on downloadButton as the done mark.
        assertTrue(Screen.waitFor(() -> screen.downloadButton.getComposition() != null));

        // The file is now present, so a second click must give this toast.
        screen.downloadButton.performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        // A new screen for the same video must show the mark as well, so the mark cannot depend on
        // the first screen having run the download.
        VideoViewFullActivity again = api.player("rain.mp4", "Rain").get();
        assertTrue(Screen.waitFor(() -> again.downloadButton.getComposition() != null));
    }

    @Test
    public void shareDownloadsAMissingFileFirstThenSharesThroughAChooser() throws Exception {
        VideoViewFullActivity screen = api.player("rain.mp4", "Rain").get();
        screen.shareButton.performClick();
        assertEquals("Video Download And\nShare ", screen.statusText.getText().toString());
        downloaded(screen);
        assertEquals(Intent.ACTION_CHOOSER, sent(screen).getAction());
        screen.shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, sent(screen).getAction());
    }

    @Test
    public void whatsAppDownloadsAMissingFileFirstThenSendsItToWhatsApp() throws Exception {
        VideoViewFullActivity screen = api.player("rain.mp4", "Rain").get();
        screen.whatsappButton.performClick();
        downloaded(screen);
        // getPackage is read on the outer intent, and sent() unwraps only a chooser, so this send
        // must go straight to that package.
        assertEquals("com.whatsapp", sent(screen).getPackage());
        screen.whatsappButton.performClick();
        assertEquals("com.whatsapp", sent(screen).getPackage());
    }

    @Test
    public void aTextThatLeavesTheFolderDoesNothing() throws Exception {
        VideoViewFullActivity screen = api.player("rain.mp4", "../x").get();
        screen.downloadButton.performClick();
        screen.shareButton.performClick();
        screen.whatsappButton.performClick();
        Screen.waitFor(() -> true);
        assertEquals(View.GONE, screen.downloadLayout.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // This is the file "../x" would resolve to from the download folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "x.mp4").exists());
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndHidesTheProgress() throws Exception {
        VideoViewFullActivity screen = api.player("rain.mp4", "Rain").get();
        // The server is stopped after the screen has opened, so only requests made from this point
        // on fail.
        api.server.stop();
        screen.downloadButton.performClick();
        assertTrue(Screen.waitFor(() -> screen.downloadLayout.getVisibility() == View.GONE));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        assertFalse(file.exists());
    }
}
