package app.ui;

import android.widget.Toast;

import c.b.b.q;
import c.b.b.u;

/**
 * Shows the error as a toast. Only a successful response hides loading.
 */
public class VideoErrorListener implements q.a_2 {
    public final VideoFragment fragment;

    public VideoErrorListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(u error) {
        Toast.makeText(fragment.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
