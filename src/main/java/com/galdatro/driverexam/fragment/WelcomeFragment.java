/*
 * Runs the first-launch guide. initView builds three WelcomeData pages, wraps each in a
 * WelcomeContentFragment and hands the list to a horizontal ViewPager2 through
 * FragmentListAdapter. A page-change callback shows btnJump only on the last page. Clicking it
 * records the first launch in AppPrefs and notifies the host through OnJumpListener, so the host
 * must call setJumpListener for the click to have any effect.
 */
package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.WelcomeData;

import app.adapter.FragmentListAdapter;
import app.base.BaseFaceFragment;
import app.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次登录引导界面
 */
public class WelcomeFragment extends BaseFaceFragment {

    @BindView(R.id.vp_welcome)
    public ViewPager2 vpWelcome;
    @BindView(R.id.btn_jump)
    public SuperButton btnJump;

    /**
     * Set by the host through setJumpListener. While it is null, clicks on btnJump are ignored and
     * the first-open flag is not written.
     */
    public OnJumpListener jumpListener;
    /**
     * Pages shown by the ViewPager2; the page callback compares against its size to find the last
     * page.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        List<WelcomeData> welcomeData = new ArrayList<>();
        welcomeData.add(new WelcomeData(1, R.mipmap.bg_welcome_01, "一键打卡", "学员打卡实时统计"));
        welcomeData.add(new WelcomeData(2, R.mipmap.bg_welcome_02, "智能统计", "打卡记录自动汇总"));
        welcomeData.add(new WelcomeData(3, R.mipmap.bg_welcome_03, "智能人脸识别", "云端数据精准识别"));

        for (WelcomeData data : welcomeData) {
            fragments.add(WelcomeContentFragment.newInstance(data));
        }

        vpWelcome.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpWelcome.setAdapter(new FragmentListAdapter(activity, fragments));
        vpWelcome.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the last index is 2, so the button is visible on position 2 and
                // gone on positions 0 and 1.
                btnJump.setVisibility(position == fragments.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        setOnClickViews(btnJump);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    public void setJumpListener(OnJumpListener listener) {
        this.jumpListener = listener;
    }

    @Override
    public void onThomasClick(View v) {
        if (v == btnJump) {
            if (jumpListener != null) {
                // The first-open flag is written before onJump, so it is stored even if the
                // listener leaves this screen.
                AppPrefs.setFirstOpened();
                jumpListener.onJump();
            }
        }
    }

    /**
     * Implemented by the host to leave the guide once the user taps btnJump on the last page.
     */
    public interface OnJumpListener {
        void onJump();
    }
}
