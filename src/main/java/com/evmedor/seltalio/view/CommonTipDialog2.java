/*
 * Shows a message with a single button on a transparent window background. As in CommonTipDialog,
 * the setters only store text, and onCreate copies it into the views on first show. The button
 * dismisses the dialog and then passes the clicked view to confirmListener, if one is set.
 */
package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ScreenUtils2;

public class CommonTipDialog2 extends Dialog {
	public String messageText;
	public String buttonText;
	public View.OnClickListener confirmListener;
	public boolean wideLayout;
	public int screenWidth;
	
	public CommonTipDialog2(Context context, boolean wideLayout) {
		super(context);
		this.screenWidth = ScreenUtils2.getScreenWidth(context);
		this.wideLayout = wideLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_commontip2);
		// Replacing the window background with a transparent color leaves only the layout's own
		// drawing visible around the content.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView messageView = (TextView) findViewById(R.id.common_tv_msg);
		TextView okButton = (TextView) findViewById(R.id.tv_ok);
		messageView.setText(this.messageText);
		// A null or empty buttonText falls back to the ok string resource.
		okButton.setText(!TextUtils.isEmpty(this.buttonText) ? this.buttonText
				: getContext().getString(R.string.ok));
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonTipDialog2.this.dismiss();
				if (confirmListener != null)
					confirmListener.onClick(view);
			}
		});
	}
	
	/**
	 * 0 is ignored, leaving any earlier button text in place.
	 */
	public void setButtonText(int resId) {
		if (resId == 0) {
			return;
		}
		this.buttonText = getContext().getString(resId);
	}
	
	public void setButtonText(String text) {
		this.buttonText = text;
	}
	
	/**
	 * 0 is ignored, leaving any earlier message in place.
	 */
	public void setMessageText(int resId) {
		if (resId == 0) {
			return;
		}
		this.messageText = getContext().getString(resId);
	}

	public void setMessageText(String text) {
		this.messageText = text;
	}
	
	public void setConfirmListener(View.OnClickListener listener) {
		this.confirmListener = listener;
	}
}
