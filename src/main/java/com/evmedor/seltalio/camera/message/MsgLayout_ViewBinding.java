/*
 * Binds MsgLayout's seven view fields by ID and clears them again. The constructors look each view
 * up in the source and cast it, failing if one is absent or of the wrong type, and unbind nulls
 * every field. unbind may run once; a second call throws because the target is already cleared.
 */
package com.evmedor.seltalio.camera.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class MsgLayout_ViewBinding implements Unbinder {
  public MsgLayout target;

  @UiThread
  public MsgLayout_ViewBinding(MsgLayout target) {
    // The one-argument form uses the target itself as the root to search, matching
    // ButterKnife.bind(this, this) in MsgLayout.
    this(target, target);
  }

  @UiThread
  public MsgLayout_ViewBinding(MsgLayout target, View source) {
    this.target = target;

    target.layout_msg = Utils.findRequiredViewAsType(source, R.id.layout_msg, "field 'layout_msg'", MsgLayout.class);
    target.ll_msg_root = Utils.findRequiredViewAsType(source, R.id.ll_msg_root, "field 'll_msg_root'", LinearLayout.class);
    target.msg_tip_cl = Utils.findRequiredViewAsType(source, R.id.msg_tip_cl, "field 'msg_tip_cl'", ConstraintLayout.class);
    target.msg_tip_img = Utils.findRequiredViewAsType(source, R.id.msg_tip_img, "field 'msg_tip_img'", ImageView.class);
    target.msg_tip_close_img = Utils.findRequiredViewAsType(source, R.id.msg_tip_close_img, "field 'msg_tip_close_img'", ImageView.class);
    target.msg_tip_title = Utils.findRequiredViewAsType(source, R.id.msg_tip_title, "field 'msg_tip_title'", TextView.class);
    target.msg_tip_content = Utils.findRequiredViewAsType(source, R.id.msg_tip_content, "field 'msg_tip_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the check above reject any later call.
    this.target = null;

    target.layout_msg = null;
    target.ll_msg_root = null;
    target.msg_tip_cl = null;
    target.msg_tip_img = null;
    target.msg_tip_close_img = null;
    target.msg_tip_title = null;
    target.msg_tip_content = null;
  }
}
