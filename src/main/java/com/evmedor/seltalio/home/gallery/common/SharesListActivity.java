/*
 * Lists saved share records in a swipe-enabled RecyclerView and lets the user share each again or
 * delete it. loadShares reads all records on a worker thread, replaces shareList and posts message
 * 0. The handler then shows either an empty-state text or a new adapter. Tapping a row picks a
 * ShareHelper or WeChatShareHelper call from the record's platform code. A successful share
 * removes that row through selectedPosition. Swiping opens a Delete item, confirmed by a dialog
 * unless a preference turns that off. Deleting removes the database record and removes the file
 * only when no other record names it. onCreate must run first because it creates the list, adapter
 * and preferences that these paths read.
 */
package com.evmedor.seltalio.home.gallery.common;

import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.config3.AppConstants;
import app.model4.ShareRecord;
import sharing.ShareHelper;
import app.share.WeChatShareHelper;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import download.storage.TaskRepository;
import files.FileDeleter;
import pager.ShareAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.AppUtils;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.TitleBarView;
import com.facebook.CallbackManager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import android.support.v4.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.support.annotation.Nullable;

public class SharesListActivity extends BaseActivity  implements SwipeItemClickListener, TitleBarView.TitleBarListener {

    public SharedPreferences preferences;
    public CallbackManager callbackManager= CallbackManager.Factory.create();;
    public RecyclerView.LayoutManager layoutManager;
    public ShareAdapter adapter;
    /**
     * Written by onItemClick and read by shareCallback.onSuccess to know which row to remove after
     * a share.
     */
    public int selectedPosition=0;
    /**
     * Replaced by a new list object in loadShares, so any adapter built before that still holds
     * the earlier list.
     */
    public List<ShareRecord> shareList;
    @BindView(R.id.titlebar)
    TitleBarView titleBarView;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;
    @BindView(R.id.share_tip_ll)
    LinearLayout share_tip_ll;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // An empty result hides the list and shows the no-data text without replacing the
                // adapter.
                if(shareList.size()==0){
                    mRecyclerView.setVisibility(View.GONE);
                    no_data_tv.setVisibility(View.VISIBLE);
                }else {
                    // A new adapter is needed because shareList now points at the list returned by
                    // the repository, not the one given to the adapter in onCreate.
                    adapter = new ShareAdapter(SharesListActivity.this,shareList);
                    mRecyclerView.setAdapter(adapter);
                }

            }
        }
    };
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {

            // The Delete item's width comes from a dimension resource so it scales with screen
            // density.
            int width = getResources().getDimensionPixelSize(R.dimen._70dp);

            SwipeMenuItem deleteItem = new SwipeMenuItem(SharesListActivity.this)
                    .setText(getString(R.string.delete)+"  ")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(-1);
            rightMenu.addMenuItem(deleteItem);// 右侧添加一个菜单。

        }
    };
    public SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // When the preference has never been saved the default is true, so the confirmation
            // dialog is shown.
            boolean mDeleteWarning = preferences
                    .getBoolean(getResources().getString(R.string.pref_deletedialog_key), true);

            confirmDelete(mDeleteWarning,menuBridge);
        }
    };
    /**
     * Only onSuccess acts; cancel, error and start leave the list unchanged.
     */
    public ShareHelper.ShareCallback shareCallback=new ShareHelper.ShareCallback() {
        @Override
        public void onSuccess() {
            removeShareAt(selectedPosition);
        }

        @Override
        public void onCancel() {
                 }

        @Override
        public void onError() {
                     }

        @Override
        public void onStart() {

        }
    };
    @OnClick({R.id.colse_tip_btn})
    public void OnClickcolse_tip_btn(View view){
        share_tip_ll.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The path is the root constant joined directly with the file name; for a name "a.jpg" it
        // is APP_ROOT_PATH followed by "a.jpg", with no separator added here.
        String key =shareList.get(position).getShareFileName();
        String shareSrcPath= AppConstants.APP_ROOT_PATH +key;

        // Platform code 0 goes to the file-checked shareImage, 1 goes straight to
        // ShareHelper.shareToInstagram, and 2 goes to shareVideo. Any other code shares nothing
        // but still records the position.
        switch (shareList.get(position).getSharePlatform()){
            case 0:
                shareImage(shareSrcPath);
                break;
            case 1:
                ShareHelper.shareToInstagram(this,shareSrcPath);
                break;
            case 2:
                shareVideo(shareSrcPath);
                break;

        }
        // Saved so the share callback's onSuccess removes this row.
        selectedPosition = position;
    }

    /**
     * Closes the swipe menu, then removes the row for either direction value 1 or -1; any other
     * direction only closes the menu.
     */
    public final void handleSwipeMenuResult(SwipeMenuBridge menuBridge) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        // The adapter position, not the bridge's other position, is the one passed to removal.
        int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
        menuBridge.getPosition();
        // 删除操作
        if (direction == -1) {
            removeShareAt(adapterPosition);
        }
        else if (direction == 1) {
            removeShareAt(adapterPosition);
        }
    }
    /**
     * The fetch runs off the main thread, and results reach the UI only through handler message 0.
     */
    public final void loadShares() {

        final TaskRepository repository = new TaskRepository();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The old list is emptied before the reference is replaced with the repository's
                // list.
                shareList.clear();
                shareList = repository.getAllTasks(SharesListActivity.this);
                handler.sendEmptyMessage(0);
            }
        }).start();

    }
    /**
     * deleteShareFile reads the record at index before adapter.remove runs, so the index still
     * names the row being deleted.
     */
    public final void removeShareAt(int index) {
        deleteShareFile(index);
        adapter.remove(index);
        // When the last row is removed, the empty-state text takes the list's place.
        if(shareList.size()==0){
            mRecyclerView.setVisibility(View.GONE);
            no_data_tv.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Runs on a worker thread. The record is taken on the calling thread so later list changes
     * cannot change which record is deleted.
     */
    public final void deleteShareFile(int pos) {
        final ShareRecord record = shareList.get(pos);
        final TaskRepository repository = new TaskRepository();
        new Thread(new Runnable() {
            @Override
            public void run() {

                repository.deleteTask(record,SharesListActivity.this);
                // Several records can name the same file. With two records for "a.jpg", deleting
                // the first leaves a count of 1 and keeps the file; deleting the second leaves 0
                // and deletes it.
                int nameRefCount = repository.getTaskCountByName(SharesListActivity.this, record.getShareFileName());
                if (nameRefCount == 0) {
                    FileDeleter.deleteFile(record.getShareFileName());
                }
            }
        }).start();
    }
    /**
     * A missing file shows a toast and starts no share, so the callback never fires and no row is
     * removed.
     */
    public final void shareImage(String srcPath){
        File srcFile = new File(srcPath);
        if (srcFile.exists()) {
            ShareHelper.shareToFacebook(this, srcFile,callbackManager,shareCallback);
        } else {
            showToast(getString(R.string.share_errer_tip_1));
        }

    }
    /**
     * Results are passed to callbackManager so the share started by ShareHelper.shareToFacebook
     * with that manager can receive its outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shares_list);
        // Binding must come before any use of titleBarView, mRecyclerView or the other @BindView
        // fields, which stay null until then.
        ButterKnife.bind(this);
        titleBarView.setLeftIcon(R.drawable.white_back_arrow).setTitle(R.string.share_list,0);
        titleBarView.setOnTitleBarClickListener(this);

        layoutManager = createLayoutManager();
        shareList=new ArrayList<ShareRecord>();
        // An empty adapter is installed at once so the list can draw before loadShares returns.
        adapter = new ShareAdapter(this,shareList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setSwipeItemClickListener(this);
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setVisibility(View.VISIBLE);
        no_data_tv.setVisibility(View.GONE);
        // Set before any swipe-menu click, which reads it in swipeMenuItemClickListener.
        preferences= PreferenceManager.getDefaultSharedPreferences(this);
        callbackManager = CallbackManager.Factory.create();
        loadShares();
    }
    @Override
    public void onDestroy() {

        super.onDestroy();
        // Passing null removes every pending message, so a load finishing after destroy does not
        // update views.
        handler.removeCallbacksAndMessages(null);

    }
    /**
     * Same check as shareImage, but the existing file is handed to WeChatShareHelper.shareImage.
     */
    public final void shareVideo(String serPath){
        File srcFile = new File(serPath);
        if (srcFile.exists()) {
            WeChatShareHelper.shareImage(this, srcFile,shareCallback);
        } else {
            showToast(getString(R.string.share_errer_tip_1));
        }

    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color));
    }
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public final void showDeleteFailedDialog() {
        AlertDialog.Builder con = new AlertDialog.Builder(this);
        con.setCancelable(false);
        con.setMessage(R.string.delete_failed_try_again);
        con.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        con.create().show();
    }
    /**
     * With the warning on, only the dialog's Delete button proceeds to removal. Cancel dismisses
     * the dialog and leaves the swipe menu open.
     */
    public void confirmDelete(boolean mDeleteWarning, final SwipeMenuBridge menuBridge){
        if (mDeleteWarning) {
            android.support.v7.app.AlertDialog.Builder builder;
            android.support.v7.app.AlertDialog dialog;

            Resources resources = getResources();
            String title = resources.getString(R.string.alert_dialog_confirm_delete_share);

            builder = new android.support.v7.app.AlertDialog.Builder(this);
            // Not cancelable, so the user must pick Cancel or Delete.
            builder.setCancelable(false);
            builder.setMessage(title);
            builder.setNegativeButton(resources.getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                        }
                    });
            builder.setPositiveButton(resources.getString(R.string.delete),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            handleSwipeMenuResult(menuBridge);
                        }
                    });

            dialog = builder.create();
            dialog.show();
        } else {
            handleSwipeMenuResult(menuBridge);
        }
    }
    /**
     * Every toast in this screen goes through ToastUtils' custom style.
     */
    public final void showToast(String message) {
        ToastUtils.getInstance().showCustom(message);
    }
    @Override
    public void onTitleBarClick(int position) {
        // Only title-bar position 1 is handled, by handleBack; other positions do nothing.
        switch (position){
            case 1:
                handleBack();
                break;
        }
    }
}
