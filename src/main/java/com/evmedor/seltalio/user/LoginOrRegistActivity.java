/*
 * Entry screen where the user chooses login or registration, both gated on the privacy checkbox.
 * onCreate inflates the layout, and initViews wires the clicks, sets the checkbox label with a
 * span that opens PrivacyWebActivity, and finds the two hint views. checkPrivacyAgreed either lets
 * a start go ahead or reveals those hints, and checking the box hides them again. The back key
 * runs handleBackPressed, which exits only on a second press within two seconds.
 */
package com.evmedor.seltalio.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.seltalio.App;
import com.evmedor.seltalio.R;
import com.evmedor.seltalio.user.login.LoginActivity;
import com.evmedor.seltalio.user.regist.EmailRegistActivity;
import com.evmedor.seltalio.utils.ToastUtils;

import app.base.BaseActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class LoginOrRegistActivity extends BaseActivity implements View.OnClickListener {

    public CheckBox privacyCheckBox;
    public ImageView triangleIcon;
    public TextView agreePrivacyPop;

    /**
     * Written from both the UI thread and the reset timer's thread, which clears it 2000 ms after
     * it is set.
     */
    public boolean backPressedOnce = false;

    /**
     * Returns true when the box is checked. Otherwise it reveals agreePrivacyPop and triangleIcon
     * and returns false, so onClick starts nothing; hiding them again is left to the checkbox
     * listener set in initViews.
     */
    public final boolean checkPrivacyAgreed() {
        if (privacyCheckBox.isChecked()) {
            return true;
        } else {
            agreePrivacyPop.setVisibility(View.VISIBLE);
            triangleIcon.setVisibility(View.VISIBLE);
            return false;
        }
    }
    
    /**
     * The first press sets backPressedOnce, shows a toast and schedules a reset in 2000 ms; a
     * press before that reset takes the exit branch. Presses at 0 s and 1.5 s exit, while presses
     * at 0 s and 2.5 s just show the toast twice.
     */
    public void handleBackPressed() {
        if (!backPressedOnce) {
            backPressedOnce = true;
            ToastUtils.getInstance().showCustom(App.getAppContext().getString(R.string.next_down));
            
            // 2秒后重置标志位
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            // 第二次点击，执行退出操作
            handleBack();
            App.finishAllActivities();
            // After handleBack and App.finishAllActivities, this waits 2000 ms and calls
            // App.exitApp only if App.isAppInForeground is false, so coming back to the app within
            // that time skips the exit.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!App.isAppInForeground()) {
                        App.exitApp();
                    }
                }
            }, 2000);
        }
    }

    /**
     * Styles one fixed range of R.string.you_agree as a main_color link to PrivacyWebActivity:
     * characters 26 to 35 for Chinese and 52 to 67 otherwise, since SPAN_EXCLUSIVE_EXCLUSIVE ends
     * are exclusive. The offsets must match the translated text, because an end past the text's
     * length makes setSpan throw IndexOutOfBoundsException.
     */
    public final SpannableString buildAgreementText(Context context) {
        SpannableString spannableString;
        // Only the language part is compared, so zh_CN and zh_TW both take this branch.
        if (Locale.getDefault().getLanguage().equals(new Locale("zh").getLanguage())) {
            spannableString = new SpannableString(context.getString(R.string.you_agree));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, PrivacyWebActivity.class);
                    context.startActivity(intent);
                }
            }, 26, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)),
                    26, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(context.getString(R.string.you_agree));
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, PrivacyWebActivity.class);
                    context.startActivity(intent);
                }
            }, 52, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)),
                    52, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public final void initViews() {
        findViewById(R.id.text_login).setOnClickListener(this);
        findViewById(R.id.text_regist).setOnClickListener(this);
        findViewById(R.id.tv_privacy_agreement_link).setOnClickListener(this);
        
        privacyCheckBox = findViewById(R.id.checkbox_privacy);
        privacyCheckBox.setText(buildAgreementText(this));
        // Without LinkMovementMethod the ClickableSpan is only colored, and taps on it do nothing.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        privacyCheckBox.setGravity(Gravity.TOP);
        
        triangleIcon = findViewById(R.id.iv_triangle);
        agreePrivacyPop = findViewById(R.id.tv_agree_privacy_pop);
        
        privacyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreePrivacyPop.setVisibility(View.GONE);
                    triangleIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.text_regist) {
            if (checkPrivacyAgreed()) {
                Intent intent = new Intent(this, EmailRegistActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.text_login) {
            if (checkPrivacyAgreed()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.tv_privacy_agreement_link) {
            Intent intent = new Intent(this, PrivacyWebActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_regist);
        // Must follow setContentView, because the findViewById calls in initViews need the
        // inflated layout.
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed();
            // Back and menu both return false without calling super.onKeyDown, so the base key
            // handling does not run for them here.
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
