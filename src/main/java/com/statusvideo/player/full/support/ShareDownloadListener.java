/*
 * Chains a finished download into the same path the share button takes for a file already on disk.
 * It hides the progress layout and clicks the button from code, and errors use the inherited
 * toast.
 */
package com.statusvideo.player.full.support;

import android.view.View;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

import java.io.File;

/**
 * At the end of a download, hides the progress layout and, as the button does for an existing
 * file, shares it through a chooser; on error shows it.
 */
public class ShareDownloadListener extends DownloadResultListener {
    public final String dirPath;

    public ShareDownloadListener(VideoViewFullActivity activity, File file, String dirPath) {
        super(activity, file);
        this.dirPath = dirPath;
    }

    /** The button whose tap sends an existing file on. */
    public View button() {
        return activity.shareButton;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadLayout.setVisibility(View.GONE);
        // performClick runs the button's own click listener synchronously, so the file must
        // already be where that listener looks for it.
        button().performClick();
    }
}
