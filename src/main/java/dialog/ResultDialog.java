/*
 * A builder around one ResultDialog: the dialog is created with the builder, the setters configure
 * it directly, and create returns that same instance.
 */
package dialog;

import android.content.Context;
import android.view.View;

import com.evmedor.seltalio.view.CommonTipDialog;

/**
 * Result of a calibration: title, message and one confirm button (a CommonTipDialog).
 */
public class ResultDialog extends CommonTipDialog {

    public ResultDialog(Context context) {
        super(context, true);
    }

    public static class ResultDialogBuilder {
        public final ResultDialog dialog;

        /**
         * The dialog exists as soon as the builder does, so setters and dismiss can act on it
         * before create is called.
         */
        public ResultDialogBuilder(Context context) {
            dialog = new ResultDialog(context);
        }

        public ResultDialogBuilder setTitle(int titleId) {
            dialog.setTitle(titleId);
            return this;
        }

        public ResultDialogBuilder setMessage(int messageId) {
            dialog.setMessageText(messageId);
            return this;
        }

        public ResultDialogBuilder setPositiveButton(View.OnClickListener listener) {
            dialog.setConfirmListener(listener);
            return this;
        }

        /**
         * Another name for setPositiveButton; both set the confirm listener of the dialog.
         */
        public ResultDialogBuilder setConfirmListener(View.OnClickListener listener) {
            return setPositiveButton(listener);
        }

        /**
         * Returns the same instance every time rather than building a new dialog.
         */
        public ResultDialog create() {
            return dialog;
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
