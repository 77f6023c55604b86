/*
 * Hosts the handle settings as three pages: index 0 is the list, 1 the operate settings and 2 the
 * curve settings. The constructor adds them in that order so that showPage indices match. onCreate
 * builds the injector and registers with the injected EventBus, and onDestroy unregisters. While
 * registered, any RecordBean of type 17 returns the view to page 0 on the main thread, as the back
 * key does.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.camerasetting.common.BaseSettingFragment;

import app.model.RecordBean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandleSettingFragment extends BaseSettingFragment {
    @Inject
    public EventBus presenter;

    public HandleSettingFragment() {
        // newInstance records this fragment both in the list's own hostFragment, which its clicks
        // use to switch pages, and in the static parentFragment.
        fragments.add(HandleSettingListFragment.newInstance(this));
        fragments.add(new HandleOperateSettingFragment());
        fragments.add(new HandleCurveSettingFragment());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before register, because presenter stays null until inject sets it.
        DaggerHandleSettingComponent.builder().setAppComponent(App.getAppComponent()).build().inject(this);
        presenter.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.handle_setting);
        showPage(0);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUI(RecordBean event) {
        if (event.getType() == 17) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        showPage(0);
    }

}
