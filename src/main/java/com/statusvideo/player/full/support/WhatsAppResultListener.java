/*
 * Reuses the share listener's finish path and only swaps the button it clicks. A finished download
 * therefore runs the WhatsApp button's own handler instead of the share one.
 */
package com.statusvideo.player.full.support;

import android.view.View;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

import java.io.File;

/**
 * At the end of a download, hides the progress layout and, as the button does for an existing
 * file, sends it to WhatsApp; on error shows it.
 */
public class WhatsAppResultListener extends ShareDownloadListener {
    public WhatsAppResultListener(VideoViewFullActivity activity, File file, String dirPath) {
        super(activity, file, dirPath);
    }

    @Override
    public View button() {
        return activity.whatsappButton;
    }
}
