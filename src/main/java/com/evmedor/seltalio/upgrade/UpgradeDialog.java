/*
 * Builds a confirmation dialog from a layout with a scrollable message, yes and no buttons and an
 * optional checkbox, and sizes its panel from a width the caller supplies. onCreate applies the
 * flags and the message once, then routes each button and checkbox event to a listener field.
 * Those fields are read when the event happens, so listeners may change after the dialog is shown,
 * but the message must be set before the dialog is first shown.
 */
package com.evmedor.seltalio.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class UpgradeDialog extends Dialog {
    public CompoundButton.OnCheckedChangeListener checkedListener;
    public Context context;
    public boolean hideCheckBox;
    public View.OnClickListener noListener;
    public String message;
    public View.OnClickListener yesListener;
    public Button yesButton;
    /**
     * Reference width in pixels; onCreate turns it into the width of the panel.
     */
    public int width;
    public boolean compact;

    public UpgradeDialog(Context context, boolean hideCheckBox, int width, boolean compact) {
        super(context, R.style.fillet_dialog);
        this.context = context;
        this.hideCheckBox = hideCheckBox;
        this.width = width;
        this.compact = compact;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_layout);
        TextView tvMsg = (TextView) findViewById(R.id.upd_tv_msg);
        // Lets a long message scroll inside the TextView instead of growing the dialog.
        tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button noButton = (Button) findViewById(R.id.upd_btn_no);
        yesButton = (Button) findViewById(R.id.upd_btn_yes);
        CheckBox cb = (CheckBox) findViewById(R.id.upd_cb);
        LinearLayout llDialog =  findViewById(R.id.upd_dia_ll);

        // Compact keeps half the width, otherwise four fifths; integer division rounds the removed
        // part down, so a width of 1080 gives 540 or 864, and a width of 1081 gives 541 or 865.
        if (compact) {
            llDialog.setLayoutParams(new FrameLayout.LayoutParams(width - width / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            llDialog.setLayoutParams(new FrameLayout.LayoutParams(width - width / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // With hideCheckBox set, the checkbox is GONE and takes no space; otherwise it is shown.
        if (!hideCheckBox) {
            cb.setVisibility(View.VISIBLE);
            noButton.setTextColor(context.getResources().getColor(R.color.main_text_color));
        } else {
            cb.setVisibility(View.GONE);
            noButton.setTextColor(context.getResources().getColor(R.color.main_text_color));
        }
        // Copied only here, when the dialog is first created; a later setMessage leaves the shown
        // text unchanged.
        tvMsg.setText(message);
        // Each wrapper checks its listener at click time: a null listener makes the tap do
        // nothing, and the wrapper never dismisses the dialog itself.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noListener != null)
                    noListener.onClick(v);
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesListener != null)
                    yesListener.onClick(v);
            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkedListener != null) {
                    checkedListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

    }

    /**
     * yesButton is assigned only in onCreate, so this and setYesText throw NullPointerException
     * until the dialog has been created.
     */
    public String getYesText() {
        return yesButton.getText().toString();
    }

    public void setYesText(String yesButtonText) {
        yesButton.setText(yesButtonText);
    }

    public void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoListener(View.OnClickListener noListener) {
        this.noListener = noListener;
    }

    public void setYesListener(View.OnClickListener yesListener) {
        this.yesListener = yesListener;
    }

}
