/*
 * Defines a course list page whose layout and view model are wired through VMBaseFragment. Apart
 * from caching its host activity in initData, it adds no behaviour of its own, and its lifecycle
 * overrides only pass through to the superclass.
 */
package com.evmedor.seltalio.ui.more;

import android.os.Bundle;
import android.view.View;

import app.databinding2.CourseListBinding;

import com.evmedor.seltalio.BR;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseFragment;
import com.evmedor.seltalio.ui.more.viewmodel.CourseListViewModel;
import com.evmedor.seltalio.view.MessageDialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class CourseListFragment extends VMBaseFragment<CourseListBinding, CourseListViewModel> {

    public boolean hasLoaded;
    public CourseActivity courseActivity;

    public MessageDialog.Builder tabListener;

    /**
     * Use this rather than the constructor, so the name is kept in the argument bundle under
     * "goodsName". The framework restores that bundle when it re-creates the fragment.
     */
    public static CourseListFragment newInstance(String goodsName) {
        Bundle args = new Bundle();
        args.putString("goodsName", goodsName);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The cast assumes the host is CourseActivity; attaching this fragment to any other
        // activity throws ClassCastException here.
        courseActivity = (CourseActivity) getActivity();
    }


    @Override
    public CourseListViewModel createViewModel() {
        // Needs an attached activity, because getActivity() returns null before attach or after
        // detach and the getApplication() call would then fail.
        return new CourseListViewModel(getActivity().getApplication());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
