/*
 * Subject one's practice menu. Ten buttons either open the question screen with course 1 and a
 * mode number, open the chapter popup through BankFragment, or open the grades screen. Clicks are
 * registered in onFirstVisible, so the buttons react only after the page is first shown. Every
 * question path, chapter included, first checks TopicStore.isTopicLoaded and does nothing when it
 * is false; only grades skips that check.
 */
package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.ui.BankDetailActivity;
import com.galdatro.driverexam.ui.GradesActivity;

import app.base.BaseFaceLazyFragment;
import app.util.TopicStore;

import base.lib.util.ActivityHolder;

public class FirstFragment extends BaseFaceLazyFragment {
	
	@BindView(R.id.btn_order)
	public LinearLayoutCompat btnOrder;
	@BindView(R.id.btn_chapter)
	public AppCompatImageView btnChapter;
	@BindView(R.id.btn_random)
	public LinearLayoutCompat btnRandom;
	@BindView(R.id.btn_wrong)
	public LinearLayoutCompat btnWrong;
	@BindView(R.id.btn_favorites)
	public LinearLayoutCompat btnFavorites;
	@BindView(R.id.btn_simulation)
	public AppCompatImageView btnSimulation;
	@BindView(R.id.btn_featured)
	public LinearLayoutCompat btnFeatured;
	@BindView(R.id.btn_restore)
	public LinearLayoutCompat btnRestore;
	@BindView(R.id.btn_learn)
	public LinearLayoutCompat btnLearn;
	@BindView(R.id.btn_grades)
	public LinearLayoutCompat btnGrades;
	/**
	 * Static: set by newInstance and shared by all instances, so each one uses the BankFragment
	 * from the most recent call.
	 */
	public static BankFragment bankFragment;
	
	public FirstFragment() {
		
	}
	
	public static FirstFragment newInstance(BankFragment fragment) {
		FirstFragment firstFragment = new FirstFragment();
		bankFragment = fragment;
		return firstFragment;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_first;
	}

	@Override
	public boolean useEventBus() {
		return false;
	}
	
	@Override
	public void initView(Bundle savedInstanceState, View rootView) {

	}

	@Override
	public void initData(Bundle savedInstanceState) {
	
	}
	
	@Override
	public void onFirstVisible() {
		super.onFirstVisible();
		// The buttons are registered only here, on first visibility, not in initView.
		addClickViews(btnOrder, btnChapter, btnRandom, btnWrong,
				btnFavorites, btnSimulation, btnFeatured, btnRestore, btnLearn, btnGrades);
	}
	
	/**
	 * Compares v by reference with each bound button, and a view matching none does nothing. The
	 * mode numbers sent as type are 1 order, 3 random, 4 wrong answers, 5 favourites, 6 featured,
	 * 8 simulation, 9 recite and 10 notes. Type 2 is sent only by BankFragment's chapter popup.
	 */
	@Override
	public void onThomasClick(View v) {
		if (v == btnOrder) {// 顺序
			if (TopicStore.isTopicLoaded()) {
				Bundle bundle = new Bundle();
				bundle.putInt("course", 1);
				bundle.putInt("type", 1);
				ActivityHolder.startActivity(bundle, BankDetailActivity.class);
			}
		} else if (v == btnChapter) {// 章节练习,到章节弹窗页面
			if (TopicStore.isTopicLoaded()) {
				// Passing "1" makes BankFragment record course 1 and load subject one's chapters
				// for the current vehicle type.
				bankFragment.selectCourse("1");
			}
		} else if (v == btnRandom) {// 随机练习
			if (TopicStore.isTopicLoaded()) {
				Bundle bundle = new Bundle();
				bundle.putInt("course", 1);
				bundle.putInt("type", 3);
				ActivityHolder.startActivity(bundle, BankDetailActivity.class);
			}
		} else if (v == btnWrong) {// 错题集
			if (TopicStore.isTopicLoaded()) {
				Bundle bundle = new Bundle();
				bundle.putInt("course", 1);
				bundle.putInt("type", 4);
				ActivityHolder.startActivity(bundle, BankDetailActivity.class);
			}
		} else if (v == btnFavorites) {// 收藏
			if (TopicStore.isTopicLoaded()) {
				Bundle bundle = new Bundle();
				bundle.putInt("course", 1);
				bundle.putInt("type", 5);
				ActivityHolder.startActivity(bundle, BankDetailActivity.class);
			}
		} else if (v == btnFeatured) {// 专项练习
			if (TopicStore.isTopicLoaded()) {
				Bundle bundle = new Bundle();
				bundle.putInt("course", 1);
				bundle.putInt("type", 6);
				ActivityHolder.startActivity(bundle, BankDetailActivity.class);
			}
		} else if (v == btnGrades) { // 成绩统计
			// Opens whether or not topics are loaded, and passes no bundle.
			ActivityHolder.startActivity(GradesActivity.class);
		} else if (v == btnSimulation) { // 模拟考试
			if (TopicStore.isTopicLoaded()) {
				Bundle bundle = new Bundle();
				bundle.putInt("course", 1);
				bundle.putInt("type", 8);
				ActivityHolder.startActivity(bundle, BankDetailActivity.class);
			}
		} else if (v == btnRestore) { // 背诵关
			if (TopicStore.isTopicLoaded()) {
				Bundle bundle = new Bundle();
				bundle.putInt("course", 1);
				bundle.putInt("type", 9);
				ActivityHolder.startActivity(bundle, BankDetailActivity.class);
			}
		} else if (v == btnLearn) {// 随记自注
			if (TopicStore.isTopicLoaded()) {
				Bundle bundle = new Bundle();
				bundle.putInt("course", 1);
				bundle.putInt("type", 10);
				ActivityHolder.startActivity(bundle, BankDetailActivity.class);
			}
		}
	}
}
