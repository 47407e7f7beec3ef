/*
 * Turns the video JSON array into VideoItems, reading the imgurl, videourl and shayari keys, and
 * installs a VideoAdapter over the fragment's list.
 */
package app.ui;

import android.view.View;

import com.android.volley.Response;

import app.video.adapter.VideoAdapter;

import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoResponseListener implements Response.Listener<JSONArray> {
    public final VideoFragment fragment;




    public VideoResponseListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {

                // Hidden first, so the loader goes away even if every element fails to parse.
                fragment.loadingAnimation.setVisibility(View.GONE);

                // Elements are parsed separately: one missing a key is logged and skipped, and the
                // rest still appear.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject video = response.getJSONObject(i);
                        VideoItem videoItem = new VideoItem();
                        videoItem.imageUrl = video.getString("imgurl");
                        videoItem.videoUrl = video.getString("videourl");
                        videoItem.title = video.getString("shayari");
                        // Appends to the fragment's list, so a repeated response adds to the
                        // videos already held.
                        fragment.videos.add(videoItem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The adapter shares fragment.videos rather than a copy.
                VideoAdapter adapter = new VideoAdapter(fragment.videos, fragment.getContext());
                fragment.recyclerView.setAdapter(adapter);

    }
}
