/*
 * Lists downloads through DownloadListAdapter in a swipe-menu list and lets the user delete one
 * row by swiping or several rows in an edit mode. It also shows a toast when OkDownload reports
 * that all tasks have ended. onCreate wires the title bar, adapter, swipe menus and the
 * all-tasks-ended listener, and onDestroy undoes them. A batch delete goes through an optional
 * confirm dialog and a progress spinner, then a handler message delayed by 500 ms whose handling
 * calls adapter.deleteSelectedItems. A swiped single row is removed straight after its optional
 * confirm. The boolean preference under pref_deletedialog_key, default true, decides whether
 * either confirm dialog appears.
 */
package com.evmedor.seltalio.download;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.utils.ToastUtils;
import com.evmedor.seltalio.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import android.support.v4.content.ContextCompat;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

import app.base.BaseActivity;

/**
 * Serves as the listener for OkDownload's all-tasks-ended event and for row taps, which it
 * forwards to the adapter by position.
 */
public class DownloadAllActivity extends BaseActivity implements XExecutor.OnAllTaskEndListener, SwipeItemClickListener {

    @BindView(R.id.titlebarview)
    TitleBarView titleBarView;

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    @BindView(R.id.gallery_menu_ll)
    LinearLayout gallery_menu_ll;

    @BindView(R.id.gallery_menu_delete)
    ImageView gallery_menu_delete;

    @BindView(R.id.gallery_menu_select_num)
    TextView gallery_menu_select_num;

    @BindView(R.id.no_data_tv)
    TextView no_data_tv;

    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.ItemDecoration itemDecoration;
    public DownloadListAdapter adapter;
    /**
     * Holds OkDownload's shared instance so onDestroy removes the same listener that onCreate
     * added.
     */
    public OkDownload eventBus;
    public ProgressDialog progressDialog;
    /**
     * Assigned at the end of onCreate; both delete paths read it, so they rely on onCreate having
     * finished.
     */
    public SharedPreferences preferences;
    /**
     * Records whether the left title button last selected or unselected every row; it is reset to
     * false each time edit mode is entered.
     */
    public boolean allSelected;

