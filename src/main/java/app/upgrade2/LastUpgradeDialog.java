/*
 * Shows a prompt that an earlier device upgrade did not finish and, on confirm, opens the upgrade
 * list for that upgrade type.
 */
package app.upgrade2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.upgrade.UpgradeListActivity;
import com.evmedor.seltalio.view.ConfirmCancelDialog;

public class LastUpgradeDialog {
    public static void showIncompleteUpgradeDialog(Activity activity, String upgradeType) {
        if (activity == null) return;
        ConfirmCancelDialog confirmDialog = new ConfirmCancelDialog(activity);
        confirmDialog.setTitleText(R.string.prompt);

        // The message is the head text, then " ROV " for DEV_ROV or " AP " for DEV_AP, then the
        // foot text; any other type joins head and foot with nothing between.
        StringBuffer builder = new StringBuffer();
        builder.append(activity.getString(R.string.last_upgrade_not_complete_head));

        if ("DEV_ROV".equals(upgradeType)) {
            builder.append(" ROV ");
        } else if ("DEV_AP".equals(upgradeType)) {
            builder.append(" AP ");
        }
        builder.append(activity.getString(R.string.last_upgrade_not_complete_foot));
        confirmDialog.setMessageText(builder.toString());

        confirmDialog.setConfirmText(R.string.to_upgrade);

        confirmDialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface cancelDialog, int which) {
                Intent intent = new Intent(activity, UpgradeListActivity.class);
                // The list screen receives cancelCheckVersion set to true and the same upgradeType
                // this dialog was shown for.
                intent.putExtra("cancelCheckVersion", true);
                intent.putExtra("upgradeType", upgradeType);
                activity.startActivity(intent);
            }
        });

        confirmDialog.show();
    }
}
