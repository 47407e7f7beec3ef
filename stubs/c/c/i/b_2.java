// Replacement for the short-named downloader library: its executors: b in the background (clean-up and
// downloads, one at a time), c on the main thread.
package c.c.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    public final ExecutorService b = Executors.newSingleThreadExecutor();
    public final Executor c = new Executor() {
        @Override
        public void execute(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    };
}
