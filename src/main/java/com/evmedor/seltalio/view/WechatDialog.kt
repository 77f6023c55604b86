/*
 * Shows a bottom dialog offering to open WeChat. onCreateView inflates the binding and wires three
 * controls: a checkbox that stores a show-again preference in AppSettings, text that launches
 * WeChat, and an image that closes the dialog. onStart then places the window at the bottom, full
 * width with a fixed height and a transparent background.
 */
package com.evmedor.seltalio.view

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import app.config3.AppSettings
import app.databinding2.DialogWechatBinding
import com.evmedor.seltalio.R

/**
 * 跳转微信提示弹窗
 */
class WechatDialog : DialogFragment() {

    lateinit var binding: DialogWechatBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWechatBinding.inflate(inflater)

        // This must run before the dialog is shown, and onCreateView runs before that point.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The preference is stored inverted: checking the box writes false under IS_SHOW_WECHAT,
        // and unchecking writes true.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            // 关闭才显示
            AppSettings.putBoolean("IS_SHOW_WECHAT", !isChecked)
        }

        binding.textView.setOnClickListener { launchWechat() }
        binding.imageView.setOnClickListener { dismiss() }


        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is attached by onStart, so its attributes are copied, changed and
        // reassigned here. The transparent background leaves only the inflated layout visible.
        dialog.window!!.let {
            val windowParams: WindowManager.LayoutParams = it.attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = resources.getDimension(R.dimen._496dp).toInt()
            it.attributes = windowParams
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Targets WeChat's launcher activity by explicit component in a new task. If no such activity
     * exists, ActivityNotFoundException is caught and a toast says WeChat may not be installed.
     */
    fun launchWechat() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "检查到您手机可能没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show()
        }
    }

}
