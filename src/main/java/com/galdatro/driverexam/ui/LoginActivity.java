/*
 * Runs login with a phone number and either a password or an SMS code. The radio group sets
 * loginType (1 for password, 0 for code) and decides which input is shown, while text watchers
 * switch the login button between its active and grey styles. Clicks go through onViewClicked,
 * which is guarded by canSubmit, and then reach the presenter's login or requestCode methods. The
 * presenter answers through showLoginSuccess, showCodeSent or showError. On success the user's
 * fields are saved to UserPrefs, and the user is sent to password setup, face verification or the
 * home screen.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.LoginBean;
import com.galdatro.driverexam.ui.contract.LoginContract;
import com.galdatro.driverexam.ui.presenter.LoginPresenter;
import com.galdatro.driverexam.widget.CountdownView;
import com.lorrovik.core.ToastUtils;

import app.face.FaceDetectCallback;
import app.util.FaceHelper;
import app.util.UserPrefs;
import com.blankj.utilcode.util.RegexUtils;

public class LoginActivity extends AbstractMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.rb_password)
    public RadioButton rbPassword;

    @BindView(R.id.rb_code)
    public RadioButton rbCode;

    @BindView(R.id.rg_login_type)
    public RadioGroup rgType;

    @BindView(R.id.ll_code)
    public LinearLayout llCode;

    @BindView(R.id.edit_phone)
    public EditText editPhone;

    @BindView(R.id.edit_code)
    public EditText editCode;

    @BindView(R.id.edit_pwd)
    public EditText editPwd;

    @BindView(R.id.countdown_code)
    public CountdownView countDownCode;

    @BindView(R.id.forget)
    public TextView forget;

    @BindView(R.id.login)
    public TextView login;

    @BindView(R.id.register)
    public LinearLayout register;

    /**
     * A guard that allows one action at a time. Each click clears it. It is set again when
     * validation fails, in showCodeSent, in showError, and in onResume.
     */
    public boolean canSubmit = true;

    /**
     * 1 means password login and 0 means code login. It decides which field is checked and is
     * passed to presenter.login.
     */
    public int loginType = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Screens opened from here (register, forget password, password setup) leave canSubmit
        // false, so it is reset when the user comes back.
        canSubmit = true;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The active button style needs the phone and the shown password or code to be non-empty.
                if (!TextUtils.isEmpty(editPhone.getText().toString()) && !TextUtils.isEmpty((loginType == 1 ? editPwd : editCode).getText().toString())) {
                    login.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    login.setTextColor(getResources().getColor(R.color.white));
                } else {
                    login.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    login.setTextColor(getResources().getColor(R.color.text2));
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
                // Checks only the password field; the phone watcher above covers whichever field
                // is showing.
                if (!TextUtils.isEmpty(editPhone.getText().toString()) && !TextUtils.isEmpty(editPwd.getText().toString())) {
                    login.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    login.setTextColor(getResources().getColor(R.color.white));
                } else {
                    login.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    login.setTextColor(getResources().getColor(R.color.text2));
                }
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(editPhone.getText().toString()) && !TextUtils.isEmpty(editCode.getText().toString())) {
                    login.setBackground(getResources().getDrawable(R.drawable.bg_app_four));
                    login.setTextColor(getResources().getColor(R.color.white));
                } else {
                    login.setBackground(getResources().getDrawable(R.drawable.bg_grey_four));
                    login.setTextColor(getResources().getColor(R.color.text2));
                }
            }
        });
        // The default is checked before the listener is attached, so loginType keeps its starting
        // value of 1 with no callback.
        rgType.check(R.id.rb_password);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_password) {
                    forget.setVisibility(View.VISIBLE);
                    editPwd.setVisibility(View.VISIBLE);
                    llCode.setVisibility(View.GONE);
                    // Clearing the field that just appeared fires its watcher, which turns the
                    // button grey because that field is now empty.
                    editPwd.getText().clear();
                    loginType = 1;
                } else if (checkedId == R.id.rb_code) {
                    forget.setVisibility(View.INVISIBLE);
                    editPwd.setVisibility(View.GONE);
                    llCode.setVisibility(View.VISIBLE);
                    editCode.getText().clear();
                    loginType = 0;
                }
            }
        });
    }

    @Override
    public void showLoginSuccess(LoginBean loginBean) {
        dismissLoading();
        // Saves the token, its expiry and the user's profile fields before any navigation.
        UserPrefs.setLogin();
        UserPrefs.setInvalidToken(loginBean.getExpiratime());
        UserPrefs.setToken(loginBean.getToken());
        UserPrefs.setUid(loginBean.getUser().getId());
        UserPrefs.setSchoolId(loginBean.getUser().getSchool_id());
        UserPrefs.setUsername(loginBean.getUser().getUsername());
        UserPrefs.setMobile(loginBean.getUser().getMobile());
        UserPrefs.setIdCard(loginBean.getUser().getIdcard());
        UserPrefs.setAvatar(loginBean.getUser().getAvatar());
        UserPrefs.setGender(loginBean.getUser().getGender());
        // A gender of 1 maps to "男"; any other value maps to "女".
        UserPrefs.setGenderStr(loginBean.getUser().getGender() == 1 ? "男" : "女");

        //判断是否设置过密码
        if (loginBean.getHas_pwd() == 0) {
            //没有设置过密码则跳到输入密码页面
            Bundle bundle = new Bundle();
            // The password setup screen gets has_pic. This screen stays open, and canSubmit stays
            // false until onResume.
            bundle.putInt("hasPic", loginBean.getHas_pic());
            //跳到密码设置页
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, InputPwdActivity.class);
        } else {
            // 人脸登录验证
            if (loginBean.getHas_pic() == 0) {
                // A has_pic of 0 goes through live-face verification first; any other value goes
                // straight to the home screen and closes login.
                startFaceCheck();
            } else {
                com.blankj.utilcode.util.ActivityUtils.startActivity(HomeActivity.class);
                com.blankj.utilcode.util.ActivityUtils.finishActivity(mActivity);
            }
        }

    }

    @Override
    public void showCodeSent(String msg) {
        canSubmit = true;
        // The code request went through, so input is allowed again and the resend countdown
        // starts.
        countDownCode.startCountdown();
    }

    @Override
    public void showError(Object object, String message) {
        // Any presenter error re-enables input and hides the loading dialog opened for login.
        canSubmit = true;
        dismissLoading();
        ToastUtils.s(message);
    }

    @OnClick({R.id.register, R.id.forget, R.id.login, R.id.countdown_code})
    public void onViewClicked(View v) {
        // While a request is pending, every click only shows a wait toast.
        if (canSubmit) {
            canSubmit = false;
            switch (v.getId()) {
                case R.id.register:
                    //注册
                    com.blankj.utilcode.util.ActivityUtils.startActivity(RegisterActivity.class);
                    break;
                case R.id.forget:
                    //忘记密码
                    com.blankj.utilcode.util.ActivityUtils.startActivity(ForgetPwdActivity.class);
                    break;
                case R.id.login:
                    //登录
                    if (TextUtils.isEmpty(editPhone.getText().toString())) {
                        ToastUtils.s("请输入手机号码");
                    } else {
                        if (RegexUtils.isMobileExact(editPhone.getText().toString())) {
                            //正确的手机号
                            if (loginType == 1) {
                                if (!TextUtils.isEmpty(editPwd.getText().toString())) {
                                    showLoadingCancelable(false);
                                    presenter.login(editPhone.getText().toString(), editPwd.getText().toString(), editCode.getText().toString(), loginType);
                                    // Returning here keeps canSubmit false until showLoginSuccess
                                    // or showError.
                                    return;
                                } else {
                                    ToastUtils.s("请输入密码");
                                }
                            } else {
                                if (!TextUtils.isEmpty(editCode.getText().toString())) {
                                    showLoadingCancelable(false);
                                    presenter.login(editPhone.getText().toString(), editPwd.getText().toString(), editCode.getText().toString(), loginType);
                                    return;
                                } else {
                                    ToastUtils.s("请输入验证码");
                                }
                            }
                        } else {
                            ToastUtils.s("请输入正确的手机号");
                        }
                    }
                    // Reached only after a validation toast, so input is allowed again.
                    canSubmit = true;
                    break;
                case R.id.countdown_code:
                    if (TextUtils.isEmpty(editPhone.getText().toString())) {
                        ToastUtils.s("请输入手机号码");
                        canSubmit = true;
                    } else {
                        if (RegexUtils.isMobileExact(editPhone.getText().toString())) {
                            //正确的手机号
                            presenter.requestCode(editPhone.getText().toString());
                        } else {
                            ToastUtils.s("请输入正确的手机号");
                            canSubmit = true;
                        }
                    }
                    break;
            }
        } else {
            ToastUtils.s("请稍等...");
        }
    }


    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    /**
     * Runs live-face verification through FaceHelper. A live person goes to the home screen and
     * login closes. Otherwise the error is shown and UserPrefs is marked logged out, which leaves
     * the user on this screen.
     */
    public final void startFaceCheck() {
        FaceHelper.verifyFace(new FaceDetectCallback() {
            @Override
            public void onResult(boolean isLivePerson, String face, String errorMessage) {
                if (isLivePerson) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(HomeActivity.class);
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(mActivity);
                } else {
                    ToastUtils.s(errorMessage);
                    UserPrefs.setLogout();
                }

            }
        });
    }
}
