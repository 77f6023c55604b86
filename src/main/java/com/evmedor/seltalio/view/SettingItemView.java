/*
 * Builds a settings row by inflating layout_setting_item into this LinearLayout and configuring
 * its children from XML attributes: title, left icon, right arrow, right text, bottom divider, row
 * height and background colour. Only the two-argument constructor, which is the one used when
 * inflating from XML, inflates the layout and reads attributes. The other two constructors leave
 * the view empty, so tvRightText stays null and setTvRightText does nothing.
 */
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
     * Kept as a field, unlike the other children, so that setTvRightText can change the text after
     * construction.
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
        // With a non-null root the inflated children are attached to this view, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_item, this);
        // Indices are positions in R.styleable.settingItemView. Every flag defaults to shown and
        // the height defaults to 44 dp.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.settingItemView);
        boolean showBottomLine = ta.getBoolean(R.styleable.settingItemView_siv05_bottomLineShow, true);
        boolean showLeftIcon = ta.getBoolean(R.styleable.settingItemView_siv06_leftIconShow, true);
        boolean showRightIcon = ta.getBoolean(R.styleable.settingItemView_siv07_rightIconShow, true);
        boolean showRightText = ta.getBoolean(R.styleable.settingItemView_siv08_rightTextShow, true);
        float defaultHeight = ta.getDimension(R.styleable.settingItemView_siv03_height, DensityUtil.dp2px(context, 44));
        int bgColor = ta.getColor(R.styleable.settingItemView_siv02_bgColor, getResources().getColor(R.color.main_bg_light));
        int bottomLineColor = ta.getColor(R.styleable.settingItemView_siv00_lineColor, getResources().getColor(R.color.devide_line));
        int style = ta.getInt(R.styleable.settingItemView_siv01_style, 0);
        View bottomLine = findViewById(R.id.view_setting_bottom_line);
        // Style 1 indents the divider 18 dp from the start; the cast requires the divider's parent
        // in the layout to be a RelativeLayout.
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
        // The height is applied to the inner root layout, not to this LinearLayout.
        rootViewLayoutParams.height = (int) defaultHeight;
        rootView.setLayoutParams(rootViewLayoutParams);
        rootView.setBackgroundColor(bgColor);
        title.setText(ta.getString(R.styleable.settingItemView_siv10_title));
        title.setTextColor(context.getResources().getColor(R.color.main_text_color));
        if (showLeftIcon) {
            leftIcon.setVisibility(VISIBLE);
            // Without a leftIcon attribute, the launcher icon is shown.
            leftIcon.setImageResource(ta.getResourceId(R.styleable.settingItemView_siv04_leftIcon, R.mipmap.ic_launcher));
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
            // The text is read only when the right text is shown; otherwise the attribute is
            // ignored.
            tvRightText.setText(ta.getString(R.styleable.settingItemView_siv09_rightText));
        } else {
            tvRightText.setVisibility(GONE);
        }
        // Recycled last because the title, icon and right-text reads above still use ta.
        ta.recycle();
    }
}
