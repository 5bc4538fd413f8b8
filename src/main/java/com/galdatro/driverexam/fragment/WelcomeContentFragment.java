package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.WelcomeData;

import app.base.BaseFaceFragment;

import lib.image.load.ImageLoader;

/**
 * 首次登录引导界面
 */
public class WelcomeContentFragment extends BaseFaceFragment {

    @BindView(R.id.iv_pic)
    public AppCompatImageView ivPic;
    @BindView(R.id.tv_title)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tv_content)
    public AppCompatTextView tvContent;
    public WelcomeData data;
    @BindView(R.id.ll_point_01)
    public LinearLayoutCompat llPoint01;
    @BindView(R.id.ll_point_02)
    public LinearLayoutCompat llPoint02;
    @BindView(R.id.ll_point_03)
    public LinearLayoutCompat llPoint03;

    /**
     * Passes data through the arguments bundle under the key "data", which readArguments reads
     * back. WelcomeData must stay Serializable for putSerializable to accept it.
     */
    public static WelcomeContentFragment newInstance(WelcomeData data) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", data);
        WelcomeContentFragment fragment = new WelcomeContentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome_content;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        ImageLoader.with(this).load(data.getResId()).applyDefaultOptions().into(ivPic);
        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getContent());

        // Positions 1 to 3 each show exactly one of the three indicator rows. Any other position
        // leaves all three as the layout set them.
        if(data.getPosition()==1){
            llPoint01.setVisibility(View.VISIBLE);
            llPoint02.setVisibility(View.GONE);
            llPoint03.setVisibility(View.GONE);
        }
        if(data.getPosition()==2){
            llPoint01.setVisibility(View.GONE);
            llPoint02.setVisibility(View.VISIBLE);
            llPoint03.setVisibility(View.GONE);
        }
        if(data.getPosition()==3){
            llPoint01.setVisibility(View.GONE);
            llPoint02.setVisibility(View.GONE);
            llPoint03.setVisibility(View.VISIBLE);
        }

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
        data = (WelcomeData) bundle.getSerializable("data");
    }
}
