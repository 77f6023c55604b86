/*
 * Wires the fragment's view fields and its start-button click to an inflated layout, and clears
 * them again on unbind. The constructor finds each required view by id and casts it to the field's
 * type, keeping the start button so its listener can be removed later. Clicks pass through a
 * debouncing listener into onStartButtonClick. unbind works once: it nulls the target before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.evmedor.seltalio.camerasetting.calibrationSet.compassCal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CompassCalFragment_ViewBinding implements Unbinder {
  public CompassCalFragment target;

  public View startButtonView;

  @UiThread
  public CompassCalFragment_ViewBinding(final CompassCalFragment target, View source) {
    this.target = target;

    target.compasscalRl = Utils.findRequiredViewAsType(source, R.id.compasscal_rl, "field 'compasscalRl'", RelativeLayout.class);
    // The button is fetched once and serves both the field and the click handler; the description
    // names both for the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_cal_start, "field 'buttonStart' and method 'onStartButtonClick'");
    target.buttonStart = Utils.castView(view, R.id.btn_cal_start, "field 'buttonStart'", Button.class);
    startButtonView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartButtonClick(v);
      }
    });
    target.compass_cal_report = Utils.findRequiredViewAsType(source, R.id.compass_cal_report, "field 'compass_cal_report'", TextView.class);
    target.compass_cal_progress = Utils.findRequiredViewAsType(source, R.id.compass_cal_progress, "field 'compass_cal_progress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.compass_cal_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivCover'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview_player, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompassCalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compasscalRl = null;
    target.buttonStart = null;
    target.compass_cal_report = null;
    target.compass_cal_progress = null;
    target.progressBar = null;
    target.ivCover = null;
    target.videoView = null;

    // Removing the listener stops the button from keeping this binding and its fragment reachable.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
