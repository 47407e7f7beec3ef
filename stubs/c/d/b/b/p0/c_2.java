// Stand-in for the short-named media player library (a renderer, not rebuilt): the player view. It draws
// no picture, only its background.
package c.d.b.b.p0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.b.d0;

public class c_2 extends FrameLayout {
    public d0 player;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(d0 player) {
        this.player = player;
    }
}
