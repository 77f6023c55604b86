package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ScreenUtils2;

/**
 * Tip dialog with a message and a button but no title. Values given to the setters reach the views
 * only in onCreate, when the dialog is first shown.
 */
public class CommonTipDialog2 extends Dialog {
	public String messageText;
	public String buttonText;
	public View.OnClickListener confirmListener;
	public boolean wideLayout;
	public int screenWidth;
	
	public CommonTipDialog2(Context paramContext, boolean paramBoolean) {
		super(paramContext);
		this.screenWidth = ScreenUtils2.getScreenWidth(paramContext);
		this.wideLayout = paramBoolean;
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.dialog_commontip2);
		// Makes the window background transparent, so only the layout's own background is drawn.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		TextView localTextView2 = (TextView) findViewById(R.id.common_tv_msg);
		TextView localTextView3 = (TextView) findViewById(R.id.tv_ok);
		localTextView2.setText(this.messageText);
		// Falls back to the ok string when buttonText is null or empty.
		localTextView3.setText(!TextUtils.isEmpty(this.buttonText) ? this.buttonText
				: getContext().getString(R.string.ok));
		localTextView3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// Dismisses the dialog, then passes the clicked button to the listener.
				CommonTipDialog2.this.dismiss();
				if (confirmListener != null)
					confirmListener.onClick(paramView);
			}
		});
	}
	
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
}
