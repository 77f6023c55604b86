/*
 * Connects PhoneRegistActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields with a type check, and attaches click listeners that call the
 * activity's handler methods. Views given a listener are also kept in this object's fields so
 * unbind can detach those listeners and drop every reference. The activity gets this object from
 * ButterKnife.bind in onCreate and calls unbind in onDestroy; unbind works once and throws on a
 * second call.
 */
package com.evmedor.seltalio.user.regist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.CountTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PhoneRegistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  public PhoneRegistActivity activity;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View clearEmailView;

  public View getVerCodeView;

  public View showPwdView;

  public View emailRegistRelativeView;

  public View emailRegistTextView;

  public View registView;

  public View backView;

  @UiThread
  public PhoneRegistActivity_ViewBinding(PhoneRegistActivity activity) {
    // Searches from the window's decor view, so any view of the content layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PhoneRegistActivity_ViewBinding(final PhoneRegistActivity activity, View source) {
    this.activity = activity;

    // A missing id or a view of the wrong class makes the lookup throw with the quoted
    // description, so binding fails in onCreate rather than later on a null field.
    activity.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear_email, "field 'ivClearEmail' and method 'onIvClearEmailClicked'");
    activity.ivClearEmail = Utils.castView(view, R.id.iv_clear_email, "field 'ivClearEmail'", ImageView.class);
    clearEmailView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onIvClearEmailClicked();
      }
    });
    activity.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_ver_code, "field 'btnGetVerCode' and method 'onBtnGetVerCodeClicked'");
    activity.btnGetVerCode = Utils.castView(view, R.id.btn_get_ver_code, "field 'btnGetVerCode'", CountTextView.class);
    getVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBtnGetVerCodeClicked();
      }
    });
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onIvShowPwdClicked'");
    activity.ivShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
    showPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onIvShowPwdClicked();
      }
    });
    activity.tvPwdRule = Utils.findRequiredViewAsType(source, R.id.tv_pwd_rule, "field 'tvPwdRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.email_regist_relative, "field 'emailRegistRelative' and method 'onEmailRegistRelativeClicked'");
    activity.emailRegistRelative = Utils.castView(view, R.id.email_regist_relative, "field 'emailRegistRelative'", RelativeLayout.class);
    emailRegistRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onEmailRegistRelativeClicked();
      }
    });
    // This text and the surrounding layout call the same method, so tapping either closes the
    // screen.
    view = Utils.findRequiredView(source, R.id.email_regist_text, "field 'emailRegistText' and method 'onEmailRegistRelativeClicked'");
    activity.emailRegistText = Utils.castView(view, R.id.email_regist_text, "field 'emailRegistText'", TextView.class);
    emailRegistTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onEmailRegistRelativeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onBtnRegist'");
    activity.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", ImageButton.class);
    registView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onBtnRegist();
      }
    });
    // The back icon gets only a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneRegistActivity activity = this.activity;
    // A second call finds activity null and throws before touching any field.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // After this, the activity's view fields are null again, as before binding.
    activity.etEmail = null;
    activity.ivClearEmail = null;
    activity.etVerCode = null;
    activity.btnGetVerCode = null;
    activity.etPassword = null;
    activity.ivShowPwd = null;
    activity.tvPwdRule = null;
    activity.emailRegistRelative = null;
    activity.emailRegistText = null;
    activity.btnRegist = null;

    // Each stored view has its listener removed before its reference is dropped, so the views no
    // longer hold listeners that refer to the activity.
    clearEmailView.setOnClickListener(null);
    clearEmailView = null;
    getVerCodeView.setOnClickListener(null);
    getVerCodeView = null;
    showPwdView.setOnClickListener(null);
    showPwdView = null;
    emailRegistRelativeView.setOnClickListener(null);
    emailRegistRelativeView = null;
    emailRegistTextView.setOnClickListener(null);
    emailRegistTextView = null;
    registView.setOnClickListener(null);
    registView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
