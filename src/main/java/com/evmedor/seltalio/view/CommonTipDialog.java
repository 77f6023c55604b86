/*
 * Shows a one-button tip with an optional title, a message and an optional background, fitting its
 * content layout to half or four fifths of the screen width. The setters only store values in
 * fields. onCreate, which runs when the dialog is first shown, copies them into the views, so the
 * setters must be called before the first show to take effect. Pressing the button dismisses the
 * dialog and then hands the clicked view to confirmListener, if one is set.
 */
package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ScreenUtils2;

public class CommonTipDialog extends Dialog {
	public String buttonText;
	public View.OnClickListener confirmListener;
	public String messageText;
	public String titleText;
	public int screenWidth;
	public boolean wideLayout;
	public boolean titleVisible = true;
	/**
	 * -1 means no background was chosen, and onCreate then keeps the layout's own background.
	 */
	public int backgroundResId = -1;
	
	/**
	 * The screen width is read once here. wideLayout picks which width rule onCreate applies.
	 */
	public CommonTipDialog(Context context, boolean wideLayout) {
		super(context);
		this.screenWidth = ScreenUtils2.getScreenWidth(context);
		this.wideLayout = wideLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_commontip);
		TextView titleView = (TextView) findViewById(R.id.common_tv_title);
		TextView messageView = (TextView) findViewById(R.id.common_tv_msg);
		TextView okButton = (TextView) findViewById(R.id.tv_ok);
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.common_dialog_ll);
		// The wide layout takes half the screen width and the narrow one four fifths, with integer
		// division rounding down the part removed: 1080 px gives 540 or 864. The height wraps the
		// content.
		if (this.wideLayout) {
			contentLayout
					.setLayoutParams(new FrameLayout.LayoutParams(this.screenWidth
							- this.screenWidth / 2, FrameLayout.LayoutParams.WRAP_CONTENT));
		} else {
			contentLayout
					.setLayoutParams(new FrameLayout.LayoutParams(this.screenWidth
							- this.screenWidth / 5, FrameLayout.LayoutParams.WRAP_CONTENT));
		}
		// Hidden titles use GONE, so the title takes no space in the layout.
		if(titleVisible)
			titleView.setVisibility(View.VISIBLE);
		else
			titleView.setVisibility(View.GONE);
		
		if (backgroundResId != -1) {
			contentLayout.setBackgroundResource(backgroundResId);
		}
		titleView.setText(this.titleText);
		messageView.setText(this.messageText);
		// TextUtils.isEmpty treats null and "" alike, so either one falls back to the ok string
		// resource.
		okButton.setText(!TextUtils.isEmpty(this.buttonText) ? this.buttonText
				: getContext().getString(R.string.ok));
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonTipDialog.this.dismiss();
				if (confirmListener != null)
					confirmListener.onClick(view);
			}
		});
	}
	
	public void setBackgroundRes(int value) {
		this.backgroundResId = value;
	}
	
	/**
	 * 0 is ignored and keeps the earlier text. Any other id is resolved immediately through
	 * getContext().getString.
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
	
	public void setTitleVisible(boolean visible) {
		this.titleVisible = visible;
	}
	
	/**
	 * Overrides Dialog.setTitle(int) to store the string for the title view instead of setting a
	 * window title. A resId of 0 is ignored.
	 */
	@Override
	public void setTitle(int resId) {
		if (resId == 0) {
			return;
		}
		this.titleText = getContext().getString(resId);
	}
	
	public void setTitleText(String text) {
		this.titleText = text;
	}
}
