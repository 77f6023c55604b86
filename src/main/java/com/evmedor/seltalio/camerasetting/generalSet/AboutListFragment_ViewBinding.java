/*
 * Binds each SettingItemView field of AboutListFragment to its layout row by id, and fails at
 * construction if any id is missing or is not a SettingItemView. Only the app version row gets a
 * click listener, which forwards to onClickAppVersion; the other rows are plain field assignments.
 * unbind sets every bound field to null, removes that one listener and may be called only once.
 * AboutListFragment's asynchronous callbacks depend on this, because they test sivModel for null.
 */
package com.evmedor.seltalio.camerasetting.generalSet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SettingItemView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AboutListFragment_ViewBinding implements Unbinder
{
    public AboutListFragment target;

    /**
     * Kept so that unbind can remove the listener after the fragment's field has been cleared.
     */
    public View appVersionView;

    @UiThread
    public AboutListFragment_ViewBinding(final AboutListFragment target, View source)
    {
        this.target = target;

        View view;
        // Looked up as a plain View first because the same view both fills a field and receives a
        // listener.
        view = Utils.findRequiredView(source, R.id.siv_app_version, "field 'sivAppVersion' and method 'onClickAppVersion'");
        target.sivAppVersion = Utils.castView(view, R.id.siv_app_version, "field 'sivAppVersion'", SettingItemView.class);
        appVersionView = view;
        // The debouncing listener collapses repeated clicks before they reach onClickAppVersion.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClickAppVersion();
            }
        });

        // These rows are display only, so each is looked up and cast in one step with no listener.
        target.sivCameraVersion = Utils.findRequiredViewAsType(source, R.id.siv_camera_version, "field 'sivCameraVersion'", SettingItemView.class);
        target.sivFirmwareVersion = Utils.findRequiredViewAsType(source, R.id.siv_firmware_version, "field 'sivFirmwareVersion'", SettingItemView.class);
        target.sivRovVersion = Utils.findRequiredViewAsType(source, R.id.siv_rov_version, "field 'sivRovVersion'", SettingItemView.class);
        target.sivSnCode = Utils.findRequiredViewAsType(source, R.id.siv_sn_code, "field 'sivSnCode'", SettingItemView.class);
        target.sivModel = Utils.findRequiredViewAsType(source, R.id.siv_model, "field 'sivModel'", SettingItemView.class);
        target.sivApApplicationVersion = Utils.findRequiredViewAsType(source, R.id.siv_ap_application_version, "field 'sivApApplicationVersion'", SettingItemView.class);
        target.sivApSystemVersion = Utils.findRequiredViewAsType(source, R.id.siv_ap_system_version, "field 'sivApSystemVersion'", SettingItemView.class);
        target.sivHandleVersion = Utils.findRequiredViewAsType(source, R.id.siv_handle_version, "field 'sivHandleVersion'", SettingItemView.class);
        target.sivTfcardSpace = Utils.findRequiredViewAsType(source, R.id.siv_tfcard_space, "field 'sivTfcardSpace'", SettingItemView.class);
        target.siv_autopilot_version = Utils.findRequiredViewAsType(source, R.id.siv_autopilot_version, "field 'siv_autopilot_version'", SettingItemView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AboutListFragment target = this.target;
        // A second call fails at once because the first call cleared target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sivAppVersion = null;
        target.sivCameraVersion = null;
        target.sivFirmwareVersion = null;
        target.sivRovVersion = null;
        target.sivSnCode = null;
        // From here on, the getVersions callbacks in AboutListFragment see null and skip their
        // update.
        target.sivModel = null;
        target.sivApApplicationVersion = null;
        target.sivApSystemVersion = null;
        target.sivHandleVersion = null;
        target.sivTfcardSpace = null;
        target.siv_autopilot_version = null;

        appVersionView.setOnClickListener(null);
        appVersionView = null;
    }
}
