/*
 * Holds the list of saved fishing spots, rebuilt from the encrypted greenDAO session on each
 * resume and whenever an IntBean 2001 arrives, in reverse of the order loadAll returns. Rows are
 * BasanItemViewModel instances that share this class's gpsData, which event bus GPS messages keep
 * current. selectItem records one selectedItem, and the top, delete, edit-toggle and sail commands
 * all act on it, so a selection must exist before they run. sailCommand checks connection and
 * armed state before handing the spot to FishingSpotManager, which reports back through a
 * callback.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import app.ui.injection.BasanListViewModelInjectorImpl;
import app.drone.core.DroneManager;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.livedata.SingleLiveEvent;
import app.model.ControlConfig;
import app.model.IntBean;
import app.model.RecordBean;
import app.model.TaggedValue;
import seltalio.firmware.StationManager;
import app.telemetry.GpsRaw;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseViewModel;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.fishingspot.FishingSpotManager;
import com.evmedor.seltalio.ui.control.F1ControlActivity;
import com.evmedor.seltalio.utils.ToastUtils;

import database.GreenDaoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import android.support.annotation.NonNull;

import org.greenrobot.eventbus.ThreadMode;

public class BasanListViewModel extends VMBaseViewModel {

    //位机
    @Inject
    public StationManager rovManager;
    @Inject
    public DroneManager rovState;
    @Inject
    public EventBus eventBus;
    @Inject
    public FishingSpotManager fishingSpotManager;
    /**
     * Set only by selectItem and read by every bottom command.
     */
    public BasanItemViewModel selectedItem;
    public UiEvents uiEvents = new UiEvents();//UI事件持有
    public ObservableList<BasanItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<BasanItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_basan_list); //Adapter定义
      /**
       * The same instance is passed to every row, so setting it here updates the distance in all
       * rows.
       */
      public ObservableField<GpsRaw> gpsData = new ObservableField<>(new GpsRaw());//GPS
    public ObservableField<Boolean> pinState = new ObservableField<>(false);//置顶状态
    public ObservableField<Boolean> shallowState = new ObservableField<>(false);//靠近状态
    public boolean hasSelection = false;//选择状态
    //底部按钮事件
    public GuardedAction topCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            // Deleting and then inserting with a null id stores the same spot under a new
            // auto-assigned key; the in-memory item is then moved to index 0.
            GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().delete(selectedItem.spotData.get());
            selectedItem.spotData.get().setId(null);//清除原先
            GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().insert(selectedItem.spotData.get());//插入
            items.remove(selectedItem);//删除原先
            items.add(0, selectedItem);//添加到前面
            // Signals the bottom area with false, the opposite of what selectItem sends.
            uiEvents.dismissEvent.setValue(false);
            ToastUtils.getInstance().showCustomRes( R.string.tv_control_topped);//顶置成功
        }
    });

    //底部按钮事件
    public GuardedAction deleteCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            // Removes the row from both the database and items, then signals the bottom area as
            // topping does.
            GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().delete(selectedItem.spotData.get());
            items.remove(selectedItem);//删除原先
            uiEvents.dismissEvent.setValue(false);
            ToastUtils.getInstance().showCustomRes( R.string.tv_control_deleted);//删除成功
        }
    });
    public GuardedAction pinCommand = new GuardedAction(new BindingAction() {
        @Override
        public void call() {
            // Toggles pinState and mirrors it into the selected row's editable flag, which gates
            // the database writes in BasanItemViewModel.onTextChanged.
            pinState.set(!pinState.get());
            selectedItem.editable.set(pinState.get());
        }
    });

    public BasanListViewModel(@NonNull Application application) {
        super(application);
        // Injection must run before eventBus.register, because eventBus is filled by inject.
        BasanListViewModelInjectorImpl.builder().appComponent(App.getAppComponent()).build().inject(this);
        eventBus.register(this);
    }

    //选择资源变化
    public void selectItem(BasanItemViewModel item) {
        // Tapping an already selected row does nothing. Otherwise every row loses its selected and
        // editable flags, so at most one row is selected or in edit mode at a time.
        if (!item.selected.get()) {//未选中状态
            selectedItem = item;
            for (BasanItemViewModel model : items){
                model.selected.set(false);
                model.editable.set(false);
            }
            item.selected.set(true);
            hasSelection = true;
            uiEvents.dismissEvent.setValue(true);
            // Edit mode restarts off for each new selection, and shallowState copies the row's
            // shallow flag as last computed by its formatDistance.
            pinState.set(false);
            shallowState.set(item.shallow.get());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        switch (taggedValue.getLabel()) {
            case "com.evmedor.seltalio.date.droneManager.gpsraw"://GPS信息
                GpsRaw gpsRaw = (GpsRaw) taggedValue.getPayload();
                // Rows read this same field, so they rebind their distance.
                gpsData.set(gpsRaw);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revMessageEventOnUIThread(RecordBean message) {
        // Forces observers of gpsData to rebind even when the GpsRaw instance has not changed.
        if (message.getType() == 33) {
            gpsData.notifyChange();
        }
    }

    //重新加载新的Item
    public final void reloadItems() {
        // The list is cleared first, so a null result from loadAll leaves it empty rather than
        // stale.
        items.clear();
        List<FishingSpotBean> allList = GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().loadAll();
        if (allList == null) {
            return;
        }
        //反向排序
        Collections.reverse(allList);
        // Rows are added in reverse of loadAll's order, and each new row shares gpsData.
        for (FishingSpotBean bean : allList) {
            items.add(new BasanItemViewModel(BasanListViewModel.this, bean, gpsData));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntBean intBean) {
        // Posted by BasanAddViewModel.saveFishingSpot after a successful insert.
        if (intBean.getValue()==2001){
            reloadItems();
        }
    }

    //UI事件持有
    public class UiEvents{
        public SingleLiveEvent<Boolean> dismissEvent = new SingleLiveEvent<>();//是否隐藏底部按钮
        public SingleLiveEvent<Integer> toastEvent = new SingleLiveEvent<>();
        public SingleLiveEvent sailEvent = new SingleLiveEvent<>();
    }
    public GuardedAction sailCommand = new GuardedAction<>(new BindingAction() {
        @Override
        public void call() {
            //判断位机是否连接
            if (rovManager != null && rovState != null && rovState.isConnected()) {
                // Reached only when both managers exist and report a connection; a present device
                // and an armed vehicle are both needed, otherwise the tv_control_open_satysea
                // toast is shown.
                if (rovManager.getConnectedDevice() != null && rovState.getVehicle() != null && rovState.getVehicle().isArmed()) {
                    // While F1ControlActivity.isAutoPayOff is set, sailing is refused with a toast
                    // event and nothing is uploaded.
                    if (F1ControlActivity.isAutoPayOff){
                        uiEvents.toastEvent.setValue(R.string.more_features_during_wiring);
                        return;
                    }
                    uiEvents.sailEvent.clear();
                    FishingSpotManager.FishingSpotCallback callback = new FishingSpotManager.FishingSpotCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.getInstance().showCustomRes( R.string.tv_control_basan_sail_1);
                            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_LEFT, R.mipmap.ic_to_basan_img, getApplication().getString(R.string.tv_control_msg_to_basaning), ControlConfig.Theme.MSG_THEME_2,0, ControlConfig.CheckType.MSG_CHECK_TYPE_STOP_TO_BASAN));//前往钓点
                        }

                        @Override
                        public void onError(String error) {
                            ToastUtils.getInstance().showCustom(error);
                        }
                    };

                    // The callback is set before uploadSpot so that this upload's result reaches
                    // it; onSuccess posts the going-to-spot ControlConfig message and onError
                    // shows the error text.
                    fishingSpotManager.setCallback(callback);//前往钓点，
                    fishingSpotManager.uploadSpot(selectedItem.spotData.get());
                    return;
                }
                ToastUtils.getInstance().showCustomRes(R.string.tv_control_open_satysea);
                return;
            }
            // When not connected or a manager is missing, a centered ControlConfig message is
            // posted instead.
            eventBus.post(new ControlConfig(ControlConfig.MessageType.MSG_TYPE_CENTOR, R.mipmap.ic_pop_mg_sigh_img, getApplication().getString(R.string.tv_control_msg_rov_connect_no), ControlConfig.Theme.MSG_THEME_2));
        }

    });
}
