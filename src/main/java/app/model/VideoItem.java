/*
 * Plain data holder with public, unvalidated fields for one feed video.
 */
package app.model;

/**
 * One video from the video feed: its thumbnail, its file and its text.
 */
public class VideoItem {
    public String imageUrl;
    public String videoUrl;
    public String title;
}
