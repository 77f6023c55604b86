/*
 * Shows the R.string.you_agree text in the common tip layout, with a tappable range that opens
 * PrivacyWebActivity. Neither the back key nor an outside touch closes the dialog. Only the OK
 * button dismisses it, and then the optional confirm listener runs. The width is taken from the
 * value passed in, halved or cut to four fifths, and the link's character range depends on the
 * device language.
 */
package com.evmedor.seltalio.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.user.PrivacyWebActivity;

import java.util.Locale;

public class PrivacyPolicyDialog extends Dialog {

    private Context context;

    private View.OnClickListener confirmListener;

    private int width;

    private boolean compact;


    public PrivacyPolicyDialog(Context context, int width, boolean compact) {
        super(context, R.style.fillet_dialog);
        this.context = context;
        this.width = width;
        this.compact = compact;
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commontip);
        TextView tv_msg = (TextView) findViewById(R.id.common_tv_msg);
        TextView tv_ok = (TextView) findViewById(R.id.tv_ok);
        TextView tv_title = (TextView) findViewById(R.id.common_tv_title);
        LinearLayout ll = (LinearLayout) findViewById(R.id.common_dialog_ll);
        tv_msg.setText(buildAgreementText());
        tv_title.setText(R.string.tip);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, so the
        // link would not respond.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        // A width of 1080 gives 540 when compact and 864 otherwise; the height wraps the content.
        if (this.compact) {
            ll.setLayoutParams(new FrameLayout.LayoutParams(this.width - this.width / 2, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            ll.setLayoutParams(new FrameLayout.LayoutParams(this.width - this.width / 5, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is dismissed first, then the listener runs; the listener is read at
                // click time.
                PrivacyPolicyDialog.this.dismiss();
                if (PrivacyPolicyDialog.this.confirmListener != null) {
                    PrivacyPolicyDialog.this.confirmListener.onClick(view);
                }
            }
        });

        this.setCanceledOnTouchOutside(false);

    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final SpannableString buildAgreementText() {
        SpannableString privacyPolicy;
        privacyPolicy = new SpannableString(this.context.getString(R.string.you_agree));
        // Only the language code is compared, so every Chinese locale takes this branch, whatever
        // its region.
        if (Locale.getDefault().getLanguage().equals(new Locale("zh").getLanguage())) {
            // Offsets 22 to 32 are fixed character positions in the Chinese text of the string. If
            // that text changes, the link moves, and a text shorter than 32 characters makes
            // setSpan throw.
            privacyPolicy.setSpan(new ClickableSpan() {
                public void onClick(View view) {
                    PrivacyPolicyDialog.this.context.startActivity(new Intent(PrivacyPolicyDialog.this.context, PrivacyWebActivity.class));
                }
            }, 22, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span covers the same range as the clickable span, so the tappable text is
            // coloured.
            privacyPolicy.setSpan(
                    new ForegroundColorSpan(
                            this.getContext().getResources().getColor(R.color.main_color)),
                    22, 32, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Every other language uses positions 52 to 68, so each translation must place its
            // link text there.
            privacyPolicy.setSpan(new ClickableSpan() {
                public void onClick(View view) {
                    PrivacyPolicyDialog.this.context.startActivity(new Intent(PrivacyPolicyDialog.this.context, PrivacyWebActivity.class));
                }
            }, 52, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyPolicy.setSpan(
                    new ForegroundColorSpan(
                            this.context.getResources().getColor(R.color.main_color)),
                    52, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return privacyPolicy;
    }
}
