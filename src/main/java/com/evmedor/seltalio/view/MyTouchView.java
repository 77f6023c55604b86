/*
 * Inflates a layout whose centre image can be dragged sideways. While the finger moves, slide
 * stretches a cover view from one side and shifts the image by the same distance. On release both
 * reset, and the left or right listener fires depending on where the finger lifted. The two
 * LayoutParams objects are fetched once in initViews and reused by slide and the release handler,
 * so both views need RelativeLayout parents.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmedor.seltalio.R;

/**
 * FileName: MyTouchView
 *
 */
public class MyTouchView extends LinearLayout {

    public ImageView centerImage;
    public View coverView;
    public RelativeLayout touchContainer;

    public RelativeLayout.LayoutParams coverParams;
    public RelativeLayout.LayoutParams centerParams;

    public OnClickListener leftListener;
    public OnClickListener rightListener;

    public MyTouchView(Context context) {
        super(context);
        initViews();
    }

    public MyTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void slide(float x){

        // x is the touch position relative to the centre image. A positive x works on the left
        // side, and zero or a negative x works on the right. The opposite alignment rule is
        // removed first so only one side is active. Example: with the container 300 wide, x 120 is
        // applied, while x 200 exceeds 150 and leaves the views as they were.
        float margin = Math.abs(x);

        if (x > 0){
            coverParams.removeRule(RelativeLayout.ALIGN_RIGHT);
            coverParams.addRule(RelativeLayout.ALIGN_LEFT,R.id.view_sign);
            coverParams.width = (int) margin;

            centerParams.removeRule(RelativeLayout.ALIGN_RIGHT);
            centerParams.addRule(RelativeLayout.ALIGN_LEFT,R.id.view_sign1);
            centerParams.leftMargin = (int) margin;

            if (margin <= (touchContainer.getWidth() / 2)){
                coverView.setLayoutParams(coverParams);
                centerImage.setLayoutParams(centerParams);
            }

        }else {
            coverParams.removeRule(RelativeLayout.ALIGN_LEFT);
            coverParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.view_sign);
            coverParams.width = (int) margin;

            centerParams.removeRule(RelativeLayout.ALIGN_LEFT);
            centerParams.addRule(RelativeLayout.ALIGN_RIGHT,R.id.view_sign1);
            centerParams.rightMargin = (int) margin;

            if (margin <= (touchContainer.getWidth() / 2)){
                coverView.setLayoutParams(coverParams);
                centerImage.setLayoutParams(centerParams);
            }
        }

    }

    public final void initViews(){

        // Inflating with this as the root attaches the views of layout_touch to this LinearLayout.
        View view = View.inflate(getContext(), R.layout.layout_touch,this);

        touchContainer = (RelativeLayout) view.findViewById(R.id.relayout_touch);
        coverView = view.findViewById(R.id.view_cover);
        centerImage = (ImageView) view.findViewById(R.id.image_touch_center);

        coverParams = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
        centerParams = (RelativeLayout.LayoutParams) centerImage.getLayoutParams();

        // The listener returns true for every event, so the image keeps receiving the rest of the
        // gesture, including ACTION_UP.
        centerImage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_MOVE:
                        float x = motionEvent.getX();
                        slide(x);
                        break;
                    case MotionEvent.ACTION_UP:
                        float ux = motionEvent.getX();
                        // The cover width and both image margins return to 0 before either
                        // listener is called.
                        coverParams.width = 0;
                        coverView.setLayoutParams(coverParams);

                        centerParams.leftMargin = 0;
                        centerParams.rightMargin = 0;
                        centerImage.setLayoutParams(centerParams);

                        // The release x is compared with half the container width, using integer
                        // division. At width 300, x 150 calls the right listener and x 151 calls
                        // the left one.
                        if (ux <= (touchContainer.getWidth() / 2)){
                            notifyRightClick(view);
                        }

                        if (ux > (touchContainer.getWidth() / 2)){
                            notifyLeftClick(view);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    public void setOnLeftListener(OnClickListener l){
        this.leftListener = l;
    }

    public void setOnRightListener(OnClickListener l){
        this.rightListener = l;
    }

    public final void notifyLeftClick(View v){
        if (null != leftListener){
            leftListener.onClick(v);
        }
    }

    public final void notifyRightClick(View v){
        if (null != rightListener){
            rightListener.onClick(v);
        }
    }

}
