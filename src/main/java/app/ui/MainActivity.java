/*
 * Hosts one feed fragment at a time in the container. Each tab click builds a fresh fragment and
 * swaps it in, and only the first creation shows the video feed on its own.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.indian.vigo.video.pro.app.R;

/**
 * The launcher: opens on the video feed, with a tab to each feed.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new VideoFragment());
            }
        });
        findViewById(R.id.memes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new MemesFragment());
            }
        });
        // Skipped on recreation, since the fragment manager has already restored the previous
        // fragment, which this would otherwise replace with a new video feed.
        if (savedInstanceState == null) {
            show(new VideoFragment());
        }
    }

    public void show(Fragment fragment) {
        // Replaces whatever fragment the container holds; the commit runs later on the main
        // thread, not before this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
