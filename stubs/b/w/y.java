// Replacement for the short-named Volley entry point: W(Context) makes a started request queue.
package b.w;

import android.content.Context;

import c.b.b.p;

public class y {
    public static p W(Context context) {
        p queue = new p(context);
        queue.start();
        return queue;
    }
}
