package app.ui;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides the loading animation and shows the error as a toast.
 */
public class MemesErrorListener implements Response.ErrorListener {
    public final MemesFragment fragment;


    public MemesErrorListener(MemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // An error that arrives after the user has left the screen is not shown.
        if (fragment.getContext() == null) {
            return;
        }
        fragment.loadingAnimation.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
