/*
 * Shows the first page of the handle settings: two entries whose clicks ask the host
 * HandleSettingFragment to show page 1 or page 2. newInstance keeps the host both in a
 * per-instance field and in the static parentFragment. The clicks use only the instance field.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;

public class HandleSettingListFragment extends BaseFragment {
    /**
     * Static, so it is shared by all instances. It is set by newInstance and cleared when the
     * instance created for that host is destroyed.
     */
    public static HandleSettingFragment parentFragment;

    private HandleSettingFragment hostFragment;

    public Unbinder unbinder;

    public static HandleSettingListFragment newInstance(HandleSettingFragment fragment) {
        HandleSettingListFragment handleSettingListFragment = new HandleSettingListFragment();
        handleSettingListFragment.hostFragment = fragment;
        parentFragment = fragment;
        return handleSettingListFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_handle_setting_list;
    }

    @Override
    public void initView(View view) {
        // The Unbinder returned here is released in onDestroyView. This layout binds no fields,
        // only the two click handlers below.
        unbinder = ButterKnife.bind(this, view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static is cleared only if it still points at this instance's host. Destroying an
        // older list therefore does not wipe the value a newer newInstance call has set.
        if (parentFragment == hostFragment) {
            parentFragment = null;
        }
        // After destruction the host is dropped, so a late click does nothing because of the null
        // checks below.
        hostFragment = null;
    }

    @OnClick({R.id.siv_operate_setting})
    public void onSivOperateSettingClicked() {
        if (hostFragment != null) {
            hostFragment.showPage(1);
        }
    }

    @OnClick({R.id.siv_curve_setting})
    public void onSivCurveSettingClicked() {
        if (hostFragment != null) {
            hostFragment.showPage(2);
        }

    }

}
