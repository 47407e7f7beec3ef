/*
 * Checks the interstitial timer that each feed fragment runs. The fragment's ad object is swapped
 * for a counting subclass. Ticks must keep loading the ad until it reports loaded and then show
 * it, and pausing must stop them. The original ad's listener is kept and fired by hand to replace
 * the timer. registrations counts entries of g_2.a().registrations by spec, to follow what each
 * fragment adds and removes.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.Screen;

import c.d.e.j.g_2;
import c.d.e.j.w.r0;

import com.facebook.ads.InterstitialAd;
import com.indian.vigo.video.pro.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public final Screen.Api api = new Screen.Api();
    /**
     * Kept so that tests can pause and destroy the activity through the lifecycle.
     */
    private ActivityController<MainActivity> controller;

    /** An interstitial that counts its loads and shows, loaded when the test says so. */
    static class CountingAd extends InterstitialAd {
        int loads;
        int shows;
        boolean loaded;
        boolean destroyed;

        CountingAd(Context context) {
            super(context, "test");
        }

        @Override
        public void loadAd() {
            // Only counts and makes no request, so no network is used; the test decides through
            // loaded when the ad is ready.
            loads++;
        }

        @Override
        public boolean isAdLoaded() {
            return loaded;
        }

        @Override
        public boolean show() {
            shows++;
            return true;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    private static int registrations(String path) {
        int count = 0;
        // Exact equality on spec, so "" and "Users" are told apart, and duplicates each add one.
        for (r0 registration : g_2.a().registrations) {
            count += registration.spec.equals(path) ? 1 : 0;
        }
        return count;
    }

    /** Whether the timer takes no more tasks. */
    private static boolean cancelled(Timer timer) {
        try {
            // Timer.schedule throws IllegalStateException once the timer is cancelled. On a live
            // timer the no-op task sits 60 s out and does not run within a test.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 60000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    /** Ticks load the interstitial, and show it only once loaded, until the fragment pauses. */
    private void checkTimer(CountingAd ad) throws Exception {
        // At least two loads with no show proves that a tick skips showing while the ad reports
        // not loaded.
        assertTrue(Screen.waitFor(() -> ad.loads >= 2));
        assertEquals(0, ad.shows);
        ad.loaded = true;
        assertTrue(Screen.waitFor(() -> ad.shows >= 1));
        controller.pause();
        final long paused = System.currentTimeMillis();
        // The first 100 ms let a tick already under way finish before the load count is taken.
        Screen.waitFor(() -> System.currentTimeMillis() > paused + 100);
        int loads = ad.loads;
        Screen.waitFor(() -> System.currentTimeMillis() > paused + 1000);
        // No load in the following 900 ms means pause stopped the timer rather than slowed it.
        assertEquals(loads, ad.loads);
    }

    @Test
    public void theVideoFeedListensAtTheRootAndItsTimerDrivesTheInterstitial() throws Exception {
        // Baseline taken before launch, since other root registrations may already exist.
        int atRoot = registrations("");
        controller = Screen.launch(MainActivity.class, null);
        final VideoFragment videos = (VideoFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertSame(videos.getView().findViewById(R.id.banner_container), videos.bannerAd.getParent());
        CountingAd ad = new CountingAd(videos.getContext());
        // The original ad is kept because the callbacks fired below go through its listener.
        InterstitialAd first = videos.interstitialAd;
        videos.interstitialAd = ad;
        assertTrue(Screen.waitFor(() -> videos.adTimer != null));
        // Exactly one root registration while the video feed is alive.
        assertEquals(atRoot + 1, registrations(""));
        checkTimer(ad);

        Timer timer = videos.adTimer;
        // Each callback fired by hand must replace the timer with a new one.
        first.listener.onAdClicked(null);
        assertTrue(Screen.waitFor(() -> videos.adTimer != timer));
        Timer running = videos.adTimer;
        first.listener.onInterstitialDismissed(null);
        assertTrue(Screen.waitFor(() -> videos.adTimer != running));
        // The replaced timer must also be cancelled, not merely dropped.
        assertTrue(cancelled(running));
        // Restarting the timer must not add another root registration.
        assertEquals(atRoot + 1, registrations(""));
        // The rest of the lifecycle must destroy the ad and remove the registration, returning the
        // count to the baseline.
        controller.resume().pause().stop().destroy();
        assertTrue(ad.destroyed);
        assertEquals(atRoot, registrations(""));
    }

    @Test
    public void theMemesFeedReadsUsersOnceAndSchedulesAgainWhenDismissed() throws Exception {
        controller = Screen.launch(MainActivity.class, null);
        Screen.tap(controller.get().findViewById(R.id.memes));
        final MemesFragment memes = (MemesFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        CountingAd ad = new CountingAd(memes.getContext());
        InterstitialAd first = memes.interstitialAd;
        memes.interstitialAd = ad;
        assertTrue(Screen.waitFor(() -> memes.adTimer != null));
        assertEquals(0, registrations("Users"));
        checkTimer(ad);

        Timer timer = memes.adTimer;
        first.listener.onInterstitialDismissed(null);
        // The dismissal registers at "Users" at once. The entry is gone by the time the new timer
        // exists, so the value is read once per dismissal.
        assertEquals(1, registrations("Users"));
        assertTrue(Screen.waitFor(() -> memes.adTimer != timer));
        assertEquals(0, registrations("Users"));
        Timer running = memes.adTimer;
        first.listener.onAdClicked(null);
        assertTrue(Screen.waitFor(() -> memes.adTimer != running));
        assertTrue(cancelled(running));

        // A value that arrives after the user has left starts a timer that stops at its first tick.
        List<Throwable> crashes = new ArrayList<>();
        // Collects exceptions from any thread, including the timer's own thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Dismissed just before destroy, so the value arrives after the fragment has left.
        first.listener.onInterstitialDismissed(null);
        controller.pause().stop().destroy();
        Timer last = memes.adTimer;
        assertTrue(Screen.waitFor(() -> memes.adTimer != last && cancelled(memes.adTimer)));
        // Extra time for a late tick on the timer thread to throw before the crash list is
        // checked.
        Thread.sleep(100);
        assertEquals(List.of(), crashes);
    }
}
