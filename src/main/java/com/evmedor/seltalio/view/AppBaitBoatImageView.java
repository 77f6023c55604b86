/*
 * A compound view that inflates app_baitboat_iv_layout into itself and binds its two ImageViews
 * with ButterKnife. Its setters change the background image's alpha and background resource and
 * the foreground image's drawable. The one- and two-argument constructors chain to the
 * three-argument one, so inflation and binding happen on every construction path.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;

import android.support.annotation.Nullable;

public class AppBaitBoatImageView extends RelativeLayout {
    @BindView(R.id.app_scroller_bg_iv)
    ImageView appScrollerBgIv;
    @BindView(R.id.app_scroller_iv)
    ImageView appScrollerIv;

    public AppBaitBoatImageView(Context context) {
        this(context, null);
    }

    public AppBaitBoatImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppBaitBoatImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this view, so the bound
        // fields are set before any setter can run.
        View view = inflater.inflate(R.layout.app_baitboat_iv_layout, this);
        ButterKnife.bind(this, view);
    }

    public void setBackgroundAlpha(float value) {
        appScrollerBgIv.setAlpha(value);
    }

    public void setBackgroundRes(int res) {
        // This sets the view background of the back image, not its image drawable.
        appScrollerBgIv.setBackgroundResource(res);
    }

    public void setBtnBackgroundRes(int res) {
        appScrollerIv.setImageResource(res);
    }
}
