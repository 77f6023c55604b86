/*
 * Builds the bar in code: the constructor adds four children to the RelativeLayout, and the right
 * icon and right text share one right-aligned slot. The side views start hidden and appear only
 * when a setter gives them content; each right setter hides the other right view. One onClick
 * serves all four children, turns the tapped view into a flag and passes it to both listener
 * types, either or both of which may be set.
 */
package com.evmedor.seltalio.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.seltalio.R;

/**
 * The screens' title bar: a left icon (back/exit), a centred title and a right icon or text.
 * Taps report 1 (left), 2 (title) or 3 (right) to the listener. The setters return the bar so
 * calls can be chained; a title colour of 0 keeps the default.
 */
public class TitleBarView extends RelativeLayout implements View.OnClickListener {
    /**
     * Flag values passed to both listener types; onClick reports CLICK_RIGHT for both the right
     * icon and the right text.
     */
    public static final int CLICK_LEFT = 1;
    public static final int CLICK_TITLE = 2;
    public static final int CLICK_RIGHT = 3;

    public interface TitleBarListener {
        void onTitleBarClick(int flag);
    }

    /**
     * A second, separately stored callback type; when both listeners are set, both are called on
     * every tap.
     */
    public interface TitleBarClickListener {
        void onTitleBarClicked(int type);
    }

    private final ImageView leftImage;
    private final TextView titleText;
    private final ImageView rightImage;
    private final TextView rightText;
    private TitleBarListener titleBarListener;
    private TitleBarClickListener titleBarClickListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding of 12 dp turned into pixels; at density 2.0 this is 24 px, and the title's side
        // margins are four times it.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        leftImage = new ImageView(context);
        leftImage.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftImage, lp);
        titleText = new TextView(context);
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);
        titleText.setMaxLines(2);
        titleText.setEllipsize(android.text.TextUtils.TruncateAt.END);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        lp.leftMargin = lp.rightMargin = 4 * pad; // a long title wraps between the side icons
        addView(titleText, lp);
        rightImage = new ImageView(context);
        rightImage.setPadding(pad, pad, pad, pad);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightImage, lp);
        // The right text is added after the right icon with the same ALIGN_PARENT_RIGHT rule, so
        // both sit in one place and only one is made visible at a time.
        rightText = new TextView(context);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(pad, 0, pad, 0);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, lp);
        // white texts on the bar's dark colour, unless the layout or the screen gives others
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.main_bg_color_light));
        }
        titleText.setTextColor(Color.WHITE);
        rightText.setTextColor(Color.WHITE);
        // The left icon, right icon and right text stay hidden until setLeftIcon, setRightImage or
        // setRightText gives them content.
        leftImage.setVisibility(GONE);
        rightImage.setVisibility(GONE);
        rightText.setVisibility(GONE);
        leftImage.setOnClickListener(this);
        titleText.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    public TitleBarView setTitle(int titleRes, int colorRes) {
        return setTitle(getContext().getString(titleRes), colorRes);
    }

    /**
     * A colorRes of 0 leaves the current colour unchanged, which is white unless an earlier call
     * set another; any other value must be a colour resource, or ContextCompat.getColor throws.
     */
    public TitleBarView setTitle(String title, int colorRes) {
        titleText.setText(title);
        if (colorRes != 0) {
            titleText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        return this;
    }

    /**
     * setTitleText, setTitleRes and setLeftImage only forward to setTitle or setLeftIcon.
     */
    public TitleBarView setTitleText(int titleRes, int colorRes) {
        return setTitle(titleRes, colorRes);
    }

    public TitleBarView setTitleText(String title, int colorRes) {
        return setTitle(title, colorRes);
    }

    public TitleBarView setTitleRes(int titleRes, int colorRes) {
        return setTitle(titleRes, colorRes);
    }

    public TitleBarView setLeftIcon(int drawableRes) {
        leftImage.setImageResource(drawableRes);
        leftImage.setVisibility(VISIBLE);
        return this;
    }

    public TitleBarView setLeftImage(int drawableRes) {
        return setLeftIcon(drawableRes);
    }

    public TitleBarView setRightImage(int drawableRes) {
        rightImage.setImageResource(drawableRes);
        rightImage.setVisibility(VISIBLE);
        // The right text is hidden so it cannot show in the same slot as the icon; setRightText
        // does the reverse.
        rightText.setVisibility(GONE);
        return this;
    }

    public TitleBarView setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
        return this;
    }

    public TitleBarView setRightTextColor(int colorRes) {
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TitleBarView setTitleBarBackground(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * Each overload stores its own listener, so setting one does not clear the other; passing null
     * stops that type of report.
     */
    public TitleBarView setOnTitleBarClickListener(TitleBarListener listener) {
        this.titleBarListener = listener;
        return this;
    }

    public TitleBarView setOnTitleBarClickListener(TitleBarClickListener listener) {
        this.titleBarClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity: anything other than the left icon or the title counts as
        // right, for example the right text gives 3.
        int flag = v == leftImage ? CLICK_LEFT : v == titleText ? CLICK_TITLE : CLICK_RIGHT;
        if (titleBarListener != null) {
            titleBarListener.onTitleBarClick(flag);
        }
        if (titleBarClickListener != null) {
            titleBarClickListener.onTitleBarClicked(flag);
        }
    }
}
