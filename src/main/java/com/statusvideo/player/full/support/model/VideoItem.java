/*
 * Plain data holder with public, unvalidated fields, filled by the related-list response parser.
 */
package com.statusvideo.player.full.support.model;

/**
 * One related video: name is its file URL, description its text, thumbUrl its thumbnail.
 */
public class VideoItem {
    public String name;
    public String description;
    public String thumbUrl;
}
