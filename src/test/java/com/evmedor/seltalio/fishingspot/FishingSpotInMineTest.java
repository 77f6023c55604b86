/*
 * Tests FishingSpotInMineActivity over a fresh encrypted greenDAO session. Spots are grouped under
 * an index letter, shown in the RecyclerView and deleted only once the dialog is confirmed. A
 * second test writes a version-1 database file by hand, with fewer columns than the current bean,
 * and checks that the screen still lists its row. layout() drains the main looper before
 * measuring, so work the activity posted has reached the adapter first.
 */
package com.evmedor.seltalio.fishingspot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.home.mine.fishspot.FishingSpotInMineActivity;
import com.evmedor.seltalio.view.ConfirmCancelDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import app.database.DaoSession;
import database.GreenDaoManager;

/** The spot list under "mine": spots from greenDAO filed by index letter, and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class FishingSpotInMineTest {
    private DaoSession session;

    @Before
    public void freshDatabase() {
        // A new manager and session per test keep spots from earlier tests out of this one.
        GreenDaoManager.instance = null;
        GreenDaoManager.daoSession = null;
        session = GreenDaoManager.getInstance().getEncryptedSession();
        session.getFishingSpotDao().deleteAll();
    }

    private static FishingSpotBean spot(String title) {
        // Every spot shares coordinates, depth, time and remark, so grouping and order depend only
        // on the title.
        return new FishingSpotBean(null, title, 30.5, 114.3, 4.2, 18.0, 1700000000000L, "reed bank");
    }

    private static void layout(RecyclerView list) {
        // The looper runs before measuring; otherwise the list could be laid out from data not yet
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void listsSpotsByLetterAndDeletesOnConfirm() {
        session.getFishingSpotDao().insert(spot("鲤鱼湾"));
        session.getFishingSpotDao().insert(spot("7 rocks"));
        ActivityController<FishingSpotInMineActivity> controller =
                Robolectric.buildActivity(FishingSpotInMineActivity.class).setup();
        FishingSpotInMineActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_fish_spot);
        layout(list);

        assertEquals(2, activity.spots.size());
        // The title in Chinese characters is filed under "L" and the one starting with a digit
        // under "#", which sorts after the letter group.
        assertEquals("L", activity.spots.get(0).getLetter());
        assertEquals("#", activity.spots.get(1).getLetter());
        // The "L" section starts at position 0, the first row.
        assertEquals(0, activity.adapter.getPositionForSection('L'));
        TextView title = list.getChildAt(0).findViewById(R.id.tv_spot_title);
        assertEquals("鲤鱼湾", title.getText().toString());

        // After turning on editing, a fresh layout is needed for the rows to show the delete icon.
        activity.onTitleBarClick(3);
        layout(list);
        // Row 1 is "7 rocks", the spot the rest of the test deletes.
        View delete = list.getChildAt(1).findViewById(R.id.iv_spot_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Cancel must leave both rows; each click on the same delete icon opens the dialog read
        // from the activity's deleteDialog field.
        activity.deleteDialog.cancelButton.performClick();
        assertEquals(2, session.getFishingSpotDao().count());
        delete.performClick();
        activity.deleteDialog.confirmButton.performClick();
        // The looper is drained so the refresh after the delete reaches activity.spots before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<FishingSpotBean> left = session.getFishingSpotDao().loadAll();
        assertEquals(1, left.size());
        assertEquals("鲤鱼湾", left.get(0).getTitle());
        assertEquals(1, activity.spots.size());
    }

    @Test
    public void keepsTheSpotsOfAnOlderDatabaseWithoutTheTemperatureColumn() {
        // The current database is closed before its file is deleted, so no open handle keeps the
        // old schema.
        GreenDaoManager.getInstance().close();
        File file = RuntimeEnvironment.getApplication().getDatabasePath(GreenDaoManager.DB_NAME);
        SQLiteDatabase.deleteDatabase(file);
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The table has seven columns; the insert fills only title and coordinates, leaving
        // LAST_UPDATE_TIME and REMARK null.
        old.execSQL("CREATE TABLE \"FISHING_SPOT_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"TITLE\" TEXT,\"LAT\" REAL NOT NULL ,\"LON\" REAL NOT NULL ,\"DEPTH\" REAL NOT NULL ,"
                + "\"LAST_UPDATE_TIME\" INTEGER,\"REMARK\" TEXT)");
        old.execSQL("INSERT INTO \"FISHING_SPOT_BEAN\" (\"TITLE\",\"LAT\",\"LON\",\"DEPTH\") VALUES (?,?,?,?)",
                new Object[]{"old pier", 30.5, 114.3, 4.2});
        // Version 1 lets the app's open helper see an existing older schema, not an empty file.
        old.setVersion(1);
        old.close();
        // The statics are reset so the activity's getInstance opens this hand-made file.
        GreenDaoManager.instance = null;
        GreenDaoManager.daoSession = null;

        FishingSpotInMineActivity activity =
                Robolectric.buildActivity(FishingSpotInMineActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_fish_spot);
        layout(list);

        assertEquals(1, activity.spots.size());
        TextView title = list.getChildAt(0).findViewById(R.id.tv_spot_title);
        assertEquals("old pier", title.getText().toString());
    }
}
