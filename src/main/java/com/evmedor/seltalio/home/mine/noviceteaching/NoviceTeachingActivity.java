/*
 * Shows a tutorial screen with two tabs, each holding a NoviceTeachingFragment given a different
 * product model string, paged through a NoScrollViewPager. onCreate binds the views with
 * ButterKnife and then calls initView, which builds the tabs and sets up the title bar and status
 * bar colour; the bound fields can only be used after that bind. When App.getStubManager returns a
 * manager whose centre link is connected, the second tab is preselected. Each onResume also shows
 * a short toast while that link stays connected.
 */
package com.evmedor.seltalio.home.mine.noviceteaching;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.NoScrollViewPager;
import com.evmedor.seltalio.view.TitleBarView;
import app.base.BaseActivity;
import seltalio.firmware.StationManager;
import com.evmedor.seltalio.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class NoviceTeachingActivity extends BaseActivity implements TitleBarView.TitleBarListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @BindView(R.id.tablayout_teaching)
    TabLayout tablayout_teaching;

    @BindView(R.id.viewPager_edit)
    NoScrollViewPager viewPager;

    /**
     * fragments and tabTitles are filled in the same order, so index 0 holds the first model's
     * page and title and index 1 the second's, and both lists go to the pager adapter together.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_teaching);
        // Binding has to happen before initView, because setupTabs uses tablayout_teaching and
        // viewPager straight away.
        ButterKnife.bind(this);

        initView();
    }

    public final void initView() {

        String dory = "dory";
        String f1 = "f1";
        setupTabs(dory,f1);

        titlebar.setTitleText(R.string.novice_teaching, 0)
                .setLeftIcon(R.drawable.white_back_arrow)
                .setTitleBarBackground(R.color.main_bg_color_light);
        titlebar.setOnTitleBarClickListener(this);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_light), 0);

    }

    public final void setupTabs(String model1, String model2) {
        // MODE_FIXED spreads the tabs across the full width instead of letting them scroll.
        tablayout_teaching.setTabMode(TabLayout.MODE_FIXED);

        tablayout_teaching.addTab(tablayout_teaching.newTab());
        tablayout_teaching.addTab(tablayout_teaching.newTab());

        NoviceTeachingFragment firstFragment = new NoviceTeachingFragment();
        firstFragment.setProductModel(model1);
        fragments.add(firstFragment);

        NoviceTeachingFragment secondFragment = new NoviceTeachingFragment();
        secondFragment.setProductModel(model2);
        fragments.add(secondFragment);

        tabTitles.add(getString(R.string.device_name_dory));
        tabTitles.add(getString(R.string.device_name_f1));

        NoviceVideoPagerAdapter adapter = new NoviceVideoPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);

        viewPager.setAdapter(adapter);
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both fragments
        // stay created while the user switches between them.
        viewPager.setOffscreenPageLimit(1);
        // This links the tab strip and the pager, so selecting a tab changes the page and changing
        // the page changes the selected tab.
        tablayout_teaching.setupWithViewPager(viewPager);
        tablayout_teaching.setUnboundedRipple(true);
        tablayout_teaching.setSelectedTabIndicator(R.drawable.novice_teaching_list);

        tablayout_teaching.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        StationManager deviceSdk = App.getStubManager();
        // Without a manager there is no link state to check, so the first tab stays selected.
        if (deviceSdk == null) {
            return;
        }
        // With the F1 link up, go to the second (F1) tab
        if(deviceSdk.isCenterLinkConnected()){
            tablayout_teaching.getTabAt(1).select();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // This check runs on every resume, so the toast also appears when the user comes back to
        // this screen while the link is still connected.
        if(App.getStubManager() != null){
            if(App.getStubManager().isCenterLinkConnected()){
                Toast.makeText(NoviceTeachingActivity.this,getString(R.string.need_disconnectf1_connectintent),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_color_light), 0);
    }

    @Override
    public void onTitleBarClick(int position) {
        // Only title-bar position 1 is handled, and any other position is ignored.
        if (position == 1) {
            handleBack();
        }
    }
}
