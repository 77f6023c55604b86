/*
 * Shows a speed control made of a seek bar placed between two image views. Every constructor
 * stores the context first and then calls init, which inflates the layout and binds the fields.
 * When attributes are given, they change only the thumb drawable. Each progress change is logged
 * and passed on to the listener set through setWinderListener, if there is one. Afterwards,
 * callers can drive the bar and its thumb with setProgress and setMiddleImgRes.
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

public class WinderSpeedPercentView  extends RelativeLayout{

    @BindView(R.id.seek_bar_middle)
    SeekBar seek_bar_middle;

    @BindView(R.id.iv_leftview)
    ImageView iv_leftview;

    @BindView(R.id.iv_rightview)
    ImageView iv_rightview;

    /**
     * Kept so init can reach the inflater service and the styled attributes before any other
     * setup.
     */
    public Context context;

    /**
     * Default thumb drawable, used as-is when the view is built without attributes.
     */
    public int thumbRes = R.drawable.weitiao_anniu_tuchuan;
    /**
     * Null until setWinderListener is called; until then, progress changes are only logged.
     */
    public ProgressListener listener;

    public WinderSpeedPercentView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public WinderSpeedPercentView(Context context, final AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        init(attrs);
    }
    public WinderSpeedPercentView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    public void init(final AttributeSet attrs){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root layout params are dropped. The params
        // set next give it wrapped width and full height.
        View view = inflater.inflate(R.layout.winder_speed_percent_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        this.addView(view);

        // Must run before the seek bar is used below, or seek_bar_middle would still be null.
        ButterKnife.bind(this,view);

        if(attrs!=null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WinderView);
            // the icon attributes are read but not applied in this view
            typedArray.getResourceId(R.styleable.WinderView_wnv01_leftIcon, R.drawable.speed_minus);
            typedArray.getResourceId(R.styleable.WinderView_wnv04_rightIcon, R.drawable.speed_plus);
            // The thumb takes the rightIcon attribute's resource when that attribute is set, and
            // the default thumb otherwise. For example, a layout that sets only leftIcon keeps the
            // default thumb.
            thumbRes = typedArray.getResourceId(R.styleable.WinderView_wnv04_rightIcon, R.drawable.weitiao_anniu_tuchuan);
            typedArray.recycle();
        }

        // Applied on both paths, so a view built in code still shows the default thumb.
        seek_bar_middle.setThumb(getResources().getDrawable(thumbRes));

        seek_bar_middle.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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

    /**
     * Replaces the thumb chosen in init; the resource id must name a drawable.
     */
    public void setMiddleImgRes(int ress) {
          seek_bar_middle.setThumb(getResources().getDrawable(ress));
    }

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
