/*
 * ButterKnife binding that fills PersionalDataActivity's five view fields from its layout. It
 * routes clicks on the three setting rows and on the headshot area to the activity's handlers. The
 * one-argument constructor searches the window's decor view, which is the form
 * ButterKnife.bind(activity) uses. Clickable views are kept so unbind can detach their listeners.
 * unbind works once; a second call throws.
 */
package com.evmedor.seltalio.home.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SettingItemView;
import com.evmedor.seltalio.view.TitleBarView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * 描述: 个人资料界面
 */
public class PersionalDataActivity_ViewBinding implements Unbinder {
    public PersionalDataActivity target;

    public View nicknameView;
    public View genderView;
    public View birthdayView;
    public View headshotView;

    @UiThread
    public PersionalDataActivity_ViewBinding(PersionalDataActivity target) {
        // The decor view holds everything set by setContentView, so binding must come after the
        // layout is set, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersionalDataActivity_ViewBinding(PersionalDataActivity target, View source) {
        this.target = target;

        target.ivHeadshot = Utils.findRequiredViewAsType(source, R.id.iv_headshot, "field 'ivHeadshot'", ImageView.class);
        // This view is both a field and a click target. It is looked up as a plain View, then cast
        // for the field, and the same object is kept for unbind.
        View sivNickname = Utils.findRequiredView(source, R.id.siv_nickname, "field 'sivNickname' and method 'onSivNicknameClicked'");
        nicknameView = sivNickname;
        target.sivNickname = Utils.castView(sivNickname, R.id.siv_nickname, "field 'sivNickname'", SettingItemView.class);
        sivNickname.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSivNicknameClicked();
            }
        });
        View sivGender = Utils.findRequiredView(source, R.id.siv_gender, "field 'sivGender' and method 'onSivGenderClicked'");
        genderView = sivGender;
        target.sivGender = Utils.castView(sivGender, R.id.siv_gender, "field 'sivGender'", SettingItemView.class);
        sivGender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSivGenderClicked();
            }
        });
        View sivBirthday = Utils.findRequiredView(source, R.id.siv_birthday, "field 'sivBirthday' and method 'onSivBirthdayClicked'");
        birthdayView = sivBirthday;
        target.sivBirthday = Utils.castView(sivBirthday, R.id.siv_birthday, "field 'sivBirthday'", SettingItemView.class);
        sivBirthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSivBirthdayClicked();
            }
        });
        // titlebar gets no listener here; the activity registers itself as the
        // TitleBarClickListener in onCreate.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);

        // rl_headshot has no field, only a click binding, so findRequiredView without a cast is
        // enough.
        headshotView = Utils.findRequiredView(source, R.id.rl_headshot, "method 'onRlHeadshotClicked'");
        headshotView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlHeadshotClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersionalDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind fails at the check above.
        this.target = null;

        target.ivHeadshot = null;
        target.sivNickname = null;
        target.sivGender = null;
        target.sivBirthday = null;
        target.titlebar = null;

        // Removing the listeners drops the anonymous classes' references to target.
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        headshotView.setOnClickListener(null);
        headshotView = null;
    }
}
