/*
 * Defines the labels for controller motion events and for combined button-and-motion events.
 */
package com.evmedor.seltalio.handjoy;

public class OnMotionEventNames {

    public static final String PREFIX = "com.evmedor.seltalio.data.onmotionevent";

    public static final String MOTION_EVENT = PREFIX + ".onmotion.event";

    // 同时包含了手柄按钮事件与手柄摇杆事件
    public static final String ALL_KEY_AND_MOTION_EVENT = PREFIX + ".all.key.and.onmotion.event";

}
