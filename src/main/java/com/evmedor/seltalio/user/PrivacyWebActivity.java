/*
 * Shows the privacy policy bundled in the app assets in a web view. onCreate inflates the layout,
 * has ButterKnife fill the three @BindView fields, then calls initTitleBar. initTitleBar
 * configures the title bar, picks the page by the default language and calls initWebView, which
 * sets the clients and key handling before loading the page. chromeClient drives wbProgress from
 * the load progress.
 */
package com.evmedor.seltalio.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.CustomWebView;
import com.evmedor.seltalio.view.TitleBarView;

import app.base.BaseActivity;

import java.util.Locale;

public class PrivacyWebActivity extends BaseActivity implements TitleBarView.TitleBarListener {
    
    public static final String PRIVACY_URL_ZH = "file:///android_asset/privacy_policy_zh.html";
    public static final String PRIVACY_URL_EN = "file:///android_asset/privacy_policy_en.html";

    /**
     * Assigned in initTitleBar just before initWebView loads it; null before that.
     */
    public String url;
    
    @BindView(R.id.titlebar_html)
    TitleBarView titlebar;
    
    @BindView(R.id.wb_progress)
    ProgressBar wbProgress;
    
    @BindView(R.id.wb_wiew)
    CustomWebView wbWiew;
    
    /**
     * Keeps the max at 100 and shows at least 10 while loading: progress 4 draws at 10, 55 draws
     * at 55, and 100 fills the bar and then hides it.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            wbProgress.setMax(100);
            if (progress < 100) {
                wbProgress.setVisibility(View.VISIBLE);
                if (progress < 10) {
                    wbProgress.setProgress(10);
                } else {
                    wbProgress.setProgress(progress);
                }
            } else {
                wbProgress.setProgress(100);
                wbProgress.setVisibility(View.GONE);
            }
        }
    };
    
    public final void initTitleBar() {
        titlebar.setTitle(R.string.privacy_agreement, 0)
                .setLeftIcon(R.drawable.white_back_arrow)
                .setTitleBarBackground(R.color.main_bg_color_light);
        titlebar.setOnTitleBarClickListener(this);

        //选择语言
        Locale locale = Locale.getDefault();
        if (locale.getLanguage().equals(new Locale("zh").getLanguage())) {
            url = PRIVACY_URL_ZH;
        } else {
            url = PRIVACY_URL_EN;
        }

        initWebView();
    }

    public final void initWebView() {
        // A history update hides the bar as INVISIBLE, which keeps its space; the next progress
        // value below 100 shows it again.
        wbWiew.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (null != wbProgress) {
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
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consumes back only when two history steps lie behind the current page. On C
                    // after A and B it goes back to B, but on B after A it returns false and the
                    // key reaches the activity.
                    if (wbWiew.canGoBack() && wbWiew.canGoBackOrForward(-2)) {
                        wbWiew.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        
        // Loading comes last so both clients and the key listener are in place for the first page.
        wbWiew.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_html);
        // Must run after setContentView and before initTitleBar, which uses the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
    }

    @Override
    public void onTitleBarClick(int flag) {
        // Other flags are ignored.
        if (flag == 1) {
            handleBack();
        }
    }
}
