/*
 * Shows photos in a grid of three columns, with full-width rows for other item kinds, backed by a
 * list it shares with PhotoListAdapter. The fragment acts as the view for GalleryPresenter: it
 * implements showPhotos, stopRefresh, onSelectModeChange and navigate, and it forwards
 * pull-to-refresh and item taps to the presenter. RecordBean events from the EventBus switch the
 * presenter between normal and selection mode, or select or clear all items. The EventBus is
 * injected and registered in onCreate and unregistered in onDestroy.
 */
package com.evmedor.seltalio.home.gallery.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationMode;
import com.evmedor.seltalio.home.gallery.common.GalleryOperationView;
import com.evmedor.seltalio.home.gallery.photo.adapter.PhotoListAdapter;
import com.evmedor.seltalio.utils.DensityUtil;
import com.evmedor.seltalio.view.SpacingItemDecoration;

import app.gallery.presenter.GalleryContract;
import app.gallery.presenter.GalleryPresenter;
import app.model.RecordBean;
import app.photo.PhotoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.ThreadMode;

import ui.PhotoView;

/**
 * 功能描述: 相册界面
 */
public class PhotoFragment extends BaseFragment implements PhotoView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    @BindView(R.id.conlayout_root)
    ConstraintLayout rootView;
    @BindView(R.id.recycleview_photo)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_photo)
    SwipeRefreshLayout refreshLayout;

    @Inject
    public EventBus eventBus;

    public Unbinder unbinder;
    public PhotoListAdapter adapter;
    public GalleryContract presenter;

    /**
     * This is the same list instance the adapter was built on. It is refilled in place, never
     * replaced, so the adapter and the span lookup read the same rows.
     */
    public ArrayList<PhotoBean> photos = new ArrayList<>();


    public static PhotoFragment newInstance() {
        return new PhotoFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.photo_fragment;
    }


    @Override
    public void afterActivityCreated() {
        // The presenter is created only here, so onRefresh, showPhotos and the click handlers rely
        // on this hook having run first.
        presenter = new GalleryPresenter(PhotoFragment.this);
        presenter.loadPhotos();
    }


    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Uses adapter, so initView must have run before this.
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemChildLongClickListener(this);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        adapter = new PhotoListAdapter(getActivity(), photos);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 设置 header 跨度为 3
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Item type 2 takes one of three spans and every other type takes all three. For
                // example, a type 1 row fills the width while three type 2 photos share one row.
                int type = photos.get(position).getItemType();
                return type == 2 ? 1 : 3;
            }
        });

        int spacing = DensityUtil.dp2px(App.getAppContext(), 6.0F);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, 1));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.item_gallery_empty_photo_layout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before register, since eventBus stays null until inject sets it.
        DaggerPhotoComponent.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(PhotoFragment.this);
        eventBus.register(PhotoFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(PhotoFragment.this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed fragment stops receiving events.
        eventBus.unregister(PhotoFragment.this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind clears the view fields, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is set only in afterActivityCreated, so it may still be null here.
        if (presenter != null)
            presenter.unregister();
    }


    @Override
    public void onRefresh() {
        presenter.loadPhotos();
    }

    @Override
    public void navigate(Bundle bundle, Class targetActivity) {
        Intent intent = new Intent(getActivity(), targetActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSelectModeChange(GalleryOperationMode mode) {
        //是否显示选择框
        adapter.setSelectMode(mode == GalleryOperationMode.SELECTED);
        // Passes the presenter's current selected paths to GalleryOperationView after the mode
        // change.
        GalleryOperationView.select(this, presenter.getSelectedPaths());
        switch (mode) {
            case NORMAL:
            case SELECTED:
            default:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showPhotos(List<PhotoBean> list) {
        // Clearing first means a null or empty list leaves the grid empty, so the adapter's empty
        // view is shown.
        photos.clear();
        if (list != null && list.size() != 0) {
            photos.addAll(list);
        }
        adapter.notifyDataSetChanged();
        GalleryOperationView.select(this, presenter.getSelectedPaths());
        stopRefresh();
    }

    @Override
    public void stopRefresh() {
        // refreshLayout is null after unbind, so a late call from the presenter is ignored.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the picture and a tap on its checkbox are handled the same way, by position.
        switch (view.getId()) {
            case R.id.iv_gallery_thumbnail:
            case R.id.checkbox_gallery:
                presenter.onItemClick(position);
                break;
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_gallery_thumbnail:
                Logger.e("itemlongclicklistener");
                // The presenter's result is returned, so it decides whether the long press is
                // consumed; other views return false.
                return presenter.selectItem(position);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(RecordBean photoEvent) {
        // Events with priority 11 are ignored entirely. Otherwise type 1 sets NORMAL mode, type 0
        // sets SELECTED, type 2 selects all and type 3 clears all. For example, type 0 with
        // priority 5 only switches to SELECTED.
        if (photoEvent.getType() == 1 && photoEvent.getPriority() != 11) {
            presenter.setViewMode(GalleryOperationMode.NORMAL);
        } else if (photoEvent.getType() == 0 && photoEvent.getPriority() != 11) {
            presenter.setViewMode(GalleryOperationMode.SELECTED);
        }
        if (photoEvent.getPriority() != 11 && photoEvent.getType() == 2) {
            presenter.selectAll(true);
        } else if (photoEvent.getPriority() != 11 && photoEvent.getType() == 3) {
            presenter.selectAll(false);
        }
    }

}
