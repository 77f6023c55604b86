/*
 * The builder keeps the listener and the last dialog it created; isShowing and dismiss act on that
 * dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SlideView1;

/**
 * Slide-to-confirm dialog: one SlideView1, whose left and right ends go to the listener.
 */
public class SlideDialog extends Dialog {

    public SlideDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Context context;
        public SlideView1.OnUnLockListener listener;
        public SlideDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(SlideView1.OnUnLockListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and replaces the stored one; the listener is read here, so
         * setListener calls made later do not reach this dialog. findViewById only works after
         * setContentView.
         */
        public SlideDialog create() {
            dialog = new SlideDialog(context);
            dialog.setContentView(R.layout.dialog_slide);
            ((SlideView1) dialog.findViewById(R.id.slide_view)).setOnUnLockListener(listener);
            return dialog;
        }

        /**
         * Returns false before create has been called, and dismiss does nothing in that case.
         */
        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
