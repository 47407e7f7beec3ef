/*
 * Click listener bound to one row of the related list. It captures the row's URL and text at
 * construction and, on click, starts a new player activity from the adapter's context.
 */
package com.statusvideo.player.full.support;

import android.content.Intent;
import android.view.View;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

/**
 * Opens the player for one related video, passing its URL as "video" and its text as "s".
 */
public class ThumbClickListener implements View.OnClickListener {
    public final VideoViewFullActivity.VideoAdapter adapter;
    public final String videoUrl;
    public final String description;

    public ThumbClickListener(VideoViewFullActivity.VideoAdapter adapter, String videoUrl, String description) {
        this.adapter = adapter;
        this.videoUrl = videoUrl;
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        // The keys "video" and "s" must match what the player reads; the test helper launches the
        // player with the same two keys.
        Intent playvideoIntent = new Intent(adapter.context, VideoViewFullActivity.class);
        playvideoIntent.putExtra("video", videoUrl);
        playvideoIntent.putExtra("s", description);
        adapter.context.startActivity(playvideoIntent);
    }
}
