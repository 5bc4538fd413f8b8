/*
 * Lists the current user's orders, or shows an empty-state panel when there are none or loading
 * fails. initView sets up the back button and the list. initData asks the presenter for orders by
 * user id, and the presenter replies through showOrders, showEmpty or showError. Those three keep
 * one rule: after any of them, exactly one of recyclerView and nodata is visible.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.OrderListBean;
import com.galdatro.driverexam.ui.contract.OrderListContract;
import com.galdatro.driverexam.ui.presenter.OrderListPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.lib.util.ActivityHolder;
import com.lorrovik.core.ResourceUtils;
import app.adapter.OrderAdapter;
import app.util.UserPrefs;

import java.util.List;

public class OrderListActivity extends AbstractMvpActivity<OrderListPresenter> implements OrderListContract.View {
  @BindView(R.id.title_bar)
  public CommonTitleBar titleBar;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.nodata)
  public LinearLayout nodata;

  /**
   * Made in initView, so showOrders relies on initView having run before any results arrive.
   */
  public OrderAdapter adapter;

  public DividerItemDecoration itemDecoration;

  @Override
  public int getLayoutId() {
    return R.layout.activity_order_list;
  }

  @Override
  public void initView(Bundle savedInstanceState, View fragmentRootView) {
    // Only the left button finishes the screen; other title bar actions are ignored.
    titleBar.setListener((v, action, extra) -> {
      if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
        ActivityHolder.finishActivity(activity, true);
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.line));
    recyclerView.addItemDecoration(itemDecoration);

    adapter = new OrderAdapter();
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void initParams(Bundle savedInstanceState) {

  }

  @Override
  public boolean useEventBus() {
    return false;
  }

  @Override
  public void initData() {
    presenter.loadOrders(UserPrefs.getUid());
  }

  @Override
  public void showError(Object o, String errorMsg) {
    // A failure is shown the same way as an empty result, with the list hidden.
    nodata.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);

  }

  @Override
  public OrderListPresenter createPresenter() {
    return new OrderListPresenter();
  }

  @Override
  public void showOrders(List<OrderListBean> data) {
    recyclerView.setVisibility(View.VISIBLE);
    nodata.setVisibility(View.GONE);
    // setList replaces any earlier orders instead of appending to them.
    adapter.setList(data);
  }

  @Override
  public void showEmpty() {
    nodata.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
  }
}
