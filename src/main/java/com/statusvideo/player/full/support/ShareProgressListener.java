/*
 * Adds nothing to the base listener, so a download made for sharing fills the same percent text
 * and bar.
 */
package com.statusvideo.player.full.support;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;

/**
 * Shows the progress of a download before sending, as a download does.
 */
public class ShareProgressListener extends DownloadProgressListener {
    public ShareProgressListener(VideoViewFullActivity activity) {
        super(activity);
    }
}
