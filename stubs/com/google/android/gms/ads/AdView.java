// Stand-in for the Mobile Ads banner view (no ad service here): it shows nothing and takes no height, and a(request)
// has nothing to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.d.b.c.a.c_2;

public class AdView extends View {
    /**
     * Layout ad size and unit are ignored, unlike in Mobile Ads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // with no ad to show, it takes no height
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
