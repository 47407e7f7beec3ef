/*
 * Plays one video, whose URL and name arrive as intent extras, full screen, and surrounds it with
 * two banner ads, an interstitial, a toggled panel of other videos fetched as a JSON array, and
 * buttons to save, share or send the clip. preparePlayer builds the player over a cache kept in
 * the static v.c_4. That cache is created on the first call and reused afterwards, and
 * preparePlayer runs again through reloadPlayer whenever the playback state reaches 4. The
 * download, share and send buttons all derive the same target file, videoName plus ".mp4" in the
 * "Sad Video Status 2020" folder on external storage, and check it with isInsideDir. Each then
 * either acts on the existing file or queues a download whose listeners are given this activity.
 * VideoAdapter binds VideoItem thumbnails in reverse list order and hands taps to
 * ThumbClickListener.
 */
package com.solletor.video4u.video.app4u;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import c.c.j.e_2;
import c.d.b.b.d0;
import c.d.b.b.e0;
import c.d.b.b.m0.u;
import c.d.b.b.p0.c_2;
import c.d.b.b.q0.a0.m;
import c.d.b.b.q0.a0.o;
import c.d.b.b.q0.l;
import c.d.b.b.w;
import c.d.b.c.g.f.v;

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
import com.squareup.picasso.Picasso;
import com.statusvideo.player.full.support.DownloadProgressListener;
import com.statusvideo.player.full.support.DownloadResultListener;
import com.statusvideo.player.full.support.ShareDownloadListener;
import com.statusvideo.player.full.support.ShareProgressListener;
import com.statusvideo.player.full.support.ThumbClickListener;
import com.statusvideo.player.full.support.VideoListErrorListener;
import com.statusvideo.player.full.support.VideoListResponseListener;
import com.statusvideo.player.full.support.WhatsAppProgressListener;
import com.statusvideo.player.full.support.WhatsAppResultListener;
import com.statusvideo.player.full.support.model.VideoItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Views are looked up once in onCreate. player is reassigned on every preparePlayer call, so
 * anything holding an older reference keeps the earlier instance.
 */
public class VideoViewFullActivity extends AppCompatActivity {
    /**
     * Both come from the "video" and "s" intent extras. videoName also names the saved file, so
     * "clip" maps to "Sad Video Status 2020/clip.mp4", and a missing extra concatenates to
     * "null.mp4".
     */
    public String videoUrl, videoName;
    /**
     * onCreate fetches the related-video list from this URL through Volley as a JSON array.
     */
    public String serverUrl = "https://appserver.example/firstApp/videoapp.php";
    public RecyclerView recyclerView;
    public List<VideoItem> videoItems;
    public JsonArrayRequest request;
    public RequestQueue requestQueue;
    public ProgressBar loadingBar;
    public c_2 playerView;
    public d0 player;
    public ImageView playIcon;
    public TextView playText,statusText;
    public RelativeLayout rvLayout;
    public LottieAnimationView wrButton, shareButton, downloadButton,bufferAnim,swipeAnim,whatsappButton;
    public RelativeLayout rvButton,playArea;
    public TextView shayariText;
    public Button readMoreButton;
    public ProgressBar progressBar;
    public LinearLayout downloadLayout;
    public TextView percentText;
    public InterstitialAd interstitialAd;
    public AdView bannerAd,bannerAdAlt;

