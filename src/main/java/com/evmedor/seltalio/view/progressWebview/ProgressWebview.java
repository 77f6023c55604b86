/*
 * Adds a horizontal ProgressBar as a child of the WebView and installs a WebChromeClient that
 * moves the bar as a page loads.
 */
package com.evmedor.seltalio.view.progressWebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The FAQ and web pages' WebView, with a thin progress bar along its top while a page loads.
 */
public class ProgressWebview extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebview(Context context) {
        this(context, null);
    }

    public ProgressWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Absolute-layout params: full width, 3 dp tall (6 px at density 2.0), placed at x 0, y 0.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density), 0, 0));
        addView(progressBar);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100, the bar's default maximum; the bar hides at 100 and
                // reappears when a new load reports less. Setting another WebChromeClient on this
                // view replaces this one, and the bar then stops updating.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
