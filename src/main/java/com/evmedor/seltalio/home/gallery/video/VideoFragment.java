/*
 * Lists videos in a three-column grid with date headers, pull-to-refresh and a selection mode.
 * onCreate injects the event bus and status manager and registers for RecordBean events. initView
 * binds the views and creates the GalleryPresenter and the adapter. The presenter then loads media
 * and calls back through the VideoView contract into showVideoList, onSelectModeChanged and
 * navigateToActivity. Taps and long taps on thumbnails and checkboxes go to the presenter by
 * position, and the presenter supplies the selected paths.
 */
package com.evmedor.seltalio.home.gallery.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationView;
import com.evmedor.seltalio.home.gallery.video.adapter.VideoListAdapter;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.view.SpacingItemDecoration;

import contract.VideoView;
import app.model.RecordBean;
import seltalio.firmware.FirmwareStatusManager;
import gallery.selection.GalleryPresenter;
import gallery.selection.GalleryView;
import app.share2.ShareController;
import app.video.VideoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment implements VideoView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {

    @BindView(R.id.recycleview_photo)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_photo)
    SwipeRefreshLayout refreshLayout;

    @Inject
    FirmwareStatusManager firmwareStatusManager;

    @Inject
    EventBus eventBus;

    private VideoListAdapter adapter;

    private GalleryView galleryPresenter;

    private ShareController mediaHelper ;

    /**
     * videoItems is the same list handed to the adapter and read by the span lookup, so it is
     * refilled in place and never replaced.
     */
    private ArrayList<VideoBean> videoItems = new ArrayList<>();


    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_fragment;
    }

    @Override
    public void afterActivityCreated() {
        // galleryPresenter is created only in initView, so this needs initView to have run first.
        galleryPresenter.loadMedia();
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        galleryPresenter = new GalleryPresenter(this);
        adapter = new VideoListAdapter(getActivity(), videoItems);
        // With three spans, a span size of 3 fills a row and 1 takes a third of it.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Date headers take the whole row, videos a single cell
                if (videoItems.get(position).getItemType() != 2) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        int space = DensityUtil.dp2px(App.getAppContext(), 6);
        recyclerView.addItemDecoration(new SpacingItemDecoration(space, 1));
        recyclerView.setAdapter(adapter);
        // setEmptyView with a layout id inflates it against the bound RecyclerView, so binding has
        // to come first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.item_gallery_empty_video_layout);
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
    }

    @Override
    public void onRefresh() {
        galleryPresenter.loadMedia();
    }

    @Override
    public void onSelectModeChanged(GalleryOperationMode mode) {
        // Checkboxes show only while the mode is SELECTED, and the full rebind below makes every
        // visible cell apply this.
        adapter.setSelectMode(mode == GalleryOperationMode.SELECTED);
        GalleryOperationView.select(this, galleryPresenter.getSelectedPaths());

        switch (mode) {
            case NORMAL:
                break;
            case SELECTED:
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showVideoList(List<VideoBean> items) {
        // A null list empties the grid instead of failing.
        videoItems.clear();
        if (items != null) {
            videoItems.addAll(items);
        }
        adapter.notifyDataSetChanged();
        // The selection UI is refreshed from the presenter after the data changes, then the
        // spinner is stopped whether or not the load came from a swipe.
        GalleryOperationView.select(this, galleryPresenter.getSelectedPaths());
        stopRefreshing();
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before register, because eventBus is null until inject sets it.
        DaggerVideoFragmentComponent
                .builder()
                .setApplicationComponent(App.getAppComponent())
                .build()
                .inject(this);
        eventBus.register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        // The presenter is still null if initView never ran.
        if (galleryPresenter != null) galleryPresenter.unregister();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_gallery_thumbnail:
            case R.id.checkbox_gallery:
                // Thumbnail and checkbox taps take the same path, so both reach onItemClick with
                // the same adapter position.
                galleryPresenter.onItemClick(position);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_gallery_thumbnail:
                // The presenter's result decides whether the long press is consumed; long presses
                // on other views return false.
                return galleryPresenter.selectItem(position);
            default:
                break;
        }
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(RecordBean event) {
        // Events with priority 11 are ignored entirely. Otherwise type 0 enters SELECTED mode,
        // type 1 returns to NORMAL, type 2 selects all and type 3 clears the selection. For
        // example, type 2 with priority 5 calls selectAll(true) and leaves the mode unchanged.
        if (event.getType() == 1 && event.getPriority() != 11) {
            galleryPresenter.setMode(GalleryOperationMode.NORMAL);
        } else if (event.getType() == 0 && event.getPriority() != 11) {
            galleryPresenter.setMode(GalleryOperationMode.SELECTED);
        }
        if (event.getPriority() != 11 && event.getType() == 2) {
            galleryPresenter.selectAll(true);
        } else if (event.getPriority() != 11 && event.getType() == 3) {
            galleryPresenter.selectAll(false);
        }
    }

    @Override
    public void navigateToActivity(Bundle bundle, Class activity) {
        Intent intent = new Intent(getActivity(), activity);
        // Only the videoName extra is copied from the bundle; any other keys are dropped.
        intent.putExtra("videoName", bundle.getString("videoName"));
        startActivity(intent);
    }
}
