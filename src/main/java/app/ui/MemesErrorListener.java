package app.ui;

import android.widget.Toast;

import c.b.b.q;
import c.b.b.u;

/**
 * Only a successful response hides loading, so after an error the animation stays visible.
 */
public class MemesErrorListener implements q.a_2 {
    public final MemesFragment fragment;


    public MemesErrorListener(MemesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {

        Toast.makeText(fragment.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
