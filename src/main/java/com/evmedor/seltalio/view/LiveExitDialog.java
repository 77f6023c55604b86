/*
 * Inflates app_live_loading_layout into a title-less dialog with a title, a message, cancel and
 * confirm buttons and a close icon, then sets its width in onCreate to 45% of the display. Cancel
 * and confirm run through handleCancel and handleConfirm. Those dismiss the dialog and then pass 0
 * or 1 to their listener. The close icon dismisses without notifying anyone. onCreate takes the
 * display from the dialog's own window manager, so sizing does not depend on activity.
 */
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

	public LiveExitDialog(Activity activity) {
		super(activity);
		this.activity = activity;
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

	/**
	 * The OnCancelListener passed here goes to Dialog and is separate from the cancelListener
	 * field. The cancel button calls dismiss, so it never fires this one.
	 */
	public LiveExitDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initViews();
	}

	public LiveExitDialog(Activity activity, int themeResId) {
		super(activity, themeResId);
		this.activity = activity;
		initViews();
	}

	/**
	 * Runs from every constructor. requestWindowFeature comes before setContentView, as the window
	 * requires.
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
	 * With no cancelListener, the button only closes the dialog. The listener runs after dismiss.
	 */
	public void handleCancel() {
		dismiss();
		if (this.cancelListener != null) {
			this.cancelListener.onClick(this, 0);
		}
	}

	/**
	 * Same order as handleCancel, but passes 1 as which.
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
		// The close icon only dismisses, and neither listener is called. Other ids are ignored.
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.getAttributes();
		// Uses the window's own WindowManager, so this works even when activity was never set.
		Display display = window.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// 0.45 times the display width, truncated to int, so 1000 px gives 450.
		attributes.width = (int) (display.getWidth() * 0.45);
		window.setAttributes(attributes);
	}

	public void setCancelText(int resId) {
		this.cancelButton.setText(resId);
	}

	public void setCancelText(String text) {
		this.cancelButton.setText(text);
	}

	public void setConfirmText(int resId) {
		this.confirmButton.setText(resId);
	}

	public void setConfirmText(String text) {
		this.confirmButton.setText(text);
	}

	public void setMessageText(int resId) {
		this.messageView.setText(resId);
	}

	public void setMessageText(String text) {
		this.messageView.setText(text);
	}

	public void setCancelListener(DialogInterface.OnClickListener listener) {
		this.cancelListener = listener;
	}

	public void setConfirmListener(DialogInterface.OnClickListener listener) {
		this.confirmListener = listener;
	}

	public void setTitleText(int resId) {
		this.titleView.setText(resId);
	}

	public void setTitleText(String text) {
		this.titleView.setText(text);
	}
}
