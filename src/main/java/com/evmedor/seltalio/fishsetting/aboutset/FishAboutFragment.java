/*
 * Shows an about page with a live-video entry, an about entry and a toggle between the "normal"
 * and "advanced" app modes. When the view is created, the live entry's title and colour are set
 * from LiveManager's stream state and the toggle from the mode stored in AppSettings. Clicks on
 * the entries go to the parent container held in the static currencyFragment, which newInstance
 * sets, so newInstance must run before any click. Switching to advanced needs a confirmed dialog,
 * while switching back to normal is immediate. Both paths store the mode string and post it on the
 * default EventBus.
 */
package com.evmedor.seltalio.fishsetting.aboutset;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.camera.FishFinderControlActivity;
import com.evmedor.seltalio.live.LiveManager;
import com.evmedor.seltalio.view.ConfirmCancelAltDialog;
import com.evmedor.seltalio.view.FishSettingItemView;
import com.evmedor.seltalio.view.MyToogleButton;

import app.config3.AppSettings;

import org.greenrobot.eventbus.EventBus;

import com.orhanobut.logger.Logger;

public class FishAboutFragment extends BaseFragment {
    /**
     * Static, so every instance shares it and the container most recently passed to newInstance
     * receives the clicks; it stays null until newInstance has run.
     */
    public static FishCurrencyFragment currencyFragment;
    @BindView(R.id.app_normal_mode_text)
    TextView app_normal_mode_text;
    @BindView(R.id.fish_setting_about)
    FishSettingItemView fishSettingAbout;
    @BindView(R.id.fish_setting_live_video)
    FishSettingItemView fishSettingLiveVideo;
    @BindView(R.id.toggle_button_app_mode_switch)
    MyToogleButton toggleButtonAppModeSwitch;
    public Unbinder unbinder;
    public static FishAboutFragment newInstance(FishCurrencyFragment fragment) {
        FishAboutFragment fragmentemView = new FishAboutFragment();
        currencyFragment = fragment;
        return fragmentemView;

    }

    public ConfirmCancelAltDialog advancedModeDialog;

    /**
     * The dialog is built once and reused on later calls, and only its confirm listener changes
     * the toggle and the stored mode. Dismissing it by any other means leaves the mode at "normal"
     * and the toggle unchecked.
     */
    public final void showAdvancedModeDialog() {
        if (advancedModeDialog == null) {
            advancedModeDialog = new ConfirmCancelAltDialog(getActivity());
            advancedModeDialog.setConfirmText(R.string.open_str);
            advancedModeDialog.setTitleText(R.string.app_advanced_mode);
            advancedModeDialog.setMessageText(R.string.app_advanced_mode_dialog_msg);
            advancedModeDialog.setCanceledOnTouchOutside(false);
            advancedModeDialog.setConfirmListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    toggleButtonAppModeSwitch.setChecked(true);
                    AppSettings.setSwitchMode("advanced");
                    // The posted value is the same string that was just stored, so subscribers
                    // receive the mode name itself.
                    EventBus.getDefault().post("advanced");
                }
            });
        }
        advancedModeDialog.show();
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fish_about;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before the field accesses below; the returned Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        // The title reflects the stream state only at view creation; a stream that starts or stops
        // later is not shown until the view is created again.
        if (LiveManager.INSTANCE.isLiveStreaming()) {
            fishSettingLiveVideo.setTvTitleText(getResources().getString(R.string.stop_live));
            fishSettingLiveVideo.setTitleTextColor(getResources().getColor(R.color.top_state_color_red));
        }else {
            fishSettingLiveVideo.setTvTitleText(getResources().getString(R.string.start_live));
            fishSettingLiveVideo.setTitleTextColor(getResources().getColor(R.color.white));
        }
        // Any stored value other than "normal", including null, leaves the toggle checked.
        if ("normal".equals(AppSettings.getSwitchMode())) {
            toggleButtonAppModeSwitch.setChecked(false);
        } else {
            toggleButtonAppModeSwitch.setChecked(true);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so the click handlers must not run after this.
        unbinder.unbind();
    }

    @OnClick({R.id.fish_setting_about, R.id.fish_setting_live_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fish_setting_live_video:
                // While streaming, this stops the stream through the activity's static instance
                // and closes the host activity. Otherwise it opens child index 1 of the container,
                // which is F1LiveConfigFragment in FishCurrencyFragment's list order.
                if (LiveManager.INSTANCE.isLiveStreaming()){
                    FishFinderControlActivity.instance.stopLive();
                    getActivity().finish();
                }else {
                    currencyFragment.showFragment(1);
                }
                break;
            case R.id.fish_setting_about:
                // Index 2 is the FishCurrencySettingFragment in the container's list.
                currencyFragment.showFragment(2);
                break;
        }
    }

    @OnClick(R.id.toggle_button_app_mode_switch)
    public void onViewClicked() {
        Logger.d(" 模式打印 "+ AppSettings.getSwitchMode());
        // The decision rests on the stored mode, not on the toggle's current state. In normal mode
        // the toggle stays unchecked until the dialog is confirmed.
        if ("normal".equals(AppSettings.getSwitchMode())) {
            showAdvancedModeDialog();

        } else {
            toggleButtonAppModeSwitch.setChecked(false);
            AppSettings.setSwitchMode("normal");
            EventBus.getDefault().post("normal");
        }
    }
}