    //菜单创建器。在Item要创建菜单的时候调用。
    public SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int
                position) {
            // Both menu items use this width. Their height of -1 equals
            // ViewGroup.LayoutParams.MATCH_PARENT, so each item fills the row's height.
            int width =  getResources().getDimensionPixelSize(R.dimen._70dp);
            // 左侧添加一个删除菜单。
            SwipeMenuItem leftDeleteItem = new SwipeMenuItem(DownloadAllActivity.this).setBackground(R.drawable.selector_red)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(-1);
            // Both sides get the same delete item, so a swipe in either direction offers delete.
            leftMenu.addMenuItem(leftDeleteItem);

            // 右侧添加一个删除菜单。
            SwipeMenuItem deleteItem = new SwipeMenuItem(DownloadAllActivity.this).setBackground(R.drawable.selector_red)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(-1);
            // 添加一个按钮到右侧菜单。
            rightMenu.addMenuItem(deleteItem);
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onDeleteComplete();
                    break;
            }
        }
    };


    //菜单点击监听
    public SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        /**
         * Item的菜单被点击的时候调用。
         * @param menuBridge 菜单。
         */
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // With the preference unset the default is true, so a confirm dialog is shown unless
            // the user turned it off.
            boolean isConfirm = preferences.getBoolean(getResources().getString(R.string.pref_deletedialog_key),true);
            confirmDeleteItem(isConfirm, menuBridge);
        }
    };

    /**
     * The label is file_selection followed by the count in the two parenthesis strings; for
     * example, a count of 3 gives the selection text followed by (3).
     */
    public void updateSelectionCount() {
        if (adapter.selectedCount > 0) {
            gallery_menu_delete.setImageResource(R.drawable.gallery_delete);
        } else {
            gallery_menu_delete.setImageResource(R.drawable.gallery_delete);
        }
        gallery_menu_select_num.setText(getString(R.string.file_selection)
                + getString(R.string.left_parenthesis) + adapter.selectedCount + getString(R.string.right_parenthesis));
    }

    public void updateSelectionText() {
        gallery_menu_delete.setImageResource(R.drawable.gallery_delete);
        gallery_menu_select_num.setText(getString(R.string.file_selection)
                + getString(R.string.left_parenthesis) + adapter.selectedCount + getString(R.string.right_parenthesis));
    }

    /**
     * Uses the fixed zero-count string instead of building the label from adapter.selectedCount.
     */
    public void resetSelectionText() {
        gallery_menu_delete.setImageResource(R.drawable.gallery_delete);
        gallery_menu_select_num.setText(R.string.file_selection_0);
    }

    @OnClick(R.id.gallery_menu_delete)
    public void onClickGallery_menu_delete(View view) {

        // With no rows selected the tap does nothing; otherwise the current count goes into the
        // confirm message.
        if (adapter.selectedCount > 0) {
            //判断是否需要提示
            boolean isConfirm = preferences.getBoolean(getResources().getString(R.string.pref_deletedialog_key),true);
            //提示删除确认对话框
            deleteSelected(isConfirm, adapter.selectedCount);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list_all);
        ButterKnife.bind(this);
        // Starts in browse mode with a back arrow on the left and the select icon on the right;
        // the mode switches below swap these icons.
        titleBarView.setTitle(R.string.download_list, 0)
                .setLeftImage(R.drawable.white_back_arrow)
                .setRightImage(R.drawable.download_list_select);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarListener() {
            @Override
            public void onTitleBarClick(int viewid) {
                switch (viewid) {
                    // 左侧按钮
                    case 1:
                        // In edit mode the left button toggles between selecting and clearing
                        // every row; outside edit mode it closes the screen.
                        if (adapter.editMode) {
                            if (allSelected) {
                                adapter.unselectAll();
                                adapter.notifyDataSetChanged();
                                allSelected = false;
                            } else {
                                adapter.selectAll();
                                adapter.notifyDataSetChanged();
                                allSelected = true;
                            }
                        } else {
                            finish();
                        }
                        break;
                    // 右侧按钮
                    case 3:
                        // Any open swipe menu is closed before the mode changes. Entering edit
                        // mode clears the old selection, shows the bottom bar with a zero count
                        // and swaps both icons. Leaving edit mode hides the bar and restores the
                        // browse icons.
                        mRecyclerView.smoothCloseMenu();
                        if (adapter.editMode) {
                            adapter.editMode = false;
                            adapter.notifyDataSetChanged();
                            gallery_menu_ll.setVisibility(View.GONE);
                            titleBarView.setRightImage(R.drawable.download_list_select);
                            titleBarView.setLeftImage(R.drawable.white_back_arrow);
                        } else {
                            adapter.resetSelection();
                            adapter.editMode = true;
                            adapter.notifyDataSetChanged();
                            gallery_menu_ll.setVisibility(View.VISIBLE);
                            resetSelectionText();
                            titleBarView.setRightImage(R.drawable.download_list_back);
                            titleBarView.setLeftImage(R.drawable.download_list_select_all);
                            allSelected = false;
                        }
                        break;
                }
            }
        });

        eventBus = OkDownload.getInstance();
        layoutManager = createLayoutManager();
        itemDecoration = createItemDecoration();

        adapter = new DownloadListAdapter(this);
        adapter.setMode(0);
        mRecyclerView.setLayoutManager(layoutManager);// 布局管理器。
        mRecyclerView.addItemDecoration(itemDecoration);// 添加分割线。
        // 添加Item点击监听。
        mRecyclerView.setSwipeItemClickListener(this);
        // 设置Item侧滑菜单。
        mRecyclerView.setSwipeMenuCreator(menuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mRecyclerView.setAdapter(adapter);
        // Removed again in onDestroy, so the OkDownload singleton does not keep calling a finished
        // activity.
        eventBus.addOnAllTaskEndListener(this);

        // The empty-state text is chosen only here, from the download manager's record count at
        // creation time.
        if (DownloadManager.getInstance().getAll().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            no_data_tv.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            no_data_tv.setVisibility(View.GONE);
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown unregisters the listener, releases the adapter and dismisses the dialog. A null
        // token removes every pending message, so a queued delete cannot reach onDeleteComplete
        // after destruction.
        eventBus.removeOnAllTaskEndListener(this);
        adapter.release();
        if (progressDialog != null)
            progressDialog.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on each return to the screen.
        adapter.notifyDataSetChanged();

    }
    /**
     * Shown after a failed batch delete; it cannot be cancelled, so only OK closes it.
     */
    public final void showDeleteFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(R.string.delete_failed_try_again);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
    public void showProgressDialog() {
        // A dialog from an earlier call is shown again instead of building a new one.
        if (progressDialog != null) {
            progressDialog.show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            // hide keeps the dialog for reuse by showProgressDialog; onDestroy dismisses it.
            progressDialog.hide();
        }
    }


    @Override
    public void onAllTaskEnd() {
        ToastUtils.getInstance().showCustom(getString(R.string.All_download_ended));
    }

    @Override
    public void onItemClick(View view, int position) {
        adapter.onItemClick(position);
    }
    //创建布局管理器
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }
    // 填充分割线。
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.devide_line));
    }

    public void onDeleteComplete() {
        // When deleteSelectedItems returns false, the screen leaves edit mode, restores the browse
        // icons and shows the failure dialog. On success edit mode stays as it was. The progress
        // dialog is hidden in both cases.
        if (!adapter.deleteSelectedItems()) {
            adapter.editMode = false;
            adapter.notifyDataSetChanged();
            gallery_menu_ll.setVisibility(View.GONE);
            titleBarView.setLeftImage(R.drawable.white_back_arrow);
            titleBarView.setRightImage(R.drawable.download_list_select);
            showDeleteFailedDialog();
        }
        hideProgressDialog();
    }
    /**
     * 提示移除选中的文件
     */
    public void deleteSelected(boolean isConfirm, final int count) {

        if (isConfirm) {
            final Resources res = getResources();
            String alertDialogConfirmDelete = res.getString(R.string.alert_dialog_confirm_delete);
            // The "$1$" placeholder becomes the count; with 3 selected rows the message carries 3.
            String alertDialogConfirmDeleteTxt = alertDialogConfirmDelete.replace("$1$", String.valueOf(count));

            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(DownloadAllActivity.this);
            builder.setCancelable(false);
            builder.setMessage(alertDialogConfirmDeleteTxt);
            builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton(res.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    showProgressDialog();

                    // Deletion itself waits for message 0, handled by onDeleteComplete 500 ms
                    // later.
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            });
            android.support.v7.app.AlertDialog deleteDialog = builder.create();
            deleteDialog.show();
        } else {
            showProgressDialog();

            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * 提示移除单个的文件
     */
    public void confirmDeleteItem(boolean isConfirm, final SwipeMenuBridge menuBridge) {

        if (isConfirm) {
            final Resources res = getResources();
            // A swiped row is always one item, so the placeholder is filled with 1.
            String alertDialogConfirmDeleteTxt = res.getString(R.string.alert_dialog_confirm_delete).replace("$1$", String.valueOf(1));
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(DownloadAllActivity.this);
            builder.setCancelable(false);
            builder.setMessage(alertDialogConfirmDeleteTxt);
            builder.setNegativeButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton(res.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteItem(menuBridge);
                }
            });
            android.support.v7.app.AlertDialog deleteDialog = builder.create();
            deleteDialog.show();
        } else {
            deleteItem(menuBridge);
        }
    }

    // 移除Item。
    public final void deleteItem(SwipeMenuBridge menuBridge) {
        // The menu is closed before the row at its adapter position is removed.
        menuBridge.closeMenu();
        // 左侧还是右侧菜单。
        int direction = menuBridge.getDirection();
        // Item在列表中的位置。
        int adapterPosition = menuBridge.getAdapterPosition();
        // 菜单在Item中的Position：
        int menuPosition = menuBridge.getPosition();

        // Either swipe direction removes the same adapter position; any other direction value
        // leaves the list unchanged.
        if (direction == -1) {
            adapter.remove(adapterPosition);
        } else if (direction == 1) {
            adapter.remove(adapterPosition);
        }
    }
}
