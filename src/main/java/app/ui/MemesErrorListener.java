package app.ui;

import android.view.View;
import android.widget.Toast;

import c.b.b.q;
import c.b.b.u;

/**
 * Hides the loading animation and shows the error as a toast.
 */
public class MemesErrorListener implements q.a_2 {
    public final MemesFragment fragment;


    public MemesErrorListener(MemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {

        // An error that arrives after the user has left the screen is not shown.
        if (fragment.getContext() == null) {
            return;
        }
        fragment.loadingAnimation.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
