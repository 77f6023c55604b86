/*
 * Shows a row of step labels (tvStep1–3), step images (ivStep1–3) and two coloured views
 * (appProgressV, appProgressV1), and redraws them all from one integer stage passed to setState.
 * Each constructor inflates the layout and binds its views through the generated binding. setState
 * then decides, per stage, whether two or three steps show, which labels get the yuan_y or yuan_n
 * background and which coloured view is main_color. It calls setStepVisibility to swap numbers for
 * images, and keeps the stage in state for getType.
 */
package com.evmedor.seltalio.home.f1_handle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.R;

public class HandleConnProgressView extends RelativeLayout {

    @BindView(R.id.app_progress_v)
    View appProgressV;

    @BindView(R.id.tv_step_1)
    TextView tvStep1;

    @BindView(R.id.tv_step_2)
    TextView tvStep2;

    @BindView(R.id.app_progress_v1)
    View appProgressV1;

    @BindView(R.id.tv_step_3)
    TextView tvStep3;

    @BindView(R.id.iv_step_1)
    ImageView ivStep1;
    @BindView(R.id.iv_step_2)
    ImageView ivStep2;
    @BindView(R.id.iv_step_3)
    ImageView ivStep3;
    /**
     * Holds the last value given to setState, including values it ignores; 0 until setState is
     * first called.
     */
    public int state;  //标记处于那个阶段
    /**
     * Every constructor assigns this before initView, because initView inflates the layout from
     * it.
     */
    public Context context;

    public HandleConnProgressView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HandleConnProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HandleConnProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.handle_conn_progress_view_layout, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Each flag swaps one step between its image and its number: true shows the image and blanks
     * the label, false hides the image and writes the step number. For example (true, false,
     * false) shows ivStep1 with an empty tvStep1, while tvStep2 and tvStep3 read "2" and "3".
     */
    public final void setStepVisibility(boolean showStep1, boolean showStep2, boolean showStep3) {
        ivStep1.setVisibility(showStep1 ? VISIBLE : GONE);
        tvStep1.setText(showStep1 ? "" : "1");
        ivStep2.setVisibility(showStep2 ? VISIBLE : GONE);
        tvStep2.setText(showStep2 ? "" : "2");
        ivStep3.setVisibility(showStep3 ? VISIBLE : GONE);
        tvStep3.setText(showStep3 ? "" : "3");
    }

