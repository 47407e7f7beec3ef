/*
 * Turns the related-videos JSON array into VideoItem objects appended to the activity's list, then
 * gives the recycler view a fresh adapter over that list. Entries are parsed one at a time inside
 * their own try, so a bad entry costs only itself.
 */
package com.statusvideo.player.full.support;

import android.view.View;

import com.android.volley.Response;

import com.solletor.video4u.video.app4u.VideoViewFullActivity;
import com.statusvideo.player.full.support.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses each item's "imgurl", "videourl" and "shayari" into the activity's related videos, hides
 * the loading bar and attaches the activity's VideoAdapter.
 */
public class VideoListResponseListener implements Response.Listener<JSONArray> {
    public final VideoViewFullActivity activity;

    public VideoListResponseListener(VideoViewFullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Hidden before parsing, so the bar goes away even when every entry fails or the array is
        // empty.
        activity.loadingBar.setVisibility(View.GONE);
        // An item missing any key is skipped and only logged.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject video = response.getJSONObject(i);
                VideoItem videoItem = new VideoItem();
                videoItem.thumbUrl = video.getString("imgurl");
                videoItem.name = video.getString("videourl");
                videoItem.description = video.getString("shayari");
                // Appended without clearing, so a second response adds to the items already in the
                // list.
                activity.videoItems.add(videoItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A new adapter is built on every response through the inner-class syntax, over the shared
        // list. An empty array still attaches one, showing whatever the list already holds.
        activity.recyclerView.setAdapter(activity.new VideoAdapter(activity, activity.videoItems));
    }
}
