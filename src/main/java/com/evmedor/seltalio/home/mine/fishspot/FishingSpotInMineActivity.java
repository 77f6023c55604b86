/*
 * Shows the fishing spots stored in the encrypted local database as a list. Each spot gets an
 * uppercase initial from the pinyin of its title, so the side bar can jump to the first spot with
 * a touched letter. The title bar's right button toggles a manage mode that shows per-row delete
 * icons. Confirming the dialog deletes the chosen spot from the database and from the shared spots
 * list, which the adapter renders. initView fixes the order: injection, adapter, pinyin helper,
 * loading, then the dialog.
 */
package com.evmedor.seltalio.home.mine.fishspot;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.fishingspot.FishingSpotBean;
import com.evmedor.seltalio.fishingspot.FishingSpotManager;
import com.evmedor.seltalio.fishingspot.PinyinHelper;
import com.evmedor.seltalio.view.ConfirmCancelDialog;
import com.evmedor.seltalio.view.SideBar;
import com.evmedor.seltalio.view.TitleBarView;

import database.GreenDaoManager;
import app.drone.core.DroneManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FishingSpotInMineActivity extends AppCompatActivity implements TitleBarView.TitleBarListener {

    @BindView(R.id.titlebar_fish_spot)
    TitleBarView titlebar_fish_spot;

    @BindView(R.id.recycler_view_fish_spot)
    RecyclerView recycler_view_fish_spot;
    /**
     * Kept as a field so the side-bar listener can scroll a row to the top with
     * scrollToPositionWithOffset.
     */
    public LinearLayoutManager layoutManager;

    @BindView(R.id.sidrbar)
    com.evmedor.seltalio.view.SideBar sidrbar;
    @BindView(R.id.tv_letter)
    TextView tv_letter;

    // 当前选中的删除项
    public int selectedPosition;
    // 钓点数据列表
    public List<FishingSpotBean> spots = new ArrayList<>();

    /**
     * Built over the same spots instance, so changes made to spots are what it draws after
     * notifyDataSetChanged.
     */
    public FishingSpotInMineAdapter adapter;

    @Inject
    public FishingSpotManager fishingSpotManager;

    // 拼音帮助类
    public PinyinHelper pinyinHelper;

    // 删除钓点本地数据二次提醒框
    public ConfirmCancelDialog deleteDialog;

    /**
     * Starts false and flips on each tap of the right title text.
     */
    public boolean editMode;

    @Inject
    public DroneManager userManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fishing_spot);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Letters are derived as follows: a blank title gets "#". Otherwise the first character of the
     * pinyin is uppercased, and it is kept only if it matches A–Z. For example, pinyin starting
     * with "h" gives "H", and any other first character gives "#". A null result from loadAll
     * blanks the manage button and leaves spots untouched.
     */
    public final void loadSpots() {
        List<FishingSpotBean> list = GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().loadAll();
        if (list == null) {
            titlebar_fish_spot.setRightText("");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getTitle())) {
                // 名称为空, 归入#
                list.get(i).setLetter("#");
                continue;
            }
            String pinyin = pinyinHelper.toPinyin(list.get(i).getTitle()).substring(0, 1).toUpperCase();
            if (pinyin.matches("[A-Z]")) {
                // 判断是否A-Z开头
                list.get(i).setLetter(pinyin.toUpperCase());
            } else {
                list.get(i).setLetter("#");
            }
        }
        // Refilled in place rather than reassigned, because the adapter keeps a reference to this
        // same list.
        spots.clear();
        spots.addAll(list);
        // The manage button is offered only when there is something to delete.
        if (spots.size() > 0) {
            titlebar_fish_spot.setRightText(getString(R.string.manage));
        } else {
            titlebar_fish_spot.setRightText("");
        }
    }


    /**
     * Injection must come before the adapter, whose constructor takes the injected userManager.
     */
    public final void initView() {


        DaggerFishingSpotInMineComponent.builder()
                .setAppComponent(App.getAppComponent())
                .build()
                .inject(this);


        // Manage text is set here unconditionally and then corrected by loadSpots once the spot
        // count is known.
        titlebar_fish_spot.setLeftImage(R.drawable.white_menu_exit)
                .setRightText(getString(R.string.manage))
                .setTitle(R.string.list_fishing_points, 0);
        titlebar_fish_spot.setOnTitleBarClickListener(this);

        adapter = new FishingSpotInMineAdapter(R.layout.item_fishingspot_in_mine_list, spots, userManager);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycler_view_fish_spot.setLayoutManager(layoutManager);
        recycler_view_fish_spot.setAdapter(adapter);
        // Binding the adapter to the RecyclerView lets the empty layout be inflated by resource ID
        // on the next line.
        adapter.bindToRecyclerView(recycler_view_fish_spot);
        adapter.setEmptyView(R.layout.item_fishspot_empty_layout);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_spot_del:
                        // The dialog's confirm handler reads this index, so it must be stored
                        // before the dialog is shown.
                        selectedPosition = position;
                        deleteDialog.show();
                        break;
                }
            }
        });

        sidrbar.setTextView(tv_letter);
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // Must be set before loadSpots, which calls toPinyin on every titled spot.
        pinyinHelper = PinyinHelper.getInstance();

        // 加载钓点数据
        loadSpots();
        deleteDialog = new ConfirmCancelDialog(this);
        deleteDialog.setTitleText(R.string.prompt);
        deleteDialog.setMessageText(R.string.alert_delete_confirm_tip);
        deleteDialog.setCancelText(R.string.cancel);
        deleteDialog.setConfirmText(R.string.confirm);
        deleteDialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The spot is deleted from the database first and then removed from the list by
                // identity. If the list becomes empty, the delete icons are hidden and the manage
                // button is blanked.
                FishingSpotBean spotBean = spots.get(selectedPosition);
                GreenDaoManager.getInstance().getEncryptedSession().getFishingSpotDao().delete(spotBean);
                spots.remove(spotBean);

                if (spots.size() == 0) {
                    adapter.setShowDelete(false);
                    titlebar_fish_spot.setRightText("");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Type 1 closes the screen, type 3 toggles manage mode, and any other type is ignored.
     */
    @Override
    public void onTitleBarClick(int type) {
        switch (type) {
            case 1:
                // 返回
                finish();
                break;
            case 3:
                // 切换管理模式
                editMode = !editMode;
                if (editMode) {
                    titlebar_fish_spot.setRightText(getString(R.string.cancel));
                } else {
                    titlebar_fish_spot.setRightText(getString(R.string.manage));
                }
                adapter.setShowDelete(editMode);
                adapter.notifyDataSetChanged();

                break;
        }
    }

}
