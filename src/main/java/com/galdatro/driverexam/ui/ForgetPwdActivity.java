/*
 * Lets a user reset a forgotten password by phone number. A verification code is requested for the
 * number, then the code and a new password typed twice go to ForgetPwdPresenter. Four identical
 * text watchers restyle the change button whenever any field is edited. A 60-second countdown held
 * in countDownTimer blocks repeat code requests through canGetCode. The presenter reports back
 * through showCodeSent, showPasswordReset and onError, and a completed reset ends at
 * LoginActivity; ForgetPwdActivity_ViewBinding binds the fields and routes clicks to
 * onViewClicked.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.ui.contract.ForgetPwdContract;
import com.galdatro.driverexam.ui.presenter.ForgetPwdPresenter;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.util.UserPrefs;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;

public class ForgetPwdActivity extends AbstractMvpActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.edit_yanzhengma)
    public EditText editYanzhengma;
    @BindView(R.id.getCode)
    public TextView getCode;
    @BindView(R.id.edit_pwd)
    public EditText editPwd;
    @BindView(R.id.edit_pwd_again)
    public EditText editPwdAgain;
    @BindView(R.id.change)
    public TextView change;
    /**
     * True while a new code may be requested; the countdown sets it false on each tick and back to
     * true when it finishes.
     */
    public boolean canGetCode = true;
    /** The running countdown, cancelled when the screen is destroyed. */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityUtils.finishActivity(activity, true);
                }
            }
        });
        // The same check is attached to all four fields, so the button style follows whichever
        // field changes. If any field is empty, the button gets the grey background and text2
        // color; if all four are filled, it gets the app background with white text. Only the look
        // changes, and onViewClicked still handles and validates every click.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editPhone.getText().toString())
                        || TextUtils.isEmpty(editYanzhengma.getText().toString())
                        || TextUtils.isEmpty(editPwd.getText().toString())
                        || TextUtils.isEmpty(editPwdAgain.getText().toString())) {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    change.setTextColor(getResources().getColor(R.color.text2));
                } else {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    change.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Identical to the phone watcher, so editing the code field re-runs the four-field check.
        editYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editPhone.getText().toString())
                        || TextUtils.isEmpty(editYanzhengma.getText().toString())
                        || TextUtils.isEmpty(editPwd.getText().toString())
                        || TextUtils.isEmpty(editPwdAgain.getText().toString())) {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    change.setTextColor(getResources().getColor(R.color.text2));
                } else {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    change.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editPhone.getText().toString())
                        || TextUtils.isEmpty(editYanzhengma.getText().toString())
                        || TextUtils.isEmpty(editPwd.getText().toString())
                        || TextUtils.isEmpty(editPwdAgain.getText().toString())) {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    change.setTextColor(getResources().getColor(R.color.text2));
                } else {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    change.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        editPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(editPhone.getText().toString())
                        || TextUtils.isEmpty(editYanzhengma.getText().toString())
                        || TextUtils.isEmpty(editPwd.getText().toString())
                        || TextUtils.isEmpty(editPwdAgain.getText().toString())) {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    change.setTextColor(getResources().getColor(R.color.text2));
                } else {
                    change.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    change.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams(Bundle savedInstanceState) {

    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from writing to getCode and canGetCode after the screen
        // is gone. The field is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Clears the saved login through UserPrefs.setLogout before opening LoginActivity. The
     * server's reply is only written to the log.
     */
    @Override
    public void showPasswordReset(String msg) {
        Log.e("----", "修改密码:" + msg);
        UserPrefs.setLogout();
        ActivityUtils.startActivity(LoginActivity.class);
        // Finishing here removes the reset screen from the back stack once the login screen is
        // shown.
        ActivityUtils.finishActivity(activity);
    }

    @Override
    public void showCodeSent(String msg) {
        // The reply is only logged; the countdown started in onViewClicked is what changes the
        // screen.
        Log.e("----", "获取验证码:" + msg);
    }

    @Override
    public void onError(Object tag, String msg) {
        ToastUtils.s(msg);
        // A message containing 成功 ("success") is treated as a successful outcome and goes straight
        // to LoginActivity. Unlike showPasswordReset, this path does not call UserPrefs.setLogout.
        if (msg.contains("成功")) {
            ActivityUtils.startActivity(LoginActivity.class);
            ActivityUtils.finishActivity(activity);
        }
    }

    @OnClick(value = {R.id.getCode, R.id.change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                if (canGetCode) {
                    // The code is requested only while canGetCode is true and the number passes
                    // RegexUtils.isMobileExact. Otherwise a toast asks for a correct number.
                    if (RegexUtils.isMobileExact(editPhone.getText().toString())) {
                        presenter.sendVerifyCode(editPhone.getText().toString());
                        // The request is sent before the countdown starts, and the countdown runs
                        // whether or not the request succeeds. It lasts 60000 ms and ticks every
                        // 1000 ms, and each tick shows the whole seconds left, so 42350 ms
                        // remaining shows as 42s. onFinish then allows requests again and relabels
                        // the button.
                        countDownTimer = new CountDownTimer(60000, 1000) {
                            @Override
                            public void onFinish() {
                                getCode.setText("重新获取");
                                canGetCode = true;
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                canGetCode = false;
                                getCode.setText((millisUntilFinished / 1000) + "s");
                            }
                        }.start();
                    } else {
                        ToastUtils.s("请输入正确的手机号");
                    }
                } else {
                    // Shown for any tap on the code button while the countdown is still running.
                    ToastUtils.s("请勿重复获取验证码");
                }
                break;
            case R.id.change:
                // Checks phone, code, password and repeated password in that order and shows a
                // toast at the first empty one; both password fields share the same prompt.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    ToastUtils.s("请输入手机号码");
                } else if (TextUtils.isEmpty(editYanzhengma.getText().toString())) {
                    ToastUtils.s("请输入验证码");
                } else if (TextUtils.isEmpty(editPwd.getText().toString())) {
                    ToastUtils.s("请输入密码");
                } else if (TextUtils.isEmpty(editPwdAgain.getText().toString())) {
                    ToastUtils.s("请输入密码");
                } else if (editPwd.getText().toString().equals(editPwdAgain.getText().toString())) {
                    presenter.resetPassword(editPhone.getText().toString(), editPwd.getText().toString(), editPwdAgain.getText().toString(), editYanzhengma.getText().toString());
                } else {
                    ToastUtils.s("两次输入密码不一致，请谨慎输入");
                }
                break;
        }
    }

}
