/*
 * Shows the page at AppConfig.BASE_URL_PRIMARY under a title bar with a back button and a loading
 * progress bar. onCreate binds the views and calls initTitleBar, which sets up the bar and, only
 * for a non-empty URL, calls initWebView. initWebView attaches the clients, enables JavaScript,
 * installs back-key handling and loads the URL. The chromeClient field drives the progress bar.
 */
package com.evmedor.seltalio.home.mine.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.base.BaseActivity;
import app.config3.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.CustomWebView;
import com.evmedor.seltalio.view.TitleBarView;

/**
 * 常规html网页
 */
public class WebsiteHtmlActivity extends BaseActivity implements TitleBarView.TitleBarListener {
    @BindView(R.id.titlebar_html)
    TitleBarView titlebar;

    @BindView(R.id.wb_progress)
    ProgressBar wbProgress;

    @BindView(R.id.wb_wiew)
    CustomWebView wbWiew;

    public String url;
    @Override
    public void onTitleBarClick(int buttonIndex) {
        switch (buttonIndex){
            case 1:
                /*返回*/
                handleBack();
                break;

        }
    }


    public final void initTitleBar() {
        titlebar.setTitleText("EXAMPLE", 0)
                .setLeftIcon(R.drawable.white_back_arrow)
                .setTitleBarBackground(R.color.main_bg_color_light);
        titlebar.setOnTitleBarClickListener(this);
        url = AppConfig.BASE_URL_PRIMARY;

        // With an empty URL the web view is never set up, so the screen shows only the title bar
        // and a blank area.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        initWebView();
    }


    public final void initWebView() {
        wbWiew.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // INVISIBLE keeps the bar's space in the layout, unlike the GONE used at 100% in
                // chromeClient.
                if (wbProgress != null) {
                    wbProgress.setVisibility(View.INVISIBLE);
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }
        });
        wbWiew.setWebChromeClient(chromeClient);

        wbWiew.getSettings().setJavaScriptEnabled(true);


        wbWiew.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on key down and only when history reaches at least two
                // steps back. With exactly one page behind, canGoBackOrForward(-2) is false, so
                // false is returned and the key is not consumed here.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && wbWiew.canGoBack()) {
                        if (wbWiew.canGoBackOrForward(-2)) {
                            wbWiew.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        wbWiew.loadUrl(url);
    }


    /**
     * 加载进度条
     */
    public WebChromeClient chromeClient = new WebChromeClient() {

        // Progress under 10 is shown as 10 so the bar is visible at once, e.g. 4 shows 10 and 55
        // shows 55. At 100 the bar is set full and removed with GONE.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            wbProgress.setMax(100);
            if (newProgress < 100) {
                wbProgress.setVisibility(View.VISIBLE);
                if (newProgress < 10) {
                    wbProgress.setProgress(10);
                } else {
                    wbProgress.setProgress(newProgress);
                }
            } else {
                wbProgress.setProgress(100);
                wbProgress.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_html);
        ButterKnife.bind(this);
        initTitleBar();
    }
}
