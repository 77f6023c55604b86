/*
 * Hosts a two-page photo and video pager with tabs, a selection title bar and a download-list
 * button, and switches between a browsing header and a selection header. Mode changes come from
 * three places. Title-bar and select-icon clicks go to the presenter created in
 * afterActivityCreated, and EventBus RecordBean events either set the mode directly or ask that
 * presenter to toggle. The overridden setMode and setCancelAllState redraw the bars. presenter5s
 * stays null until afterActivityCreated, so every handler that calls it relies on that hook having
 * run first.
 */
package com.evmedor.seltalio.home.gallery.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pager.FragmentTitledPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.download.DownloadAllActivity;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.home.gallery.photo.PhotoFragment;
import com.evmedor.seltalio.home.gallery.video.VideoFragment;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.TitleBarView;

import app.model.RecordBean;

import java.util.ArrayList;
import java.util.List;

import gallery.listener.GalleryListener;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import presenter.GalleryContract;
import presenter.GalleryPresenter;

public class GalleryFragment extends BaseFragment implements GalleryListener, TitleBarView.TitleBarClickListener {
    public GalleryContract presenter5s;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.tablayout_edit)
    TabLayout tabLayout;
    @BindView(R.id.viewPager_edit)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_gallery_frmt_top_right)
    ImageView ivSelect;
    public List<BaseFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @BindView(R.id.iv_down_load_list)
    ImageView ivDownLoadList;

    @Override
    public int getLayoutId() {
        return R.layout.gallery_fragment;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        // Titles and fragments are added in the same order, so index 0 is photos and index 1 is
        // videos for the adapter.
        titles.add(getResources().getString(R.string.photo));
        titles.add(getResources().getString(R.string.video));

        PhotoFragment photoFragment = PhotoFragment.newInstance();
        VideoFragment videoFragment = VideoFragment.newInstance();

        fragments.add(photoFragment);
        fragments.add(videoFragment);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        FragmentTitledPagerAdapter adapters = new FragmentTitledPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapters);
        // With only two pages, a limit of 1 keeps both fragments alive while either is shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setUnboundedRipple(true);
        // Selecting a tab moves the pager to that page; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // This bar is the selection-mode header: setMode hides it in normal mode, and
        // setCancelAllState later swaps its right text.
        titlebar.setLeftIcon(R.drawable.white_back_arrow).setTitleText(getString(R.string.selected), 0).setRightText(getString(R.string.select_all)).setTitleBarBackground(R.color.main_bg_color_light);
        ivDownLoadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DownloadAllActivity.class));
            }
        });

    }


    /**
     * Takes no arguments; all setup happens in the lifecycle hooks.
     */
    public static GalleryFragment newInstance() {
        GalleryFragment fragment = new GalleryFragment();

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        // ivSelect's clicks go to this fragment, and onViewClicked2 acts on its id.
        ivSelect.setOnClickListener(this);
        titlebar.setOnTitleBarClickListener(this);
    }

    @Override
    public void afterActivityCreated() {
        presenter5s = new GalleryPresenter(this);
    }

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so receiveEvent is delivered between the
        // two; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
        Logger.e("GalleryFragment.onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTitleBarClicked(int clickType) {
        // 3 asks the presenter to toggle and 1 asks it for normal mode; any other click type is
        // ignored.
        switch (clickType) {
            case 3:
                presenter5s.toggle();
                break;
            case 1:
                presenter5s.setMode(GalleryOperationMode.NORMAL);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Expects a HomeActivity host; the null check covers a fragment that is not attached.
        HomeActivity mainActivity = (HomeActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setStatusBarColor(1);
        }
    }


    @Override
    public void setMode(GalleryOperationMode mode) {
        // NORMAL shows the tabs and select icon and hides the title bar, and SELECTED does the
        // reverse, so after either call exactly one of the two headers is visible.
        switch (mode) {
            case NORMAL: {
                titlebar.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                ivSelect.setVisibility(View.VISIBLE);
                break;
            }
            case SELECTED: {
                tabLayout.setVisibility(View.GONE);
                ivSelect.setVisibility(View.GONE);
                titlebar.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setCancelAllState(boolean allowCancelAll) {
        // The right text switches between "cancel all" in main_color and "select all" in white,
        // the bar's text colour.
        if (allowCancelAll) {
            titlebar.setRightText(getString(R.string.cancel_all_selection)).setRightTextColor(R.color.main_color);
        } else {
            titlebar.setRightText(getString(R.string.select_all)).setRightTextColor(R.color.white);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(RecordBean updateEvent) {
        // Events of priority 22 are ignored completely. Type 1 or 5 gives normal mode, 0 or 4
        // selected mode, 2 or 6 (all photos or all videos checked) a toggle. Paging stays enabled in every branch.
        if (updateEvent.getType() == 1 && updateEvent.getPriority() != 22) { // 退出选择状态
            setMode(GalleryOperationMode.NORMAL);
            viewPager.setNoScroll(false);
        } else if (updateEvent.getType() == 0 && updateEvent.getPriority() != 22) {
            setMode(GalleryOperationMode.SELECTED);
            viewPager.setNoScroll(false);
        } else if (updateEvent.getType() == 5 && updateEvent.getPriority() != 22) {
            setMode(GalleryOperationMode.NORMAL);
            viewPager.setNoScroll(false);
        } else if (updateEvent.getType() == 4 && updateEvent.getPriority() != 22) {
            setMode(GalleryOperationMode.SELECTED);
            viewPager.setNoScroll(false);
        }
        // The mode chain above and this toggle test different type values, so each event does at
        // most one of them. For example type 6 with priority 0 only toggles, and type 3 does
        // nothing.
        if (updateEvent.getPriority() != 22 && (updateEvent.getType() == 2 || updateEvent.getType() == 6)) {
            presenter5s.toggle();
        }

    }

    @Override
    public void onViewClicked2(View view) {
        // Only the select icon's id leads here, and it enters selection mode through the
        // presenter.
        if (view.getId() == R.id.iv_gallery_frmt_top_right) {
            presenter5s.setMode(GalleryOperationMode.SELECTED);
        }
    }
}
