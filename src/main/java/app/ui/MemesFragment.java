/*
 * Shows a swipeable list of memes fetched as JSON from url, with a banner ad and a timed
 * interstitial ad. onCreateView finds the views, starts interstitial scheduling, loads the banner
 * and queues a Volley request. MemesResponseListener then fills memes and installs MemesAdapter,
 * while MemesErrorListener hides the loader on failure. scheduleInterstitialAd replaces adTimer
 * with one that tries to show the interstitial at a remotely stored interval, and onPause cancels
 * that timer. Each card's share, save and WhatsApp buttons render the card through viewToBitmap.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.d.e.j.l;
import c.d.e.j.n;
import c.d.e.j.s;
import c.d.e.j.w.r0;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.indian.vigo.video.pro.app.R;
import com.squareup.picasso.Picasso;

import app.model.MemeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MemesFragment extends Fragment {

    public RequestQueue requestQueue;
    public JsonArrayRequest request;
    public Timer adTimer;
    /**
     * Endpoint expected to return a JSON array whose objects carry imgurl, name and id, the keys
     * MemesResponseListener reads.
     */
    public String url = "https://api.example/firstApp/memesapp.php";
    /**
     * One list instance is shared with MemesAdapter, so the items the response listener appends
     * are the items the adapter shows.
     */
    public List<MemeItem> memes;
    public LottieAnimationView loadingAnimation;

    public RecyclerView recyclerView;
    public LottieAnimationView swipeUpAnimation;

    /**
     * Starts at 0 and, through the detach listener, cycles 1, 2, 3 and back to 0 on every fourth
     * detached card.
     */
    public int clickCount = 0;

    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    /**
     * The views are looked up first because the response and error listeners created below use
     * recyclerView, loadingAnimation and swipeUpAnimation.
     */
    @Override

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_memes, container, false);

        recyclerView = view.findViewById(R.id.rv);
        loadingAnimation = view.findViewById(R.id.pb);
        swipeUpAnimation = view.findViewById(R.id.swipeup);


        // The Audience Network SDK is initialized before the interstitial is created from the
        // full_ad placement string.
        AudienceNetworkAds.initialize(getContext());
        interstitialAd    = new InterstitialAd(getContext(), getString(R.string.full_ad));

        // Only the clicked and dismissed callbacks act: both call scheduleInterstitialAd again,
        // which sets up a fresh interval listener after each interaction with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener () {
            @Override
            public void onError(Ad ad, AdError p0) {
                // Interstitial ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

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
        // First scheduling; no timer runs until the interval listener receives a value.
        scheduleInterstitialAd();



        bannerAd = view.findViewById(R.id.adView);
        c.d.b.c.a.c_2 adRequest = new c.d.b.c.a.c_2(new c.d.b.c.a.c_2.a_2(), null);
        bannerAd.a(adRequest);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


            }
        });


        // onChildViewDetachedFromWindow hides the swipe-up hint and counts its calls. Nothing else
        // in this class reads clickCount.
        RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                // The hint goes away as soon as any card leaves the window, that is, after the
                // first swipe moves a card off screen.
                swipeUpAnimation.setVisibility(View.GONE);

                clickCount++;
                if (clickCount == 4) {

                    clickCount = 0;
                }
            }
        };
        // registers the child attach listener on the list
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);


        memes = new ArrayList<>();
        request = new JsonArrayRequest(url, new MemesResponseListener(this), new MemesErrorListener(this));
        // A new Volley queue is created on every onCreateView, so recreating the view sends a
        // fresh request.
        requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.add(request);

        return view;
    }

    /**
     * The timer is not restarted on resume here; a new one starts only when the interval listener
     * next builds one.
     */
    @Override
    public void onPause() {
        // adTimer is null if no interval has arrived yet. Older Timers were cancelled when it
        // replaced them.
        if (adTimer != null) {
            adTimer.cancel();
        }
        super.onPause();
    }

    /**
     * Inner, non-static class, so it can reach the enclosing fragment and its interstitialAd
     * through the fragment field.
     */
    public class MemesAdapter extends RecyclerView.Adapter {

        public List<MemeItem> memes;

        public Context context;

        /**
         * SaveMemeClickListener uses this reference to show the fragment's interstitial.
         */
        final MemesFragment fragment = MemesFragment.this;

        @Override
        public int getItemCount() {
            return memes.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            final View view = LayoutInflater.from(context).inflate(R.layout.memes_items, parent, false);
            final MemesViewHolder viewHolder = new MemesViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder creates only MemesViewHolder instances.
            MemesViewHolder holder = (MemesViewHolder) viewHolder;
            // the list is shown newest first
            final String imageUrl = memes.get((this.memes.size() - 1) - position).imageUrl;
            // Example: with 5 memes, position 0 reads index 4 and position 4 reads index 0.
            final String title = memes.get((this.memes.size() - 1) - position).name;
            final String id = memes.get((this.memes.size() - 1) - position).id;
            Picasso.get().load(imageUrl).into(holder.image, null);

            holder.title.setText(title);

            // New listeners are set on every bind, replacing those of the item the recycled holder
            // showed before, so each button acts on the card it currently shows.
            holder.shareButton.setOnClickListener(new ShareMemeClickListener(this, holder));

            holder.downloadButton.setOnClickListener(new SaveMemeClickListener(this, holder));

            holder.whatsAppShareButton.setOnClickListener(new WhatsAppShareClickListener(this, holder));


        }

        public MemesAdapter(List<MemeItem> memes, Context context) {
            this.memes = memes;
            this.context = context;
        }
        /**
         * Renders a laid-out card to an ARGB_8888 bitmap of its current size; a card with zero
         * width or height makes createBitmap throw IllegalArgumentException.
         */
        public Bitmap viewToBitmap (View card){

            Bitmap b = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            Drawable bgDrawable = card.getBackground();
            // The background, or a white fill when there is none, is drawn first so the card
            // content lands on an opaque base.
            if (bgDrawable != null)
                bgDrawable.draw(c);
            else
                c.drawColor(Color.WHITE);
            card.draw(c);
            return  b;

        }


        /**
         * Looks up the card's views once per inflated item so binding does not search the layout
         * again.
         */
        public class MemesViewHolder extends RecyclerView.ViewHolder {

            public TextView title;
            public ImageView image;
            public LottieAnimationView whatsAppShareButton;

            public LottieAnimationView downloadButton;

            public LottieAnimationView shareButton;

            public CardView card;

            public MemesViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.name);
                image = itemView.findViewById(R.id.image);
                whatsAppShareButton = itemView.findViewById(R.id.whatsappsharebtn);
                downloadButton = itemView.findViewById(R.id.downloadbtn);

                shareButton = itemView.findViewById(R.id.sharebtnh);
                card = itemView.findViewById(R.id.card);

            }

        }
    }

    public final void scheduleInterstitialAd() {
        // Reads the ad interval from the "Users" node and shows the interstitial ad at that rate

        n databaseReference = c.d.e.j.g_2.a().b().c("Users");
        // b reads the interval and rebuilds the timer; a is empty, so an error leaves any running
        // timer as it is.
        s listener = new s() {
            @Override
            public void b(c.d.e.j.a_2 snapshot) {

                // The interval is in milliseconds and serves as both the first delay and the
                // period: 60000 means a first attempt after one minute and one each minute after
                // that. A value of zero or less makes scheduleAtFixedRate throw.
                int interval = c.d.e.j.w.y0.n.a_2.b(snapshot.a("tt").a.c_4.getValue(), Integer.class).intValue();

                // Each delivery cancels the previous Timer before it replaces adTimer.
                if (adTimer != null) {
                    adTimer.cancel();
                }
                // A cancelled Timer can never schedule again, so each delivery needs a new one.
                adTimer = new Timer();
                TimerTask hourlyTask = new TimerTask() {
                    @Override
                    public void run() {

                        // A delivery that arrives after the fragment has left its activity leaves
                        // a timer with no activity to post to, so it stops.
                        Activity activity = getActivity();
                        if (activity == null) {
                            adTimer.cancel();
                            return;
                        }
                        // TimerTask runs on the Timer's own background thread, so the ad calls are
                        // moved to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                // loadAd only starts a load; the check below shows an ad only if
                                // one is already loaded and not invalidated, so a tick can pass
                                // with nothing shown.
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
        databaseReference.a(new r0(databaseReference.a, new l(databaseReference, listener), databaseReference.b()));
    }



}