    @Override
    public void onBackPressed() {
        // The back dispatcher's handling, which finishes the activity when nothing else takes it.
        getOnBackPressedDispatcher().onBackPressed();
        // player is only null if back arrives before preparePlayer has assigned it. Otherwise it
        // receives the same U(false) call the play-area tap makes when it switches to "Pause".
        if (player != null) {
            player.b.U(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_video_view_full);

        //****Fb Ads Init***
        AudienceNetworkAds.initialize(this);

        //**Banner Ad**
        bannerAd = new AdView(this,getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // Both banners use the same fb_banner string. Each goes into its own container,
        // banner_container and banner, and loads right after being added.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        //**Alternate Banner Ad**
        bannerAdAlt = new AdView(this,getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainerAlt = (LinearLayout) findViewById(R.id.banner);
        adContainerAlt.addView(bannerAdAlt);
        bannerAdAlt.loadAd();

        //*****Interstitial Ad*****
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.full_ad));
        // Every callback is empty, so nothing reacts to load or dismissal. The download button
        // checks the ad's state itself through isAdLoaded and isAdInvalidated.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // Loaded once per activity; nothing in this class loads it again after it has been shown.
        interstitialAd.loadAd();

        //Init ID
        swipeAnim = (LottieAnimationView) findViewById(R.id.wrbtnswipe);
        getSupportActionBar().hide();
        whatsappButton = (LottieAnimationView) findViewById(R.id.whatsappsharebtn);
        playIcon = (ImageView) findViewById(R.id.playicon);
        // The icon starts hidden and appears only when a play-area tap moves to the "Pause" state.
        playIcon.setVisibility(View.GONE);

        //**Layout download**
        shareButton = (LottieAnimationView) findViewById(R.id.sharebtnh);
        statusText = (TextView) findViewById(R.id.ffffdd);

        // The progress bar and percentage text are looked up together with downloadLayout, which
        // is hidden further down until a download starts.
        downloadLayout = (LinearLayout) findViewById(R.id.downloadelayout);
        percentText = (TextView) findViewById(R.id.pertext);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        wrButton = (LottieAnimationView) findViewById(R.id.wrbtn);
        rvButton = (RelativeLayout) findViewById(R.id.rvbtn);
        rvLayout = (RelativeLayout) findViewById(R.id.rvlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        loadingBar = (ProgressBar) findViewById(R.id.pbb);


        //**Init Download Library**
        c.c.l.a_2 logger = new c.c.l.a_2();
        // f is a shared static object, so these writes reach every user of it, not just this
        // activity. c.c.m.b_2.a() is called after the fields are set.
        c.c.m.a_2 config = c.c.m.a_2.f;
        config.a = 20000;
        config.b = 20000;
        config.c = "PRDownloader";
        config.d = logger;
        config.e = new e_2();
        c.c.m.b_2.a();
        c.c.l.a_2 logger2 = new c.c.l.a_2();
        Context context = getApplicationContext();
        // f is filled a second time. The numbers and the string repeat, but d gets a fresh logger
        // and e an instance built from the application context, so these replace the values
        // written just above before b_2.a() runs again.
        c.c.m.a_2 config2 = c.c.m.a_2.f;
        config2.a = 20000;
        config2.b = 20000;
        config2.c = "PRDownloader";
        config2.d = logger2;
        config2.e = new c.c.j.a_2(context);
        c.c.i.a_2 executorHolder = c.c.i.a_2.a();
        ((c.c.i.b_2) executorHolder.a).b.execute(new c.c.o.a_2(30));
        c.c.m.b_2.a();

        // Stays hidden until one of the three buttons queues a download, which also sets
        // statusText.
        downloadLayout.setVisibility(View.GONE);

        //**Video Player**
        playerView = (c_2) findViewById(R.id.player);
        bufferAnim = (LottieAnimationView) findViewById(R.id.pb);
        playArea = (RelativeLayout) findViewById(R.id.byuu);

        playText = (TextView) findViewById(R.id.textvideo);
        shayariText = (TextView) findViewById(R.id.shayaritxt);
        readMoreButton = (Button) findViewById(R.id.readmorebtn);
        downloadButton = (LottieAnimationView) findViewById(R.id.downloadbtn);

        //**Get Data from video**
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video");
        videoName = intent.getStringExtra("s");
        shayariText.setText(videoName);

        // The player is prepared before the related list is requested, so playback setup does not
        // wait on the network call.
        preparePlayer(videoUrl);

        // The list starts empty. Volley delivers the response on the main thread only after
        // onCreate has returned.
        videoItems = new ArrayList<>();

        //Init Server For rv
        request = new JsonArrayRequest(serverUrl, new VideoListResponseListener(this), new VideoListErrorListener(this));
        // Each activity instance creates its own queue from the application context; adding the
        // request starts the fetch.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(request);



        //**Slide to show animation**
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // "firststart" defaults to true, so the swipe hint shows on the first launch only. The
        // flag is written false at once, so later launches skip the hint even if it was never
        // swiped.
        boolean firstStart = prefs.getBoolean("firststart", true);
        if (firstStart) {

            swipeAnim.setVisibility(View.VISIBLE);

            SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
            editor.putBoolean("firststart", false);
            editor.apply();
        }


        //**Related videos**
        rvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Any touch event, not only a finished tap, swaps the button for the list panel and hides
        // the swipe hint. Returning false leaves the event unconsumed, so the empty click listener
        // above still receives it.
        rvButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rvButton.setVisibility(View.GONE);
                rvLayout.setVisibility(View.VISIBLE);
                swipeAnim.setVisibility(View.GONE);
                return false;
            }
        });

