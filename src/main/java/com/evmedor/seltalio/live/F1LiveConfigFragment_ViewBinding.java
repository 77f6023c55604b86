/*
 * Binds the fragment's view fields by id and routes taps on five views to its handler methods,
 * each through a DebouncingOnClickListener. The constructor fills the fields and keeps each
 * clickable view, so that unbind can later clear the fields and detach those listeners.
 */
package com.evmedor.seltalio.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SwitchButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class F1LiveConfigFragment_ViewBinding implements Unbinder {
  public F1LiveConfigFragment target;

  public View viewIvLiveExit;

  public View viewBtnStartLive;

  public View viewSwitchbutton;

  public View viewTvUrlPasta;

  public View viewTvKeyPasta;

  @UiThread
  public F1LiveConfigFragment_ViewBinding(final F1LiveConfigFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_live_exit, "field 'ivLiveExit' and method 'onIvLiveExitClicked'");
    target.ivLiveExit = Utils.castView(view, R.id.iv_live_exit, "field 'ivLiveExit'", ImageView.class);
    // Kept so that unbind can remove this listener.
    viewIvLiveExit = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvLiveExitClicked();
      }
    });
    // These two fields take no click handler, so their views are not kept.
    target.etLiveUrl = Utils.findRequiredViewAsType(source, R.id.et_live_url, "field 'etLiveUrl'", EditText.class);
    target.etLiveKey = Utils.findRequiredViewAsType(source, R.id.et_live_key, "field 'etLiveKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_start_live, "field 'btnStartLive' and method 'onStartClicked'");
    target.btnStartLive = Utils.castView(view, R.id.btn_start_live, "field 'btnStartLive'", Button.class);
    viewBtnStartLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchbutton, "field 'switchbutton' and method 'onSwitchbtnClicked'");
    target.switchbutton = Utils.castView(view, R.id.switchbutton, "field 'switchbutton'", SwitchButton.class);
    viewSwitchbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchbtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_url_pasta, "field 'tvUrlPasta' and method 'onClickUrlPasta'");
    target.tvUrlPasta = Utils.castView(view, R.id.tv_url_pasta, "field 'tvUrlPasta'", TextView.class);
    viewTvUrlPasta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickUrlPasta();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_pasta, "field 'tvKeyPasta' and method 'onClickKeyPasta'");
    target.tvKeyPasta = Utils.castView(view, R.id.tv_key_pasta, "field 'tvKeyPasta'", TextView.class);
    viewTvKeyPasta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickKeyPasta();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    F1LiveConfigFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.ivLiveExit = null;
    target.etLiveUrl = null;
    target.etLiveKey = null;
    target.btnStartLive = null;
    target.switchbutton = null;
    target.tvUrlPasta = null;
    target.tvKeyPasta = null;

    // Listeners are removed so the views no longer reference the fragment.
    viewIvLiveExit.setOnClickListener(null);
    viewIvLiveExit = null;
    viewBtnStartLive.setOnClickListener(null);
    viewBtnStartLive = null;
    viewSwitchbutton.setOnClickListener(null);
    viewSwitchbutton = null;
    viewTvUrlPasta.setOnClickListener(null);
    viewTvUrlPasta = null;
    viewTvKeyPasta.setOnClickListener(null);
    viewTvKeyPasta = null;
  }
}
