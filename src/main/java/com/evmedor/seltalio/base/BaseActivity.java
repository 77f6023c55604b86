/*
 * Base activity for data-bound screens: onCreate inflates the layout through DataBindingUtil, asks
 * the subclass for its ViewModel and binds it to the layout variable. It then subscribes to the
 * model's event streams, so the model can ask for loading dialogs, activity starts, navigation,
 * finish and back press without holding a view. The model is registered as a lifecycle observer,
 * so its annotated callbacks follow this activity. Subclasses supply the layout id, binding
 * variable id and model, and their initData and initView run last in onCreate, after all of this
 * is in place.
 */
package com.evmedor.seltalio.base;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.utils.StatusBarHelper;
import com.evmedor.seltalio.utils.StatusBarUtils;

import java.util.Map;


import app.config3.AppSettings;

import dialog.LoadingDialog;
import android.support.annotation.Nullable;

/**
 * 父类使用纯MVVM
 */
public abstract class BaseActivity<T extends ViewDataBinding, VM extends VMBaseViewModel>
        extends AppCompatActivity {
    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public void showLoadingDialog() {
        // The isShowing guard keeps repeated show events from calling show on a dialog that is
        // already visible; loadingDialog is set before any event can arrive because onCreate calls
        // initLoadingDialog before observeViewModelEvents.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
    }

    public void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    public VM viewModel;
    public T binding;
    public LoadingDialog loadingDialog;
    /**
     * Night-mode setting captured in onCreate; onRestart compares it with the current setting to
     * decide whether to rebuild the screen.
     */
    public int currentThemeMode;

    /**
     * 创建 ViewModel
     */
    public abstract VM createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //注册当前界面

        App.addActivity(this);
        // Order matters here: the binding must exist before the model is set on it, and the model
        // must exist before setArguments and observeViewModelEvents dereference it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        binding.setVariable(getBindingVariable(), viewModel);

        // The launching intent's extras become the model's arguments, and they can be null when
        // the intent carried none.
        viewModel.setArguments(getIntent().getExtras());
        initLoadingDialog();

        observeViewModelEvents();
        // Registers the model so its @OnLifecycleEvent methods from VMIBaseViewModel run along
        // with this activity's lifecycle.
        getLifecycle().addObserver(viewModel);
        currentThemeMode=AppSettings.getG2UiModeNightService();
        // Each value of the app-wide droneConnectedState is forwarded to the model's setNightMode;
        // with this activity as owner, delivery follows the activity's lifecycle.
        App.getInstance().droneConnectedState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                viewModel.setNightMode(aBoolean);
            }
        });
        StatusBarUtils.setDefaultStatusBarColor(this);
        initData();
        initView();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // If the night-mode setting changed while the activity was stopped, recreate rebuilds it
        // so the new mode takes effect.
        if (currentThemeMode!=AppSettings.getG2UiModeNightService()){
            recreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.applyStatusBarMode(this);
    }

    public void navigateTo(Class<?> cls) {
        // noFlag tells the three-argument startActivity to leave the intent's flags untouched.
        startActivity(cls, null, VMBaseViewModel.IntentKeys.noFlag);
    }


    /**
     * 注册viewmodel与view的契约UI event事件
     */
    public void observeViewModelEvents() {
        viewModel.getEvents().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                showLoadingDialog();
            }
        });
        viewModel.getEvents().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                dismissLoadingDialog();
            }
        });
        viewModel.getEvents().getStartActivityEvent().observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                startActivity(intent);
            }
        });
        viewModel.getEvents().getNavigateEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> mapProperties) {
                // Unpacks the map built by VMBaseViewModel.postNavigation; the bundle entry is
                // missing when no bundle was given, so bundles is null and is skipped below, while
                // the flag entry is always put, so the int cast has a value.
                Class<?> cls = (Class<?>) mapProperties.get(VMBaseViewModel.IntentKeys.classKey);
                Bundle bundles = (Bundle) mapProperties.get(VMBaseViewModel.IntentKeys.bundleKey);
                int flags = (int) mapProperties.get(VMBaseViewModel.IntentKeys.flagKey);
                startActivity(cls, bundles, flags);
            }
        });
        viewModel.getEvents().getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                finish();
            }
        });
        viewModel.getEvents().getBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                onBackPressed();
            }
        });
    }

    public void startActivity(Class<?> cls, Bundle bundles) {
        startActivity(cls, bundles, VMBaseViewModel.IntentKeys.noFlag);
    }

    public void startActivity(Class<?> cls, Bundle bundles, int flags) {
        Intent intent = new Intent(this, cls);
        if (bundles != null) {
            intent.putExtras(bundles);
        }
        // noFlag (-1) means leave flags alone; any other value replaces the intent's flags through
        // setFlags rather than adding to them.
        if (flags != VMBaseViewModel.IntentKeys.noFlag) {
            intent.setFlags(flags);
        }
        startActivity(intent);
    }
}
