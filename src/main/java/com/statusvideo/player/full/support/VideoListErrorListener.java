package com.statusvideo.player.full.support;

import android.widget.Toast;

import c.b.b.q;
import c.b.b.u;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

/**
 * Shows the related list's error as a toast.
 */
public class VideoListErrorListener implements q.a_2 {
    public final VideoViewFullActivity activity;

    public VideoListErrorListener(VideoViewFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
