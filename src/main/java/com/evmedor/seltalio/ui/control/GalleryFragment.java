/*
 * Lists camera media in a recycler view, newest first, and shows an empty-state container when the
 * list is null or empty. The view model's file list LiveData feeds a sorting observer and then the
 * adapter. refreshFiles(0) is requested on resume, when the page becomes visible to the user, and
 * when a RecordBean of type 13 or 14 arrives over EventBus on the main thread. initView injects
 * the bus and registers the fragment, and onDestroy unregisters it.
 */
package com.evmedor.seltalio.ui.control;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.view.View;

import app.databinding2.FragmentGalleryBinding;
import app.ui.injection.GalleryFragmentInjectorImpl;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.camera.data.bean.CameraMedia;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.data.grallery.viewmodel.GralleryViewModel;
import com.evmedor.seltalio.ui.control.adapter.SimpleGalleryAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import app.model.RecordBean;

public class GalleryFragment extends VMBaseFragment<FragmentGalleryBinding, GralleryViewModel> {
    @Inject
    public EventBus eventBus;

    public F1ControlActivity activity;

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    /**
     * Runs on the UI thread because of ThreadMode.MAIN; only types 13 and 14 trigger a refresh,
     * and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(RecordBean event) {
        int type = event.getType();
        if (type == 13 || type == 14) {
            Logger.e("=====更新图库");
            viewModel.refreshFiles(0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refreshFiles(0);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleGalleryAdapter adapter = new SimpleGalleryAdapter();

        binding.recyclerView.setAdapter(adapter);
        // Tied to the fragment's lifecycle, so updates stop once the fragment is destroyed.
        viewModel.getFileList().observe(this, new Observer<ArrayList<CameraMedia>>() {
            @Override
            public void onChanged(@Nullable ArrayList<CameraMedia> rovCameraInfoItems) {
                if (rovCameraInfoItems == null || rovCameraInfoItems.size() == 0) {
                    adapter.setNewData(new ArrayList<>());
                    adapter.notifyDataSetChanged();

                    binding.container.setVisibility(View.VISIBLE);
                } else {//数据排序从新到以前
                    // Each name is reduced by removing ".jpg", ".mp4" and every underscore, so
                    // "123_456.jpg" becomes 123456, and the numbers are compared in descending
                    // order. If either name fails to parse as a long, the numeric name sorts
                    // first. Two non-numeric names are compared as strings in reverse order.
                    Collections.sort(rovCameraInfoItems, new Comparator<CameraMedia>() {
                        @Override
                        public int compare(CameraMedia o1, CameraMedia o2) {
                            String name1 = o1.getName();
                            String n1 = name1.replace(".jpg", "");
                            String name2 = o2.getName();
                            String n2 = name2.replace(".jpg", "");

                            String substring = n1.replace(".mp4", "");
                            String substring2 = n2.replace(".mp4", "");
                            String s1 = substring.replace("_", "");
                            String s2 = substring2.replace("_", "");
                            try {
                                long l1 = Long.parseLong(s1);
                                long l2 = Long.parseLong(s2);
                                if (l1 > l2) {
                                    return -1;
                                }
                                if (l1 < l2) {
                                    return 1;
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                                // Only reached on a parse failure, which includes digit strings
                                // too long for a long.
                                boolean p1 = isLong(s1);
                                boolean p2 = isLong(s2);
                                if (p1 != p2) {
                                    return p1 ? -1 : 1;
                                }
                                return s2.compareTo(s1);
                            }
                            return 0;
                        }
                    });
                    adapter.setNewData(rovCameraInfoItems);
                    binding.container.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view model has been created, so the null check prevents
        // an early refresh.
        if (viewModel != null && isVisibleToUser) {
            viewModel.refreshFiles(0);
        }
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_galleryl;
    }

    @Override
    public void initView() {

        // Injection must happen before register, because eventBus has no value until this call
        // fills it.
        GalleryFragmentInjectorImpl.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);

        eventBus.register(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public GralleryViewModel createViewModel() {
        return new GralleryViewModel(getActivity().getApplication());
    }

    /**
     * Used only by the comparator's fallback to decide whether a name reduced to a plain number.
     */
    private static boolean isLong(String s) {
        try {
            Long.parseLong(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
