/*
 * Connects a ViewPager's page position and paging callbacks to data-binding attributes. Two
 * adapters move the pager to a page, and one registers a listener that forwards paging callbacks
 * to GuardedAction commands, with PageScrollEvent carrying the scroll values. The listener keeps
 * the latest scroll state so that each scroll event can report it.
 */
package app.binding3;

import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v4.view.ViewPager;

import app.guard.GuardedAction;

public class ViewPagerBindingAdapter {

    @BindingAdapter("zero_item")
    public static void setZeroItem(ViewPager view, boolean shouldZero) {
        // Checking the current item first skips setCurrentItem when the pager is already on page
        // 0, so binding true again does nothing; false never moves the pager.
        if (shouldZero && view.getCurrentItem() != 0) {
            view.setCurrentItem(0);
        }
    }

    /**
     * With requireAll false, any of the three attributes may be absent; its command then arrives
     * as null, and each callback checks for that before calling it.
     */
    @BindingAdapter(requireAll = false, value = {"onPageScrolledCommand", "onPageSelectedCommand", "onPageScrollStateChangedCommand"})
    public static void setOnPageChangeCommands(
            ViewPager view,
            final GuardedAction<PageScrollEvent> onPageScrolledCommand,
            final GuardedAction<Integer> onPageSelectedCommand,
            final GuardedAction<Integer> onPageScrollStateChangedCommand) {
        view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last reported scroll state, passed along with each scroll event.
            public int lastState;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Until the first onPageScrollStateChanged call, lastState is 0, the int default,
                // so early scroll events report state 0.
                if (onPageScrolledCommand != null) {
                    onPageScrolledCommand.accept(
                            new PageScrollEvent(position, positionOffset, positionOffsetPixels, lastState));
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedCommand != null) {
                    onPageSelectedCommand.accept(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                this.lastState = state;
                if (onPageScrollStateChangedCommand != null) {
                    onPageScrollStateChangedCommand.accept(state);
                }
            }
        });
    }

    @BindingAdapter("currentItem")
    public static void setCurrentItem(ViewPager view, ObservableField<Integer> newValue) {
        // get() is unboxed to int, so a field holding null throws NullPointerException here.
        view.setCurrentItem(newValue.get());
    }

    public static class PageScrollEvent {
        public float positionOffset;
        public float position;
        public int positionOffsetPixels;
        public int scrollState;

        /**
         * The parameter order (position, offset, pixels, state) differs from the field order;
         * position arrives as an int from onPageScrolled and is widened to float.
         */
        public PageScrollEvent(float position, float positionOffset, int positionOffsetPixels, int scrollState) {
            this.positionOffset = positionOffset;
            this.position = position;
            this.positionOffsetPixels = positionOffsetPixels;
            this.scrollState = scrollState;
        }
    }
}
