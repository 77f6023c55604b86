/*
 * Plain fragment base for presenter-driven screens: onCreateView inflates getLayoutId, passes the
 * view to initView and then runs initData. The optional presenter is attached once the view exists
 * and detached in onDestroy. It also offers Intent helpers for starting activities with optional
 * extras, with or without a request code, and routes clicks to the overridable onViewClicked2.
 */
package com.evmedor.seltalio.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.Nullable;
import app.base.ViewPresenter;

/**
 * Fragment 基类
 */
public abstract class BaseFragment<T extends ViewPresenter> extends Fragment implements
        View.OnClickListener {
    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public abstract void initView(View contentView);

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 在{@link #onActivityCreated(Bundle)}中调用
     */
    public void afterActivityCreated() {
    }

    /**
     * Optional and assigned by subclasses; while it is null the attach and detach calls are
     * skipped.
     */
    public T presenter;

    /**
     * 跳转
     *
     * @param cls    界面
     */
    public void navigateTo(Class<?> cls) {
        navigateToWithBundle(cls,null);
    }

    /**
     * 跳转
     *
     * @param cls    界面
     * @param bundle 数据
     */
    public void navigateToWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // Uses the host activity as the package context, so these helpers should be called only
        // while the fragment is attached.
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 回调跳转
     *
     * @param cls         界面
     * @param requestCode 请求码
     */
    public void navigateToForResult(Class<?> cls, int requestCode) {
        navigateToForResultWithBundle(cls,null,requestCode);
    }

    /**
     * 回调跳转
     *
     * @param cls         界面
     * @param bundle 数据
     * @param requestCode 请求码
     */
    public void navigateToForResultWithBundle(Class<?> cls,Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this fragment's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        afterActivityCreated();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // manager adds the view itself.
        View contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView);
        // A clickable root consumes touches, so they do not fall through to views under this
        // fragment.
        contentView.setClickable(true);
        initData();
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // The fragment serves as the click listener for any view that registers it, and every
        // click goes to onViewClicked2, which subclasses override.
        onViewClicked2(v);
    }

    public void onViewClicked2(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detach pairs with attach in onViewCreated; releaseResources runs afterwards, but it is
        // final and empty, so subclasses cannot hook it.
        if (presenter != null) {
            presenter.detach();
        }
        releaseResources();

    }

    /**
     * 释放
     */
    public final void releaseResources() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.attach();
        }
    }
}
