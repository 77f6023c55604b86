/*
 * Lets the user pick the app language from four fixed options in a list, with a tick on the chosen
 * row. loadLanguages builds the rows in the same order as the stored setting codes 0 to 3 and
 * ticks the row matching AppSettings. The item click handler leaves only the tapped row ticked.
 * The title bar confirm button writes the ticked row's position back as the setting, then calls
 * App.applyLanguage.
 */
package com.evmedor.seltalio.home.mine.setting.lanager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.base.BaseActivity;
import app.config3.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.TitleBarView;

import java.util.ArrayList;

public class LanagerActivity extends BaseActivity implements TitleBarView.TitleBarListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @BindView(R.id.recycler_view_lanager)
    RecyclerView mRecycleView;

    /**
     * Shared by the adapter rows, the click handler and the confirm step; a row's position doubles
     * as its stored language code.
     */
    public ArrayList<LanagerItem> items;

    @Override
    public void onTitleBarClick(int buttonIndex) {
        switch (buttonIndex){
            case 1:
                /*返回*/
                handleBack();

                break;
            // Position i is saved as the setting because loadLanguages adds rows in code order,
            // e.g. the third row (i = 2) saves 2. If no row is ticked nothing is written, but the
            // language is still reapplied.
            case 3:
                /*确认保存当前语言设置*/
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).checked){
                        AppSettings.setLanagerSetting(i);
                    }
                }

                /*应用当前语言设置*/
                App.applyLanguage();
                break;


        }
    }

    public final void initViews() {
        titlebar.setLeftIcon(R.drawable.white_back_arrow).setTitleText(getString(R.string.language), 0)
                .setRightText(getString(R.string.confirm))
                .setTitleBarBackground(R.color.main_bg_color_light).setOnTitleBarClickListener(this);


        // Must exist before loadLanguages, which adds into it.
        items = new ArrayList<>();

        loadLanguages();

        BaseQuickAdapter<LanagerItem, BaseViewHolder> adapter = new LanagerAdapter(this, R.layout.item_lanager, items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first keeps a single tick; notifyDataSetChanged then rebinds
                // all rows so the old tick disappears.
                for (LanagerItem item : items){
                    item.checked = false;
                }
                items.get(position).checked = true;
                adapter.notifyDataSetChanged();
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(adapter);
    }

    public final void loadLanguages() {
        /*获取语言选项并设置对应勾选*/

        int setting = AppSettings.getLanagerSetting();

        LanagerItem defaultSetting = new LanagerItem("默认跟随系统");
        LanagerItem chinese = new LanagerItem("中文");
        LanagerItem english = new LanagerItem("英文");
        LanagerItem japan = new LanagerItem("日语");

        // A stored value outside 0 to 3 falls to default and leaves every row unticked.
        switch (setting){
            case 0:
                defaultSetting.checked = true;
                break;
            case 1:
                chinese.checked = true;
                break;
            case 2:
                english.checked = true;
                break;
            case 3:
                japan.checked = true;
                break;
                default:
                    break;
        }

        items.add(defaultSetting);
        items.add(chinese);
        items.add(english);
        items.add(japan);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanager);
        ButterKnife.bind(this);
        initViews();

    }
}
