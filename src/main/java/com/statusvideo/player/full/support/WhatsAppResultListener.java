package com.statusvideo.player.full.support;

import android.view.View;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

import java.io.File;

/**
 * At the end of a download, hides the progress layout and, as the button does for an existing
 * file, sends it to WhatsApp; on error shows it.
 */
public class WhatsAppResultListener extends DownloadResultListener {
    public final String dirPath;

    public WhatsAppResultListener(VideoViewFullActivity activity, File file, String dirPath) {
        super(activity, file);
        this.dirPath = dirPath;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadLayout.setVisibility(View.GONE);
        activity.whatsappButton.performClick();
    }
}
