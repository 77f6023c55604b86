/*
 * Fills NoviceTeachingActivity's three view fields by finding their ids in a root view, and clears
 * them again on unbind.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.TitleBarView;

public class NoviceTeachingActivity_ViewBinding implements Unbinder {

    public NoviceTeachingActivity target;

    @UiThread
    public NoviceTeachingActivity_ViewBinding(NoviceTeachingActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NoviceTeachingActivity_ViewBinding(NoviceTeachingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.tablayout_teaching = Utils.findRequiredViewAsType(source, R.id.tablayout_teaching, "field 'tablayout_teaching'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_edit, "field 'viewPager'", NoScrollViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoviceTeachingActivity target = this.target;
        // Because target is cleared first, a second unbind call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tablayout_teaching = null;
        target.viewPager = null;
    }
}
