/*
 * Shows a title-less confirm dialog with a title, a message, cancel and confirm buttons and a
 * close icon, sized in onCreate to half the activity's display width. Views are inflated in every
 * constructor, so the setters work before show. Cancel and confirm go through handleCancel and
 * handleConfirm. Those cancel the dialog and then pass 0 or 1 to their listener. The close icon
 * only dismisses and calls neither listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class ConfirmCancelAltDialog extends Dialog implements View.OnClickListener {
	public TextView confirmButton;
	public TextView cancelButton;
	public ImageView exitButton;
	
	public TextView titleView;
	public TextView messageView;
	public TextView messageCenterView;

	public Activity activity;
	public DialogInterface.OnClickListener cancelListener;
	public DialogInterface.OnClickListener confirmListener;

	public ConfirmCancelAltDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		initViews();
	}

	/**
	 * requestWindowFeature must come before setContentView. The close icon gets the same click
	 * handler as the two buttons.
	 */
	public final void initViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm_cancel_f1style);

		this.confirmButton = (TextView) findViewById(R.id.tv_dialog_confir);
		this.confirmButton.setOnClickListener(this);
		this.cancelButton = (TextView) findViewById(R.id.tv_dialog_cancel);
		this.cancelButton.setOnClickListener(this);
		this.titleView = (TextView) findViewById(R.id.tv_dialog_title);
		this.messageView = (TextView) findViewById(R.id.tv_dialog_msg);
		this.exitButton = (ImageView) findViewById(R.id.iv_mode_exit);
		this.exitButton.setOnClickListener(this);
		this.messageCenterView = (TextView) findViewById(R.id.tv_dialog_msg_center);
	}

	/**
	 * cancel() rather than dismiss() also fires any OnCancelListener registered on the dialog
	 * before it closes. It does this on the confirm path too, so such a listener cannot tell which
	 * button was pressed.
	 */
	public void handleCancel() {
		cancel();
		if (this.cancelListener != null)
			this.cancelListener.onClick(this, 0);
	}

	public void handleConfirm() {
		cancel();
		if (this.confirmListener != null) {
			this.confirmListener.onClick(this, 1);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The close icon skips both listeners. Because it uses dismiss, it does not fire an
		// OnCancelListener either.
		case R.id.iv_mode_exit:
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
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Half the display width, truncated to int, so 1080 px gives 540. The height is left as it
		// was.
		attributes.width = (int) (display.getWidth() * 0.5);
		window.setAttributes(attributes);
	}

	public ConfirmCancelAltDialog(Activity activity, int themeResId) {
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
	
	/**
	 * color is a color value, not a resource id.
	 */
	public void setConfirmTextColor(int color) {
		this.confirmButton.setTextColor(color);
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
