/*
 * Runs the password-entry screen: two password fields, a confirm button whose look follows whether
 * both fields hold text, and a left title-bar button that closes the screen. A click on the button
 * checks the two entries and, when they match, sends the password to the presenter for
 * verification. The presenter answers with onPasswordVerified or onError. The hasPic value read in
 * initParams then decides whether a face check runs before HomeActivity is finished and
 * LoginActivity is started.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import app.face.FaceDetectCallback;
import com.galdatro.driverexam.ui.contract.InputPwdContract;
import com.galdatro.driverexam.ui.presenter.InputPwdPresenter;
import app.util.FaceHelper;
import app.util.UserPrefs;
import base.lib.util.ActivityHolder;
import com.blankj.utilcode.util.ColorUtils;
import com.lorrovik.core.ResourceUtils;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Password-entry screen. Its views are looked up by id in initView rather than bound by
 * annotation.
 */
public class InputPwdActivity extends AbstractMvpActivity<InputPwdPresenter> implements InputPwdContract.View {
    public CommonTitleBar titleBar;
    public EditText pwdEdit;
    public EditText pwdAgainEdit;
    public TextView changeButton;
    /**
     * Read from the launch bundle. A value of 0 routes a verified password through the face check,
     * and any other value skips it.
     */
    public int hasPic;

    @Override
    public InputPwdPresenter createPresenter() {
        return new InputPwdPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_pwd;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        titleBar = findViewById(R.id.title_bar);
        pwdEdit = findViewById(R.id.edit_pwd);
        pwdAgainEdit = findViewById(R.id.edit_pwd_again);
        changeButton = findViewById(R.id.change);
        titleBar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });

        // Both fields get the same watcher logic, each reading both texts, so the button style
        // updates whichever field changes.
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button has the grey style while either field is empty and the app style once
                // both hold text. Only the look changes; the click handler repeats its own
                // emptiness checks.
                if (TextUtils.isEmpty(pwdEdit.getText().toString()) || TextUtils.isEmpty(pwdAgainEdit.getText().toString())) {
                    changeButton.setBackground(ResourceUtils.getDrawable(R.drawable.bg_grey_four));
                    changeButton.setTextColor(ColorUtils.getColor(R.color.text2));
                } else {
                    changeButton.setBackground(ResourceUtils.getDrawable(R.drawable.bg_app_four));
                    changeButton.setTextColor(ColorUtils.getColor(R.color.white));

                }
            }
        });
        pwdAgainEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(pwdEdit.getText().toString()) || TextUtils.isEmpty(pwdAgainEdit.getText().toString())) {
                    changeButton.setBackground(ResourceUtils.getDrawable(R.drawable.bg_grey_four));
                    changeButton.setTextColor(ColorUtils.getColor(R.color.text2));
                } else {
                    changeButton.setBackground(ResourceUtils.getDrawable(R.drawable.bg_app_four));
                    changeButton.setTextColor(ColorUtils.getColor(R.color.white));

                }
            }
        });
        bindClickListeners(changeButton);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams(Bundle bundle) {
        // Bundle.getInt gives 0 when the key is absent, which selects the face-check path.
        hasPic = bundle.getInt("hasPic");
    }

    @Override
    public void onError(Object o, String message) {
        ToastUtils.show(message);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only the left button is handled; other title-bar actions are ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            ActivityHolder.finishActivity(activity, true);
        }

    }

    @Override
    public void onThomasClick(View v) {
        // Checks run in order: first field empty, then second field empty, then equality. For
        // example, abc and abd give the mismatch toast, and no request is sent.
        if (v == changeButton) {
            if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                ToastUtils.show("请输入密码");
            } else if (TextUtils.isEmpty(pwdAgainEdit.getText().toString())) {
                ToastUtils.show("请再次输入密码");
            } else if (TextUtils.equals(pwdEdit.getText().toString(), pwdAgainEdit.getText().toString())) {
                presenter.verifyPassword(pwdEdit.getText().toString());
            } else {
                ToastUtils.show("两次输入密码不一致");
            }
        }
    }

    @Override
    public void onPasswordVerified() {
        // Without a face check, the result is the same as after a successful one: HomeActivity
        // instances and this screen are finished, and LoginActivity is started.
        if (hasPic == 0) {
            startFaceCheck();
        } else {
            ActivityHolder.finishActivitiesOf(HomeActivity.class);
            ActivityHolder.finishCurrent(activity);
            ActivityHolder.startActivityOf(LoginActivity.class);
        }
    }

    public final void startFaceCheck() {
        FaceHelper.verifyFace(new FaceDetectCallback() {
            @Override
            public void onResult(boolean success, String score, String error) {
                // On failure the screen stays open, the error text is shown, and the user is
                // logged out through UserPrefs.
                if (success) {
                    ActivityHolder.finishActivitiesOf(HomeActivity.class);
                    ActivityHolder.finishCurrent(activity);
                    ActivityHolder.startActivityOf(LoginActivity.class);
                } else {
                    ToastUtils.show(error);
                    UserPrefs.setLogout();
                }
            }
        });
    }
}
