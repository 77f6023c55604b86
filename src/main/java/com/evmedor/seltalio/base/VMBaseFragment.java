/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the data-bound layout, binds the
 * subclass's ViewModel, hands it the fragment arguments, subscribes to its event streams and
 * registers it as an observer of this fragment's lifecycle. Finish and back-press events act on
 * the host activity rather than on the fragment. initData runs inside onCreateView, while initView
 * waits for onActivityCreated.
 */
package com.evmedor.seltalio.base;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;


import dialog.LoadingDialog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class VMBaseFragment<T extends ViewDataBinding, VM extends VMBaseViewModel>
        extends Fragment{

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract void initView();

    public abstract void initData();

    public VM viewModel;
    public T binding;
    public LoadingDialog loadingDialog;

    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(getActivity());
    }

    /**
     * Returns null here, so subclasses must override it: onCreateView dereferences the result
     * straight away.
     */
    public VM createViewModel() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before the model is set on it, and the model must be non-null
        // before setArguments and the event wiring below.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = createViewModel();
        binding.setVariable(getBindingVariable(), viewModel);
        viewModel.setArguments(getArguments());
        observeViewModelEvents();
        // Uses the fragment's own lifecycle, so the model's callbacks follow this fragment, not
        // the host activity.
        getLifecycle().addObserver(viewModel);
        // Created before any show event can arrive, with the host activity as its context.
        initLoadingDialog();
        initData();
        return binding.getRoot();
    }

    public void observeViewModelEvents() {
        viewModel.getEvents().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // The isShowing guard keeps a second show event from showing the dialog again
                // while it is visible.
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
        viewModel.getEvents().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                loadingDialog.dismiss();
            }
        });
        //跳转
        viewModel.getEvents().getStartActivityEvent().observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                startActivity(intent);
            }
        });
        viewModel.getEvents().getNavigateEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> mapProperties) {
                // Reads the map built by postNavigation; a missing bundle entry yields null, which
                // navigateToWithFlags skips.
                Class<?> cls = (Class<?>) mapProperties.get(VMBaseViewModel.IntentKeys.classKey);
                Bundle bundles = (Bundle) mapProperties.get(VMBaseViewModel.IntentKeys.bundleKey);
                int flags = (int) mapProperties.get(VMBaseViewModel.IntentKeys.flagKey);
                navigateToWithFlags(cls, bundles, flags);
            }
        });
        //关闭界面

        viewModel.getEvents().getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                // Finishing and back press go to the host activity, not just this fragment.
                getActivity().finish();
            }
        });
        viewModel.getEvents().getBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding and viewModel are already set when initView is
        // called.
        initView();
    }

    public void navigateToWithFlags(Class<?> cls, Bundle bundles, int flags) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundles != null) {
            intent.putExtras(bundles);
        }
        // noFlag (-1) leaves the default flags; any other value replaces them through setFlags.
        if (flags != VMBaseViewModel.IntentKeys.noFlag) {
            intent.setFlags(flags);
        }
        startActivity(intent);
    }
}
