/*
 * Shows a panel with two action buttons, open_wifi_btn and add_share_list_btn, plus a close icon,
 * sized from a width supplied by the caller. The add-share label is copied into its view in
 * onCreate, which runs on first show, so it must be set before then. Both listeners are read at
 * click time and can be set at any point. Only the close icon dismisses the dialog; the two action
 * buttons just call their listeners.
 */
package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class ShareOptionDialog extends Dialog {
    private String addShareText;
    private View.OnClickListener addShareListener;
    private View.OnClickListener openWifiListener;
    private int width;
    private boolean compact;

    public ShareOptionDialog(Context context, int width, boolean compact) {
        // The width is whatever the caller passes, and onCreate sizes the panel from it.
        super(context, R.style.BleScanListDialog);
        this.width = width;
        this.compact = compact;
    }

    @Override/*窗口出现的时候回调*/ public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shareoption);

        ImageView shareCloseBtn = (ImageView) findViewById(R.id.share_close_btn);
        TextView openWifiBtn = (TextView) findViewById(R.id.open_wifi_btn);
        TextView addShare = (TextView) findViewById(R.id.add_share_list_btn);
        LinearLayout tv_dialog = (LinearLayout) findViewById(R.id.share_dia_ll);
        // The height wraps the content. With width 1080, compact gives 540 and otherwise 864.
        if (this.compact) {
            tv_dialog.setLayoutParams(new FrameLayout.LayoutParams(this.width - this.width / 2, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            tv_dialog.setLayoutParams(new FrameLayout.LayoutParams(this.width - this.width / 5, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // A null label gives empty text. Calling setAddShareText after the first show does not
        // change the view.
        addShare.setText(this.addShareText);
        openWifiBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With no listener, the press does nothing and the dialog stays open.
                if (ShareOptionDialog.this.openWifiListener != null) {
                    ShareOptionDialog.this.openWifiListener.onClick(view);
                }
            }
        });
        addShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ShareOptionDialog.this.addShareListener != null) {
                    ShareOptionDialog.this.addShareListener.onClick(view);
                }
            }
        });
        shareCloseBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The close icon is the only control here that dismisses the dialog.
                ShareOptionDialog.this.dismiss();
            }
        });
    }

    public void setAddShareText(String addShareText) {
        this.addShareText = addShareText;
    }

    public void setAddShareListener(View.OnClickListener addShareListener) {
        this.addShareListener = addShareListener;
    }

    public void setOpenWifiListener(View.OnClickListener openWifiListener) {
        this.openWifiListener = openWifiListener;
    }
}
