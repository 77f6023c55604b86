/*
 * Lets the user choose between two handle curve options, shown as a left and a right bordered
 * view, with one of them marked selected. initView binds the views and selects the side that
 * matches the stored AppSettings value. Clicks on either image or border move the selection
 * without saving it. onPause writes 1 if the right side is selected and 0 otherwise, so a choice
 * is stored only when the fragment pauses.
 */
package com.evmedor.seltalio.camerasetting.handleSet;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.base.BaseFragment;

import app.config3.AppSettings;

/**
 * 手柄设置-》曲线设置
 */
public class HandleCurveSettingFragment extends BaseFragment {
    public Unbinder unbinder;

    @BindView(R.id.view_left_border)
    View viewLeftBorder;
    @BindView(R.id.view_right_border)
    View viewRightBorder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_handle_curve_setting;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);


        // Any stored value other than 0 selects the right side. An unexpected value such as 2
        // therefore shows as the right option and is saved back as 1 on the next pause.
        if (AppSettings.getHandleCurve() == 0) {
            viewLeftBorder.setSelected(true);
            viewRightBorder.setSelected(false);
        } else {
            viewLeftBorder.setSelected(false);
            viewRightBorder.setSelected(true);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();

        //保存参数值
        if (viewRightBorder.isSelected()) {
            AppSettings.setHandleCurve(1);
        } else {
            AppSettings.setHandleCurve(0);
        }

    }


    @OnClick({R.id.iv_rigidity, R.id.iv_flexibility, R.id.view_left_border, R.id.view_right_border})
    public void onViewClicked(View view) {
        // Each image and its neighbouring border select the same side. Any other id falls to
        // default and changes nothing.
        switch (view.getId()) {
            case R.id.iv_rigidity:
            case R.id.view_left_border:
                viewLeftBorder.setSelected(true);
                viewRightBorder.setSelected(false);
                break;
            case R.id.iv_flexibility:
            case R.id.view_right_border:
                viewLeftBorder.setSelected(false);
                viewRightBorder.setSelected(true);
                break;

            default:
                break;
        }
    }
}
