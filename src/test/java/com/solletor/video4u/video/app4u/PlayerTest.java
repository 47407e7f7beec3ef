/*
 * Opens VideoViewFullActivity through api.player and checks the player screen. It covers the
 * full-screen layout and banners, preparing a URL and the reports that follow, preparing again on
 * state 4, and pausing and playing by tap and by lifecycle. It also covers the related-videos
 * panel and its error toast. prepare() calls preparePlayer and attaches a recording proxy to the
 * new player, so a test can assert the exact order of reports. Some tests call
 * listeners.get(0).b(...) directly, acting as the player reporting a state to the screen.
 */
package com.solletor.video4u.video.app4u;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import app.Screen;

import c.d.b.b.y;
import c.d.b.c.g.f.v;

import com.indian.vigo.video.pro.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public final Screen.Api api = new Screen.Api();

    /** Prepares the player again with the URL and records what it then reports. */
    private List<String> prepare(VideoViewFullActivity screen, String url) {
        final List<String> events = new ArrayList<>();
        screen.preparePlayer(url);
        // The proxy is added after preparePlayer, on whatever player that call left in
        // screen.player, so it records only reports delivered after this point. Each call records
        // the method name, plus the second argument when the method is b. For example, b(true, 3)
        // is recorded as "b3" and l(error) as "l".
        screen.player.b.h0((y.b_2) Proxy.newProxyInstance(y.b_2.class.getClassLoader(), new Class<?>[]{y.b_2.class},
                (proxy, method, args) -> events.add(method.getName() + (method.getName().equals("b") ? args[1] : ""))));
        return events;
    }

    @Test
    public void opensFullScreenWithItsTextAndBothBanners() {
        VideoViewFullActivity screen = api.player("night.mp4", "Quiet nights").get();
        assertFalse(screen.getSupportActionBar().isShowing());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("Quiet nights", screen.shayariText.getText().toString());
        // Each banner must be the first child of its own container, which catches the two being
        // swapped.
        assertSame(screen.bannerAd, ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildAt(0));
        assertSame(screen.bannerAdAlt, ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0));
    }

    @Test
    public void preparesTheUrlThroughTheOneMediaCacheShowingBufferingUntilReady() throws Exception {
        final VideoViewFullActivity screen = api.player("rain.mp4", "Rain").get();
        // Buffering must end here first, so the prepare done at launch is finished before
        // prepare() starts a new one.
        assertTrue(Screen.waitFor(() -> screen.bufferAnim.getVisibility() == View.GONE));
        assertSame(screen.player, screen.playerView.player);
        List<String> events = prepare(screen, api.server.base + "/files/sunrise.mp4");
        // Exactly two reports are expected: state 2 when preparing starts, then state 3 once the
        // whole file has been read.
        assertTrue(Screen.waitFor(() -> events.size() == 2));
        assertEquals(List.of("b2", "b3"), events);
        assertEquals("ChacheVideo", v.c_4.dir.getName());
        // The bytes the player read must be stored at the file v.c_4 gives for this URL.
        assertArrayEquals(Files.readAllBytes(ApiServer.DATA.resolve("files/sunrise.mp4")),
                Files.readAllBytes(v.c_4.file(api.server.base + "/files/sunrise.mp4").toPath()));
        // listeners.get(0) is the screen's own listener, added before the proxy. Reporting state 2
        // to it must show bufferAnim again.
        screen.player.b.listeners.get(0).b(true, 2);
        assertEquals(View.VISIBLE, screen.bufferAnim.getVisibility());
    }

    @Test
    public void anUnreadableUrlReachesTheErrorCallback() throws Exception {
        VideoViewFullActivity screen = api.player("night.mp4", "Night").get();
        // missing.mp4 cannot be read, so the report after state 2 must be l rather than state 3.
        List<String> events = prepare(screen, api.server.base + "/files/missing.mp4");
        assertTrue(Screen.waitFor(() -> events.size() == 2));
        assertEquals(List.of("b2", "l"), events);
    }

    @Test
    public void stateFourPreparesTheVideoAgain() throws Exception {
        VideoViewFullActivity screen = api.player("night.mp4", "Night").get();
        c.d.b.b.d0 first = screen.player;
        // Reporting state 4 to the screen's listener must replace screen.player with a new,
        // prepared player and hand that player to playerView.
        first.b.listeners.get(0).b(true, 4);
        assertNotSame(first, screen.player);
        assertSame(screen.player, screen.playerView.player);
        assertTrue(Screen.waitFor(() -> screen.bufferAnim.getVisibility() == View.GONE));
    }

    @Test
    public void tapsPauseAndPlayLeavingPausesAndBackLeaves() {
        ActivityController<VideoViewFullActivity> controller = api.player("night.mp4", "Night");
        VideoViewFullActivity screen = controller.get();
        // b0() reads the play-when-ready flag, which must already be on right after launch.
        assertTrue(screen.player.b0());
        // Each tap on playArea switches between paused, with playIcon shown, and playing, with
        // playIcon hidden.
        Screen.tap(screen.playArea);
        assertEquals("Pause", screen.playText.getText().toString());
        assertEquals(View.VISIBLE, screen.playIcon.getVisibility());
        assertFalse(screen.player.b0());
        Screen.tap(screen.playArea);
        assertEquals("Playing", screen.playText.getText().toString());
        assertEquals(View.GONE, screen.playIcon.getVisibility());
        assertTrue(screen.player.b0());
        // Stopping the activity must clear the flag, and starting it again must set it back.
        controller.pause().stop();
        assertFalse(screen.player.b0());
        controller.start().resume();
        assertTrue(screen.player.b0());
        screen.onBackPressed();
        assertFalse(screen.player.b0());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void relatedVideosLoadNewestFirstAndOpenFromThePanel() throws Exception {
        VideoViewFullActivity screen = api.player("night.mp4", "Night").get();
        // For night.mp4 swipeAnim starts visible; the last line checks that it starts hidden for
        // rain.mp4.
        assertEquals(View.VISIBLE, screen.swipeAnim.getVisibility());
        // The adapter is set only once the related list has loaded, and loadingBar must be hidden
        // by then.
        assertTrue(Screen.waitFor(() -> screen.recyclerView.getAdapter() != null));
        assertEquals(View.GONE, screen.loadingBar.getVisibility());
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());

        // Opening the panel hides rvButton and swipeAnim. wrButton below closes the panel and
        // brings rvButton back.
        Screen.tap(screen.rvButton);
        assertEquals(View.VISIBLE, screen.rvLayout.getVisibility());
        assertEquals(View.GONE, screen.rvButton.getVisibility());
        assertEquals(View.GONE, screen.swipeAnim.getVisibility());
        assertTrue(Screen.waitFor(() -> screen.recyclerView.getChildCount() > 0
                && ((ImageView) screen.recyclerView.getChildAt(0)).getDrawable() != null));
        Screen.tap(screen.recyclerView.getChildAt(0));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoViewFullActivity.class.getName(), opened.getComponent().getClassName());
        // Row 0 must carry night.mp4 with its full text, although this screen was opened with the
        // shorter text "Night".
        assertEquals(api.server.base + "/files/night.mp4", opened.getStringExtra("video"));
        assertEquals("Quiet nights, loud thoughts", opened.getStringExtra("s"));
        Screen.tap(screen.wrButton);
        assertEquals(View.VISIBLE, screen.rvButton.getVisibility());
        assertEquals(View.GONE, screen.rvLayout.getVisibility());

        assertEquals(View.GONE, api.player("rain.mp4", "Rain").get().swipeAnim.getVisibility());
    }

    @Test
    public void aRelatedListErrorShowsAToast() throws Exception {
        api.server.stop();
        VideoViewFullActivity screen = api.player("night.mp4", "Night").get();
        assertTrue(Screen.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        // Unlike the feed's loadingAnimation, loadingBar stays visible after this error.
        assertEquals(View.VISIBLE, screen.loadingBar.getVisibility());
    }
}
