/*
 * Offers the choice between a wired and a wireless connection for the F1 handle and opens the
 * matching screen. ButterKnife.bind in onCreate fills the annotated view fields and routes all
 * three clickable views into onViewClicked, which switches on the view id. The wired path is
 * refused with a toast while the phone's current Wi-Fi SSID begins with a fixed prefix, and the
 * right title-bar icon just finishes the activity.
 */
package com.evmedor.seltalio.home.f1_handle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;

import app.base.BaseActivity;
import com.evmedor.seltalio.utils.StatusBarUtils;

/**
 * F1手柄连接方式选择：有线或无线
 */
public class F1HandleHomeActivity extends BaseActivity {

    @BindView(R.id.iv_titlebar_rightview)
    ImageView ivTitlebarRightview;
    @BindView(R.id.tv_dev_type)
    TextView tvDevType;
    @BindView(R.id.rl_titbar)
    RelativeLayout rlTitbar;
    @BindView(R.id.app_rl_title_bar)
    RelativeLayout appRlTitleBar;
    @BindView(R.id.app_bg_wired_connection)
    View appBgWiredConnection;
    @BindView(R.id.app_bg_wireless_connection)
    View appBgWirelessConnection;

    /**
     * Public static reference that each onCreate overwrites with the newest instance; nothing in
     * this class reads it.
     */
    public static F1HandleHomeActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f1_handle_home);
        // Binding must come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        instance = this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart rather than onCreate, so the status bar colour is set again each time
        // the screen comes back to the foreground.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light), 0);
    }


    @OnClick({R.id.app_bg_wired_connection, R.id.app_bg_wireless_connection, R.id.iv_titlebar_rightview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_bg_wired_connection:
                // When the SSID starts with this prefix, the wired_connection_please_disconnect
                // message is shown and the wired screen is not opened.
                if (AppUtils.getWifiSsid(this).startsWith("Chasing")) {
                    ToastUtils.getInstance().showCustom(getResources().getString(R.string.wired_connection_please_disconnect));
                } else {
                    startActivity(new Intent(this, WireConnectionActivity.class));
                }
                break;

            case R.id.app_bg_wireless_connection:
                startActivity(new Intent(this, WirelessActivity.class));
                break;

            // The right title-bar icon serves as the close button.
            case R.id.iv_titlebar_rightview:
                finish();
                break;
        }
    }
}
