/*
 * Shows the current user's messages in a list and opens one when it is tapped. initView builds the
 * list with its divider, adapter and click handling, and turns off both refresh and load-more, so
 * the list only changes through showMessages. initData asks the presenter for the user's messages,
 * and the presenter replies through showMessages. Tapping a row asks the presenter to mark it
 * read, updates the row locally and opens WebContentActivity with a title and the row's notice
 * text.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.MsgListBean;
import com.galdatro.driverexam.ui.contract.MessageListContract;
import com.galdatro.driverexam.ui.presenter.MessageListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.lib.util.ActivityHolder;
import com.lorrovik.core.ResourceUtils;
import app.adapter.MessageAdapter;
import app.util.UserPrefs;

import java.util.List;

public class MessageListActivity extends AbstractMvpActivity<MessageListPresenter> implements MessageListContract.View {

  @BindView(R.id.title_bar)
  public CommonTitleBar titleBar;
  @BindView(R.id.rv_content)
  public RecyclerView rvContent;
  @BindView(R.id.smart_refresh_layout)
  public SmartRefreshLayout smartRefreshLayout;

  /**
   * Created in initView; showMessages and the item click both use it, so it must exist before the
   * presenter delivers data.
   */
  public MessageAdapter adapter;

  public DividerItemDecoration itemDecoration;

  @Override
  public int getLayoutId() {
    return R.layout.activity_message_list;
  }

  @Override
  public void initView(Bundle savedInstanceState, View fragmentRootView) {
    titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override
      public void onClicked(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
          ActivityHolder.finishActivity(activity, true);
        }
      }
    });
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setEnableRefresh(false);

    rvContent.setLayoutManager(new LinearLayoutManager(activity));

    itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.line));
    rvContent.addItemDecoration(itemDecoration);

    adapter = new MessageAdapter();
    rvContent.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
        Bundle bundle = new Bundle();
        // The listener parameter named adapter hides this field, hence the qualified
        // MessageListActivity.this.adapter; position indexes the adapter's current data list.
        int item_type = MessageListActivity.this.adapter.getData().get(position).getType();
        // Type 1 gets the first fixed title and every other type gets the second; for example,
        // types 0 and 2 both get the second.
        bundle.putString("title", item_type == 1 ? "系统消息" : "其他消息");
        bundle.putString("content", MessageListActivity.this.adapter.getData().get(position).getNotice());
        presenter.markMessageRead(MessageListActivity.this.adapter.getData().get(position).getId());
        // Setting is_read locally and redrawing only this row shows the read state at once,
        // without waiting for the server or reloading the list.
        MessageListActivity.this.adapter.getData().get(position).setIs_read(1);
        MessageListActivity.this.adapter.notifyItemChanged(position);
        ActivityHolder.startActivity(bundle, WebContentActivity.class);
      }
    });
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
    presenter.loadMessages(UserPrefs.getUid());
  }

  @Override
  public void showError(Object o, String errorMsg) {

  }

  @Override
  public MessageListPresenter createPresenter() {
    return new MessageListPresenter();
  }

  @Override
  public void showMessages(List<MsgListBean> data) {
    // setList replaces the whole current list with data.
    adapter.setList(data);
  }
}
