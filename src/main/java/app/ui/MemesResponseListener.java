/*
 * Turns the meme JSON array into MemeItems, shows the swipe-up hint on first start only, and
 * installs MemesAdapter with one-card-per-swipe snapping on the fragment's list.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.android.volley.Response;

import app.model.MemeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemesResponseListener implements Response.Listener<JSONArray> {
    public final MemesFragment fragment;
    @Override
    public void onResponse(JSONArray response) {

        // The loader is hidden before the activity check, so it disappears even when the response
        // is dropped.
        fragment.loadingAnimation.setVisibility(View.GONE);

        Activity activity = fragment.getActivity();
        // A response that arrives after the user has left the screen has nowhere to go.
        if (activity == null) {
            return;
        }

        SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);

        // The flag defaults to true until it is first written, so the hint shows once; after that
        // the stored false skips it.
        boolean isFirstStart = prefs.getBoolean("firststar", true);
        if (isFirstStart) {

            fragment.swipeUpAnimation.setVisibility(View.VISIBLE);


            SharedPreferences.Editor e = fragment.getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();

            e.putBoolean("firststar", false);

            // apply writes to disk asynchronously; the in-memory value changes at once.
            e.apply();
        }

        // Each element is parsed on its own: if the second of three lacks "id", that one is logged
        // and skipped and the other two are kept.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject object1 = response.getJSONObject(i);
                MemeItem memeItem = new MemeItem();
                memeItem.imageUrl = object1.getString("imgurl");
                memeItem.name = object1.getString("name");
                memeItem.id = object1.getString("id");
                // Appends to the existing list, so a second response adds to the memes already
                // there.
                fragment.memes.add(memeItem);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // The adapter wraps the same list, and MemesAdapter is inner, hence the fragment.new form.
        MemesFragment.MemesAdapter adapter = fragment.new MemesAdapter(fragment.memes,fragment.getContext());
        fragment.recyclerView.setAdapter(adapter);


        // one card per swipe
        new PagerSnapHelper().attachToRecyclerView(fragment.recyclerView);


    }

    public MemesResponseListener(MemesFragment fragment) {
        this.fragment = fragment;


    }
}
