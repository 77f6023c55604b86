/*
 * Shows a speed control made of a seek bar placed between two image views. Unlike the percent
 * variant, its attributes also choose the left and right icons. Every constructor calls init,
 * which inflates the layout, binds the fields, applies the icons and thumb, and then listens for
 * progress. Each progress value is logged and passed on to the listener set through
 * setWinderListener, if one is present. setProgress and setMiddleImgRes adjust the bar after
 * construction.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;

import com.orhanobut.logger.Logger;

public class WinderSpeedView  extends RelativeLayout{

    @BindView(R.id.seek_bar_middle)
    SeekBar seek_bar_middle;

    @BindView(R.id.iv_leftview)
    ImageView iv_leftview;

    @BindView(R.id.iv_rightview)
    ImageView iv_rightview;

    public Context context;

    /**
     * Both stay 0 when the view is built without attributes, because they are only assigned inside
     * the attrs branch.
     */
    public int leftIconRes, rightIconRes;
    /**
     * Default thumb drawable, kept when no attributes are supplied.
     */
    public int thumbRes = R.drawable.weitiao_anniu_tuchuan;
    /**
     * Null until setWinderListener is called; until then, changes are only logged.
     */
    public ProgressListener listener;

    public WinderSpeedView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public WinderSpeedView(Context context, final AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        init(attrs);
    }
    public WinderSpeedView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public void init(final AttributeSet attrs){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so explicit params are needed to give it wrapped width and
        // full height.
        View view = inflater.inflate(R.layout.winder_speed_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        this.addView(view);

        // Binding must come before the icons and seek bar below are touched, or those fields would
        // be null.
        ButterKnife.bind(this,view);

        if(attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WinderView);

            // If an attribute is absent, the minus and plus drawables are used as defaults.
            leftIconRes = typedArray.getResourceId(R.styleable.WinderView_wnv01_leftIcon, R.drawable.speed_minus);
            rightIconRes = typedArray.getResourceId(R.styleable.WinderView_wnv04_rightIcon, R.drawable.speed_plus);

            // The thumb reads the same rightIcon attribute as the right image. A layout that sets
            // it therefore shows that drawable in both places, while a layout that omits it keeps
            // the default thumb.
            thumbRes = typedArray.getResourceId(R.styleable.WinderView_wnv04_rightIcon, R.drawable.weitiao_anniu_tuchuan);
            typedArray.recycle();
        }

        // Runs after the attribute read so that the chosen icons are the ones displayed.
        iv_leftview.setImageResource(leftIconRes);
        iv_rightview.setImageResource(rightIconRes);

        seek_bar_middle.setThumb(getResources().getDrawable(thumbRes));

        seek_bar_middle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for setProgress as well as for drags, since fromUser is ignored.
                Logger.d("seekBar加速： "+progress);
                if (null!=listener){
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setMiddleImgRes(int ress) {
          seek_bar_middle.setThumb(getResources().getDrawable(ress));
    }

    /**
     * Calling this triggers onProgressChanged, so the listener also receives the value set here.
     */
    public void setProgress(int progress) {
          seek_bar_middle.setProgress(progress);
    }


    public void setWinderListener(ProgressListener listener){
        this.listener = listener;
    }

    public interface ProgressListener{
        public void onProgress(int progress);
    }


}
