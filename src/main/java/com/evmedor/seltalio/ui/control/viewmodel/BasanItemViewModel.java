/*
 * Backs one row of the saved-spot list built by BasanListViewModel, exposing the stored
 * FishingSpotBean, its title and selection flags to the layout. gpsSource is the list's own GPS
 * field, shared by every row, so one GPS update reaches all rows. selectCommand hands selection to
 * the list. While editable is true, each text change writes the new title straight to the
 * database.
 */
package com.evmedor.seltalio.ui.control.viewmodel;

import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;

import app.config3.AppConfig;
import app.guard.BindingAction;
import app.guard.GuardedAction;
import app.telemetry.GpsRaw;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.VMBaseItemViewModel;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.utils.AppUtils;

import database.GreenDaoManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BasanItemViewModel extends VMBaseItemViewModel<BasanListViewModel> implements TextWatcher {
    //钓点数据
    public ObservableField<FishingSpotBean> spotData = new ObservableField<>(new FishingSpotBean());
    public ObservableField<GpsRaw> gpsSource;//当前GPS数据
    public ObservableField<String> nameText = new ObservableField<>("");
    public ObservableField<Boolean> selected = new ObservableField<>(false);//选中状态
    public ObservableField<Boolean> editable = new ObservableField<>(false);//可编辑
    /**
     * Set as a side effect of formatDistance; BasanListViewModel.selectItem copies it into
     * shallowState.
     */
    public ObservableField<Boolean> shallow = new ObservableField<>(false); //距离小于35
    /**
     * Delegates to the list view model, which ignores the call if this row is already selected.
     */
    public  GuardedAction selectCommand = new GuardedAction(new BindingAction() { //选中状态
        @Override
        public void call() {
            viewModel.selectItem(BasanItemViewModel.this);
        }
    });

    public BasanItemViewModel(BasanListViewModel viewModel, FishingSpotBean bean, ObservableField<GpsRaw> gpsData) {
        super(viewModel);
        this.gpsSource = gpsData;
        this.spotData.set(bean);
        // nameText starts from the stored title, so bean must be non-null here.
        this.nameText.set(spotData.get().getTitle());
    }

    //水深信息
    public String formatDepth(FishingSpotBean bean, GpsRaw gpsRaw) {
        Double depth = bean.getDepth();
        if (depth == null) {
            return App.getAppContext().getResources().getString(R.string.n_a);
        }
        double result = Math.abs(depth);
        String resultA;
        String unit;
        if (!AppConfig.isAudioEnabled) {
            resultA =  (result )  >= 100 ? String.format(Locale.ENGLISH, "%3.2f", (result )) : String.format(Locale.ENGLISH, "%2.2f", (result ));
            unit = "m";
        } else {
            resultA = (result)  >= 100 ? String.format(Locale.ENGLISH, "%3.2f", AppUtils.feetToMeters((float) result)) : String.format(Locale.ENGLISH, "%2.2f", AppUtils.feetToMeters((float) result));
            unit = "ft";
        }
        return resultA + unit;
    }

    //距离计算
    public String formatDistance(FishingSpotBean bean, GpsRaw gpsRaw) {
        // A latitude of exactly 0 on either side, or no GpsRaw at all, counts as no position:
        // shallow is cleared and n/a is returned.
        if (bean.getLat()==0){
            shallow.set(false);
            return App.getAppContext().getResources().getString(R.string.n_a);
        }
        if (gpsRaw==null){
            shallow.set(false);
            return App.getAppContext().getResources().getString(R.string.n_a);
        }
        if (gpsRaw.getLat()==0){
            shallow.set(false);
            return App.getAppContext().getResources().getString(R.string.n_a);
        }
        double distance = AppUtils.distanceMeters(gpsRaw.getLat(), gpsRaw.getLon(), bean.getLat(),bean.getLon());//当前位置与钓点的距离
        // Anything under 35 counts as close; for example, a distance of 20.4 sets shallow true
        // and, in the metric branch, returns "20.40m".
        if (distance<35){
            shallow.set(true);
        }else {
            shallow.set(false);
        }
        String resultA;
        String unit;
        if (!AppConfig.isAudioEnabled) {
            resultA =  (distance)  >= 100 ? String.format(Locale.ENGLISH, "%3.2f", (distance)) : String.format(Locale.ENGLISH, "%2.2f", (distance));
            unit = "m";
        } else {
            resultA = (distance)  >= 100 ? String.format(Locale.ENGLISH, "%3.2f", AppUtils.feetToMeters((float)distance)) : String.format(Locale.ENGLISH, "%2.2f", AppUtils.feetToMeters((float)distance));
            unit = "ft";
        }
        return resultA + unit;
    }

    public String formatTime(FishingSpotBean bean) {
        // A zero timestamp counts as none recorded; otherwise DateFormat.format accepts the long
        // millisecond value boxed as a Number.
        if (bean.getLastUpdateTime()==0){
            return App.getAppContext().getResources().getString(R.string.n_a);
        }
        DateFormat format = new SimpleDateFormat("MM/dd HH:mm:ss",
                Locale.US);
        return format.format(bean.getLastUpdateTime());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Outside edit mode, text changes are ignored; in edit mode, every keystroke updates the
        // in-memory bean and issues one DAO update.
        if (editable.get()){//编辑状态
            spotData.get().setTitle(charSequence.toString());//设置当前名字
            GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().update(spotData.get());//更新对应的数据库数据
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
