/*
 * Shows a title, a message and a single OK button in a panel sized from the screen width, which is
 * read once at construction. The setters only store values. onCreate runs when the dialog is first
 * shown and copies those values into the views, so they must be set before show() to appear.
 * Clicking OK dismisses the dialog and then calls the optional OK listener.
 */
package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ScreenUtils2;

public class CommonTipDialog3 extends Dialog {
    /**
     * Pixel width taken once in the constructor and never read again, so later size changes are
     * not picked up.
     */
    private int screenWidth;
    private boolean compact;
    private String message;
    private View.OnClickListener okListener;
    private String okText;
    private String title;

    public CommonTipDialog3(Context context, boolean compact) {
        super(context);
        screenWidth = ScreenUtils2.getScreenWidth(context);
        this.compact = compact;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commontip);
        TextView tv_msg = (TextView) findViewById(R.id.common_tv_msg);
        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        TextView tv_title = (TextView) findViewById(R.id.common_tv_title);
        LinearLayout ll = (LinearLayout) findViewById(R.id.common_dialog_ll);
        if (this.compact) {
            // The height wraps the content. Compact width is half the screen, otherwise four
            // fifths. For example, 1080 gives 540 or 864, and 1081 gives 541 or 865.
            ll.setLayoutParams(new FrameLayout.LayoutParams(this.screenWidth - this.screenWidth / 2, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            ll.setLayoutParams(new FrameLayout.LayoutParams(this.screenWidth - this.screenWidth / 5, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        tv_title.setText(this.title);
        tv_msg.setText(this.message);
        // A null or empty okText falls back to the R.string.ok label.
        tv_ok.setText(!TextUtils.isEmpty(this.okText) ? this.okText : getContext().getString(R.string.ok));
        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is dismissed first, then the listener runs. The listener is read at
                // click time, so it may be set even after show().
                CommonTipDialog3.this.dismiss();
                if (CommonTipDialog3.this.okListener != null) {
                    CommonTipDialog3.this.okListener.onClick(view);
                }
            }
        });
    }

    public void setOkText(int resId) {
        // Resource id 0 is ignored and leaves any earlier text in place.
        if (resId == 0) {
            return;
        }
        this.okText = getContext().getString(resId);
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setMessage(int messageId) {
        if (messageId == 0) {
            return;
        }
        this.message = getContext().getString(messageId);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    /**
     * Overrides Dialog.setTitle(int) to store text for the layout's own title view, not the window
     * title. Id 0 is ignored.
     */
    @Override
    public void setTitle(int titleId) {
        if (titleId == 0) {
            return;
        }
        this.title = getContext().getString(titleId);
    }
}
