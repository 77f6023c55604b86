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
 * Two-button confirm dialog with no close icon. The Activity constructors inflate the views and
 * set the activity that onCreate reads.
 */
public class ConfirmCancelDialog extends Dialog implements View.OnClickListener {
	public TextView confirmButton;
	public TextView cancelButton;
	
	public TextView titleView;
	public TextView messageView;

	public Activity activity;
	public DialogInterface.OnClickListener cancelListener;
	public DialogInterface.OnClickListener confirmListener;

	public ConfirmCancelDialog(Activity paramContext) {
		super(paramContext);
		this.activity = paramContext;
		initViews();
	}

	/**
	 * The feature request must come before setContentView, or Android throws.
	 */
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
	 * Dismisses first, then reports which = 0 if a listener is set. With no listener, the button
	 * just closes the dialog.
	 */
	public void handleCancel() {
		dismiss();
		if (this.cancelListener != null)
			this.cancelListener.onClick(this, 0);
	}

	/**
	 * Confirm reports which = 1, after the dialog is dismissed.
	 */
	public void handleConfirm() {
		dismiss();
		if (this.confirmListener != null) {
			this.confirmListener.onClick(this, 1);
		}
	}

	@Override
	public void onClick(View paramView) {
		// Clicks on any other view are ignored.
		switch (paramView.getId()) {
		case R.id.tv_dialog_cancel:
			handleCancel();
			break;
		case R.id.tv_dialog_confir:
			handleConfirm();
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

	public ConfirmCancelDialog(Activity paramContext, int paramInt) {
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

	public void setConfirmText(int paramInt) {
		this.confirmButton.setText(paramInt);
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

	public void setCancelListener(DialogInterface.OnClickListener listener) {
		this.cancelListener = listener;
	}

	public void setConfirmListener(DialogInterface.OnClickListener listener) {
		this.confirmListener = listener;
	}

	public void setTitleText(int paramInt) {
		this.titleView.setText(paramInt);
	}

	public void setTitleText(String paramString) {
		this.titleView.setText(paramString);
	}
}
