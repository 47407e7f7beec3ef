package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.d.e.j.n;
import c.d.e.j.s;
import c.d.e.j.w.r0;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.indian.vigo.video.pro.app.R;

import app.model.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Loads videos from url into a list, shows a banner ad built in code, and shows an interstitial on
 * a database-driven timer.
 */
public class VideoFragment extends Fragment {

    public List<VideoItem> videos;
    public String url = "https://api.example/firstApp/videoapp.php";
    public RecyclerView recyclerView;
    public RequestQueue requestQueue;
    public JsonArrayRequest request;
    public LottieAnimationView loadingAnimation;

    public InterstitialAd interstitialAd;
    public c.d.e.j.d_2 databaseReference;
    public Timer adTimer;
    public s intervalListener;
    public AdView bannerAd;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);



        AudienceNetworkAds.initialize(getContext());
        interstitialAd    = new InterstitialAd(getContext(), getString(R.string.full_ad));

        interstitialAd.setAdListener(new InterstitialAdListener () {
            @Override
            public void onError(Ad ad, AdError p0) {
                // Interstitial ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            // Clicking or dismissing the interstitial calls scheduleInterstitialAd again, which
            // registers its database listener again.
            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked
                scheduleInterstitialAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
            }

            @Override
            public void onInterstitialDisplayed(Ad p0) {

            }


            @Override
            public void onInterstitialDismissed(Ad p0) {
                scheduleInterstitialAd();
            }

        });
        scheduleInterstitialAd();


        // The banner is created in code, added to banner_container, and loaded only after it is in
        // the layout.
        bannerAd = new AdView(getContext(), getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = view.findViewById(R.id.banner_container);


        adContainer.addView(bannerAd);

        bannerAd.loadAd();

        recyclerView = view.findViewById(R.id.rv);
        loadingAnimation = view.findViewById(R.id.pb);

        // The list must exist before the request is queued, because VideoResponseListener appends
        // to it.
        videos = new ArrayList<VideoItem>();


        request = new JsonArrayRequest(url, new VideoResponseListener(this), new VideoErrorListener(this));
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);
        return view;
    }

    @Override
    public void onDestroy() {
        // The interstitial is created in onCreateView(), so it can be null only if onCreateView() never ran.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (intervalListener != null) {
            databaseReference.removeEventListener(intervalListener);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // adTimer stays null until an interval arrives. Older Timers were cancelled when it
        // replaced them.
        if (adTimer != null) {
            adTimer.cancel();
        }
        super.onPause();
    }

    /**
     * Listens at the database root, so each snapshot covers the whole tree. "t" is in
     * milliseconds, used as both delay and period. Zero or a negative value throws
     * IllegalArgumentException.
     */
    public final void scheduleInterstitialAd() {
            // Reads the ad interval from Users/t and shows the interstitial ad at that rate

        databaseReference = c.d.e.j.g_2.a().b();
            s listener = new s() {
                @Override
                public void b(c.d.e.j.a_2 snapshot) {
                    int interval = c.d.e.j.w.y0.n.a_2.b(snapshot.a("Users").a("t").a.c_4.getValue(), Integer.class).intValue();

                    // Each delivery cancels the previous Timer before it replaces adTimer.
                    if (adTimer != null) {
                        adTimer.cancel();
                    }
                    adTimer = new Timer();
                    TimerTask hourlyTask = new TimerTask() {
                        @Override
                        public void run() {
                            // A timer that outlives the fragment's activity stops.
                            Activity activity = getActivity();
                            if (activity == null) {
                                adTimer.cancel();
                                return;
                            }
                            // This will run on UI thread
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    // Loading finishes later, so the check below can only see an
                                    // ad loaded earlier.
                                    interstitialAd.loadAd();


                                    if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                                        interstitialAd.show();
                                    }

                                }
                            });
                        }
                    };

                    // Run the TimerTask every interval milliseconds in background
                    adTimer.scheduleAtFixedRate(hourlyTask, interval, interval);
                }

                @Override
                public void a(c.d.e.j.b_2 error) {

                }
            };
            n query = databaseReference;
            // The listener that an earlier call registered gives way to this one.
            if (intervalListener != null) {
                query.removeEventListener(intervalListener);
            }
            intervalListener = listener;
            query.a(new r0(query.a, listener, query.b()));
        }






}
