package com.evmedor.seltalio.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evmedor.seltalio.R;

/**
 * Uses the same layout as ConfirmCancelDialog, but both buttons report to one listener and neither
 * button closes the dialog.
 */
public class ColoredConfirmDialog extends Dialog implements View.OnClickListener {
	public TextView confirmButton;
	public TextView cancelButton;
	
	public TextView titleView;
	public TextView messageView;

	public Activity activity;
	public DialogInterface.OnClickListener clickListener;

	public ColoredConfirmDialog(Activity paramContext) {
		super(paramContext);
		this.activity = paramContext;
		initViews();
	}

	public final void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_cancel);

		this.confirmButton = (TextView) findViewById(R.id.tv_dialog_confir);
		this.confirmButton.setOnClickListener(this);
		this.cancelButton = (TextView) findViewById(R.id.tv_dialog_cancel);
		this.cancelButton.setOnClickListener(this);
		this.titleView = (TextView) findViewById(R.id.tv_dialog_title);
		this.messageView = (TextView) findViewById(R.id.tv_dialog_msg);
	}

	/**
	 * The caller has to dismiss the dialog. With no listener set, a button press has no visible
	 * effect.
	 */
	public final void notifyClick(int which) {
		if (clickListener != null)
			clickListener.onClick(this, which);
	}

	@Override
	public void onClick(View paramView) {
		switch (paramView.getId()) {
		case R.id.tv_dialog_cancel:
			// 0 means cancel and 1 means confirm, as in the other dialogs.
			notifyClick(0);
			break;
		case R.id.tv_dialog_confir:
			notifyClick(1);
			break;
		}
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		Window window = getWindow();
		window.getAttributes();
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// The width is 65% of the display width, truncated: 1080 px gives 702 px.
		attributes.width = (int) (display.getWidth() * 0.65);
		window.setAttributes(attributes);
	}

	public ColoredConfirmDialog(Activity paramContext, int paramInt) {
		super(paramContext, paramInt);
		this.activity = paramContext;
		initViews();
	}
	
	public void setCancelText(int paramInt) {
		this.cancelButton.setText(paramInt);
	}

	public void setCancelText(String paramString) {
		this.cancelButton.setText(paramString);
	}
	
	/**
	 * colorResId is a color resource id resolved through the context's resources. paramInt is a
	 * string resource id.
	 */
	public void setCancelTextWithColor(int paramInt, int colorResId) {
		this.cancelButton.setText(paramInt);
		this.cancelButton.setTextColor(getContext().getResources().getColor(colorResId));
	}

	public void setCancelTextWithColor(String paramString, int colorResId) {
		this.cancelButton.setText(paramString);
		this.cancelButton.setTextColor(getContext().getResources().getColor(colorResId));
	}

	/**
	 * Id 0 is never a valid resource, so passing it keeps the current text.
	 */
	public void setConfirmText(int paramInt) {
		if (paramInt == 0)
			return;
		this.confirmButton.setText(getContext().getString(paramInt));
	}

	public void setConfirmText(String paramString) {
		this.confirmButton.setText(paramString);
	}

	public void setMessageText(int paramInt) {
		this.messageView.setText(paramInt);
	}

	public void setMessageText(String paramString) {
		this.messageView.setText(paramString);
	}

	public void setClickListener(DialogInterface.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setTitleText(int paramInt) {
		this.titleView.setText(paramInt);
	}

	public void setTitleText(String paramString) {
		this.titleView.setText(paramString);
	}
}
