/*
 * Screen for viewing and editing the user's nickname, gender and birthday. onCreate reads the
 * cached login response from AppConfig and fills the three rows. Tapping a row opens one shared
 * AlertDialog whose EditText is prefilled with the stored value. Confirming writes the typed text
 * back into that row's display only. The title bar's left and right actions are routed through
 * onTitleBarClicked.
 */
package com.evmedor.seltalio.home.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.seltalio.R;
import com.evmedor.seltalio.view.SettingItemView;
import com.evmedor.seltalio.view.TitleBarView;

import app.base.BaseActivity;
import app.config3.AppConfig;
import net.welrolor.LoginResponse;

/**
 * 描述: 个人资料 Activity
 */
public class PersionalDataActivity extends BaseActivity implements TitleBarView.TitleBarClickListener {
    @BindView(R.id.iv_headshot)
    ImageView ivHeadshot;
    @BindView(R.id.siv_nickname)
    SettingItemView sivNickname;
    @BindView(R.id.siv_gender)
    SettingItemView sivGender;
    @BindView(R.id.siv_birthday)
    SettingItemView sivBirthday;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    /**
     * Both are taken from AppConfig.loginResponse in onCreate. userProfile stays null when either
     * object is missing, and every row click then does nothing.
     */
    public LoginResponse userInfo;
    public LoginResponse.User userProfile;


    /**
     * The builder is created on the first showEditDialog call and reused. The cancel button and
     * content view are set only once, while the title and confirm action change on each call.
     */
    public AlertDialog.Builder dialogBuilder;
    /**
     * One EditText is shared by every dialog, so its text is overwritten each time a dialog opens.
     */
    public EditText inputEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persional_data);
        ButterKnife.bind(this);
        titlebar.setTitleText(R.string.personal_data, 0)
                .setLeftImage(R.drawable.white_back_arrow)
                .setRightText(PersionalDataActivity.this.getString(R.string.save))
                .setOnTitleBarClickListener(this);
        userInfo = AppConfig.loginResponse;
        if (userInfo != null) {
            userProfile = userInfo.getUser();
            if (userProfile == null) {
                // The early return skips filling the rows and creating inputEditText. The click
                // handlers check userProfile first, so showEditDialog is never reached in this
                // state.
                return;
            }
            sivNickname.setTvRightText(userProfile.getUsername());
            sivGender.setTvRightText(userProfile.getSex());
            sivBirthday.setTvRightText(userProfile.getBirthday());
        }

        inputEditText = new EditText(this);
    }

    @Override
    public void onTitleBarClicked(int type) {
        // 1: left (back) button, 3: right (save) button
        switch (type) {
            case 1:
                handleBack();
                break;
            case 3:
                onSaveClicked();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.rl_headshot)
    public void onRlHeadshotClicked() {
    }

    @OnClick(R.id.siv_nickname)
    public void onSivNicknameClicked() {
        if (userProfile != null) {
            // The callback changes only the displayed text; userProfile keeps the old username.
            // Reopening the dialog therefore shows the original value, not the edited one.
            showEditDialog(PersionalDataActivity.this.getString(R.string.nickname), userProfile.getUsername(), new InputCallback() {
                @Override
                public void onInputConfirmed(String inputText) {
                    sivNickname.setTvRightText(inputText);
                }
            });
        }
    }

    @OnClick(R.id.siv_gender)
    public void onSivGenderClicked() {
        if (userProfile != null) {
            showEditDialog(PersionalDataActivity.this.getString(R.string.gender), userProfile.getSex(), new InputCallback() {
                @Override
                public void onInputConfirmed(String inputText) {
                    sivGender.setTvRightText(inputText);
                }
            });
        }
    }

    @OnClick(R.id.siv_birthday)
    public void onSivBirthdayClicked() {
        if (userProfile != null) {
            showEditDialog(PersionalDataActivity.this.getString(R.string.birthday), userProfile.getBirthday(), new InputCallback() {
                @Override
                public void onInputConfirmed(String inputText) {
                    sivBirthday.setTvRightText(inputText);
                }
            });
        }
    }

    /**
     * 展示编辑dialog
     */
    public void showEditDialog(String message, String defaultText, InputCallback callback) {
        // The text is set before building, so the shared field shows the current value even when
        // the builder is reused.
        inputEditText.setText(defaultText);
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setView(inputEditText);
        }
        // The title and positive button are replaced on each call, so the confirm action uses the
        // callback for the row just tapped.
        dialogBuilder.setTitle(message)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String inputText = inputEditText.getText().toString();
                        if (callback != null) {
                            callback.onInputConfirmed(inputText);
                        }
                    }
                });
        // A shown dialog adds the EditText to its own layout. Since the same EditText is reused,
        // it must be detached from the previous dialog's parent, or adding it again throws
        // IllegalStateException.
        if (inputEditText.getParent() != null) {
            ((ViewGroup) inputEditText.getParent()).removeView(inputEditText);
        }
        dialogBuilder.show();
    }

    public final void onSaveClicked() {//点击保存个人资料

    }

    /**
     * Receives the confirmed text. Only the dialog's positive button calls it.
     */
    public interface InputCallback {
        void onInputConfirmed(String inputText);
    }
}
