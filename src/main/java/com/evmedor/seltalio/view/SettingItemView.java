package com.evmedor.seltalio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

import com.evmedor.seltalio.utils.DensityUtil;

import android.support.annotation.Nullable;

/**
 * 自定义设置item
 */

public class SettingItemView extends LinearLayout {

    /**
     * This stays null unless the two-argument constructor ran, since only that constructor
     * inflates the layout. The null check below depends on that.
     */
    public TextView tvRightText;

    public SettingItemView(Context context) {
        super(context);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTvRightText(String text) {
        if (tvRightText != null) tvRightText.setText(text);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the findViewById calls below, which look inside this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_item, this);
        // Indices are positions in R.styleable.settingItemView. Every flag defaults to shown and
        // the height defaults to 44 dp.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.settingItemView);
        boolean showBottomLine = ta.getBoolean(5, true);
        boolean showLeftIcon = ta.getBoolean(6, true);
        boolean showRightIcon = ta.getBoolean(7, true);
        boolean showRightText = ta.getBoolean(8, true);
        float defaultHeight = ta.getDimension(3, DensityUtil.dp2px(context, 44));
        int bgColor = ta.getColor(2, getResources().getColor(R.color.main_bg_light));
        int bottomLineColor = ta.getColor(0, getResources().getColor(R.color.devide_line));
        int style = ta.getInt(1, 0);
        View bottomLine = findViewById(R.id.view_setting_bottom_line);
        // Style 1 indents the bottom line by 18 dp at the start. The cast requires the line's
        // parent in the layout to be a RelativeLayout.
        if (style == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
            layoutParams.setMarginStart(DensityUtil.dp2px(context, 18));
            bottomLine.setLayoutParams(layoutParams);
        }
        bottomLine.setBackgroundColor(bottomLineColor);

        ImageView leftIcon = (ImageView) findViewById(R.id.iv_setting_item_left_icon);
        ImageView rightIcon = (ImageView) findViewById(R.id.iv_setting_right_arrow);
        TextView title = (TextView) findViewById(R.id.tv_setting_text);
        tvRightText = (TextView) findViewById(R.id.tv_setting_right_text);
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rl_setting_item_rootview);
        ViewGroup.LayoutParams rootViewLayoutParams = rootView.getLayoutParams();
        rootViewLayoutParams.height = (int) defaultHeight;
        rootView.setLayoutParams(rootViewLayoutParams);
        rootView.setBackgroundColor(bgColor);
        title.setText(ta.getString(10));
        title.setTextColor(context.getResources().getColor(R.color.main_text_color));
        if (showLeftIcon) {
            leftIcon.setVisibility(VISIBLE);
            // If no icon attribute is given, the launcher icon is shown.
            leftIcon.setImageResource(ta.getResourceId(4, R.mipmap.ic_launcher));
        } else {
            leftIcon.setVisibility(GONE);
        }

        if (showBottomLine) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
        if (showRightIcon) {
            rightIcon.setVisibility(VISIBLE);
        } else {
            rightIcon.setVisibility(GONE);
        }
        if (showRightText) {
            tvRightText.setVisibility(VISIBLE);
            tvRightText.setText(ta.getString(9));
        } else {
            tvRightText.setVisibility(GONE);
        }
        ta.recycle();
    }
}