        // Reverses the swap: hides the list panel and brings the button back.
        wrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvButton.setVisibility(View.VISIBLE);
                rvLayout.setVisibility(View.GONE);
            }
        });

        //***Play Pause Video***
        playText.setText("wait...");
        // Applies the same path rule the three buttons use below. If the saved file already exists
        // inside the folder, the download button shows R.raw.right from startup.
        String savedFile = videoName + ".mp4";
        String savedPathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020/" + savedFile;
        File myfileDownload = new File(savedPathFile);
        // isInsideDir runs first, so exists is only asked for a path that resolves under the
        // folder. A videoName of "../x" resolves to "x.mp4" at the storage root and is rejected.
        if (isInsideDir(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020"), myfileDownload) && myfileDownload.exists()) {
            downloadButton.setAnimation(R.raw.right);
        }

        playArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // b0 picks the branch. When it is true, the tap passes false to U and shows
                // "Pause" with the icon; otherwise it passes true and shows "Playing". playText
                // keeps "wait..." until the first tap.
                if (player.b0()) {
                    player.b.U(false);
                    playText.setText("Pause");
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    player.b.U(true);
                    playText.setText("Playing");
                    playIcon.setVisibility(View.GONE);
                }
            }
        });


        //on Download Video
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown only when loaded and still valid. The download logic below runs either way
                // without waiting for the ad to close.
                if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                }

                String savedFile = videoName + ".mp4";
                String savedPathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020/" + savedFile;
                File myfileDownload = new File(savedPathFile);
                // A target that does not resolve inside the folder ends the click with no toast
                // and no download.
                if (!isInsideDir(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020"), myfileDownload)) {
                    return;
                }
                //**If Exist**
                if (myfileDownload.exists()) {
                    Toast.makeText(getApplicationContext(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                }

                //***Download File***
                else {
                    String url = videoUrl;
                    String fileName = videoName + ".mp4";
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020";
                    File dir = new File(dirPath);
                    File file = new File(dirPath, fileName);
                    // The folder is created on demand. dir and file come from the same dirPath and
                    // fileName that the request receives.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The request gets the URL, folder and name. The progress listener is stored
                    // in field k, and the result listener, which also holds the target File, is
                    // passed to d.
                    c.c.n.a_2 downloadRequest = new c.c.n.a_2(new c.c.n.d_2(url, dirPath, fileName));
                    downloadRequest.k = new DownloadProgressListener(VideoViewFullActivity.this);
                    downloadRequest.d(new DownloadResultListener(VideoViewFullActivity.this, file));
                    // Status text and progress layout are shown after the request is queued.
                    statusText.setText("Video Downloading...");
                    downloadLayout.setVisibility(View.VISIBLE);
                }


            }
        });

        // Shares the existing file through a chooser; if the file is absent, it downloads first
        // with share-specific listeners.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savedFile = videoName + ".mp4";
                String savedPathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020/" + savedFile;
                File myfileDownload = new File(savedPathFile);
                if (!isInsideDir(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020"), myfileDownload)) {
                    return;
                }

                //**If Exist**
                if (myfileDownload.exists()) {
                    Toast.makeText(getApplicationContext(), "Share", Toast.LENGTH_SHORT).show();

                    // getUriForFile needs a provider declared with the package name plus
                    // ".fileprovider" as authority, and the file must lie under its configured
                    // paths; otherwise it throws IllegalArgumentException. The read-grant flag
                    // lets the receiving app open the content URI.
                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", myfileDownload);
                    Intent shareVideo = new Intent(Intent.ACTION_SEND);
                    shareVideo.setType("video/*");
                    shareVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareVideo.putExtra(Intent.EXTRA_TEXT, getString(R.string.mvideotxt));
                    shareVideo.putExtra(Intent.EXTRA_STREAM, uri);
                    // createChooser makes the system show the app picker on each share, with this
                    // title.
                    startActivity(Intent.createChooser(shareVideo, "Share Status All Social Networks"));
                }

                //**Download Then Share**
                else {
                    // In this branch the layout is shown before the download is queued; the plain
                    // download button shows it afterwards.
                    statusText.setText("Video Download And\nShare ");
                    downloadLayout.setVisibility(View.VISIBLE);
                    String url = videoUrl;
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020";
                    String fileName = videoName + ".mp4";
                    File dir = new File(dirPath);
                    final File file = new File(dirPath, fileName);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    c.c.n.a_2 downloadRequest = new c.c.n.a_2(new c.c.n.d_2(url, dirPath, fileName));
                    downloadRequest.k = new ShareProgressListener(VideoViewFullActivity.this);
                    // Unlike the plain download, the share result listener receives dirPath as
                    // well as the File.
                    downloadRequest.d(new ShareDownloadListener(VideoViewFullActivity.this, file, dirPath));
                }
            }
        });


        // Same flow as the share button, but the intent is limited to a single package and started
        // directly, without a chooser.
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savedFile = videoName + ".mp4";
                String savedPathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020/" + savedFile;
                File myfileDownload = new File(savedPathFile);
                if (!isInsideDir(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020"), myfileDownload)) {
                    return;
                }

                //**If Exist**
                if (myfileDownload.exists()) {
                    Toast.makeText(getApplicationContext(), "Share", Toast.LENGTH_SHORT).show();

                    Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", myfileDownload);
                    Intent shareVideo = new Intent(Intent.ACTION_SEND);
                    shareVideo.setType("video/*");
                    // setPackage restricts the intent so only that one package can resolve it.
                    shareVideo.setPackage("com.whatsapp");
                    shareVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareVideo.putExtra(Intent.EXTRA_TEXT, getString(R.string.mvideotxt));
                    shareVideo.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(shareVideo);
                }

                //**Download Then Share**
                else {
                    statusText.setText("Video Download And\nShare ");
                    downloadLayout.setVisibility(View.VISIBLE);
                    String url = videoUrl;
                    String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sad Video Status 2020";
                    String fileName = videoName + ".mp4";
                    File dir = new File(dirPath);
                    File file = new File(dirPath, fileName);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    c.c.n.a_2 downloadRequest = new c.c.n.a_2(new c.c.n.d_2(url, dirPath, fileName));
                    downloadRequest.k = new WhatsAppProgressListener(VideoViewFullActivity.this);
                    // This button's result listener also receives both the File and dirPath.
                    downloadRequest.d(new WhatsAppResultListener(VideoViewFullActivity.this, file, dirPath));
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // No null check here or in onStart. Both rely on onCreate having called preparePlayer,
        // which it does before returning.
        player.b.U(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes true to U each time the activity becomes visible, the counterpart of the false
        // passed in onPause.
        player.b.U(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. The trailing
     * separator makes a sibling like "Sad Video Status 2020x/a.mp4" fail, and the folder itself
     * fails because its path lacks that separator. An IOException during resolution counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Static helper that only forwards to preparePlayer on the given activity; the player listener
     * uses it to restart.
     */
    public static void reloadPlayer(VideoViewFullActivity context, String u) {
        context.preparePlayer(u);


    }

    /**
     * Each call builds a new player and media source, attaches it to playerView and stores it in
     * player. Only the cache is reused, across calls and across activity instances, because it
     * lives in the static v.c_4.
     */
    public final void preparePlayer(String u) {
        c.d.b.b.o0.b_2 bandwidthMeter = new c.d.b.b.o0.b_2();
        Context context=getApplicationContext();
        c.d.b.b.g_2 extractorsFactory = new c.d.b.b.g_2(context);
        c.d.b.b.e_2 loadControl = new c.d.b.b.e_2();
        player = new d0(extractorsFactory, bandwidthMeter, loadControl, null);
        // User agent built from the app version, "?" when it cannot be read
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // If the version name cannot be read, this becomes "F/? (Linux;Android " +
        // Build.VERSION.RELEASE + ") ExoPlayerLib/2.8.4". The string is passed to l together with
        // the context.
        String userAgent = "F/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.8.4";
        final l httpDSFactory = new l(context,userAgent);


        // The cache is built only while v.c_4 is null. It lives in a "ChacheVideo" folder under
        // the app cache directory and takes an m instance; later calls and activities reuse it.
        if(v.c_4==null){

            m leastRecentlyUsedCacheEvictor;

            File file = new File(context.getCacheDir(), "ChacheVideo");



            leastRecentlyUsedCacheEvictor = new m();
            v.c_4 = new o(file,leastRecentlyUsedCacheEvictor);

        }


        // The shared cache and httpDSFactory both go into e_2. Its result feeds the h_2 built from
        // the parsed URL, which j_2 then wraps with 1.
        c.d.b.b.q0.a0.e_2 mDataSourceFactory = new c.d.b.b.q0.a0.e_2(v.c_4, httpDSFactory);
        c.d.b.b.m0.h_2 mediaSource = new c.d.b.b.m0.h_2(Uri.parse(u),mDataSourceFactory, new c.d.b.b.j0.c_2(),-1,null,1048576,null,null);
        c.d.b.b.m0.j_2 mediaSource2 = new c.d.b.b.m0.j_2(mediaSource,1);

        playerView.setPlayer(player);
        // setPlayer runs before a(...), so the view is bound to the new instance before media is
        // handed to it.
        player.a(mediaSource2, true,true);
        player.b.h0(new c.d.b.b.y.b_2() {

            @Override
            public void B(boolean isLoading) {

            }

            @Override
            public void C(w e) {

            }

            @Override
            public void b(boolean playWhenReady, int playbackState) {

                if (playbackState == 2){
                    bufferAnim.setVisibility(View.VISIBLE);
                }
                else if(playbackState == 3){
                    bufferAnim.setVisibility(View.GONE);
                }
                if(playbackState==4){



                    reloadPlayer(VideoViewFullActivity.this,u);



                }
            }

            @Override
            public void n() {

            }

            @Override
            public void y(u trackGroups, c.d.b.b.o0.f_2 trackSelections) {

            }

            @Override
            public void c(boolean isLoading) {

            }

            @Override
            public void d(int state) {

            }

            @Override
            public void j(e0 timeline, Object manifest, int reason) {

            }

            @Override
            public void k(int repeatMode) {

            }

            @Override
            public void l(c.d.b.b.h_2 error) {

            }
        });

        // Called on the new instance right after setup, the same call onStart makes.
        player.b.U(true);  //Play
    }
    /**
     * A non-static inner class, so each adapter holds a reference to its activity. It keeps the
     * list reference it is given, so later changes to that list show up after a notify.
     */
    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ThumbHolder> {
        public Context context;
        public List<VideoItem> items;

        public VideoAdapter(Context context, List<VideoItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.video_items, parent, false);
            return new ThumbHolder(view);
        }

        @Override
        public void onBindViewHolder(ThumbHolder holder, int position) {
            // Items are shown newest first
            String ssname = items.get(items.size() - 1 - position).name;
            String description = items.get(items.size() - 1 - position).description;
            // All three lookups use the same reversed index. With 5 items, position 0 reads index
            // 4 and position 4 reads index 0, so name, description and thumbnail always come from
            // one item.
            Picasso.get().load(items.get(items.size() - 1 - position).thumbUrl).into(holder.thumbImage, null);

            // Each bind sets a new listener, replacing the one from the row's earlier item when
            // the holder is recycled.
            holder.thumbImage.setOnClickListener(new ThumbClickListener(this, ssname, description));

        }

        @Override
        public int getItemCount() {
            // Matching the list size keeps the reversed index within 0 to size minus 1.
            return items.size();
        }

        public class ThumbHolder extends RecyclerView.ViewHolder {
            public ImageView thumbImage;

            public ThumbHolder(View itemView) {
                super(itemView);
                // R.id.thumb must exist in the video_items layout, or thumbImage is null when
                // bound.
                thumbImage = (ImageView) itemView.findViewById(R.id.thumb);
            }
        }
    }


}
