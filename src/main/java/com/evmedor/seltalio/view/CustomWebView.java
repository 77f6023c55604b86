package com.evmedor.seltalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The help and website pages' WebView (the pages set its settings and clients themselves).
 */
public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
