/*
 * Serves the menu for course 4, with ten buttons bound from fragment_fourth. onThomasClick routes
 * each tap to one of three places: BankDetailActivity with a bundle of course 4 and a type code,
 * GradesActivity, or back to the shared BankFragment for chapter selection. Every
 * BankDetailActivity route opens only when TopicStore reports topics loaded; otherwise the tap
 * does nothing. bankFragment is static and set by newInstance, so all instances share the last
 * value passed, and newInstance must run before btnChapter is tapped.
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

public class FourthFragment extends BaseFaceLazyFragment {

    @BindView(R.id.btn_chapter)
    public AppCompatImageView btnChapter;

    @BindView(R.id.btn_order)
    public LinearLayoutCompat btnOrder;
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
    @BindView(R.id.btn_grades)
    public LinearLayoutCompat btnGrades;
    @BindView(R.id.btn_restore)
    public LinearLayoutCompat btnRestore;
    @BindView(R.id.btn_learn)
    public LinearLayoutCompat btnLearn;
    // Parent fragment that handles the chapter selection
    public static BankFragment bankFragment;

    public static FourthFragment newInstance(BankFragment bankFragment) {
        FourthFragment fragment = new FourthFragment();
        // The parent is kept in a static field rather than in the fragment's arguments. Each call
        // therefore replaces it for every existing FourthFragment, not just the one returned.
        FourthFragment.bankFragment = bankFragment;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    public void initView(Bundle bundle, View view) {
        // All ten bound buttons are listed here. onThomasClick tells them apart by reference, so a
        // button missing from either place gets no action.
        setClickListeners(btnOrder, btnChapter, btnRandom, btnWrong, btnFavorites, btnSimulation, btnFeatured, btnRestore, btnLearn, btnGrades);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onThomasClick(View view) {
        // One variable serves every branch, but each branch creates a fresh Bundle, so no extras
        // leak between taps.
        Bundle intentMap;
        // The branches compare references with ==, so only these exact bound instances match. An
        // unlisted view falls through all branches and nothing happens.
        if (view == btnOrder) {
            // This gate is repeated in every branch except btnChapter and btnGrades. Without
            // loaded topics the tap is ignored with no feedback.
            if (TopicStore.isTopicLoaded()) {
                intentMap = new Bundle();
                // The keys are "course" and "type". Across this fragment the type codes are 1, 3,
                // 4, 5, 6, 8, 9 and 10, while course is always 4.
                intentMap.putInt("course", 4);
                intentMap.putInt("type", 1);
                ActivityHolder.startActivityWithBundle(intentMap, BankDetailActivity.class);
            }
        } else if (view == btnChapter) {
            // Unlike the bundles, the course goes out here as the string "4". This line needs the
            // static bankFragment set by newInstance; if it is still null, the call throws a
            // NullPointerException.
            bankFragment.selectCourse("4");
        } else if (view == btnRandom) {
            if (TopicStore.isTopicLoaded()) {
                intentMap = new Bundle();
                intentMap.putInt("course", 4);
                intentMap.putInt("type", 3);
                ActivityHolder.startActivityWithBundle(intentMap, BankDetailActivity.class);
            }
        } else if (view == btnWrong) {
            if (TopicStore.isTopicLoaded()) {
                intentMap = new Bundle();
                intentMap.putInt("course", 4);
                intentMap.putInt("type", 4);
                ActivityHolder.startActivityWithBundle(intentMap, BankDetailActivity.class);
            }
        } else if (view == btnFavorites) {
            if (TopicStore.isTopicLoaded()) {
                intentMap = new Bundle();
                intentMap.putInt("course", 4);
                intentMap.putInt("type", 5);
                ActivityHolder.startActivityWithBundle(intentMap, BankDetailActivity.class);
            }
        } else if (view == btnFeatured) {
            if (TopicStore.isTopicLoaded()) {
                intentMap = new Bundle();
                intentMap.putInt("course", 4);
                intentMap.putInt("type", 6);
                ActivityHolder.startActivityWithBundle(intentMap, BankDetailActivity.class);
            }
        } else if (view == btnGrades) {
            // GradesActivity opens without a bundle and without the topic-loaded check that guards
            // the other routes.
            ActivityHolder.startActivity(GradesActivity.class);
        } else if (view == btnSimulation) {
            if (TopicStore.isTopicLoaded()) {
                intentMap = new Bundle();
                intentMap.putInt("course", 4);
                intentMap.putInt("type", 8);
                ActivityHolder.startActivityWithBundle(intentMap, BankDetailActivity.class);
            }
        } else if (view == btnRestore) {
            if (TopicStore.isTopicLoaded()) {
                intentMap = new Bundle();
                intentMap.putInt("course", 4);
                intentMap.putInt("type", 9);
                ActivityHolder.startActivityWithBundle(intentMap, BankDetailActivity.class);
            }
        } else if (view == btnLearn) {
            if (TopicStore.isTopicLoaded()) {
                intentMap = new Bundle();
                intentMap.putInt("course", 4);
                intentMap.putInt("type", 10);
                ActivityHolder.startActivityWithBundle(intentMap, BankDetailActivity.class);
            }
        }
    }
}
