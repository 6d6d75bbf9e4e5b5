/*
 * Stand-in for the mobile ads SDK's banner view: no ad service is reachable here, so it shows no
 * ad; it stays an empty, hidden view.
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
