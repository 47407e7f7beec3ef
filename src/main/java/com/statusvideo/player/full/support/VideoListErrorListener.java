/*
 * Volley error callback for the related-videos request. It only toasts the error's message on the
 * activity and leaves every view as it is.
 */
package com.statusvideo.player.full.support;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

/**
 * Shows the related list's error as a toast.
 */
public class VideoListErrorListener implements Response.ErrorListener {
    public final VideoViewFullActivity activity;

    public VideoListErrorListener(VideoViewFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
