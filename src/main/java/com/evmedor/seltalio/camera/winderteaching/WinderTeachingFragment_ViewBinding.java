/*
 * Binds WinderTeachingFragment's three view fields to their layout views and clears them again on
 * unbind. ButterKnife.bind in the fragment's onCreateView creates it, and onDestroyView calls
 * unbind.
 */
package com.evmedor.seltalio.camera.winderteaching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;

public class WinderTeachingFragment_ViewBinding implements Unbinder {
    public WinderTeachingFragment target;

    @UiThread
    public WinderTeachingFragment_ViewBinding(WinderTeachingFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the inflated layout or the view has another
        // type.
        target.appWinderTeachBeginTv = Utils.findRequiredViewAsType(source, R.id.app_winder_teach_begin_tv, "field 'appWinderTeachBeginTv'", TextView.class);
        target.appWinderTeachMiddleIv = Utils.findRequiredViewAsType(source, R.id.app_winder_teach_middle_iv, "field 'appWinderTeachMiddleIv'", ImageView.class);
        target.appWinderTeachEndTv = Utils.findRequiredViewAsType(source, R.id.app_winder_teach_end_tv, "field 'appWinderTeachEndTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinderTeachingFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appWinderTeachBeginTv = null;
        target.appWinderTeachMiddleIv = null;
        target.appWinderTeachEndTv = null;
    }
}
