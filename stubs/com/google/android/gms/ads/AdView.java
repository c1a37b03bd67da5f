// Stand-in for the ad banner (no ad network): each request is answered with "no ad", which the
// banner shows and reports to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import a2.b_2;
import a2.d_2;
import a2.h_2;

public class AdView extends TextView {
    public b_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    // load an ad
    public void a(d_2 request) {
        h_2 error = new h_2(3, "No ad to show.");
        setText(error.toString());
        if (listener != null) {
            listener.c(error);
        }
    }
}
