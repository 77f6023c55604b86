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

/**
 * Single-button tip dialog. The setters only store values, and onCreate copies them into the views
 * when the dialog is first shown, so set them before show().
 */
public class CommonTipDialog extends Dialog {
	public String buttonText;
	public View.OnClickListener confirmListener;
	public String messageText;
	public String titleText;
	public int screenWidth;
	public boolean wideLayout;
	public boolean titleVisible = true;
	public int backgroundResId = -1;
	
	public CommonTipDialog(Context paramContext, boolean paramBoolean) {
		super(paramContext);
		this.screenWidth = ScreenUtils2.getScreenWidth(paramContext);
		this.wideLayout = paramBoolean;
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.dialog_commontip);
		TextView localTextView1 = (TextView) findViewById(R.id.common_tv_title);
		TextView localTextView2 = (TextView) findViewById(R.id.common_tv_msg);
		TextView localTextView3 = (TextView) findViewById(R.id.tv_ok);
		LinearLayout localLinearLayout = (LinearLayout) findViewById(R.id.common_dialog_ll);
		// The wide layout takes half the screen width and the narrow one four fifths, with integer
		// division rounding down the part removed: 1080 px gives 540 or 864. The -2 height is
		// WRAP_CONTENT.
		if (this.wideLayout) {
			localLinearLayout
					.setLayoutParams(new FrameLayout.LayoutParams(this.screenWidth
							- this.screenWidth / 2, -2));
		} else {
			localLinearLayout
					.setLayoutParams(new FrameLayout.LayoutParams(this.screenWidth
							- this.screenWidth / 5, -2));
		}
		if(titleVisible)
			localTextView1.setVisibility(View.VISIBLE);
		else
			localTextView1.setVisibility(View.GONE);
		
		if (backgroundResId != -1) {
			localLinearLayout.setBackgroundResource(backgroundResId);
		}
		localTextView1.setText(this.titleText);
		localTextView2.setText(this.messageText);
		// Falls back to the ok string when buttonText is null or empty.
		localTextView3.setText(!TextUtils.isEmpty(this.buttonText) ? this.buttonText
				: getContext().getString(R.string.ok));
		// Dismisses before calling the listener, which receives the button view.
		localTextView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				CommonTipDialog.this.dismiss();
				if (confirmListener != null)
					confirmListener.onClick(paramView);
			}
		});
	}
	
	public void setBackgroundRes(int value) {
		this.backgroundResId = value;
	}
	
	/**
	 * Id 0 is ignored, so any earlier text stays.
	 */
	public void setButtonText(int paramString) {
		if (paramString == 0) {
			return;
		}
		this.buttonText = getContext().getString(paramString);
	}
	
	public void setButtonText(String paramString) {
		this.buttonText = paramString;
	}
	
	public void setMessageText(int paramString) {
		if (paramString == 0) {
			return;
		}
		this.messageText = getContext().getString(paramString);
	}

	public void setMessageText(String paramString) {
		this.messageText = paramString;
	}
	
	public void setConfirmListener(View.OnClickListener paramOnClickListener) {
		this.confirmListener = paramOnClickListener;
	}
	
	public void setTitleVisible(boolean visible) {
		this.titleVisible = visible;
	}
	
	/**
	 * Overrides Dialog.setTitle to store the text for the title view instead of setting a window
	 * title. Id 0 is ignored.
	 */
	@Override
	public void setTitle(int paramString) {
		if (paramString == 0) {
			return;
		}
		this.titleText = getContext().getString(paramString);
	}
	
	public void setTitleText(String paramString) {
		this.titleText = paramString;
	}
}
