/*
 * Opens VideoViewFullActivity for one video, passing its URL and title as intent extras.
 */
package app.video.adapter;

import android.content.Intent;
import android.view.View;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

public class VideoClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final String videoUrl;
    public final String title;

    @Override
    public void onClick(View view) {
        Intent playvideoIntent = new Intent(adapter.context, VideoViewFullActivity.class);
        // "video" and "s" are the extra keys under which the URL and title are passed.
        playvideoIntent.putExtra("video", this.videoUrl);
        playvideoIntent.putExtra("s", this.title);
        // Started from the adapter's context, the one given when the adapter was built.
        adapter.context.startActivity(playvideoIntent);
    }

    public VideoClickListener(VideoAdapter videoAdapter, String videoUrl, String title) {
        this.adapter = videoAdapter;
        this.videoUrl = videoUrl;
        this.title = title;
    }
}
