/*
 * Home screen for attendance punching, driving button state from shared state rather than a single
 * call. The presenter loads today's rule and records into showIndex. Wi-Fi rules and geofence
 * broadcasts write in-range flags into signResultMap. A one-second timer and every data change
 * re-run updateSignState, which enables the punch button only inside a time window and a zone. A
 * tap on the button may first go through payment (Alipay or WeChat) and always through face
 * detection before presenter.submitPunch. initData(Bundle) must create the timer before initData()
 * schedules it, and the BSSID is read before loadIndex so the Wi-Fi rules are compared against it.
 */
package com.galdatro.driverexam.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.amap.api.location.DPoint;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractLazyMvpFragment;
import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.data.IndexBean;
import com.galdatro.driverexam.data.LatLngBean;
import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.data.PayResult;
import com.galdatro.driverexam.data.SignBean;
import com.galdatro.driverexam.data.SignFormatBean;
import com.galdatro.driverexam.data.WxPayBean;
import com.galdatro.driverexam.fragment.contract.IndexContract;
import com.galdatro.driverexam.fragment.presenter.IndexPresenter;
import com.galdatro.driverexam.ui.LocationActivity;
import com.galdatro.driverexam.ui.SignInRecordActivity;
import com.galdatro.driverexam.ui.WebContentActivity;
import com.galdatro.driverexam.widget.MessageTipsDialog;
import com.galdatro.driverexam.widget.SignTipsDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.bumptech.glide.Glide;
import app.driver.common.dialog.PayPopupDialog;
import app.adapter.SignResultAdapter;
import app.face.FaceDetectCallback;
import app.util.FaceHelper;
import app.util.GeoFenceHelper;
import app.util.UserPrefs;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class IndexFragment extends AbstractLazyMvpFragment<IndexPresenter> implements IndexContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.stv_user)
    public SuperTextView stvUser;
    @BindView(R.id.stv_sign_count)
    public SuperTextView stvSignCount;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.btn_sign)
    public LinearLayoutCompat btnSign;
    @BindView(R.id.stv_sign_message)
    public SuperTextView stvSignMessage;
    @BindView(R.id.tv_sign_state)
    public AppCompatTextView tvSignState;
    @BindView(R.id.tv_sign_range)
    public AppCompatTextView tvSignRange;
    @BindView(R.id.tv_now_time)
    public AppCompatTextView tvNowTime;
    /**
     * Set only while Wi-Fi is connected and otherwise stays null, so in parseRules a Wi-Fi rule
     * compares unequal to it and counts as out of range.
     */
    public String wifiBssid;
    /**
     * Created in initData(Bundle), scheduled in initData() and cancelled in onDestroyView.
     */
    public Timer timer;
    /**
     * Receives the HH:mm:ss string posted by the timer task every second, so the clock text and
     * the button state refresh together. The null check skips the update when the view field is
     * unset.
     */
    public Handler clockHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (tvNowTime != null) {
                tvNowTime.setText((String) msg.obj);
                updateSignState();
            }
        }
    };
    /**
     * Backs the list of today's punches; updateSignState reads its size and the position of each
     * item.
     */
    public SignResultAdapter signAdapter;
    /**
     * Maps "ruleName,type" to whether the user is in that zone, for example "Gate,2" -> true for a
     * matching Wi-Fi rule. Geofence entries always carry the suffix ",1". submitSign and
     * onThomasClick later split the key back into name and type.
     */
    public Map<String, Boolean> signResultMap = new HashMap<>();
    /**
     * Minimum wait after an earlier punch, in milliseconds. For example, septalmin 30 gives 30 *
     * 60 * 1000 = 1,800,000.
     */
    public long septalMillis;
    /**
     * The four fields bound two punch windows (first..second and third..forth) as absolute epoch
     * milliseconds, converted from the rule's seconds.
     */
    public long firstTimeMillis;
    public long secondTimeMillis;
    public long thirdTimeMillis;
    public long forthTimeMillis;
    /**
     * Key of the zone chosen for the pending punch; it is read later inside the face-detection
     * callback.
     */
    public String currentCustomId = null;
    public boolean signable = false;
    public String ruleDesc;
    public String ruleDetailJson;
    /**
     * Recomputed from scratch on every updateSignState call.
     */
    public boolean signTimeValid = true;
    public PayPopupDialog payDialog;
    /**
     * Handles fence events broadcast under the action string shown here. Any other event value
     * leaves the map unchanged, but the button state is still re-evaluated.
     */
    public BroadcastReceiver geofenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.galdatro.driverexam.geofence")) {
                Bundle bundle = intent.getExtras();
                String customId = bundle.getString("customId");//获取围栏id
                int event = bundle.getInt("event");//获取围栏行为：
                //事件1、3记为在围栏内，2、4记为不在围栏内
                switch (event) {
                    case 1:
                    case 3:
                        signResultMap.put(customId + ",1", true);
                        break;
                    case 2:
                    case 4:
                        signResultMap.put(customId + ",1", false);
                        break;
                    default:
                        break;
                }
                updateSignState();
            }
        }
    };

    public IndexFragment() {
    }

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    /**
     * Inflates a new content view on each call. Because every handler also nulls payDialog after
     * dismissing, the next call builds a fresh dialog around that new view instead of reusing the
     * old one.
     */
    public void showPayDialog() {
        View conentView = View.inflate(activity, R.layout.pop_pay, null);
        final RelativeLayout payroot = conentView.findViewById(R.id.payroot);
        final LinearLayout pay = conentView.findViewById(R.id.pay);
        final LinearLayout alipay = conentView.findViewById(R.id.alipay);
        final LinearLayout wxpay = conentView.findViewById(R.id.wxpay);
        payroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            }
        });
        // A no-op listener makes the inner panel clickable, so it consumes its own taps.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each payment option passes its own code to the presenter and closes the dialog. The
        // presenter then answers through showAliPay or showWxPay.
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.payWithAliPay("1");
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            }
        });
        wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.payWithWxPay("2");
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            }
        });
        // Touches outside and the back key are disabled, so only the handlers above can close the
        // dialog.
        if (payDialog == null) {
            payDialog = new PayPopupDialog(this.getContext(), 0, 0, conentView, R.style.MyDialog);
            payDialog.setCancelable(false);
            payDialog.setCanceledOnTouchOutside(false);
        }
        payDialog.show();

    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    /**
     * A record with sign == 1 keeps the given label and its time with state 1. Any other non-zero
     * value becomes "未打卡" (not punched) with state 2 and an empty time, which updateSignState then
     * skips in its wait check.
     */
    public final SignFormatBean toSignFormat(SignBean sign, String signText) {
        if (sign.getSign() == 1) {
            return new SignFormatBean(signText, 1, sign.getSignTime());
        } else {
            return new SignFormatBean("未打卡", 2, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Leaves wifiBssid unchanged when Wi-Fi is not connected. It is called only after the location
     * permission has been granted.
     */
    public final void readWifiBssid() {
        if (NetworkUtils.isWifiConnected()) {
            WifiManager wifiManager =
                    (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            wifiBssid = wifiinfo.getBSSID();
        }
    }

    /**
     * Clears every zone result before reloading. Wi-Fi entries come back through parseRules, but
     * fence entries return only with the next geofence broadcast.
     */
    @Override
    public void showMessage(String msg) {
        signResultMap.clear();
        SignTipsDialog signTipsDialog = new SignTipsDialog(activity, msg);
        signTipsDialog.showPopupWindow();
        presenter.loadIndex();
    }

    /**
     * Takes the first entry whose flag is true, in HashMap iteration order, and runs face
     * detection before punching there. It is reached after a successful Alipay payment and from
     * onResumeRefresh.
     */
    public void submitSign() {
        for (Map.Entry<String, Boolean> entry : signResultMap.entrySet()) {
            currentCustomId = entry.getKey();
            signable = entry.getValue();
            if (signable) {
                break;
            }
        }
        LogUtils.d(signable);
        if (signable) {
            FaceHelper.registerFace(new FaceDetectCallback() {
                @Override
                public void onResult(boolean success, String faceImgBase64, String msg) {
                    if (success) {
                        // For example, the key "Gate,2" splits into placeName "Gate" and placeType
                        // "2".
                        signIn(currentCustomId.split(",")[0], currentCustomId.split(",")[1]);
                    } else {
                        ToastUtils.r(msg);
                    }
                }
            });
        } else {
            ToastUtils.s("请链接打卡WiFi，或在打卡范围内打卡");
        }
    }

    /**
     * Shows the time at once, because the timer's first tick comes only one second later. The
     * adapter must exist before any records are parsed.
     */
    @Override
    public void initView(Bundle state, View root) {
        titleBar.getLeftTextView().getPaint().setFakeBoldText(true);
        stvUser.getCenterTopTextView().getPaint().setFakeBoldText(true);
        stvSignCount.getLeftTextView().getPaint().setFakeBoldText(true);
        stvSignCount.getRightTextView().getPaint().setFakeBoldText(true);
        tvNowTime.setText(TimeUtils.date2String(new Date(), "HH:mm:ss"));
        BarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.white));
        signAdapter = new SignResultAdapter();
        rvContent.setAdapter(signAdapter);
        applyClickListener(stvUser.getCenterTextView(), tvSignRange, btnSign);
    }

    /**
     * Type 2 rules are decided immediately by comparing against the current BSSID. Every other
     * type is a JSON array of lat/lng points registered as a polygon fence named after the rule,
     * and its map entry is written only when geofenceReceiver gets an event.
     */
    public final void parseRules(List<IndexBean.RuleBean.DetailBean> details) {
        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getType() == 2) {
                //wifi打卡
                signResultMap.put(details.get(i).getName() + "," + details.get(i).getType(), details.get(i).getWifi_detail().equals(wifiBssid));
            } else {
                List<LatLngBean> latLngs = com.alibaba.fastjson.JSON.parseArray(details.get(i).getDetail(), LatLngBean.class);
                //添加高德地理围栏
                List<DPoint> pointList = new ArrayList<>();
                for (LatLngBean point : latLngs) {
                    pointList.add(new DPoint(point.getLat(), point.getLng()));
                }
                GeoFenceHelper.addFence(pointList, details.get(i).getName());
            }
        }
    }

    /**
     * The window and interval fields are set before parseSignRecords, because that method ends in
     * updateSignState, which reads them.
     */
    @Override
    public void showIndex(IndexBean indexBean) {
        UserPrefs.setUserType(indexBean.getRule().getType());
        UserPrefs.setPayMoney(indexBean.getRule().getPay_amount_android());
        signTimeValid = true;
        BarUtils.setStatusBarLightMode(activity, true);
        septalMillis = indexBean.getRule().getSeptalmin() * 60 * 1000;
        // Seconds are widened to long before scaling, so 3,600 becomes 3,600,000 ms without int
        // overflow.
        firstTimeMillis = indexBean.getRule().getFirsttime() * 1000L;
        secondTimeMillis = indexBean.getRule().getSecondtime() * 1000L;
        thirdTimeMillis = indexBean.getRule().getThirdtime() * 1000L;
        forthTimeMillis = indexBean.getRule().getForthtime() * 1000L;

        ruleDesc = indexBean.getRule().getDesc();
        // Serialised once here so that a tap on the range text can pass the raw rule details to
        // LocationActivity.
        ruleDetailJson = com.alibaba.fastjson.JSON.toJSONString(indexBean.getRule().getDetail());

        stvSignCount.setLeftString("" + indexBean.getSign().getSignmonth()).setRightString("" + indexBean.getSign().getSigntimes());
        parseSignRecords(indexBean.getSign());
        //parse rule details
        parseRules(indexBean.getRule().getDetail());
    }

    /**
     * Each of the four slots is a JSON SignBean. Slots that are absent or have sign 0 are dropped,
     * and the labels alternate sign-in, sign-out, sign-in, sign-out. For example, with the first
     * two slots present the list size is 2, so the next state shown is sign-in.
     */
    public final void parseSignRecords(IndexBean.SignBean sign) {
        List<SignFormatBean> list = new ArrayList<>();
        SignBean signFirst = com.alibaba.fastjson.JSON.parseObject(sign.getFirsttime(), SignBean.class);
        SignBean signSecond = com.alibaba.fastjson.JSON.parseObject(sign.getSecondtime(), SignBean.class);
        SignBean signThird = com.alibaba.fastjson.JSON.parseObject(sign.getThirdtime(), SignBean.class);
        SignBean signForth = com.alibaba.fastjson.JSON.parseObject(sign.getForthtime(), SignBean.class);

        if (signFirst != null && signFirst.getSign() != 0) {
            list.add(toSignFormat(signFirst, "签入打卡"));
        }
        if (signSecond != null && signSecond.getSign() != 0) {
            list.add(toSignFormat(signSecond, "签出打卡"));
        }
        if (signThird != null && signThird.getSign() != 0) {
            list.add(toSignFormat(signThird, "签入打卡"));
        }
        if (signForth != null && signForth.getSign() != 0) {
            list.add(toSignFormat(signForth, "签出打卡"));
        }
        signAdapter.setList(list);
        updateSignState();
    }

    /**
     * Used once four entries exist; the button stays visible but can't be tapped.
     */
    public final void showSignCompleted() {
        btnSign.setClickable(false);
        btnSign.setVisibility(View.VISIBLE);
        btnSign.setBackgroundResource(R.drawable.bg_sign_completed);
        tvSignState.setText("今日已完成");
        stvSignMessage.setVisibility(View.INVISIBLE);
        tvSignRange.setVisibility(View.GONE);
    }

    /**
     * Disables the button and shows the range link, so the user can open the fence map.
     */
    public final void showOutOfRange() {
        btnSign.setClickable(false);
        btnSign.setVisibility(View.VISIBLE);
        tvSignState.setText("未进入考勤范围");
        btnSign.setBackgroundResource(R.drawable.bg_sign_failed);
        stvSignMessage.getCenterTextView().setTextColor(ColorUtils.getColor(R.color.red));
        stvSignMessage.setCenterString("未进入考勤范围");
        stvSignMessage.setCenterTvDrawableLeft(ResourceUtils.getDrawable(R.mipmap.ic_warning));
        stvSignMessage.setVisibility(View.VISIBLE);
        tvSignRange.setVisibility(View.VISIBLE);
    }

    /**
     * The state argument becomes the button caption, either sign-in or sign-out.
     */
    public final void showInRange(String state) {
        btnSign.setVisibility(View.VISIBLE);
        btnSign.setClickable(true);
        tvSignState.setText(state);
        btnSign.setBackgroundResource(R.drawable.bg_sign_success);
        stvSignMessage.getCenterTextView().setTextColor(ColorUtils.getColor(R.color.text2));
        stvSignMessage.setCenterString("已进入考勤范围");
        stvSignMessage.setCenterTvDrawableLeft(ResourceUtils.getDrawable(R.mipmap.ic_success));
        tvSignRange.setVisibility(View.GONE);
        stvSignMessage.setVisibility(View.VISIBLE);

    }

    /**
     * Shown when the current time is outside both windows or inside the wait after a punch.
     */
    public final void showNotInSignTime() {
        btnSign.setVisibility(View.VISIBLE);
        btnSign.setClickable(false);
        tvSignState.setText("不在打卡时间");
        btnSign.setBackgroundResource(R.drawable.bg_sign_failed);
        stvSignMessage.getCenterTextView().setTextColor(ColorUtils.getColor(R.color.red));
        stvSignMessage.setCenterString("请在打卡时间段内打卡");
        stvSignMessage.setCenterTvDrawableLeft(ResourceUtils.getDrawable(R.mipmap.ic_warning));
        tvSignRange.setVisibility(View.GONE);
        stvSignMessage.setVisibility(View.VISIBLE);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result map is
     * posted to payHandler with what = 1 for handling on the handler's thread.
     */
    @Override
    public void showAliPay(final AliPayBean bean) {
        final String url = bean.getUrl();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(url, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    /**
     * Converts the Alipay result map. Only status 9000 goes on to submitSign, so a successful
     * payment leads straight into the punch flow; 8000 only reports that the result is still being
     * confirmed.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        submitSign();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hands the zone name and type, taken from the signResultMap key, to the presenter.
     */
    public final void signIn(String placeName, String placeType) {
        presenter.submitPunch(placeName, placeType);
    }

    /**
     * Builds the WeChat pay request from the server's prepay fields plus the app id and a fixed
     * package value. The app is registered with the SDK before the request is sent.
     */
    public final void startWxPay(WxPayBean bean) {
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
        api.registerApp(appId);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        api.sendReq(request);

    }

    /**
     * Runs every second and after any zone or record change. inRange is true if any map entry is
     * true. The time is valid only strictly between first and second or between third and forth.
     * Then, for each even-indexed item with a time, the time of day is placed on today's date plus
     * septalMillis, and anything earlier than that is blocked. For example, with septalmin 30 and
     * item "08:05:00", the next punch is allowed from 08:35:00, so at 08:20 the state is "not in
     * punch time".
     */
    public final void updateSignState() {
        boolean inRange = false;
        signTimeValid = true;
        for (Map.Entry<String, Boolean> entry : signResultMap.entrySet()) {
            inRange = entry.getValue();
            if (inRange) break;
        }
        if ((TimeUtils.getNowMills() > firstTimeMillis && TimeUtils.getNowMills() < secondTimeMillis)
                || (TimeUtils.getNowMills() > thirdTimeMillis && TimeUtils.getNowMills() < forthTimeMillis)) {
            for (int i = 0; i < signAdapter.getData().size(); i++) {
                SignFormatBean item = signAdapter.getItem(i);
                if ((i % 2 == 0) && !TextUtils.isEmpty(item.getTime())) {
                    long nextSignMillis = TimeUtils.getMillis(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + " " + item.getTime(),
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), septalMillis, TimeConstants.MSEC);
                    if (TimeUtils.getNowMills() < nextSignMillis) {
                        signTimeValid = false;
                    }
                }
            }
        } else {
            signTimeValid = false;
        }
        // Four entries means every slot is filled, and that overrides both the time and the range
        // checks.
        if (signAdapter.getData().size() == 4) {
            showSignCompleted();
        } else {
            if (signTimeValid) {
                if (inRange) {
                    // An even size (0 or 2) means the next punch is a sign-in; an odd size (1 or
                    // 3) means a sign-out.
                    String state = signAdapter.getData().size() % 2 == 0 ? "签入打卡" : "签出打卡";
                    showInRange(state);
                } else showOutOfRange();
            } else {
                showNotInSignTime();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Only creates the timer; initData() schedules its task, so this must have run first.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        timer = new Timer();

    }

    /**
     * Clears the zone results as well, so a tap before the next reload or fence event finds no
     * zone to punch in.
     */
    @Override
    public void showError(Object tag, String msg) {
        ToastUtils.r(msg);
        signResultMap.clear();
    }

    /**
     * The timer task runs on the timer's thread after a one-second delay and then every second, so
     * it only posts the formatted time to clockHandler, which updates the views.
     */
    @Override
    public void initData() {
        BarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.white));
        BarUtils.setStatusBarLightMode(activity, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.obj = TimeUtils.date2String(new Date(), "HH:mm:ss");
                clockHandler.sendMessage(message);
            }
        }, 1000L, 1000L);

        stvUser.setCenterTopString(UserPrefs.getUsername());
        Glide.with(activity)
                .load(UserPrefs.getAvatar())
                .circleCrop()
                .error(R.mipmap.ic_default_head)
                .placeholder(R.mipmap.ic_default_head)
                .into(stvUser.getLeftIconIV());
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the right title text reacts, and it opens the rule description only when
                // the loaded rule has one.
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    if (!TextUtils.isEmpty(ruleDesc)) {
                        Bundle param = new Bundle();
                        param.putString("title", "打卡规则");
                        param.putString("content", ruleDesc);
                        ActivityUtils.startActivity(param, WebContentActivity.class);
                    } else
                        ToastUtils.s("没有设置规则");
                }
            }
        });

        // Everything that needs location waits for the grant: reading the BSSID, registering the
        // fence receiver, loading the index, and loading the user's info 1.5 s later.
        PermissionUtils
                .permission("LOCATION")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (permissionsGranted.contains("android.permission.ACCESS_FINE_LOCATION") || permissionsGranted.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                            readWifiBssid();
                            GeoFenceHelper.registerFenceReceiver(geofenceReceiver);
                            presenter.loadIndex();
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.loadMineInfo();
                                }
                            }, 1500L);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever) {
                        // A denial of either location permission sends the user to the app's
                        // system settings page.
                        if (permissionsDenied.contains("android.permission.ACCESS_FINE_LOCATION") || permissionsDenied.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                            ToastUtils.r("请在设置中打开定位权限");
                            PermissionUtils.launchAppDetailsSettings();
                        }

                    }
                })
                .request();
    }

    @Override
    public void showMineInfo(MineInfoBean bean) {
        // A count of zero or less shows nothing.
        if (bean.getNoticeCount() > 0) {
            MessageTipsDialog dialog = new MessageTipsDialog(activity);
            dialog.showPopupWindow();
        }
    }

    /**
     * Paired with onResumeRefresh, which registers the receiver again and reloads the index.
     */
    @Override
    public void onInvisible() {
        GeoFenceHelper.unregisterFenceReceiver(geofenceReceiver);
    }

    @Override
    public void onResumeRefresh() {
        BarUtils.setStatusBarColor(activity, ColorUtils.getColor(android.R.color.white));
        BarUtils.setStatusBarLightMode(activity, true);
        presenter.loadIndex();
        GeoFenceHelper.registerFenceReceiver(geofenceReceiver);
        // The flag is read from the default preferences and 0 is written under "user". When the
        // value read is 1, the punch flow starts straight after the reload is requested.
        if (SPUtils.getInstance().getInt("goSign") == 1) {
            SPUtils.getInstance("user").put("goSign", 0);
            submitSign();
        }

    }

    @Override
    public void showWxPay(WxPayBean bean) {
        startWxPay(bean);
    }

    /**
     * Removes the fences and cancels the timer so that no ticks or fence events reach the
     * destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GeoFenceHelper.unregisterFenceReceiver(geofenceReceiver);
        GeoFenceHelper.removeFences();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Dispatches taps on the views passed to applyClickListener in initView.
     */
    @Override
    public void onThomasClick(View v) {
        if (v == stvUser.getCenterTextView()) {
            ActivityUtils.startActivity(SignInRecordActivity.class);
        } else if (v == tvSignRange) {
            if (!TextUtils.isEmpty(ruleDetailJson)) {
                Bundle param = new Bundle();
                param.putString("data", ruleDetailJson);
                ActivityUtils.startActivity(param, LocationActivity.class);
            }
        } else if (v == btnSign) {
            // A user of type 2 whose pay state is 0 gets the payment dialog, and the pay state is
            // set to 1 as the dialog opens, so later taps go straight to the zone selection below.
            if (UserPrefs.getUserType() == 2 && UserPrefs.getPayState() == 0) {
                UserPrefs.setPayState(1);

                showPayDialog();

            } else {
                // Same first-true selection as submitSign: the loop stops at the first in-range
                // key, which the face callback then splits into name and type.
                for (Map.Entry<String, Boolean> entry : signResultMap.entrySet()) {
                    currentCustomId = entry.getKey();
                    signable = entry.getValue();
                    if (signable) {
                        break;
                    }
                }
                LogUtils.d(signable);
                if (signable) {
                    FaceHelper.registerFace(new FaceDetectCallback() {
                        @Override
                        public void onResult(boolean success, String faceImgBase64, String msg) {
                            if (success) {
                                signIn(currentCustomId.split(",")[0], currentCustomId.split(",")[1]);
                            } else {
                                ToastUtils.r(msg);
                            }
                        }
                    });
                } else {
                    ToastUtils.s("请链接打卡WiFi，或在打卡范围内打卡");
                }
            }
        }
    }
}
