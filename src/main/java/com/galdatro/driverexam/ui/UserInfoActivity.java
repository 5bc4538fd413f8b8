/*
 * Shows the stored profile of the current user and offers logout. initData fills the rows only
 * from UserPrefs, and onThomasClick handles the logout row registered in initView. Logout resets
 * the stored user fields to an empty string or zero, clears the activities through ActivityHolder
 * and opens LoginActivity.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.ui.contract.UserInfoContract;
import com.galdatro.driverexam.ui.presenter.UserInfoPresenter;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.util.UserPrefs;
import base.lib.util.ActivityHolder;

public class UserInfoActivity extends AbstractMvpActivity<UserInfoPresenter> implements UserInfoContract.View {


    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.stv_user_name)
    public SuperTextView stvUserName;
    @BindView(R.id.stv_user_sex)
    public SuperTextView stvUserSex;
    @BindView(R.id.stv_user_id)
    public SuperTextView stvUserId;
    @BindView(R.id.stv_user_phone)
    public SuperTextView stvUserPhone;
    @BindView(R.id.stv_user_school)
    public SuperTextView stvUserSchool;
    @BindView(R.id.stv_logout)
    public SuperTextView stvLogout;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initParams(Bundle extras) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // back action closes the page
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityHolder.finishActivity(activity, true);
                }
            }
        });

        // Routes taps on the logout row to onThomasClick through the base class.
        bindClickListeners(stvLogout);
    }

    @Override
    public void initData() {
        // Each row shows a stored value on its right side; the sex row uses the stored text form,
        // not the numeric gender.
        stvUserName.setRightString(UserPrefs.getUsername());
        stvUserId.setRightString(UserPrefs.getIdCard());
        stvUserPhone.setRightString(UserPrefs.getMobile());
        stvUserSchool.setRightString(UserPrefs.getSchoolName());
        stvUserSex.setRightString(UserPrefs.getGenderStr());
    }

    @Override
    public void onThomasClick(View v) {
        if (v == stvLogout) {
            ToastUtils.s("退出登录");
            // setLogout is called first, and then the profile, token, school and purchase fields
            // are blanked one by one to an empty string or 0.
            UserPrefs.setLogout();
            UserPrefs.setAvatar("");
            UserPrefs.setGender(0);
            UserPrefs.setGenderStr("");
            UserPrefs.setIdCard("");
            UserPrefs.setInvalidToken(0);
            UserPrefs.setMobile("");
            UserPrefs.setSchoolId("");
            UserPrefs.setSchoolName("");
            UserPrefs.setToken("");
            UserPrefs.setUid("");
            UserPrefs.setUsername("");
            UserPrefs.setBuyAuth(0);
            UserPrefs.setBuyAuthEndTime(0);
            UserPrefs.setHaveBuy(0);
            UserPrefs.setUserType(0);

            // The activities are cleared before the login screen is started.
            ActivityHolder.finishAll();
            ActivityHolder.startActivity(LoginActivity.class);
        }
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }
}
