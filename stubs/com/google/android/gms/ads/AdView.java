// Stand-in for Google Mobile Ads' AdView (the ad service is not available here): a plain view
// that layouts can hold; it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no ad service, so nothing is shown.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
