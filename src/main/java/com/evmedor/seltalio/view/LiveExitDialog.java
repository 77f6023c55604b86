package com.evmedor.seltalio.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Exit prompt with confirm and cancel buttons and a close icon. Only the Activity constructors
 * set activity; every constructor inflates the views.
 */
public class LiveExitDialog extends Dialog implements View.OnClickListener {
	public TextView cancelButton;
	public DialogInterface.OnClickListener cancelListener;
	public TextView confirmButton;
	public DialogInterface.OnClickListener confirmListener;
	public Activity activity;
	public TextView messageView;

	public ImageView exitButton;

	public TextView titleView;

	public LiveExitDialog(Activity paramContext) {
		super(paramContext);
		this.activity = paramContext;
		initViews();
	}

	public LiveExitDialog(@NonNull Context context) {
		super(context);
		initViews();
	}

	public LiveExitDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		initViews();
	}

	public LiveExitDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initViews();
	}

	public LiveExitDialog(Activity paramContext, int paramInt2) {
		super(paramContext, paramInt2);
		this.activity = paramContext;
		initViews();
	}

	/**
	 * requestWindowFeature has to come before setContentView, because Android rejects window
	 * features requested after the content is set.
	 */
	public final void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_live_loading_layout);
		this.confirmButton = (TextView) findViewById(R.id.tv_dialog_confir);
		this.confirmButton.setOnClickListener(this);
		this.cancelButton = (TextView) findViewById(R.id.tv_dialog_cancel);
		this.cancelButton.setOnClickListener(this);
		this.titleView = (TextView) findViewById(R.id.tv_dialog_title);
		this.messageView = (TextView) findViewById(R.id.tv_dialog_msg);
		this.exitButton = (ImageView) findViewById(R.id.iv_live_exit);
		this.exitButton.setOnClickListener(this);
	}

	/**
	 * The dialog is dismissed before the listener runs. The listener receives which = 0.
	 */
	public void handleCancel() {
		dismiss();
		if (this.cancelListener != null) {
			this.cancelListener.onClick(this, 0);
		}
	}

	/**
	 * Same order as handleCancel, with which = 1.
	 */
	public void handleConfirm() {
		dismiss();
		if (this.confirmListener != null) {
			this.confirmListener.onClick(this, 1);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The close icon only dismisses the dialog and calls neither listener.
		case R.id.iv_live_exit:
			dismiss();
			break;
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
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// The width is 45% of the display width, truncated: a 1920 px display gives 864 px.
		attributes.width = (int) (display.getWidth() * 0.45);
		window.setAttributes(attributes);
	}

	/**
	 * The int overloads take string resource ids.
	 */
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

	public void setCancelListener(DialogInterface.OnClickListener paramOnClickListener) {
		this.cancelListener = paramOnClickListener;
	}

	public void setConfirmListener(DialogInterface.OnClickListener paramOnClickListener) {
		this.confirmListener = paramOnClickListener;
	}

	public void setTitleText(int paramInt) {
		this.titleView.setText(paramInt);
	}

	public void setTitleText(String paramString) {
		this.titleView.setText(paramString);
	}
}
