/*
 * Shows a full-screen DialogFragment with a transparent window that can hold a title, a message,
 * up to two buttons and a list of text lines. Callers fill the public fields before the view is
 * created, because onCreateView reads them once to set the text and visibility of each view, and
 * later changes are not shown. Button clicks go through the private handlers, which forward to the
 * stored listeners.
 */
package com.evmedor.seltalio.view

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
import android.widget.TextView
import app.databinding2.DialogCommonBinding
import com.evmedor.seltalio.R

class CommonDialog() : DialogFragment() {
    lateinit var binding: DialogCommonBinding
    var title: String?=null
    var message: String?=null
    var positiveButtonText: String?=null
    var negativeButtonText: String?=null
    var positiveClickListener:View.OnClickListener?=null
    var negativeClickListener:View.OnClickListener?=null
    /**
     * Each entry becomes its own small black TextView, added to contentLayout in list order; an
     * empty list adds nothing.
     */
    var lines = ArrayList<String>()

    // 未设置监听时直接关闭对话框
    private fun onPositiveClick(dialog: CommonDialog, view: View) {
        val listener=dialog.positiveClickListener
        if(listener!=null) {
            listener.onClick(view)
        }else{
            dialog.dismiss()
        }
    }
    /**
     * With no negative listener the click does nothing, and the dialog stays open.
     */
    private fun onNegativeClick(dialog: CommonDialog, view: View) {
        val listener=dialog.negativeClickListener
        if(listener!=null) {
            listener.onClick(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = DialogCommonBinding.inflate(inflater)
        // getDialog() is non-null only when the fragment is shown as a dialog, and the no-title
        // feature has to be requested before the window content is set.
        getDialog()!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding.cancelButton.setOnClickListener { view ->onPositiveClick(this@CommonDialog, view) }
        binding.confirmButton.setOnClickListener { view -> onNegativeClick(this@CommonDialog, view) }

        title?.let{
            binding.titleText.text=it
            binding.titleText.visibility=View.VISIBLE
        }
        message?.let{
            binding.messageText.text=it
            binding.messageText.visibility=View.VISIBLE
        }
        // With no positive text the button is hidden; a null title, message or negative text
        // leaves that view with the visibility set in the layout.
        positiveButtonText?.let{
            binding.cancelButton.text=it
            binding.cancelButton.visibility=View.VISIBLE
        }?:run {
            binding.cancelButton.visibility=View.GONE
        }
        negativeButtonText?.let{
            binding.confirmButton.text=it
            binding.confirmButton.visibility=View.VISIBLE
        }

        for (sLine in lines) {
            val content = TextView(context)
            content.text = sLine
            content.textSize = 10F
            content.setTextColor(resources.getColor(R.color.black))
            binding.contentLayout.addView(content)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        // The window exists by onStart, so its layout parameters can be set here. MATCH_PARENT in
        // both dimensions stretches it to fill the screen.
        val window = dialog!!.window!!
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 透明背景
    }
}
