/*
 * Shows a single video button for course three; a tap opens the video list while purchased access
 * lasts and opens the buy screen otherwise.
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

public class ThirdFragment extends BaseFaceLazyFragment {

    /**
     * Assigned by ThirdFragment_ViewBinding, so it is null before binding and again after unbind.
     */
    @BindView(R.id.btn_video)
    public LinearLayoutCompat btnVideo;

    public static ThirdFragment newInstance() {
        return new ThirdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_third;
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
            // Access needs buy flag 1 and an end time, in ms, still in the future. Otherwise
            // the purchase screen opens.
            if (UserPrefs.getBuyAuth() == 1 && System.currentTimeMillis() < UserPrefs.getBuyAuthEndTime()) {
                Bundle bundle = new Bundle();
                // The course goes as the string "3" under the key "course", matching the key
                // SecondFragment uses for "2".
                bundle.putString("course", "3");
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
