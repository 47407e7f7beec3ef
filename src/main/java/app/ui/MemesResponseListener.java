package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import b.u.d.u;
import b.u.d.z;

import c.b.b.q;

import app.model.MemeItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Appends the parsed memes to fragment.memes, then attaches a new adapter and a snap helper to the
 * list.
 */
public class MemesResponseListener implements q.b_2 {
    public final MemesFragment fragment;
    @Override
    public void a(Object object) {
        JSONArray response = (JSONArray) object;

        fragment.loadingAnimation.setVisibility(View.GONE);

        Activity activity = fragment.g();

        SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);

        // "firststar" defaults to true, so the swipe-up hint appears only on the first successful
        // response. The flag is then stored as false.
        boolean isFirstStart = prefs.getBoolean("firststar", true);
        if (isFirstStart) {

            fragment.swipeUpAnimation.setVisibility(View.VISIBLE);


            SharedPreferences.Editor e = fragment.g().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();

            e.putBoolean("firststar", false);

            e.apply();
        }

        // An item missing imgurl, name or id is skipped and only logged. An empty array gives an
        // empty list.
        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject object1 = response.getJSONObject(i);
                MemeItem memeItem = new MemeItem();
                memeItem.imageUrl = object1.getString("imgurl");
                memeItem.name = object1.getString("name");
                memeItem.id = object1.getString("id");
                fragment.memes.add(memeItem);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        MemesFragment.MemesAdapter adapter = fragment.new MemesAdapter(fragment.memes,fragment.l());
        fragment.recyclerView.setAdapter(adapter);


        z snapHelper = new u();
        // attaches the snap helper to the list
        RecyclerView recyclerView = fragment.recyclerView;
        RecyclerView attached = snapHelper.a;
        // Attaching the same RecyclerView again does nothing. Otherwise the old list's scroll and
        // fling hooks are removed first.
        if (attached != recyclerView) {
            if (attached != null) {
                RecyclerView.q scrollListener = snapHelper.b;
                List<RecyclerView.q> scrollListeners = attached.k0;
                if (scrollListeners != null) {
                    scrollListeners.remove(scrollListener);
                }
                snapHelper.a.setOnFlingListener(null);
            }
            snapHelper.a = recyclerView;
            if (recyclerView != null) {
                if (recyclerView.getOnFlingListener() != null) {
                    // This throws if the list already has a fling listener, so a RecyclerView can
                    // take only one snap helper.
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                snapHelper.a.h(snapHelper.b);
                snapHelper.a.setOnFlingListener(snapHelper);
                new Scroller(snapHelper.a.getContext(), new DecelerateInterpolator());
                snapHelper.b();
            }
        }


    }

    public MemesResponseListener(MemesFragment fragment) {
        this.fragment = fragment;


    }
}
