/*
 * Item view model for the side drawer of the F1 home screen. It keeps the parent F1HomeViewModel
 * that is passed to the constructor, reached through viewModel, and uses it for every navigation
 * and every signal. Each drawer entry is a GuardedAction that opens one screen through the
 * parent's navigateTo or navigateToWithBundle and then clears the parent's exitSignal, which is
 * the same call the close entry makes. Entries whose target depends on the drone type pass uiMode
 * in a Bundle.
 */
package com.evmedor.seltalio.ui.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;
import com.evmedor.seltalio.data.feedback.Feedbackctivity;
import com.evmedor.seltalio.data.updata.F1UpdataActivity;
import com.evmedor.seltalio.ui.more.CareModelActivity;
import com.evmedor.seltalio.ui.more.CourseActivity;
import com.evmedor.seltalio.ui.more.FAQActivity;
import com.evmedor.seltalio.ui.more.OtherActivity;
import com.evmedor.seltalio.ui.more.ThemeActivity;
import com.evmedor.seltalio.ui.more.WebViewActivity;

import app.config3.AppConfig;
import app.drone.core.DroneManager;
import app.guard.BindingAction;
import app.guard.GuardedAction;

import seltalio.firmware.StationManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class F1HomeDrawerViewModel extends VMBaseItemViewModel<F1HomeViewModel> {

    /**
     * Replaced by the constructor argument. The one construction shown,
     * F1HomeViewModel.initDrawer, passes DRONE_UI_MODE_AP.
     */
    public int uiMode= AppConfig.DRONE_UI_MODE_AP;

    /**
     * Starts hidden as View.GONE, and nothing in this class changes it.
     */
    public ObservableField<Integer>badgeVisibility=new ObservableField<>(View.GONE);

    /**
     * Filled by a Dagger component; this class makes no inject call itself.
     */
    @Inject
    public EventBus eventBus;

    @Inject
    public DroneManager dataManager;

    @Inject
    public StationManager deviceService;


    /**
     * Closes the drawer only, without navigating; every other entry ends with this same call after
     * it navigates.
     */
    public GuardedAction closeDrawerCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            viewModel.commands.exitSignal.clear();
        }
    });

    /**
     * Opens the web view with the primary base URL under "url" and a localized title under
     * "title". The web screen has to read those exact keys.
     */
    public GuardedAction officialSiteCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            bundle.putString("url",AppConfig.BASE_URL_PRIMARY);
            bundle.putString("title",viewModel.getContext().getString(R.string.tv_to_official_content));
            viewModel.navigateToWithBundle(WebViewActivity.class,bundle);
            viewModel.commands.exitSignal.clear();
        }
    });

    /**
     * Passes uiMode under "uiMode" so the course screen gets the drone type of this drawer.
     */
    public GuardedAction courseCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            bundle.putInt("uiMode",uiMode);
            viewModel.navigateToWithBundle(CourseActivity.class,bundle);
            viewModel.commands.exitSignal.clear();
        }
    });
    public GuardedAction faqCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            viewModel.navigateTo(FAQActivity.class);
            viewModel.commands.exitSignal.clear();
        }
    });
    public GuardedAction feedbackCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            viewModel.navigateTo(Feedbackctivity.class);
            viewModel.commands.exitSignal.clear();
        }
    });
    /**
     * Like the course entry, hands uiMode to the upgrade screen under the key "uiMode".
     */
    public GuardedAction upgradeCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            bundle.putInt("uiMode",uiMode);
            viewModel.navigateToWithBundle(F1UpdataActivity.class,bundle);
            viewModel.commands.exitSignal.clear();
        }
    });
    public GuardedAction careModelCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            viewModel.navigateTo(CareModelActivity.class);
            viewModel.commands.exitSignal.clear();
        }
    });
    public GuardedAction themeCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            viewModel.navigateTo(ThemeActivity.class);
            viewModel.commands.exitSignal.clear();
        }
    });
    public GuardedAction otherCommand=new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            viewModel.navigateTo(OtherActivity.class);
            viewModel.commands.exitSignal.clear();
        }
    });



    /**
     * The parent must not be null, because every command dereferences it for navigation and for
     * the exit signal.
     */
    public F1HomeDrawerViewModel(@NonNull F1HomeViewModel viewModel, int uiMode) {
        super(viewModel);
        this.uiMode=uiMode;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
