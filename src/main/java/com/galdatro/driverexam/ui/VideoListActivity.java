/*
 * Shows the videos of one course and opens a detail page when one is tapped. initParams stores the
 * "course" extra. initData shows the loading indicator and asks the presenter for that course's
 * videos. The presenter answers through showVideos, showEmpty or showError, and each of these
 * dismisses the indicator before changing the list. The adapter built in initView is the shared
 * state: the result callbacks fill it, and the item click reads the tapped entry back from it.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.VideoBean;
import com.galdatro.driverexam.ui.contract.VideoListContract;
import com.galdatro.driverexam.ui.presenter.VideoListPresenter;
import com.galdatro.driverexam.widget.EmptyView;
import com.galdatro.driverexam.widget.HeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.VideoAdapter;
import base.lib.util.ActivityHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VideoListActivity extends AbstractMvpActivity<VideoListPresenter> implements VideoListContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * Taken from the "course" extra and passed unchanged to the presenter; it is null when the
     * extra is absent.
     */
    public String courseId;
    public VideoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // the back button closes the page
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    ActivityHolder.finishActivity(context, true);
                }
            }
        });

        // Pull-to-refresh and load-more are both turned off, so the list is filled once per
        // initData call and never paged.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);

        adapter = new VideoAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(adapter);
        // The lambda parameter named adapter shadows the field, which is why onItemClick reads
        // items through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void initParams(Bundle extras) {
        courseId = extras.getString("course");
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        showLoading();
        presenter.loadVideos(courseId);
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    public void showVideos(List<VideoBean> videos) {
        dismissLoading();
        // Turning the empty view off keeps it from covering the list after an earlier empty or
        // error result. A fresh header with the count is set on each call, so 5 videos give a
        // header count of 5.
        adapter.setUseEmpty(false);
        HeaderView headerView = new HeaderView(context);
        headerView.setCount(videos.size());
        adapter.setHeaderView(headerView);
        adapter.setList(videos);
    }

    @Override
    public void showEmpty() {
        dismissLoading();
        adapter.setUseEmpty(true);
        adapter.setEmptyView(new EmptyView(context));
    }

    @Override
    public void showError(Object tag, String message) {
        dismissLoading();
        ToastUtils.s(message);
        adapter.setUseEmpty(true);
        adapter.setEmptyView(new EmptyView(context));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // All three extras come from the same tapped item: its fields give the title and content,
        // and its file gives the url handed to the detail page.
        bundle.putString("title", this.adapter.getItem(position).getFields().getTitle());
        bundle.putString("content", this.adapter.getItem(position).getFields().getContent());
        bundle.putString("url", this.adapter.getItem(position).getFile());
        ActivityHolder.startActivity(bundle, VideoDetailActivity.class);
    }
}
