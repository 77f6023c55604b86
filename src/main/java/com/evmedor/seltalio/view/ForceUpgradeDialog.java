/*
 * A non-cancelable upgrade prompt that shows a description and a version and reports presses of
 * its sure button through OnConfirmListener. Views are looked up in the constructor, so
 * setDescription and setVersion can be called before show(). Pressing the button does not dismiss
 * the dialog; any closing is left to the listener.
 */
package com.evmedor.seltalio.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class ForceUpgradeDialog extends Dialog implements View.OnClickListener {
    TextView cancelText;
    TextView remindText;
    // 确定按钮
    TextView sureButton;
    TextView titleText;
    TextView subtitleText;
    // 描述信息
    TextView descText;
    // 版本号
    TextView versionText;
    ImageView iconView;
    TextView hintText;

    private Activity activity;

    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    private OnConfirmListener confirmListener;


    public ForceUpgradeDialog(Activity context) {
        super(context);
        activity = context;
        initViews();
    }

    public ForceUpgradeDialog(Activity context, int theme) {
        super(context, theme);
        activity = context;
        initViews();
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // This must precede setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
        setContentView(R.layout.mandatory_upgrade);

        // Neither the back key nor an outside touch can cancel the dialog.
        setCancelable(false);

        descText = (TextView) findViewById(R.id.app_desc_tv);
        versionText = (TextView) findViewById(R.id.app_version_code);

        sureButton = (TextView) findViewById(R.id.tv_mandatory_sure);
        sureButton.setOnClickListener(this);
    }

    //确定
    public void confirm() {
        // With no listener set, pressing sure does nothing at all.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * 设置更新描述信息，"--br--" 替换为换行
     */
    public void setDescription(String desc) {
        // Every "--br--" becomes a newline, so "a--br--b" shows as two lines. A null desc throws
        // at contains.
        String descs = desc;
        if (desc.contains("--br--")) {
            descs = desc.replace("--br--", "\n");
        }
        descText.setText(descs);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_mandatory_sure) { // 确定
            confirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    public void setVersion(String version) {
        // The version gets a "V" prefix, so "2.1" shows as "V2.1" and null shows as "Vnull".
        versionText.setText("V" + version);
    }

}
