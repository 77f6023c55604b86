/*
 * Holds bindable state for a compass calibration view: a preset prompt string, an initially empty
 * drawable and a progress value starting at 0, with no logic of its own.
 */
package com.evmedor.seltalio.ui.control.viewmodel

import android.app.Application
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.drawable.Drawable
import com.evmedor.seltalio.base.VMBaseViewModel

class CompassCalViewModel(application: Application) : VMBaseViewModel(application) {

    val text = ObservableField<String>("点击右侧按钮开始罗盘校准")
    val drawable = ObservableField<Drawable>()
    val progress = ObservableInt(0)
}
