/*
 * Hosts the question bank screen: a vehicle-type radio group above four subject tabs, each tab a
 * child fragment in a ViewPager2. initView builds the pages and tab titles, checks the car option
 * and stores its vehicle string in TopicStore, and the radio listener keeps that value in step
 * with the checked button. When a subject page calls selectCourse, the presenter loads the chapter
 * list for that course, vehicle type and user. showWords then answers with a popup grid whose item
 * click opens BankDetailActivity for that chapter. The last chosen course is kept in a field so
 * the popup's click can pass it on.
 */
package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractLazyMvpFragment;
import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.data.WordsBean;
import com.galdatro.driverexam.fragment.contract.BankContract;
import com.galdatro.driverexam.fragment.presenter.BankPresenter;
import com.galdatro.driverexam.ui.BankDetailActivity;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.FragmentListAdapter;
import app.adapter.WordAdapter;
import app.driver.common.dialog.PayPopupDialog;
import app.util.TopicStore;
import app.util.UserPrefs;

import base.lib.util.ActivityHolder;
import com.blankj.utilcode.util.ColorUtils;
import lib.framework.util.StatusBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BankFragment extends AbstractLazyMvpFragment<BankPresenter> implements BankContract.View {
	@BindView(R.id.title_bar)
	public CommonTitleBar titleBar;
	@BindView(R.id.rb_car)
	public RadioButton rbCar;
	@BindView(R.id.rb_truck)
	public RadioButton rbTruck;
	@BindView(R.id.rb_bus)
	public RadioButton rbBus;
	@BindView(R.id.rb_moto)
	public RadioButton rbMoto;
	@BindView(R.id.rg_type)
	public RadioGroup rgType;
	@BindView(R.id.tab_subject)
	public TabLayout tabSubject;
	@BindView(R.id.vp_subject)
	public ViewPager2 vpSubject;
	
	/**
	 * Pages and titles are filled in matching order, so pager position n shows fragments[n] under
	 * the title subjectTitles[n].
	 */
	public List<Fragment> fragments = new ArrayList<>();
	public List<String> subjectTitles = new ArrayList<>();// 科目标题
	/**
	 * Non-null only while a chapter popup exists. Every close path sets it back to null so a later
	 * request builds a new one.
	 */
	public PayPopupDialog popupDialog;// 弹窗dialog
	/**
	 * Set by selectCourse and read when a chapter is picked, so it must be set before the popup
	 * appears.
	 */
	public int course;
	
	/**
	 * Create through newInstance; public so that the system can restore it.
	 */
	public BankFragment() {
	}
	
	public static BankFragment newInstance() {
		
		return new BankFragment();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_bank;
	}
	
	@Override
	public void initView(Bundle savedInstanceState, View rootView) {
		titleBar.getLeftTextView().getPaint().setFakeBoldText(true);
		// 状态栏
		StatusBarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.white));
		StatusBarUtils.setLightStatusBar(activity, true);
		
		subjectTitles.add("科目一");
		subjectTitles.add("科目二");
		subjectTitles.add("科目三");
		subjectTitles.add("科目四");
		// Only the first and fourth pages receive this fragment, so only they are handed a way to
		// call selectCourse.
		fragments.add(FirstFragment.newInstance(this));
		fragments.add(SecondFragment.newInstance());
		fragments.add(ThirdFragment.newInstance());
		fragments.add(FourthFragment.newInstance(this));
		vpSubject.setAdapter(new FragmentListAdapter(activity, fragments));
		vpSubject.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);//水平滑动
		// Swiping is off, so pages change only through the tabs.
		vpSubject.setUserInputEnabled(false);
		// A limit equal to the page count keeps all four pages alive off screen. Each page is then
		// created once and keeps its state across tab switches.
		vpSubject.setOffscreenPageLimit(fragments.size());
		//关联,自定义生成每个tab的标题
		new TabLayoutMediator(tabSubject, vpSubject, (tab, position) -> bindTabTitle(tab, position))
				.attach();
		// The radio listener is attached later in initListeners, so this check does not reach it.
		// That is why the vehicle type is stored directly on the next line.
		rbCar.setChecked(true);
		TopicStore.setVehicleType("C1/C2/C3");//默认小车
		initListeners();
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
	}
	
	private void bindTabTitle(TabLayout.Tab tab, int position) {
		tab.setText(subjectTitles.get(position));
	}
	
	public final void initListeners() {
		// Maps each radio button to the vehicle-class string that TopicStore holds for later
		// queries. For example, checking rb_truck stores "A2/B2".
		rgType.setOnCheckedChangeListener((group, checkedId) -> {
			String type;
			switch (checkedId) {
				case R.id.rb_car:
					type = "C1/C2/C3";
					break;
				case R.id.rb_truck:
					type = "A2/B2";
					break;
				case R.id.rb_bus:
					type = "A1/A3/B1";
					break;
				case R.id.rb_moto:
					type = "D/E/F";
					break;
				// An id matching no button, such as -1 when the group is cleared, leaves the
				// stored type unchanged.
				default:
					return;
			}
			TopicStore.setVehicleType(type);
		});
	}
	
	@Override
	public boolean useEventBus() {
		return false;
	}
	
	@Override
	public void onFirstVisible() {
		super.onFirstVisible();
		StatusBarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.white));
		StatusBarUtils.setLightStatusBar(activity, true);
		if (presenter != null) {
			// Loads the collected ids for the current user the first time the page is seen. The
			// null check skips this if no presenter exists yet.
			presenter.loadCollectIds(UserPrefs.getUid());
		}
	}
	
	@Override
	public void onVisible() {
		super.onVisible();
		// Applied again on each return to this page so the white bar with dark icons comes back
		// after another screen has changed it.
		StatusBarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.white));
		StatusBarUtils.setLightStatusBar(activity, true);
	}
	
	@Override
	public BankPresenter createPresenter() {
		return new BankPresenter();
	}
	
	public void selectCourse(String course) {
		// The string must be numeric, or parseInt throws NumberFormatException. For example, "1"
		// stores 1 here, while the original string goes on to the presenter.
		this.course = Integer.parseInt(course);
		presenter.loadWords(course, TopicStore.getVehicleType(), UserPrefs.getUid());
	}
	
	@Override
	public void showWords(List<WordsBean> wordsList) {
		showChapterDialog(wordsList);
	}
	
	/**
	 * 章节练习
	 */
	public void showChapterDialog(List<WordsBean> wordsList) {
		// Builds a new popup view on every call. If a dialog is still held, it keeps its old
		// content, so the new grid shows only after the previous dialog was closed and set to
		// null.
		final View popupWindowView = View.inflate(activity, R.layout.pop_pk, null);//加载布局
		RelativeLayout closeView = popupWindowView.findViewById(R.id.close);
		RelativeLayout popWords = popupWindowView.findViewById(R.id.pop_words);
		RecyclerView rvWords = popupWindowView.findViewById(R.id.recyclerViewWords);
		// Lays the chapters out in two columns.
		rvWords.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		// 设置adapter
		WordAdapter wordAdapter = new WordAdapter();
		rvWords.setAdapter(wordAdapter);
		wordAdapter.setList(wordsList);
		wordAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.item:// 跳转到题库做题
						Bundle bundle = new Bundle();
						bundle.putInt("course", course);
						// Type 2 is the value used for chapter practice, and pk selects which
						// chapter BankDetailActivity opens.
						bundle.putInt("type", 2);
						bundle.putString("pk", wordAdapter.getData().get(position).getPk());
						ActivityHolder.startActivity(bundle, BankDetailActivity.class);
						// Closing after the launch lets the next chapter request build a fresh
						// popup.
						if (popupDialog != null) {
							popupDialog.dismiss();
							popupDialog = null;
						}
						break;
				}
			}
		});
		// 防止点整个列表窗口消失
		popWords.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			
			}
		});
		// 关闭弹窗
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupDialog != null) {
					popupDialog.dismiss();
					popupDialog = null;
				}
			}
		});

		if (popupDialog == null) {
			popupDialog = new PayPopupDialog(getContext(), 0, 0, popupWindowView, R.style.MyDialog);
			// With back and outside taps disabled, the close button or a chapter tap are the only
			// ways to leave the popup.
			popupDialog.setCancelable(false);
			popupDialog.setCanceledOnTouchOutside(false);
		}
		popupDialog.show();
	}
	
	@Override
	public void showRecords(List<TopicRecordBean> list) {
	
	}
	
	@Override
	public void showEmpty() {
		ToastUtils.s("暂无数据");
	}
	
	@Override
	public void showError(Object o, String msg) {
	
	}
}
