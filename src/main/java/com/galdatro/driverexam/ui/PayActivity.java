/*
 * Lets the user pick one of two payment options and then moves on to face verification. The two
 * option rows act as a pair. Choosing one gives its circle the app background and shows its select
 * view, and gives the other the grey background and hides its select view, so after any choice
 * only the chosen one shows as selected. The pay button shows a toast, opens FaceDetectActivity
 * and closes this screen, with no presenter call on the way.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.face.FaceDetectActivity;
import com.galdatro.driverexam.ui.contract.PayContract;
import com.galdatro.driverexam.ui.presenter.PayPresenter;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.lib.util.ActivityHolder;

public class PayActivity extends AbstractMvpActivity<PayPresenter> implements PayContract.View {
  @BindView(R.id.title_bar)
  public CommonTitleBar titleBar;
  @BindView(R.id.money)
  public TextView money;
  @BindView(R.id.alipay_select)
  public TextView alipaySelect;
  @BindView(R.id.alipay_bg)
  public RelativeLayout alipayBg;
  @BindView(R.id.alipay)
  public LinearLayout alipay;
  @BindView(R.id.wx_select)
  public TextView wxSelect;
  @BindView(R.id.wx_bg)
  public RelativeLayout wxBg;
  @BindView(R.id.wx_pay)
  public LinearLayout wxPay;
  @BindView(R.id.pay)
  public TextView pay;

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay;
  }

  @Override
  public void initView(Bundle savedInstanceState, View fragmentRootView) {
    // alipay, wxPay and pay are the only views onThomasClick handles; any other clicked view falls
    // through all of its branches.
    bindClickListeners(alipay, wxPay, pay);
    titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
      @Override
      public void onClicked(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
          ActivityHolder.finishActivity(activity, true);
        }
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


  }

  @Override
  public void onThomasClick(View clickedView) {
    if (clickedView == alipay) {
      // isShown being true means this option is already chosen, so a repeat tap changes nothing.
      // It is also false while any parent view is hidden.
      if (alipaySelect.isShown()){
        return;
      }else {
        alipayBg.setBackground(getResources().getDrawable(R.drawable.bg_circle_app));
        wxBg.setBackground(getResources().getDrawable(R.drawable.bg_circle_grey_null));
        alipaySelect.setVisibility(View.VISIBLE);
        wxSelect.setVisibility(View.GONE);
      }
    } else if (clickedView == wxPay) {
      if (wxSelect.isShown()){
        return;
      }else {
        wxBg.setBackground(getResources().getDrawable(R.drawable.bg_circle_app));
        alipayBg.setBackground(getResources().getDrawable(R.drawable.bg_circle_grey_null));
        wxSelect.setVisibility(View.VISIBLE);
        alipaySelect.setVisibility(View.GONE);
      }
    } else if (clickedView == pay) {
      ToastUtils.s("支付成功，请进行人脸验证");
      ActivityHolder.startActivity(FaceDetectActivity.class);
      ActivityHolder.finishActivity(PayActivity.this);
    }
  }

  @Override
  public PayPresenter createPresenter() {
    return new PayPresenter();
  }
}
