/*
 * List-item helper that shares a screen ViewModel: it reaches resources through the parent model's
 * Application. It implements the lifecycle contract with empty callbacks, so items fit where a
 * VMIBaseViewModel is expected without reacting to events.
 */
package com.evmedor.seltalio.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.evmedor.seltalio.utils.DensityUtil;

import android.support.annotation.NonNull;

/**
 * MVVM 列表项 ViewModel 基类
 */
public class VMBaseItemViewModel<VM extends VMBaseViewModel> implements VMIBaseViewModel {
    public VM viewModel;

    public VMBaseItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;

    }


    /**
     * @param padded 是否填充
     * @param id     尺寸
     * @return 像素值
     */
    public int getDimensionPx(boolean padded, int id) {
        if (padded) {
            // With padded set, 2dp converted to pixels is added and truncated to int; for example
            // a 24px dimension plus a dp2px result of 3.0 gives 27.
            return viewModel.getApplication().getResources().getDimensionPixelSize(id) + (int) DensityUtil.dp2px(viewModel.getApplication(), 2.0F);
        } else {
            return viewModel.getApplication().getResources().getDimensionPixelSize(id);
        }
    }

    public int getDimensionDp(boolean padded, int id) {
        if (padded) {
            // Here the padding is added after converting to dp, as a flat 2; for example 12dp
            // becomes 14.
            return DensityUtil.px2dp(viewModel.getApplication(), viewModel.getApplication().getResources().getDimensionPixelSize(id)) + 2;
        } else {
            return DensityUtil.px2dp(viewModel.getApplication(), viewModel.getApplication().getResources().getDimensionPixelSize(id));
        }
    }

    /**
     * Every lifecycle callback is empty, so items ignore lifecycle events.
     */
    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }


}
