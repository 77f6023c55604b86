/*
 * Builds and shows a fallback browser-actions menu for one URI. show inflates the menu page,
 * createMenuView fills in the title and the list, and the page goes into a FallbackMenuDialog that
 * animates in and out. Tapping the title toggles it between one ellipsized line and the full text.
 * Tapping a row sends that action's PendingIntent and closes the dialog. setListener must be
 * called before show for the shown callback to be attached.
 */
package app.browseractions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import java.util.List;

import annotations.ForTesting;
import annotations.Restricted;

import com.evmedor.seltalio.R;

public class BrowserActionsMenuUi implements AdapterView.OnItemClickListener{

    public static final String TAG = "BrowserActionskMenuUi";

    public final Context context;
    public final Uri uri;
    public final List<BrowserAction> items;
    /**
     * Assigned by show and dismissed by onItemClick, so item clicks rely on show having run first.
     */
    public FallbackMenuDialog dialog;
    public MenuShownListener listener;

    public BrowserActionsMenuUi(Context context, Uri uri, List<BrowserAction> items) {
        this.context = context;
        this.uri = uri;
        this.items = items;
    }

    /**
     * Actually creates the dialog and shows the menu.
     */
    public void show() {
        final View view = LayoutInflater.from(context).inflate(R.layout.menu_page, null);
        // The dialog's scale animation targets the menu view found inside the page, while the
        // whole inflated page becomes the dialog's content.
        BrowserActionsFallbackMenuView menuView = createMenuView(view);

        dialog = new FallbackMenuDialog(context, menuView);
        dialog.setContentView(view);
        // The listener is read only here, so one set after show gets no callback for that showing.
        if (listener != null) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    listener.onMenuShown(view);
                }
            });
        }
        dialog.show();
    }

    public final BrowserActionsFallbackMenuView createMenuView(View view) {
        BrowserActionsFallbackMenuView menuView =
                (BrowserActionsFallbackMenuView) view.findViewById(R.id.menu_view);
        final TextView textView = (TextView) view.findViewById(R.id.menu_title);
        textView.setText(uri.toString());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A max-lines value of Integer.MAX_VALUE marks the expanded state. The first tap
                // on an expanded title collapses it to one line ending in an ellipsis, and the
                // next tap expands it again.
                if (TextViewCompat.getMaxLines(textView) == Integer.MAX_VALUE) {
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    textView.setMaxLines(Integer.MAX_VALUE);
                    textView.setEllipsize(null);
                }
            }
        });

        ListView listView = (ListView) view.findViewById(R.id.menu_list);
        listView.setAdapter(new BrowserActionAdapter(items, context));
        listView.setOnItemClickListener(this);
        return menuView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the same list the adapter was built from, so row i maps to
        // items.get(i).
        PendingIntent intent = items.get(i).getAction();
        try {
            intent.send();
            // The dialog is dismissed only after a successful send; if the intent was cancelled
            // the error is logged and the menu stays open.
            dialog.dismiss();
        } catch (PendingIntent.CanceledException e) {
            Log.e(TAG, "Failed to send custom item action", e);
        }
    }

    @Restricted(Restricted.Scope.LIBRARY_GROUP)
    @ForTesting
    public void setListener(MenuShownListener listener) {
        this.listener = listener;
    }

    @Restricted(Restricted.Scope.LIBRARY_GROUP)
    @ForTesting
    public interface MenuShownListener {
        void onMenuShown(View menuView);
    }
}
