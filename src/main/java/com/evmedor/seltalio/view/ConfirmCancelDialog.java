/*
 * Shows a title-less dialog with a title, a message and cancel and confirm buttons, sized in
 * onCreate to 65% of the activity's display width. Each constructor inflates dialog_confirm_cancel
 * and caches the views, so the text setters may be called before show. A click reaches onClick,
 * which sends cancel to handleCancel and confirm to handleConfirm. Each of those dismisses the
 * dialog and then passes which, 0 or 1, to its own listener when one is set.
 */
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

public class ConfirmCancelDialog extends Dialog implements View.OnClickListener {
	public TextView confirmButton;
	public TextView cancelButton;
	
	public TextView titleView;
	public TextView messageView;

	public Activity activity;
	public DialogInterface.OnClickListener cancelListener;
	public DialogInterface.OnClickListener confirmListener;

	public ConfirmCancelDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		initViews();
	}

	/**
	 * The no-title request must precede setContentView, because the window refuses feature
	 * requests after content is added.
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
	 * With no cancelListener, a click only closes the dialog.
	 */
	public void handleCancel() {
		dismiss();
		if (this.cancelListener != null)
			this.cancelListener.onClick(this, 0);
	}

	/**
	 * The listener runs after dismiss, so the dialog is already closing when the listener sees it.
	 */
	public void handleConfirm() {
		dismiss();
		if (this.confirmListener != null) {
			this.confirmListener.onClick(this, 1);
		}
	}

	@Override
	public void onClick(View view) {
		// Ids other than the two buttons are ignored.
		switch (view.getId()) {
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
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// 0.65 times the display width, truncated to int, so 1000 px gives 650. The height is left
		// as it was.
		attributes.width = (int) (display.getWidth() * 0.65);
		window.setAttributes(attributes);
	}

	public ConfirmCancelDialog(Activity activity, int themeResId) {
		super(activity, themeResId);
		this.activity = activity;
		initViews();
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
