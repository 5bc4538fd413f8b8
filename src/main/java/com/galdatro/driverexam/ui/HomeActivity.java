/*
 * Hosts the main screen: three fragment pages in a ViewPager2 that swiping cannot switch, plus an
 * overlay with a WebView shown until the user accepts it. initData fires three presenter requests.
 * Their answers come back in showHaveBuy, showUpdate and showAuth, which store purchase and
 * buy-auth state in UserPrefs or start a question download. When the server reports a newer
 * question-database version, downloadQuestionDb replaces the stored TopicBean rows in the
 * background and records the new version in SpStore only after success. initData also counts its
 * own calls to decide when to query a hot-fix patch.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galdatro.driverexam.R;
import app.adapter.FragmentListAdapter;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.AuthBean;
import com.galdatro.driverexam.data.HaveBuyBean;
import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.UpDataBean;
import com.galdatro.driverexam.fragment.BankFragment;
import com.galdatro.driverexam.fragment.IndexFragment;
import com.galdatro.driverexam.fragment.MineFragment;
import com.galdatro.driverexam.ui.contract.HomeContract;
import com.galdatro.driverexam.ui.presenter.HomePresenter;
import app.util.AppPrefs;
import app.util.TopicStore;
import app.util.UserPrefs;
import com.taobao.sophix.SophixManager;
import lib.common.util.SpStore;
import com.lorrovik.core.StreamUtils;
import base.lib.util.TaskUtils;
import com.lorrovik.core.TimeUtils;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class HomeActivity extends AbstractMvpActivity<HomePresenter> implements HomeContract.View, BottomNavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.nav_view)
    public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.vp_home)
    public ViewPager2 vpHome;
    @BindView(R.id.pop_yinsi)
    public RelativeLayout pop_yinsi;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Order matters: indices 0, 1 and 2 are the pages that onNavigationItemSelected selects for
     * the three menu ids.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        this.mBottomNavigationView.setItemIconTintList(null);
        this.mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        disableTabLongClick(mBottomNavigationView);
        fragments.add(IndexFragment.newInstance());
        fragments.add(BankFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        vpHome.setAdapter(new FragmentListAdapter(activity, fragments));
        vpHome.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpHome.setUserInputEnabled(false);
        // The limit equals the fragment count, 3, so all pages stay created while hidden.
        vpHome.setOffscreenPageLimit(fragments.size());
        // Opens on index 1, the BankFragment page, and selects the second menu item so the bar
        // shows the same page.
        vpHome.setCurrentItem(1);
        mBottomNavigationView.setSelectedItemId(mBottomNavigationView.getMenu().getItem(1).getItemId());

        // The overlay shows while the stored flag is 0, which is also the default when it was
        // never set. Tapping queding stores 1 and hides the overlay for later starts. Tapping
        // butongyi ends the process without storing anything, so the overlay returns on the next
        // start.
        if (SpStore.getInstance().getInt("yinsishow", 0) == 0) {
            pop_yinsi.setVisibility(View.VISIBLE);

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);   //支持通过JS打开新窗口
            webSettings.setDomStorageEnabled(true);                        //设置适应Html5 的一些方法
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDefaultTextEncodingName("UTF-8");                 //设置编码格式
            webView.loadUrl("https://app.example/android/default.html");
            findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpStore.getInstance().putInt("yinsishow", 1);
                    pop_yinsi.setVisibility(View.GONE);
                }
            });
            findViewById(R.id.butongyi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.exit(0);
                }
            });
        }
    }

    @Override
    public void initData() {
        presenter.loadHaveBuy();
        // The locally stored question-database version goes to the server, and the answer reaches
        // showUpdate.
        presenter.checkUpdate(UserPrefs.getUid(), SpStore.getInstance().getIntValue("dbVersion") + "");
        presenter.fetchUserAuth(UserPrefs.getUid());
        // The counter is raised before the test, so the new value is the one checked against 3.
        AppPrefs.incrementHotfix();
        // query for a new patch only every third time
        if (AppPrefs.getHotfixVersion() % 3 == 0) {
            SophixManager.getInstance().queryAndLoadNewPatch();
        }
    }

    @Override
    public void initParams(Bundle bundle) {

    }

    /**
     * Errors from the three startup requests are dropped without any message.
     */
    @Override
    public void onError(Object o, String s) {

    }

    @Override
    public void showUpdate(UpDataBean bean) {

        int dbVer = SpStore.getInstance().getIntValue("dbVersion");
        // Only a strictly higher server version triggers a download. For example, with stored
        // version 4, server version 5 downloads, while server version 4 does nothing.
        if (dbVer < bean.getVersion()) {
            downloadQuestionDb(bean.getQuestions(), bean.getVersion());
        }
    }

    @Override
    public void showHaveBuy(HaveBuyBean bean) {
        UserPrefs.setHaveBuy(bean.getHas_buy());
    }

    @Override
    public void showAuth(AuthBean bean) {
        if (bean != null) {
            UserPrefs.setBuyAuth(bean.getIs_vip());
            // An empty end time keeps the previously stored one, and a null bean changes nothing.
            if (!TextUtils.isEmpty(bean.getEndtime())) {
                UserPrefs.setBuyAuthEndTime(TimeUtils.parseDate(bean.getEndtime(), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as selected in the bar. Any other id returns false and the
        // selection is refused.
        switch (item.getItemId()) {
            case R.id.menu_home:
                vpHome.setCurrentItem(0, false);
                return true;
            case R.id.home_bank:
                vpHome.setCurrentItem(1, false);
                return true;
            case R.id.home_me:
                vpHome.setCurrentItem(2, false);
                return true;
        }
        return false;
    }

    /**
     * Treats the first child of the bar as the menu view. Every item in it gets a long-click
     * listener that returns true, which consumes the long press so the item's default long-click
     * handling does not run.
     */
    public static void disableTabLongClick(BottomNavigationView bottomNavigationView) {
        ViewGroup menuView = (ViewGroup) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            menuView.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    public final void downloadQuestionDb(final String questionUrl, final int version) {
        // The topic-loaded flag is cleared before the background work starts and set again from
        // the result, so while the download runs the topics read as not loaded.
        TopicStore.setTopicLoaded(false);
        TaskUtils.executeAsync(new TaskUtils.TaskCallback<Boolean>() {
            @Override
            public Boolean doInBackground() throws IOException {
                // Only non-empty URLs containing .txt are fetched. Anything else returns false and
                // leaves the stored topics alone.
                if (!TextUtils.isEmpty(questionUrl) && questionUrl.contains(".txt")) {
                    String topicString = StreamUtils.readStream(new URL(questionUrl).openStream(), "utf-8");
                    // Parsed before anything is deleted, so a file that is no topic list (an
                    // empty one parses to null) keeps the existing topics.
                    List<TopicBean> topicModels = JSON.parseArray(topicString, TopicBean.class);
                    if (topicModels == null) {
                        return false;
                    }
                    List<TopicBean> existTopics = LitePal.findAll(TopicBean.class);
                    // Existing rows are deleted only when there are some, and the parsed list is
                    // then saved in their place.
                    if (existTopics != null && LitePal.findAll(TopicBean.class).size() > 0) {
                        LitePal.deleteAll(TopicBean.class);
                    }
                    LitePal.saveAll(topicModels);
                    return true;
                }
                return false;
            }

            @Override
            public void onResult(Boolean result) {
                TopicStore.setTopicLoaded(result);
                if (result) {
                    // The version is stored only on success, so after a failed download the next
                    // showUpdate with the same server version tries again.
                    SpStore.getInstance().putInt("dbVersion", version);

                }
            }
        });
    }
}
