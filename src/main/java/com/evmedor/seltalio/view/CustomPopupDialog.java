/*
 * Builds a popup from a fixed layout whose sections are shown or hidden according to a DialogType
 * given at construction. Button presses are reported through two DialogInterface listeners. Views
 * are found and wired in the constructor, so the text, image and frame setters work before the
 * dialog is shown. Each bottom button maps to a static which-code passed to the action listener,
 * and the close icon goes to the close listener. No handler here dismisses the dialog; that is
 * left to the listeners. On creation the window width is set to 45% of the activity's display
 * width.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class CustomPopupDialog extends Dialog implements View.OnClickListener {

    private TextView sureButton, determineButton, remindButton, contentText, nameText;
    private ImageView pointImage;
    private LinearLayout linearLayout;
    private FrameLayout frameLayout;
    private Activity activity;
    private DialogType type;
    /**
     * These which-codes are static and public, so changing one affects every instance.
     * sureButtonId keeps Java's default of 0.
     */
    public static int sureButtonId;
    public static int remindButtonId = 273;
    public static int determineButtonId = 546;
    private DialogInterface.OnClickListener actionListener;
    private DialogInterface.OnClickListener closeListener;

    public CustomPopupDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        initViews();
    }

    public CustomPopupDialog(Activity context, DialogType type) {
        super(context);
        activity = context;
        this.type = type;
        initViews();
    }

    public final void initViews() {
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);

        findViewById(R.id.dialog_image_close).setOnClickListener(this);
        frameLayout = (FrameLayout) findViewById(R.id.dialog_frame_layout);
        pointImage = (ImageView) findViewById(R.id.dialog_image_dian);
        sureButton = (TextView) findViewById(R.id.tv_dialog_bottom_sure);
        linearLayout = (LinearLayout) findViewById(R.id.dialog_linear_layout);
        sureButton.setOnClickListener(this);
        determineButton = (TextView) findViewById(R.id.tv_dialog_bottom_determine);
        determineButton.setOnClickListener(this);
        remindButton = (TextView) findViewById(R.id.tv_dialog_bottom_remind);
        remindButton.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.dialog_text_name);
        contentText = (TextView) findViewById(R.id.tv_dialog_content);
        // A null type, or a type with no branch, keeps the layout's default
        // visibility.
        if (type == null) {
            return;
        }
        // POINT shows the linear layout and the content text and hides the sure button and the
        // frame. RISKWARING below does the same and also hides the point image.
        if (type.equals(DialogType.POINT)) {//点名
            linearLayout.setVisibility(View.VISIBLE);
            sureButton.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        } else if (type.equals(DialogType.NAVIGATION)) {
            linearLayout.setVisibility(View.GONE);
            sureButton.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
        } else if (type.equals(DialogType.FISHHOOK)) {//钩锁
            linearLayout.setVisibility(View.GONE);
            sureButton.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
        } else if (type.equals(DialogType.RISKWARING)) {
            linearLayout.setVisibility(View.VISIBLE);
            sureButton.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
            pointImage.setVisibility(View.GONE);
        }
    }

    public void setPointImage(int resId) {
        pointImage.setImageResource(resId);
    }

    public void setNameText(int resId) {
        nameText.setText(resId);
    }

    public void setNameText(String text) {
        nameText.setText(text);
    }

    public void setContentText(int resId) {
        contentText.setText(resId);
    }

    public void setContentText(String text) {
        contentText.setText(text);
    }

    public void setRemindText(int resId) {
        remindButton.setText(resId);
    }

    public void setRemindText(String text) {
        remindButton.setText(text);
    }

    public void setDetermineText(int resId) {
        // Id 0 is ignored here, unlike the other int setters, which pass the id straight to
        // TextView.setText.
        if (resId == 0) {
            return;
        }
        determineButton.setText(getContext().getString(resId));
    }

    public void setDetermineText(String text) {
        determineButton.setText(text);
    }

    /**
     * Added content is visible only while the frame is shown, which the type branches do for
     * NAVIGATION and FISHHOOK.
     */
    public void addFrameView(View view) {
        frameLayout.addView(view);
    }

    public void setActionListener(DialogInterface.OnClickListener listener) {
        actionListener = listener;
    }

    public void setCloseListener(DialogInterface.OnClickListener listener) {
        closeListener = listener;
    }

    /**
     * Listeners are read at dispatch time, so they may be set or replaced after show(). A null
     * listener turns the press into a no-op.
     */
    public final void dispatchAction(int which) {
        if (actionListener != null) {
            actionListener.onClick(this, which);
        }
    }

    public final void dispatchClose() {
        if (closeListener != null) {
            // The close listener always receives 0 as which.
            closeListener.onClick(this, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the four views wired in initViews use this listener. An unmatched id does nothing.
        int viewId = view.getId();
        if (viewId == R.id.dialog_image_close) {//关闭
            dispatchClose();
        } else if (viewId == R.id.tv_dialog_bottom_sure) {//确定
            dispatchAction(sureButtonId);
        } else if (viewId == R.id.tv_dialog_bottom_determine) {//跳转
            dispatchAction(determineButtonId);
        } else if (viewId == R.id.tv_dialog_bottom_remind) {//提示
            dispatchAction(remindButtonId);
        }
    }

    @Override/*窗口出现的时候回调*/ public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = activity.getWindowManager().getDefaultDisplay();
        lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The result is truncated to an int: a display width of 1080 gives 486, and 1081 also
        // gives 486 (from 486.45).
        lp.width = (int) (d.getWidth() * 0.45); // 宽度为屏幕宽度的45%
        dialogWindow.setAttributes(lp);

        // Touches outside the window do not dismiss it.
        this.setCanceledOnTouchOutside(false);
    }

}
