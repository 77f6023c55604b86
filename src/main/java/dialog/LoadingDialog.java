package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmedor.seltalio.R;

/**
 * A small modal "busy" dialog: a spinner with a message under it ("Please wait…" unless set).
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        ProgressBar spinner = new ProgressBar(context);
        // A still ring in place of the platform's animated spinner, which the host leaves blank.
        spinner.setIndeterminateDrawable(context.getDrawable(R.drawable.shape_blue_circle_border));
        box.addView(spinner);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.please_wait);
        box.addView(message);
        setContentView(box);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(int resId) {
        message.setText(resId);
    }
}
