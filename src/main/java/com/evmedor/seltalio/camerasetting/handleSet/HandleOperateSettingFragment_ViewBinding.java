/*
 * Looks up every view that HandleOperateSettingFragment uses, by id within the given root, and
 * stores each one in the fragment's matching field; unbind later sets all those fields back to
 * null. No listeners are attached, so unbind has nothing to detach and needs no view references of
 * its own. A missing id makes the constructor throw, and so does a view of the wrong class in a
 * typed lookup, so the layout and these fields must change together.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.DragView;

public class HandleOperateSettingFragment_ViewBinding implements Unbinder {
  public HandleOperateSettingFragment target;

  @UiThread
  public HandleOperateSettingFragment_ViewBinding(HandleOperateSettingFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType checks the found view against the given class and casts it, so the
    // fragment can use this field as a RadioGroup directly.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    // Plain findRequiredView returns a View, so these background fields hold only a View and allow
    // no subclass calls without a cast.
    target.leftJoystickBgUp = Utils.findRequiredView(source, R.id.left_joystick_bg_up, "field 'leftJoystickBgUp'");
    target.leftJoystickBgDown = Utils.findRequiredView(source, R.id.left_joystick_bg_down, "field 'leftJoystickBgDown'");
    target.leftJoystickBgRight = Utils.findRequiredView(source, R.id.left_joystick_bg_right, "field 'leftJoystickBgRight'");
    target.leftJoystickBgLeft = Utils.findRequiredView(source, R.id.left_joystick_bg_left, "field 'leftJoystickBgLeft'");
    // The right joystick has only up and down backgrounds, while the left has all four directions.
    // The joystick label TextViews further down follow the same split.
    target.rightJoystickBgUp = Utils.findRequiredView(source, R.id.right_joystick_bg_up, "field 'rightJoystickBgUp'");
    target.rightJoystickBgDown = Utils.findRequiredView(source, R.id.right_joystick_bg_down, "field 'rightJoystickBgDown'");
    // Each setting direction pairs a View background and a TextView label with a DragView image
    // bound further down. The forward and up labels are looked up separately, after the radio
    // buttons.
    target.settingBgForward = Utils.findRequiredView(source, R.id.setting_bg_forward, "field 'settingBgForward'");
    target.settingBgBack = Utils.findRequiredView(source, R.id.setting_bg_back, "field 'settingBgBack'");
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.settingBgUp = Utils.findRequiredView(source, R.id.setting_bg_up, "field 'settingBgUp'");
    target.settingBgDown = Utils.findRequiredView(source, R.id.setting_bg_down, "field 'settingBgDown'");
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    // The ids setting_bg_Left, setting_img_Left and setting_img_Right carry a capital letter and
    // must match the layout exactly, while the error text keeps the Java field name.
    target.settingBgLeft = Utils.findRequiredView(source, R.id.setting_bg_Left, "field 'settingBgLeft'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.settingBgRight = Utils.findRequiredView(source, R.id.setting_bg_right, "field 'settingBgRight'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // DragView is the app's own view class; the typed lookup throws if the layout declares a
    // different class at any of these six ids.
    target.settingImgForward = Utils.findRequiredViewAsType(source, R.id.setting_img_forward, "field 'settingImgForward'", DragView.class);
    target.settingImgBack = Utils.findRequiredViewAsType(source, R.id.setting_img_back, "field 'settingImgBack'", DragView.class);
    target.settingImgUp = Utils.findRequiredViewAsType(source, R.id.setting_img_up, "field 'settingImgUp'", DragView.class);
    target.settingImgDown = Utils.findRequiredViewAsType(source, R.id.setting_img_down, "field 'settingImgDown'", DragView.class);
    target.settingImgLeft = Utils.findRequiredViewAsType(source, R.id.setting_img_Left, "field 'settingImgLeft'", DragView.class);
    target.settingImgRight = Utils.findRequiredViewAsType(source, R.id.setting_img_Right, "field 'settingImgRight'", DragView.class);
    // The three radio buttons are bound separately from radiogroup, so the fragment can read or
    // set each option directly.
    target.rbtnAmericanHand = Utils.findRequiredViewAsType(source, R.id.rbtn_american_hand, "field 'rbtnAmericanHand'", RadioButton.class);
    target.rbtnJapanHand = Utils.findRequiredViewAsType(source, R.id.rbtn_japan_hand, "field 'rbtnJapanHand'", RadioButton.class);
    target.rbtnCustom = Utils.findRequiredViewAsType(source, R.id.rbtn_custom, "field 'rbtnCustom'", RadioButton.class);
    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    // The two joystick center images need ImageView typing, unlike the backgrounds above, which
    // stay plain Views.
    target.ivLeftCenter = Utils.findRequiredViewAsType(source, R.id.iv_left_center, "field 'ivLeftCenter'", ImageView.class);
    target.ivRightCenter = Utils.findRequiredViewAsType(source, R.id.iv_right_center, "field 'ivRightCenter'", ImageView.class);
    target.tvLeftJoystickUp = Utils.findRequiredViewAsType(source, R.id.tv_left_joystick_up, "field 'tvLeftJoystickUp'", TextView.class);
    target.tvLeftJoystickLeft = Utils.findRequiredViewAsType(source, R.id.tv_left_joystick_left, "field 'tvLeftJoystickLeft'", TextView.class);
    target.tvLeftJoystickRight = Utils.findRequiredViewAsType(source, R.id.tv_left_joystick_right, "field 'tvLeftJoystickRight'", TextView.class);
    target.tvLeftJoystickDown = Utils.findRequiredViewAsType(source, R.id.tv_left_joystick_down, "field 'tvLeftJoystickDown'", TextView.class);
    target.tvRightJoystickUp = Utils.findRequiredViewAsType(source, R.id.tv_right_joystick_up, "field 'tvRightJoystickUp'", TextView.class);
    target.tvRightJoystickDown = Utils.findRequiredViewAsType(source, R.id.tv_right_joystick_down, "field 'tvRightJoystickDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleOperateSettingFragment target = this.target;
    // target is cleared before the fields, so a second call throws rather than running on a
    // fragment whose fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment does not keep views of a
    // destroyed layout alive. Any view added to the constructor must also be cleared in this list.
    target.radiogroup = null;
    target.leftJoystickBgUp = null;
    target.leftJoystickBgDown = null;
    target.leftJoystickBgRight = null;
    target.leftJoystickBgLeft = null;
    target.rightJoystickBgUp = null;
    target.rightJoystickBgDown = null;
    target.settingBgForward = null;
    target.settingBgBack = null;
    target.tvBack = null;
    target.settingBgUp = null;
    target.settingBgDown = null;
    target.tvDown = null;
    target.settingBgLeft = null;
    target.tvLeft = null;
    target.settingBgRight = null;
    target.tvRight = null;
    target.settingImgForward = null;
    target.settingImgBack = null;
    target.settingImgUp = null;
    target.settingImgDown = null;
    target.settingImgLeft = null;
    target.settingImgRight = null;
    target.rbtnAmericanHand = null;
    target.rbtnJapanHand = null;
    target.rbtnCustom = null;
    target.tvForward = null;
    target.tvUp = null;
    target.ivLeftCenter = null;
    target.ivRightCenter = null;
    target.tvLeftJoystickUp = null;
    target.tvLeftJoystickLeft = null;
    target.tvLeftJoystickRight = null;
    target.tvLeftJoystickDown = null;
    target.tvRightJoystickUp = null;
    target.tvRightJoystickDown = null;
  }
}
