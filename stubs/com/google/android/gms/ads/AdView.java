package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the mobile ads SDK, which no registry here serves: no network, no ad shown. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The banner space stays blank. */
    public void loadAd(AdRequest adRequest) {
    }
}
