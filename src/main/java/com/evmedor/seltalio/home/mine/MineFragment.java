/*
 * Home-screen fragment for the user's own section. It inflates mine_fragment through BaseFragment,
 * binds views with ButterKnife, and shows the logged-in email or phone from AppSettings. Each menu
 * row click opens its own activity: settings, novice teaching, website, feedback or fishing spots.
 * Views are bound twice, once by onCreateView and once by initView, and onDestroyView releases
 * both Unbinders. onResume asks the hosting HomeActivity to reset its status bar color.
 */
package com.evmedor.seltalio.home.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;
import com.evmedor.seltalio.home.HomeActivity;
import com.evmedor.seltalio.home.mine.feedback.FeedbackDetailActivity;
import com.evmedor.seltalio.home.mine.fishspot.FishingSpotInMineActivity;
import com.evmedor.seltalio.home.mine.noviceteaching.NoviceTeachingActivity;
import com.evmedor.seltalio.home.mine.setting.SettingActivity;
import com.evmedor.seltalio.home.mine.web.WebsiteHtmlActivity;
import com.evmedor.seltalio.view.SettingItemView;
import com.evmedor.seltalio.view.TitleBarView;

import app.config3.AppSettings;

public class MineFragment extends BaseFragment {

    public Unbinder contentUnbinder;
    public Unbinder viewCreateUnbinder;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.titlebar_mine_frag)
    TitleBarView titlebar_mine_frag;
    @BindView(R.id.siv_fishing_spot)
    SettingItemView sivFishingSpot;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;

    }

    @Override
    public void initView(View view) {
        // The Unbinder is kept so onDestroyView can release these bindings. The fields must be
        // bound before updateAccountText writes to tv_account.
        contentUnbinder = ButterKnife.bind(MineFragment.this, view);
        updateAccountText();


        // the fishing spot entry is only shown when the last connected model is 101
        if (AppSettings.getLastConnectModel() == 101) {
            sivFishingSpot.setVisibility(View.VISIBLE);
        } else {
            sivFishingSpot.setVisibility(View.GONE);
        }

        // setTitleText returns the bar, so the calls chain. The listener below ignores the click
        // type, so tapping any part of the title bar opens SettingActivity.
        titlebar_mine_frag.setRightImage(R.drawable.mine_setting).setTitleText(R.string.main_bottom_btn_mine, 0);
        titlebar_mine_frag.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void onTitleBarClicked(int type) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
    }

    /**
     * Email takes priority over phone, and a value only counts if it is non-empty and longer than
     * five characters, so a 5-character phone is ignored. If neither qualifies, tv_account keeps
     * the text the layout gave it.
     */
    public void updateAccountText() {
        if (!TextUtils.isEmpty(AppSettings.getLoginUserEmail()) && AppSettings.getLoginUserEmail().length() > 5) {
            tv_account.setText(AppSettings.getLoginUserEmail());
        } else if (!TextUtils.isEmpty(AppSettings.getLoginUserPhone()) && AppSettings.getLoginUserPhone().length() > 5) {
            tv_account.setText(AppSettings.getLoginUserPhone());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This is a second binding of the same fragment to the view. Its Unbinder is kept
        // separately because each binding must be unbound on its own.
        viewCreateUnbinder = ButterKnife.bind(this, view);
        return view;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both Unbinders must exist here, so both onCreateView and initView have to have run. Each
        // unbind throws IllegalStateException if it is called a second time.
        contentUnbinder.unbind();
        viewCreateUnbinder.unbind();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be a HomeActivity. The null check covers getActivity
        // returning null.
        HomeActivity mActivity = (HomeActivity) getActivity();
        if (mActivity != null) {
            mActivity.setStatusBarColor(0);
        }
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    /**
     * This opens the same destination as a click on the title bar.
     */
    @OnClick(R.id.iv_setting)
    public void onIvSettingClicked() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.siv_minecraft)
    public void onSivMinecraftClicked() {
        startActivity(new Intent(getActivity(), NoviceTeachingActivity.class));
    }

    @OnClick(R.id.siv_chasing_website)
    public void onSivWebsiteClicked() {
        startActivity(new Intent(getActivity(), WebsiteHtmlActivity.class));
    }

    @OnClick(R.id.siv_feedback)
    public void onSivFeedbackClicked() {
        startActivity(new Intent(getActivity(), FeedbackDetailActivity.class));
    }

    /**
     * MineFragment_ViewBinding calls this handler by this exact name, which differs from the view
     * id, so a rename must change both files.
     */
    @OnClick(R.id.siv_fishing_spot)
    public void onSivSneakRouteClicked() {
        startActivity(new Intent(getActivity(), FishingSpotInMineActivity.class));
    }
}
