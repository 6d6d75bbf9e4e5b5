/*
 * Stand-in for the mobile ads SDK's banner view: a plain, empty view that AdsManager shows when
 * the ads stand-in (AdLoader) serves an ad and hides otherwise.
 */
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
}
