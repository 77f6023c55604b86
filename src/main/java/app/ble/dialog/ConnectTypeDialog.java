/*
 * A bottom sheet that offers wired, wireless and Bluetooth connection choices plus a cancel
 * button. The nested builder creates the dialog and stores it in the static instance slot. It also
 * finds the four clickable views and registers itself as their click handler. Each choice is
 * passed to a ConnectTypeListener, and then the dialog closes. setListener must be called before
 * the user taps an option, because onClick calls the listener directly.
 */
package app.ble.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

public class ConnectTypeDialog extends Dialog {

    /**
     * One slot shared by every builder. create() overwrites it and onClick dismisses whatever it
     * holds, so taps act on the dialog created most recently.
     */
    public static ConnectTypeDialog instance;

    public ConnectTypeDialog(Context context) {
        super(context);
    }

    public ConnectTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static ConnectTypeDialog getInstance() {
        return instance;
    }

    /**
     * Stores the dialog and hands the same object back, so create() can chain calls on it.
     */
    public static ConnectTypeDialog setInstance(ConnectTypeDialog instance) {
        ConnectTypeDialog.instance = instance;
        return ConnectTypeDialog.instance;
    }

    public static class ConnectTypeBuilder implements View.OnClickListener {

        public Context context;
        public ConnectTypeListener listener;
        public LinearLayout wiredLayout, wirelessLayout, bluetoothLayout;
        public TextView cancelButton;


        public ConnectTypeBuilder(Context context) {
            this.context = context;
        }


        /**
         * The order matters: setContentView must run before findViewById, or the lookups find
         * nothing to bind. The window is pinned to the bottom, spans the full width and is as tall
         * as its content.
         */
        public ConnectTypeDialog create() {
            ConnectTypeDialog.setInstance(new ConnectTypeDialog(context, R.style.LocationDialogTheme));
            ConnectTypeDialog.getInstance().setContentView(R.layout.dialog_select_connect);
            Window window = ConnectTypeDialog.getInstance().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.entry_bottom_Style);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            wiredLayout = ConnectTypeDialog.getInstance().findViewById(R.id.lv_to_wired);
            wirelessLayout = ConnectTypeDialog.getInstance().findViewById(R.id.lv_to_wireles);
            bluetoothLayout = ConnectTypeDialog.getInstance().findViewById(R.id.lv_to_bluetooth);
            cancelButton = ConnectTypeDialog.getInstance().findViewById(R.id.tv_cancel);

            wiredLayout.setOnClickListener(this);
            wirelessLayout.setOnClickListener(this);
            bluetoothLayout.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            return ConnectTypeDialog.instance;

        }

        public void setListener(ConnectTypeListener listener) {
            this.listener = listener;
        }

        /**
         * An option tap notifies the listener first and then dismisses. Cancel only dismisses. Ids
         * not listed here are ignored.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lv_to_wired:
                    listener.onWiredSelected();
                    ConnectTypeDialog.getInstance().dismiss();
                    break;
                case R.id.lv_to_wireles:
                    listener.onWirelessSelected();
                    ConnectTypeDialog.getInstance().dismiss();
                    break;
                case R.id.lv_to_bluetooth:
                    listener.onBluetoothSelected();
                    ConnectTypeDialog.getInstance().dismiss();
                    break;
                case R.id.tv_cancel:
                    ConnectTypeDialog.getInstance().dismiss();
                    break;
            }
        }


    }


    public interface ConnectTypeObserver {

    }

    /**
     * Receives the user's choice. A tap on an option calls exactly one of these methods, and
     * cancel calls none.
     */
    public interface ConnectTypeListener {

        void onWiredSelected();

        void onWirelessSelected();

        void onBluetoothSelected();
    }
}
