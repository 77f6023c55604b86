/*
 * Supplies the title and page URL for a web page screen from its "title" and "url" arguments. Each
 * becomes "" when missing or empty.
 */
package com.evmedor.seltalio.ui.more.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.evmedor.seltalio.base.ToolbarViewModel;

import app.livedata.SingleLiveEvent;

import android.support.annotation.NonNull;

public class WebViewViewModel extends ToolbarViewModel {
    public WebViewEvents webViewEvents = new WebViewEvents();
    public ObservableField<String> pageUrl = new ObservableField<>("");

    public WebViewViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike VideoPlayViewModel, this does not check getArguments for null, so arguments must
        // be supplied before onCreate.
        setTitle(!TextUtils.isEmpty(getArguments().getString("title")) ? getArguments().getString("title") : "");
        pageUrl.set(!TextUtils.isEmpty(getArguments().getString("url")) ? getArguments().getString("url") : "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackClicked() {
        // Back handling only clears the pending webViewEvents value; the inherited onBackClicked
        // is not called.
        webViewEvents.liveValue.clear();
    }

    public class WebViewEvents {
        public SingleLiveEvent<Integer> liveValue = new SingleLiveEvent<>();
    }
}
