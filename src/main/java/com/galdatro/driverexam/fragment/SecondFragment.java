/*
 * Shows a single video button for course two; a tap opens the video list when purchased access is
 * still valid and opens the buy screen otherwise.
 */
package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.ui.BuyActivity;
import com.galdatro.driverexam.ui.VideoListActivity;

import app.base.BaseFaceLazyFragment;
import app.util.UserPrefs;
import base.lib.util.ActivityHolder;

public class SecondFragment extends BaseFaceLazyFragment {

    /**
     * Assigned by SecondFragment_ViewBinding, so it is null before binding and again after unbind.
     */
    @BindView(R.id.btn_video)
    public LinearLayoutCompat btnVideo;

    public static SecondFragment newInstance() {
        return new SecondFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Registers the button so that taps reach onThomasClick, which compares the view by
        // reference.
        setClickViews(btnVideo);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onThomasClick(View v) {
        if (v == btnVideo) {
            // Videos open only when the buy flag is 1 and the stored end time has not passed. The
            // end time is compared in milliseconds. Otherwise the buy screen
            // opens.
            if (UserPrefs.getBuyAuth() == 1 && System.currentTimeMillis() < UserPrefs.getBuyAuthEndTime()) {
                Bundle bundle = new Bundle();
                // The course goes as the string "2" under the key "course"; ThirdFragment uses "3"
                // with the same access check.
                bundle.putString("course", "2");
                ActivityHolder.startActivity(bundle, VideoListActivity.class);
            } else {
                ActivityHolder.startActivity(BuyActivity.class);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
