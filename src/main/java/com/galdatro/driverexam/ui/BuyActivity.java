/*
 * Shows the purchasable packages and runs the Alipay or WeChat payment for the one picked.
 * initData asks the presenter for the user's packages, which come back through showBuyList into
 * buyList and the adapter. Tapping a row's buy button stores its id in selectedBuyId and shows the
 * paybg overlay. Choosing a payment method there sets payType and asks the presenter for payment
 * data, which returns through showAliPay or showWxPay. Those callbacks act only when payType still
 * names their method, and an Alipay result comes back through payHandler on the main thread.
 */
package com.galdatro.driverexam.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.BuyBean;
import com.galdatro.driverexam.data.PayResult;
import com.galdatro.driverexam.data.WxPayBean;
import com.galdatro.driverexam.ui.contract.BuyContract;
import com.galdatro.driverexam.ui.presenter.BuyPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.util.UserPrefs;

import base.lib.util.ActivityHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuyActivity extends AbstractMvpActivity<BuyPresenter> implements BuyContract.View {
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.alipay)
    public LinearLayout alipay;
    @BindView(R.id.wxpay)
    public LinearLayout wxpay;
    @BindView(R.id.pay)
    public LinearLayout pay;
    @BindView(R.id.paybg)
    public RelativeLayout paybg;


    public MyAdapter adapter;
    /**
     * Backs the adapter; showBuyList appends to it and onBindViewHolder reads it by position.
     */
    public List<BuyBean> buyList = new ArrayList<>();
    /**
     * Id of the package whose buy button was tapped last; onViewClicked sends it with each payment
     * request.
     */
    public String selectedBuyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy;
    }

    @Override
    public void initParams(Bundle arguments) {

    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onError(Object error, String errorMessage) {
        ToastUtils.s(errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the onViewClicked listeners through
        // BuyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The title bar's back button closes this screen.
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                ActivityHolder.closeActivity(activity, true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setFocusable(false);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public BuyPresenter createPresenter() {
        return new BuyPresenter();
    }

    @Override
    public void initData() {
        presenter.loadBuyRecords(UserPrefs.getUid());
    }

    @Override
    public void showWxPay(WxPayBean bean) {
        // Acts only when payType is "2", which onViewClicked sets before asking for WeChat data.
        switch (payType) {
            case "2"://微信支付
                payWithWechat(bean);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // what 1 is only sent by payWithAlipay, whose obj is the result map from
                    // payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        ActivityHolder.finishActivity(activity);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showAliPay(AliPayBean bean) {
        // Acts only when payType is "1", the default, so Alipay data is ignored if the user picked
        // WeChat before it arrived.
        switch (payType) {
            case "1"://支付宝支付
                payWithAlipay(bean.getUrl());
                break;
        }
    }

    /**
     * "1" means Alipay and "2" means WeChat; onViewClicked sets it and the show callbacks read it
     * to decide whether to start a payment.
     */
    public String payType = "1";

    /**
     * Builds a WeChat pay request from the prepay fields and sign in bean and hands it to the
     * WeChat SDK; packageValue is the fixed value that SDK uses for app payments.
     */
    public final void payWithWechat(WxPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    private void payWithAlipay(String url) {


        // payV2 blocks until the user finishes in Alipay, so it runs on a separate thread and only
        // posts its result back.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(url, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    @Override
    public void showBuyList(List<BuyBean> buyList) {
        // Null or empty shows a toast and leaves the list as it is; otherwise a second call adds
        // its rows after the existing ones.
        if (buyList == null || buyList.size() == 0) {
            ToastUtils.s("暂无购买套餐");
        } else {
            this.buyList.addAll(buyList);
            adapter.notifyDataSetChanged();
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_buy, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            // The row title gets its 1-based position appended, so title "套餐" at position 0 shows
            // "套餐1"; the button reads 订购(30元/90天) for amount 30 and day 90.
            viewHolder.title.setText(buyList.get(i).getTitle() + (i + 1));
            viewHolder.des.setText(buyList.get(i).getIntro());
            viewHolder.buy.setText("订购(" + buyList.get(i).getAmount() + "元/" + buyList.get(i).getDay() + "天)");
            viewHolder.buy.setOnClickListener(v -> {
                // Captures the bind-time position i, then opens the payment overlay that
                // onViewClicked hides.
                selectedBuyId = buyList.get(i).getId();
                paybg.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public int getItemCount() {
            return buyList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title)
            public TextView title;
            @BindView(R.id.des)
            public TextView des;
            @BindView(R.id.buy)
            public TextView buy;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds title, des and buy through BuyActivity$MyAdapter$ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @OnClick({R.id.alipay, R.id.wxpay, R.id.pay, R.id.paybg})
    public void onViewClicked(View view) {
        // Only the alipay, wxpay and paybg cases go on to hide the overlay; other ids return
        // first.
        switch (view.getId()) {
            case R.id.alipay:
                // payType is set before the request so showAliPay sees the matching value when the
                // data returns.
                payType = "1";
                presenter.requestAliPay(UserPrefs.getUid(), payType, selectedBuyId);
                break;
            case R.id.wxpay:
                payType = "2";
                presenter.requestWxPay(UserPrefs.getUid(), payType, selectedBuyId);
                break;
            // A tap on paybg itself only hides the overlay.
            case R.id.paybg:
                break;
            default:
                return;
        }
        paybg.setVisibility(View.GONE);
    }
}