    /**
     * Stages 0, 1, 2 and 8 use a two-step layout: tvStep2 and appProgressV are hidden and tvStep3
     * stands for step two. Stages 3 to 7 show all three steps. A case changes only the properties
     * it sets, so anything it leaves out keeps its value from the previous stage. A type outside
     * 0–8 is stored but changes nothing.
     */
    public void setState(int type) {
        state = type;
        switch (type) {
            case 0:
                tvStep1.setBackgroundResource(R.drawable.yuan_n);
                appProgressV1.setBackgroundColor(getResources().getColor(R.color.handle_conn_corner_tv_color));
                tvStep3.setBackgroundResource(R.drawable.yuan_n);
                tvStep2.setVisibility(GONE);
                appProgressV.setVisibility(GONE);
                setStepVisibility(false, false, false);
                // Must come after setStepVisibility, which has just written "3" into tvStep3; this
                // relabels it as the second of two steps.
                tvStep3.setText("2");
                break;
            case 1:
                tvStep1.setBackgroundResource(R.drawable.yuan_y);
                appProgressV1.setBackgroundColor(getResources().getColor(R.color.main_color));
                tvStep3.setBackgroundResource(R.drawable.yuan_n);
                tvStep2.setVisibility(GONE);
                appProgressV.setVisibility(GONE);
                setStepVisibility(true, false, false);
                tvStep3.setText("2");
                break;
            // Differs from stage 1 only in tvStep3's background; its image stays hidden and it
            // keeps its number.
            case 2:
                tvStep1.setBackgroundResource(R.drawable.yuan_y);
                appProgressV1.setBackgroundColor(getResources().getColor(R.color.main_color));
                tvStep3.setBackgroundResource(R.drawable.yuan_y);
                tvStep2.setVisibility(GONE);
                appProgressV.setVisibility(GONE);
                setStepVisibility(true, false, false);
                tvStep3.setText("2");
                break;
            case 3:
                tvStep1.setBackgroundResource(R.drawable.yuan_n);
                tvStep2.setBackgroundResource(R.drawable.yuan_n);
                tvStep3.setBackgroundResource(R.drawable.yuan_n);
                appProgressV1.setBackgroundColor(getResources().getColor(R.color.handle_conn_corner_tv_color));
                tvStep3.setText("3");
                tvStep2.setVisibility(VISIBLE);
                tvStep3.setVisibility(VISIBLE);
                appProgressV.setVisibility(GONE);
                setStepVisibility(false, false, false);
                break;
            // From here the three steps fill in order. Stage 4 marks step one, 5 adds step two and
            // turns appProgressV main_color, 6 marks step three and shows images on steps one and
            // two, and 7 shows all three images.
            case 4:
                tvStep1.setBackgroundResource(R.drawable.yuan_y);
                tvStep2.setBackgroundResource(R.drawable.yuan_n);
                tvStep3.setBackgroundResource(R.drawable.yuan_n);
                appProgressV.setBackgroundColor(getResources().getColor(R.color.handle_conn_corner_tv_color));
                tvStep3.setVisibility(VISIBLE);
                appProgressV.setVisibility(VISIBLE);
                tvStep2.setVisibility(VISIBLE);
                setStepVisibility(true, false, false);
                break;
            case 5:
                tvStep1.setBackgroundResource(R.drawable.yuan_y);
                tvStep2.setBackgroundResource(R.drawable.yuan_y);
                tvStep3.setBackgroundResource(R.drawable.yuan_n);
                appProgressV1.setBackgroundColor(getResources().getColor(R.color.handle_conn_corner_tv_color));
                appProgressV.setBackgroundColor(getResources().getColor(R.color.main_color));
                tvStep3.setVisibility(VISIBLE);
                appProgressV.setVisibility(VISIBLE);
                tvStep2.setVisibility(VISIBLE);
                setStepVisibility(true, false, false);
                break;
            case 6:
                tvStep1.setBackgroundResource(R.drawable.yuan_y);
                tvStep2.setBackgroundResource(R.drawable.yuan_y);
                tvStep3.setBackgroundResource(R.drawable.yuan_y);
                appProgressV1.setBackgroundColor(getResources().getColor(R.color.main_color));
                appProgressV.setBackgroundColor(getResources().getColor(R.color.main_color));
                tvStep3.setVisibility(VISIBLE);
                appProgressV.setVisibility(VISIBLE);
                tvStep2.setVisibility(VISIBLE);
                setStepVisibility(true, true, false);
                break;
            case 7:
                tvStep1.setBackgroundResource(R.drawable.yuan_y);
                tvStep2.setBackgroundResource(R.drawable.yuan_y);
                tvStep3.setBackgroundResource(R.drawable.yuan_y);
                appProgressV1.setBackgroundColor(getResources().getColor(R.color.main_color));
                appProgressV.setBackgroundColor(getResources().getColor(R.color.main_color));
                tvStep3.setVisibility(VISIBLE);
                appProgressV.setVisibility(VISIBLE);
                tvStep2.setVisibility(VISIBLE);
                setStepVisibility(true, true, true);
                break;
            // Like stage 2, but the images of both shown steps replace their numbers.
            case 8:
                tvStep1.setBackgroundResource(R.drawable.yuan_y);
                appProgressV1.setBackgroundColor(getResources().getColor(R.color.main_color));
                tvStep3.setBackgroundResource(R.drawable.yuan_y);
                tvStep2.setVisibility(GONE);
                appProgressV.setVisibility(GONE);
                setStepVisibility(true, false, true);
                tvStep3.setText("");
                break;
            default:
                break;
        }
    }

    public TextView getTvStep1() {
        return tvStep1;
    }

    /**
     * Replacing a bound label makes later setState and setStepVisibility calls act on the new view
     * instead of the one in the layout.
     */
    public void setTvStep1(TextView tvStep1) {
        this.tvStep1 = tvStep1;
    }

    public TextView getTvStep2() {
        return tvStep2;
    }

    public void setTvStep2(TextView tvStep2) {
        this.tvStep2 = tvStep2;
    }

    public TextView getTvStep3() {
        return tvStep3;
    }

    public void setTvStep3(TextView tvStep3) {
        this.tvStep3 = tvStep3;
    }

    public int getType() {
        return state;
    }
}
