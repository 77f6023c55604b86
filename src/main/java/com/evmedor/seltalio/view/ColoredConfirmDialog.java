/*
 * Builds a title-less two-button dialog with a title and a message, sized in onCreate to 65% of
 * the activity's display width. Unlike the other confirm dialogs here, a button click goes only to
 * notifyClick. notifyClick passes 0 for cancel or 1 for confirm to the single clickListener. The
 * dialog itself stays open, so the listener has to dismiss it. Views are inflated in every
 * constructor, so the text and color setters work before show.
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

public class ColoredConfirmDialog extends Dialog implements View.OnClickListener {
	public TextView confirmButton;
	public TextView cancelButton;
	
	public TextView titleView;
	public TextView messageView;

	public Activity activity;
	public DialogInterface.OnClickListener clickListener;

	public ColoredConfirmDialog(Activity activity) {
		super(activity);
		this.activity = activity;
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
	 * With no listener set, a click does nothing at all and does not even close the dialog.
	 */
	public final void notifyClick(int which) {
		if (clickListener != null)
			clickListener.onClick(this, which);
	}

	@Override
	public void onClick(View view) {
		// Ids other than the two buttons are ignored.
		switch (view.getId()) {
		case R.id.tv_dialog_cancel:
			notifyClick(0);
			break;
		case R.id.tv_dialog_confir:
			notifyClick(1);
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

	public ColoredConfirmDialog(Activity activity, int themeResId) {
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
	
	/**
	 * colorResId is a color resource id resolved through the context's resources. resId is a
	 * string resource id.
	 */
	public void setCancelTextWithColor(int resId, int colorResId) {
		this.cancelButton.setText(resId);
		this.cancelButton.setTextColor(getContext().getResources().getColor(colorResId));
	}

	public void setCancelTextWithColor(String text, int colorResId) {
		this.cancelButton.setText(text);
		this.cancelButton.setTextColor(getContext().getResources().getColor(colorResId));
	}

	/**
	 * A resId of 0 leaves the current confirm text unchanged instead of attempting a resource
	 * lookup. The other int setters here have no such guard.
	 */
	public void setConfirmText(int resId) {
		if (resId == 0)
			return;
		this.confirmButton.setText(getContext().getString(resId));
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

	/**
	 * One listener serves both buttons, which tell themselves apart by which: 0 for cancel and 1
	 * for confirm.
	 */
	public void setClickListener(DialogInterface.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setTitleText(int resId) {
		this.titleView.setText(resId);
	}

	public void setTitleText(String text) {
		this.titleView.setText(text);
	}
}
