/*
 * Maps layout tags and resource ids to the constructors of their binding classes. The static block
 * fills two tables at class load through add: layout name to id, and id to binder. A third table
 * holds landscape binders for three layouts. getLayoutId turns a root view's tag into a layout id
 * by name. getDataBinder turns that id, together with the same view's tag, into a binding, and
 * prefers the landscape binder when the tag names a layout-land variant. convertBrIdToString names
 * the two variable ids the bindings use.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.evmedor.seltalio.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Hand-written in place of the data-binding compiler's output: which binding class each layout
 * makes. One line a layout; a layout comes in with its binding class.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    /**
     * Any constructor that takes a DataBindingComponent and a root View fits this shape, which is
     * why each table entry can be a constructor reference.
     */
    interface Binder {
        ViewDataBinding bind(DataBindingComponent bindingComponent, View view);
    }

    /**
     * Keyed by R.layout id, this holds the default binder for each layout and is filled only
     * through add.
     */
    static final SparseArray<Binder> BINDERS = new SparseArray<>();
    /**
     * Keyed by the bare layout name as getLayoutId cuts it from a tag, for example
     * "dialog_common".
     */
    static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    /** The layout-land variant's binding class, where it has its own. */
    static final SparseArray<Binder> LAND_BINDERS = new SparseArray<>();

    /**
     * add writes both tables together, so every name it registers also has a binder under its id;
     * a repeated name or id replaces the earlier entry instead of failing.
     */
    private static void add(String layout, int layoutId, Binder binder) {
        LAYOUT_IDS.put(layout, layoutId);
        BINDERS.put(layoutId, binder);
    }

    static {
        // Constructors are only referenced here; no binding object exists until getDataBinder
        // calls bind.
        add("activity_grallery_new", R.layout.activity_grallery_new, app.databinding2.ActivityGralleryNewBindingImpl::new);
        add("dialog_common", R.layout.dialog_common, app.databinding2.DialogCommonBindingImpl::new);
        add("dialog_wechat", R.layout.dialog_wechat, app.databinding2.CardDialogBinding::new);
        add("dialog_universal", R.layout.dialog_universal, app.databinding2.DialogUniversalBindingImpl::new);
        add("dialog_feedback_rq", R.layout.dialog_feedback_rq, app.databinding2.ImagesBinding::new);
        add("fragment_sdcard", R.layout.fragment_sdcard, app.databinding2.SdCardFragmentBindingImpl::new);
        add("fragment_setting", R.layout.fragment_setting, app.databinding2.SettingBinding::new);
        add("fragment_parameter", R.layout.fragment_parameter, app.databinding2.ParameterBindingImpl::new);
        add("fragment_sensor", R.layout.fragment_sensor, app.databinding2.SensorBinding::new);
        add("activity_acc", R.layout.activity_acc, app.databinding2.CalibrationAccBinding::new);
        add("model_calibration_acc_error", R.layout.model_calibration_acc_error, app.databinding2.AccBinding::new);
        add("model_calibration_acc_complete", R.layout.model_calibration_acc_complete, app.databinding2.ModelCalibrationAccCompleteImplBinding::new);
        add("model_calibration_acc_ing", R.layout.model_calibration_acc_ing, app.databinding2.ModelCalibrationAccIngBindingImpl::new);
        add("model_calibration_acc_preparation", R.layout.model_calibration_acc_preparation, app.databinding2.AccPercentBindingImpl::new);
        add("activity_compass_cal_v1", R.layout.activity_compass_cal_v1, app.databinding2.CompassCalBindingImpl::new);
        add("activity_compass_camera", R.layout.activity_compass_camera, app.databinding2.CameraCompassBinding::new);
        add("activity_f1_control", R.layout.activity_f1_control, app.databinding2.F1ControlBinding::new);
        add("view_control_title", R.layout.view_control_title, app.databinding2.F1ControlTitleBinding::new);
        add("view_control_operation", R.layout.view_control_operation, app.databinding2.ControlOperationBindingImpl::new);
        add("view_control_rocker", R.layout.view_control_rocker, app.databinding2.ControlRockerBinding::new);
        add("item_msg_list", R.layout.item_msg_list, app.databinding2.MgsItemBinding::new);
        // This landscape binder for item_msg_list is used instead of MgsItemBinding only when the
        // root view's tag begins with "layout-land/"; the layout keeps its single entry in the
        // name and default tables.
        LAND_BINDERS.put(R.layout.item_msg_list, app.databinding2.MgsItemBindingImpl::new);
        add("activity_lite_control", R.layout.activity_lite_control, app.databinding2.ControlLiteBinding::new);
        // A layout whose name ends in _land is an ordinary entry under its own id, not a
        // LAND_BINDERS variant: "layout/activity_lite_control_land_0" resolves straight to it.
        add("activity_lite_control_land", R.layout.activity_lite_control_land, app.databinding2.LiteControlBinding::new);
        add("view_control_operation_lite", R.layout.view_control_operation_lite, app.databinding2.ItemLiteControlBinding::new);
        // Like the item_msg_list override, this one and the view_control_title_lite one below are
        // keyed by the same id as their default entries, so they can only replace those binders.
        LAND_BINDERS.put(R.layout.view_control_operation_lite, app.databinding2.LiteControlLandBindingImpl::new);
        add("view_control_title_lite", R.layout.view_control_title_lite, app.databinding2.LiteControlTitleBinding::new);
        LAND_BINDERS.put(R.layout.view_control_title_lite, app.databinding2.ViewControlTitleLiteBindingLandImpl::new);
        add("view_control_rocker_lite", R.layout.view_control_rocker_lite, app.databinding2.ControlRockerLiteBindingImpl::new);
        add("item_msg_list_lite", R.layout.item_msg_list_lite, app.databinding2.LiteControlItemBinding::new);
        add("fragment_live", R.layout.fragment_live, app.databinding2.LiveControlBinding::new);
        add("fragment_galleryl", R.layout.fragment_galleryl, app.databinding2.GralleryBinding::new);
        add("fragment_basan_list", R.layout.fragment_basan_list, app.databinding2.BasanListBindingImpl::new);
        add("fragment_basan_add", R.layout.fragment_basan_add, app.databinding2.FragmentBasanAddBindingImpl::new);
        add("item_basan_list", R.layout.item_basan_list, app.databinding2.BasanItemBinding::new);
        add("fragment_calibration", R.layout.fragment_calibration, app.databinding2.CalibrationBinding::new);
        add("fragment_calibration_f1", R.layout.fragment_calibration_f1, app.databinding2.FragmentCalibrationF1BindingImpl::new);
        add("fragment_calibration_cf1", R.layout.fragment_calibration_cf1, app.databinding2.CalibrationFragmentBindingImpl::new);
        add("activity_feedbackctivity", R.layout.activity_feedbackctivity, app.databinding2.FeedbackBinding::new);
        add("activity_feedback_successctivity", R.layout.activity_feedback_successctivity, app.databinding2.FeedbackSuccessBindingImpl::new);
        add("activity_care_model", R.layout.activity_care_model, app.databinding2.CareModelBinding::new);
        add("activity_course", R.layout.activity_course, app.databinding2.CourseBinding::new);
        add("fragment_course_list", R.layout.fragment_course_list, app.databinding2.CourseListBindingImpl::new);
        add("activity_faq", R.layout.activity_faq, app.databinding2.FaqBinding::new);
        add("activity_other", R.layout.activity_other, app.databinding2.OtherViewModelBinding::new);
        add("activity_theme", R.layout.activity_theme, app.databinding2.ThemeToolbarBinding::new);
        add("activity_play_video", R.layout.activity_play_video, app.databinding2.VideoPlayBinding::new);
        add("activity_webview", R.layout.activity_webview, app.databinding2.WebViewBindingImpl::new);
        add("layout_toolbar", R.layout.layout_toolbar, app.databinding2.IncludeTitleBindingImpl::new);
        add("item_course_list", R.layout.item_course_list, app.databinding2.CourseItemBinding::new);
        add("activity_connect_app", R.layout.activity_connect_app, app.databinding2.AppConnectBinding::new);
        add("activity_connect_bluetooth", R.layout.activity_connect_bluetooth, app.databinding2.BluetoothConnectBinding::new);
        add("activity_connect_wired", R.layout.activity_connect_wired, app.databinding2.WifiConnectBinding::new);
        add("activity_connect_wireles", R.layout.activity_connect_wireles, app.databinding2.WirelesConnectBindingImpl::new);
        add("activity_lite_wired_connect", R.layout.activity_lite_wired_connect, app.databinding2.ConnectTipBinding::new);
        add("activity_lite_wireless_connect", R.layout.activity_lite_wireless_connect, app.databinding2.ConnectToolbarBinding::new);
        add("item_wifi_list", R.layout.item_wifi_list, app.databinding2.WifiItemBindingImpl::new);
        add("item_wifi_wireles_list", R.layout.item_wifi_wireles_list, app.databinding2.WifiItemWirelesBindingImpl::new);
        add("activity_select_model", R.layout.activity_select_model, app.databinding2.ModelSelectBinding::new);
        add("activity_f1_home", R.layout.activity_f1_home, app.databinding2.F1HomeBinding::new);
        add("activity_lite_home", R.layout.activity_lite_home, app.databinding2.LiteHomeBindingImpl::new);
        // A layout missing from this list makes getLayoutId return 0 and getDataBinder return
        // null.
        add("viewmodel_f1_home_drawer", R.layout.viewmodel_f1_home_drawer, app.databinding2.F1HomeDrawerBindingImpl::new);
    }

    /**
     * No instance state is kept; every lookup reads the static tables.
     */
    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // String.valueOf turns a missing tag into "null", which fails the prefix test, so an
        // untagged view gets the default binder. A layout-land tag on a layout with no landscape
        // entry also falls back, for example dialog_common still binds DialogCommonBindingImpl.
        Binder binder = String.valueOf(view.getTag()).startsWith("layout-land/") && LAND_BINDERS.get(layoutId) != null
                ? LAND_BINDERS.get(layoutId) : BINDERS.get(layoutId);
        // An unregistered id yields null instead of throwing, and the caller receives that null.
        return binder == null ? null : binder.bind(bindingComponent, view);
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /** tag "layout/NAME_0" (or "layout-land/NAME_0") -> R.layout.NAME */
    int getLayoutId(String tag) {
        // The tag needs both a '/' and an '_'; a null tag or one lacking either gives 0, the value
        // used here for "no layout".
        if (tag == null || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < 0) {
            return 0;
        }
        // The name lies between the first '/' and the last '_', so the trailing index is dropped
        // while underscores inside the name survive: "layout-land/item_msg_list_0" gives
        // "item_msg_list".
        Integer id = LAYOUT_IDS.get(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_')));
        // A well-formed tag with an unregistered name also returns 0, because the map has no entry
        // and the null is never unboxed.
        return id == null ? 0 : id;
    }

    String convertBrIdToString(int id) {
        // Only the two variable ids these bindings declare have names; any other id maps to null.
        return id == com.evmedor.seltalio.BR._all ? "_all" : id == com.evmedor.seltalio.BR.viewModel ? "viewModel" : null;
    }
}
