// Stand-in for the Audience Network ad SDK (no ad service here): a banner view that shows nothing and takes no height; loadAd has nothing to load.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    /**
     * placementId and size are ignored; the SDK's banner loads with them.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // with no ad to show, it takes no height
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
