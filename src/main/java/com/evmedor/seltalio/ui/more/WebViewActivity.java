/*
 * Shows a web view and sends both the hardware back key and a view-model back event through the
 * same rule. It steps back in the web history while there is one and closes the activity
 * otherwise. Nothing in this class loads a page.
 */
package com.evmedor.seltalio.ui.more;

import android.view.KeyEvent;

import app.databinding2.WebViewBinding;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseActivity;
import com.evmedor.seltalio.ui.more.viewmodel.WebViewViewModel;
import com.evmedor.seltalio.utils.StatusBarUtils;

import android.support.v4.content.ContextCompat;

public class WebViewActivity extends BaseActivity<WebViewBinding, WebViewViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this,R.color.theme_title_back_ff_or_transparent);
        binding.toolbar.titleLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.theme_title_back_ff_or_transparent));

        // The emitted value is ignored; any event acts as a back press.
        viewModel.webViewEvents.liveValue.observe(this, pos -> {
            if(binding.webView.canGoBack())
                binding.webView.goBack();
            else finish();
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so the default back handling does not also run;
        // every other key goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&binding.webView.canGoBack()){
            binding.webView.goBack();
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public WebViewViewModel createViewModel() {
        return new WebViewViewModel(getApplication());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
