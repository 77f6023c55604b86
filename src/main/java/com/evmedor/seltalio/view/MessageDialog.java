/*
 * Builds a centred, full-width message dialog from a fixed layout through the nested Builder. The
 * Builder holds every option in public fields until create() turns them into views and click
 * handlers. The title and each button appear only when given non-empty text, and the close icon is
 * wired only when a close listener is set. An optional countdown rewrites the message every second
 * and fires the master listener when it expires; any button press cancels it first. None of the
 * handlers dismiss the dialog, so callers do that through the dialog passed to their listener or
 * through Builder.dismiss().
 */
package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class MessageDialog extends Dialog {
    private Context context;

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnCloseListener {
        void onClose(MessageDialog messageDialog);
    }

    public interface OnMasterClickListener {
        void onMasterClick(MessageDialog messageDialog);
    }

    public interface OnSlaveClickListener {
        void onSlaveClick(MessageDialog messageDialog);
    }

    public static class Builder {
        public boolean cancelable = true;
        public OnCloseListener closeListener;
        public Context context;
        public int countdown;
        public TextView countdownView;
        /**
         * Holds the dialog from the latest create(). dismiss() and isShowing() act on it, and the
         * handlers read it when they fire, so after a second create() they pass the newer dialog.
         */
        public MessageDialog dialog;
        public String masterText;
        public OnMasterClickListener masterListener;
        public String message;
        public String slaveText;
        public OnSlaveClickListener slaveListener;

        /**
         * Holds the running countdown. Each button handler cancels it and clears it to null.
         */
        public CountDownTimer timer;
        public String title;

        public Builder(Context context) {
            this.context = context;
        }

        public void dismiss() {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }

        public MessageDialog create() {
            // Each call builds a new dialog and replaces the stored one.
            this.dialog = new MessageDialog(this.context, R.style.LocationDialogTheme);
            this.dialog.setContentView(R.layout.dialog_currency);
            this.dialog.setCanceledOnTouchOutside(false);
            // cancelable, true by default, governs the back key. Outside touches never dismiss the
            // dialog.
            this.dialog.setCancelable(this.cancelable);
            Window window = this.dialog.getWindow();
            // The window is centred, fills the width and wraps its height.
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.AnimationStyleZoom);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (!TextUtils.isEmpty(this.title)) {
                // The title row is made visible only for a non-empty title; otherwise it keeps the
                // layout's setting.
                window.findViewById(R.id.lv_title).setVisibility(View.VISIBLE);
                ((TextView) window.findViewById(R.id.tv_title)).setText(this.title);
            }
            this.countdownView = (TextView) window.findViewById(R.id.tv_msg);
            // With the default countdown of 0, the message is shown as plain text.
            if (this.countdown != 0) {
                // message is a format string that receives the remaining seconds
                this.timer = new CountDownTimer((long) (this.countdown * 1000), 1000) {
                    public void onTick(long millisUntilFinished) {
                        // countdown is post-decremented in place, so a 5-second countdown shows 5,
                        // then 4, and so on. A later create() starts from the reduced value.
                        Builder.this.countdownView.setText(String.format(Builder.this.message, Builder.this.countdown--));
                    }

                    public void onFinish() {
                        // When the countdown runs out while the dialog is still showing it acts as
                        // a master click. A countdown therefore needs a non-null master listener.
                        if (Builder.this.dialog != null && Builder.this.dialog.isShowing()) {
                            Builder.this.masterListener.onMasterClick(Builder.this.dialog);
                        }
                    }
                }.start();
            } else {
                this.countdownView.setText(this.message);
            }
            // A button stays in its layout state unless given non-empty text, so a listener
            // without text is never wired.
            if (!TextUtils.isEmpty(this.masterText)) {
                TextView tv_master = (TextView) window.findViewById(R.id.tv_master);
                tv_master.setVisibility(View.VISIBLE);
                tv_master.setText(this.masterText);
                tv_master.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Cancelling first stops onFinish from firing the master listener again
                        // after a button press.
                        if (Builder.this.timer != null) {
                            Builder.this.timer.cancel();
                            Builder.this.timer = null;
                        }
                        // The listener is called without a null check, so a button given text with
                        // a null listener throws when pressed.
                        Builder.this.masterListener.onMasterClick(Builder.this.dialog);
                    }
                });
            }
            if (!TextUtils.isEmpty(this.slaveText)) {
                TextView tv_slave = (TextView) window.findViewById(R.id.tv_slave);
                tv_slave.setVisibility(View.VISIBLE);
                tv_slave.setText(this.slaveText);
                tv_slave.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (Builder.this.timer != null) {
                            Builder.this.timer.cancel();
                            Builder.this.timer = null;
                        }
                        Builder.this.slaveListener.onSlaveClick(Builder.this.dialog);
                    }
                });
            }
            if (this.closeListener != null) {
                // Without a close listener, the icon gets no handler from here.
                window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (Builder.this.timer != null) {
                            Builder.this.timer.cancel();
                            Builder.this.timer = null;
                        }
                        Builder.this.closeListener.onClose(Builder.this.dialog);
                    }
                });
            }
            return this.dialog;
        }

        /**
         * Returns false before the first create().
         */
        public boolean isShowing() {
            if (this.dialog != null) {
                return this.dialog.isShowing();
            }
            return false;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCloseListener(OnCloseListener closeListener) {
            this.closeListener = closeListener;
            return this;
        }

        public Builder setMasterButton(int resId, OnMasterClickListener onMasterClickListener) {
            // The text is resolved from resources here, not at create().
            this.masterText = this.context.getString(resId);
            this.masterListener = onMasterClickListener;
            return this;
        }

        public Builder setMasterButton(String text, OnMasterClickListener onMasterClickListener) {
            this.masterText = text;
            this.masterListener = onMasterClickListener;
            return this;
        }

        public Builder setMessage(int msgId) {
            this.message = this.context.getString(msgId);
            return this;
        }

        public Builder setCountdownMessage(int msgId, int seconds) {
            return setCountdownMessage(this.context.getString(msgId), seconds);
        }

        /**
         * seconds of 0 turns the countdown off and shows text as it is. Any other value needs a
         * specifier such as %d in text.
         */
        public Builder setCountdownMessage(String text, int seconds) {
            this.message = text;
            this.countdown = seconds;
            return this;
        }

        public Builder setSlaveButton(int resId, OnSlaveClickListener onSlaveClickListener) {
            this.slaveText = this.context.getString(resId);
            this.slaveListener = onSlaveClickListener;
            return this;
        }

        public Builder setSlaveButton(String text, OnSlaveClickListener onSlaveClickListener) {
            this.slaveText = text;
            this.slaveListener = onSlaveClickListener;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.title = this.context.getString(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
