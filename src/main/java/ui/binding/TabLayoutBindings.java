/*
 * Adds a data-binding attribute, tl_textsize. When a layout sets it, its Integer value is passed
 * straight to the SlidingTabLayout's setTextsize.
 */
package ui.binding;

import android.databinding.BindingAdapter;

import com.flyco.tablayout.SlidingTabLayout;

public class TabLayoutBindings {
    /**
     * 设置tab文字大小
     * @param slidingTabLayout
     * @param textSize
     */
    @BindingAdapter(value = "tl_textsize", requireAll = false)
    public static void setTabTextSize(SlidingTabLayout slidingTabLayout, Integer textSize){
        slidingTabLayout.setTextsize(textSize);
    }
}
