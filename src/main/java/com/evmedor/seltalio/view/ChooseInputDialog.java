/*
 * Shows a title, one text field and cancel and confirm buttons in a title-less dialog whose width
 * is set in onCreate to 65% of the activity's display width. Each constructor inflates the layout
 * and looks up the views through initViews, so the text setters and getInputText can be used
 * before show. A button click goes through onClick to handleCancel or handleConfirm. Each of those
 * closes the dialog first and then passes 0 or 1 to its stored listener, if one is set.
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
import android.widget.EditText;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class ChooseInputDialog extends Dialog implements View.OnClickListener {
	public TextView confirmButton;
	public TextView cancelButton;

	public TextView titleView;
	public EditText inputView;

	public Activity activity;
	public DialogInterface.OnClickListener cancelListener;
	public DialogInterface.OnClickListener confirmListener;

	public ChooseInputDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		initViews();
	}

	/**
	 * requestWindowFeature has to run before setContentView, because the window rejects feature
	 * requests once content has been added.
	 */
	public final void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_choose_input);

		this.confirmButton = (TextView) findViewById(R.id.tv_dialog_confir);
		this.confirmButton.setOnClickListener(this);
		this.cancelButton = (TextView) findViewById(R.id.tv_dialog_cancel);
		this.cancelButton.setOnClickListener(this);
		this.titleView = (TextView) findViewById(R.id.tv_dialog_title);
		this.inputView = (EditText) findViewById(R.id.et_dialog_input);
	}

	/**
	 * Dismisses before calling the listener, so the listener runs while the dialog is already
	 * closing. With no cancelListener, a click only closes the dialog.
	 */
	public void handleCancel() {
		dismiss();
		if (this.cancelListener != null)
			this.cancelListener.onClick(this, 0);
	}

	/**
	 * Same order as handleCancel, but passes 1 instead of 0 as which.
	 */
	public void handleConfirm() {
		dismiss();
		if (this.confirmListener != null) {
			this.confirmListener.onClick(this, 1);
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks from any view other than the two buttons fall through and are ignored.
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
		// Only the width changes: the display width times 0.65, truncated to int, so 1000 px gives
		// 650 and 1081 px gives 702.
		attributes.width = (int) (display.getWidth() * 0.65);
		window.setAttributes(attributes);
	}

	public ChooseInputDialog(Activity activity, int themeResId) {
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
	
	/**
	 * Reads what the field holds at call time, so the confirm listener can call it to get the
	 * entered text. An empty field gives an empty string.
	 */
	public String getInputText() {
		return this.inputView.getText().toString();
	}
	
	public void setInputText(String text) {
		this.inputView.setText(text);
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
