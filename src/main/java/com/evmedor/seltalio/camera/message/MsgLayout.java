/*
 * Implements MessageView with a single tip panel: initView inflates the layout and loads the in
 * and out animations, ButterKnife binds the children, and createPresenter builds the presenter
 * that drives it. Only position 1 changes the panel's text; positions 2 and 3 just make the outer
 * layout visible.
 */
package com.evmedor.seltalio.camera.message;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;

public class MsgLayout extends ConstraintLayout implements MessageView {
    @BindView(R.id.layout_msg)
    MsgLayout layout_msg;
    @BindView(R.id.ll_msg_root)
    LinearLayout ll_msg_root;
    @BindView(R.id.msg_tip_cl)
    ConstraintLayout msg_tip_cl;
    @BindView(R.id.msg_tip_img)
    ImageView msg_tip_img;
    @BindView(R.id.msg_tip_close_img)
    ImageView msg_tip_close_img;
    @BindView(R.id.msg_tip_title)
    TextView msg_tip_title;
    @BindView(R.id.msg_tip_content)
    TextView msg_tip_content;
    private MessagePresenter presenter;
    public Animation inAnimation;
    public Animation outAnimation;

    public MsgLayout(Context context) {
        super(context);
        initView(context);
    }

    public MsgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MsgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the view comes from XML, so a MsgLayout made in code is
        // never bound and its view fields stay null.
        ButterKnife.bind(this, this);

    }

    public final void initView(Context context) {
        inflate(getContext(), R.layout.layout_msg, this);
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.msg_view_in);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.msg_view_out);
    }

    public MessagePresenter createPresenter() {
        // Each call builds a new component and presenter and stores it; one must be set before an
        // out animation ends, because the listener calls presenter.dismissMessage.
        this.presenter = DaggerMessageComponent.builder().appComponent(App.getAppComponent()).build().presenter();
        return this.presenter;
    }

    @Override
    public void hideLayout() {
        layout_msg.setVisibility(View.GONE);
    }

    @Override
    public void hideTip() {
        msg_tip_cl.setVisibility(View.INVISIBLE);
    }

    @Override
    public void animateOut() {
        msg_tip_cl.startAnimation(outAnimation);
        // The end is reported on a later frame, so setting the listener just after starting still
        // catches it; each call replaces the listener on the shared outAnimation.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden before dismissMessage(0), whose redraw shows the panel again if another
                // message remains.
                msg_tip_cl.setVisibility(View.INVISIBLE);
                presenter.dismissMessage(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void showMessage(int type, String text, int remaining, int position, boolean handled) {
        // A null text shows nothing, not even the outer layout.
        if (text == null) {
            return;
        }

        if (position == 1) {
            msg_tip_cl.setVisibility(View.VISIBLE);
            // handled is false only on a message's first showing, so the in animation plays once
            // per message.
            if (!handled)
                msg_tip_cl.startAnimation(inAnimation);
            msg_tip_content.setVisibility(View.VISIBLE);
            msg_tip_content.setText(text);
        }

        layout_msg.setVisibility(View.VISIBLE);
    }


    /**
     * 显示一条彩色带背景提示
     */
    public final void showTip(int backColor, int imageId, int position, boolean handled) {
        // Only position 1 is drawn; the text line is hidden and cleared so the coloured panel
        // shows just the image.
        if (position == 1) {
            msg_tip_cl.setVisibility(View.VISIBLE);
            msg_tip_cl.setBackgroundColor(backColor);
            if (!handled)
                msg_tip_cl.startAnimation(inAnimation);
            msg_tip_img.setImageResource(imageId);
            msg_tip_content.setVisibility(View.GONE);
            msg_tip_content.setText("");
        }

    }
}
