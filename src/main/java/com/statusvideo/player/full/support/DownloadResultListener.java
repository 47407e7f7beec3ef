/*
 * Receives a download's end and updates the activity's views. Both outcomes hide the download
 * layout first; success then swaps the download button's animation, and failure toasts the
 * message. Subclasses reuse onError, the stored activity and the stored file.
 */
package com.statusvideo.player.full.support;

import android.view.View;
import android.widget.Toast;

import c.c.OnDownloadListener;

import com.indian.vigo.video.pro.app.R;
import com.solletor.video4u.video.app4u.VideoViewFullActivity;

import java.io.File;

/**
 * Hides the progress layout at the end of a download, then marks the video downloaded, or shows
 * the error.
 */
public class DownloadResultListener implements OnDownloadListener {
    public final VideoViewFullActivity activity;
    public final File file;

    public DownloadResultListener(VideoViewFullActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadLayout.setVisibility(View.GONE);
        // Replacing the button's animation resource is the only success signal shown to the user.
        activity.downloadButton.setAnimation(R.raw.right);
    }

    @Override
    public void onError(String message) {
        activity.downloadLayout.setVisibility(View.GONE);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
