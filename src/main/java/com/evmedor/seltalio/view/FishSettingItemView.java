/*
 * Builds one settings row by inflating R.layout.layout_fish_setting_item into this LinearLayout
 * and configuring it from XML attributes: row height, title, left icon, bottom line, right arrow
 * and right text. Only the two-argument constructor inflates and reads attributes; the other two
 * leave titleView and rightTextView null. The public setters change the title's text and color or
 * the right text after inflation.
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

public class FishSettingItemView extends LinearLayout {
    public FishSettingItemView(Context context) {
        super(context);
    }

    /**
     * Set only by the two-argument constructor; the text setters below check for null and then do
     * nothing.
     */
    public TextView titleView;
    public TextView rightTextView;

    public FishSettingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_fish_setting_item, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FishSettingItemView);
        // Attribute indices point into R.styleable.FishSettingItemView; every part is shown by
        // default.
        boolean isBottomLineShow = typedArray.getBoolean(R.styleable.FishSettingItemView_fsiv05_bottomLineShow, true);
        boolean isRightArrowShow = typedArray.getBoolean(R.styleable.FishSettingItemView_fsiv07_rightArrowShow, true);
        boolean isRightTextShow = typedArray.getBoolean(R.styleable.FishSettingItemView_fsiv08_rightTextShow, true);
        boolean isLeftIconShow = typedArray.getBoolean(R.styleable.FishSettingItemView_fsiv06_leftIconShow, true);
        // Row height defaults to 44 dp, converted to pixels through DensityUtil.dp2px, and is
        // applied to the layout params of the inflated root.
        float height = typedArray.getDimension(R.styleable.FishSettingItemView_fsiv03_height, DensityUtil.dp2px(context, 44));
        View bottomLine = findViewById(R.id.view_setting_bottom_line);
        ImageView leftIcon = (ImageView) findViewById(R.id.iv_setting_item_left_icon);
        ImageView rightArrow = (ImageView) findViewById(R.id.iv_setting_right_arrow);
        titleView = (TextView) findViewById(R.id.tv_setting_text);
        rightTextView = (TextView) findViewById(R.id.tv_setting_right_text);
        RelativeLayout rootView = (RelativeLayout) findViewById(R.id.rl_setting_item_rootview);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = (int) height;
        rootView.setLayoutParams(layoutParams);
        String leftText = typedArray.getString(R.styleable.FishSettingItemView_fsiv10_title);
        titleView.setText(leftText);
        titleView.setTextColor(context.getResources().getColor(R.color.main_text_color));
        if (isLeftIconShow) {
            leftIcon.setVisibility(View.VISIBLE);
            // Without an icon attribute, the launcher mipmap is shown.
            leftIcon.setImageResource(typedArray.getResourceId(R.styleable.FishSettingItemView_fsiv04_leftIcon, R.mipmap.ic_launcher));
        } else {
            leftIcon.setVisibility(View.GONE);
        }
        if (isBottomLineShow) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }
        if (isRightArrowShow) {
            rightArrow.setVisibility(View.VISIBLE);
        } else {
            rightArrow.setVisibility(View.GONE);
        }
        if (isRightTextShow) {
            rightTextView.setVisibility(View.VISIBLE);
            // The right text is read only when its view is shown; a missing attribute gives null
            // text.
            rightTextView.setText(typedArray.getString(R.styleable.FishSettingItemView_fsiv09_rightText));
        } else {
            rightTextView.setVisibility(View.GONE);
        }
        // Recycled last, because the icon and right-text lookups above still read from it.
        typedArray.recycle();
    }

    public FishSettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only switches the title color between two resource colors; clicks and the other children are
     * unaffected. It relies on titleView having been set by the inflating constructor.
     */
    public void setEnable(boolean enable) {
        if (enable) {
            titleView.setTextColor(getResources().getColor(R.color.main_text_color));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.equ_not_conn_col));
        }
    }

    public void setTvRightText(String rightText) {
        if (rightTextView != null) {
            rightTextView.setText(rightText);
        }
    }

    public void setTitleTextColor(int textColor) {
        if (titleView != null) {
            titleView.setTextColor(textColor);
        }
    }

    public void setTvTitleText(String titleText) {
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }
}
