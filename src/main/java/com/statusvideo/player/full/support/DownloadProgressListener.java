/*
 * Turns byte counts from download progress callbacks into a whole percent and writes it to both
 * the activity's percent text and its progress bar.
 */
package com.statusvideo.player.full.support;

import c.c.OnProgressListener;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

/**
 * Shows a download's progress in the activity's percent text and bar.
 */
public class DownloadProgressListener implements OnProgressListener {
    public final VideoViewFullActivity activity;

    public DownloadProgressListener(VideoViewFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        // Integer percent, truncated: 50 of 200 bytes gives 25. An unknown or zero total gives 0
        // instead of dividing by zero.
        int percent = totalBytes > 0 ? (int) (currentBytes * 100 / totalBytes) : 0;
        activity.percentText.setText(percent + "%");
        activity.progressBar.setProgress(percent);
    }
}
