/*
 * Shows the feedback menu with two rows, bug feedback and product suggestion. Tapping a row opens
 * FeedbackDetailActivity with an int "type" extra of 1 or 2, then closes this screen.
 * ButterKnife.bind in onCreate must run before initTitleBar, because initTitleBar uses the bound
 * title bar.
 */
package com.evmedor.seltalio.home.mine.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.TitleBarView;

import com.evmedor.seltalio.utils.StatusBarUtils;

public class FeedbackActivity extends BaseActivity implements TitleBarView.TitleBarListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initTitleBar();
    }

    public final void initTitleBar() {
        titlebar.setTitle(R.string.problem_feedback, 0).setLeftIcon(R.drawable.white_back_arrow).setTitleBarBackground(R.color.main_bg_color_light);
        titlebar.setOnTitleBarClickListener(this);
        // The status bar is tinted to match the light title bar background on each create.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.main_bg_light), 0);
    }


    @OnClick({R.id.rl_bug_feedback, R.id.rl_prodect_suggestion})
    public void onViewClicked(View view) {
        Intent intent = new Intent(FeedbackActivity.this, FeedbackDetailActivity.class);
        // The extra matches the row tapped; an id outside these two leaves the intent without a
        // "type" extra.
        switch (view.getId()) {
            case R.id.rl_bug_feedback:
                intent.putExtra("type",1);
                break;
            case R.id.rl_prodect_suggestion:
                intent.putExtra("type",2);
                break;
        }
        startActivity(intent);
        // Finishing here removes this menu, so the detail screen takes its place rather than
        // stacking above it.
        finish();
    }

    @Override
    public void onTitleBarClick(int direction) {
        // Only direction 1 is handled, as the back action; other values do nothing.
        if (direction == 1) {
            handleBack();
        }
    }
}
