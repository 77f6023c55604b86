package app.binding.webview;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * The FAQ and web pages' "url" attribute: the web view loads the view model's address.
 */
public class WebViewBindings {
    @BindingAdapter("url")
    public static void loadUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
