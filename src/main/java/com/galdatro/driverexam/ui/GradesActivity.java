/*
 * Shows the user's grade records as a paged list with pull-to-refresh and load-more. initView sets
 * up the title bar, the header texts, the refresh layout and the RecyclerView, and initData then
 * asks the presenter for page 1. The presenter answers through showGrades or onError. Both of them
 * end whatever refresh or load-more animation is running. The fields page, totalPages and dataList
 * carry the paging state between these callbacks, and the adapter is always handed the whole
 * accumulated list.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import app.adapter.GradeAdapter;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.GradesBean;
import com.galdatro.driverexam.ui.contract.GradesContract;
import com.galdatro.driverexam.ui.presenter.GradesPresenter;
import app.util.UserPrefs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import base.lib.util.ActivityHolder;
import com.lorrovik.core.ResourceUtils;
import com.lorrovik.core.TimeUtils;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class GradesActivity extends AbstractMvpActivity<GradesPresenter> implements GradesContract.View {
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.type)
    public TextView type;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_head)
    public AppCompatImageView ivHead;
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    public GradeAdapter adapter;
    public DividerItemDecoration itemDecoration;
    /**
     * One-based number of the last page requested. It is raised by one before each load-more
     * request and set back to 1 on refresh.
     */
    public int page = 1;
    /**
     * Starts at 1 so that load-more is refused until a non-empty response sets the real value.
     */
    public int totalPages = 1;
    /**
     * Rows from every page loaded since the last refresh, in request order.
     */
    public List<GradesBean.DataBean> dataList = new ArrayList<>();

    @Override
    public GradesPresenter createPresenter() {
        return new GradesPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                ActivityHolder.finishActivity(activity, true);
            }
        });
        name.setText(UserPrefs.getUsername());
        // The second header line is the school name. Only when the buy-auth flag is 1 does it get
        // a suffix built around the day difference from the stored end time. A negative difference
        // is shown as 0: for example, -3 gives 0 while 12 stays 12.
        type.setText(UserPrefs.getSchoolName() + " | " + (UserPrefs.getBuyAuth() == 1 ? ("VIP\u8bb2\u89e3\u8fd8\u6709" + (TimeUtils.diffDays(UserPrefs.getBuyAuthEndTime(), 86400000) >= 0 ? TimeUtils.diffDays(UserPrefs.getBuyAuthEndTime(), 86400000) : 0) + "\u5929") : ""));
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No request is made here, so the load-more state must be finished by hand. With
                // page 3 and totalPages 3, the user only gets a toast.
                if (totalPages <= page) {
                    ToastUtils.show("暂无更多数据");
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                page++;
                presenter.loadGrades(UserPrefs.getUid(), "" + page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Rows are cleared and the adapter is emptied before the page-1 request, so the
                // fresh first page is not appended after the old rows.
                dataList.clear();
                adapter.setList(dataList);
                page = 1;
                presenter.loadGrades(UserPrefs.getUid(), "" + page);
            }
        });

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.line));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new GradeAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter.loadGrades(UserPrefs.getUid(), page + "");
    }

    @Override
    public void initParams(Bundle bundle) {

    }

    @Override
    public void onError(Object o, String message) {
        // Both are finished because the failed request may have come from either a refresh or a
        // load-more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        ToastUtils.show(message);
    }

    @Override
    public void showGrades(GradesBean bean) {
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // An empty or missing result leaves dataList and totalPages as they were, so an empty
        // load-more page keeps the rows already shown.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            ToastUtils.show("暂无数据");
            return;
        }
        // This value is compared with page in onLoadMore, so it is the page count, last_page.
        totalPages = bean.getLast_page();
        // Appending lets each load-more page follow the earlier ones.
        dataList.addAll(bean.getData());

        adapter.setList(dataList);
    }
}
