/*
 * Runs a three-page registration form and submits it in two network steps. Swiping is disabled, so
 * page changes come from NameHolder events on the EventBus: the names 1_step to 3_step select
 * pages 0 to 2, and 4_step starts submission. Submission uploads imageFile through the presenter.
 * Its reply arrives in showUploadSuccess, which sends the form fields together with the returned
 * file path, and showSubmitSuccess closes the screen after half a second. The pop_yinsi panel is
 * shown or hidden by buttons in the layout, and one of those buttons closes the screen.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.ItemBean;
import com.galdatro.driverexam.data.RegisterBean;
import com.galdatro.driverexam.data.RegisterInfoBean;
import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.fragment.RegisterFirstFragment;
import com.galdatro.driverexam.fragment.RegisterSecondFragment;
import com.galdatro.driverexam.ui.contract.RegisterContract;
import com.galdatro.driverexam.ui.presenter.RegisterPresenter;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import base.lib.util.ActivityHolder;
import base.lib.util.TaskUtils;
import app.adapter.FragmentListAdapter;
import app.model.NameHolder;
import app.register.RegisterThirdFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends AbstractMvpActivity<RegisterPresenter> implements RegisterContract.View {
  @BindView(R.id.title_bar)
  public CommonTitleBar titleBar;
  @BindView(R.id.vp_content)
  public ViewPager2 vpContent;
  @BindView(R.id.webView)
  public WebView webView;
  @BindView(R.id.pop_yinsi)
  public RelativeLayout pop_yinsi;

  /**
   * register
   */
  public List<Fragment> fragments = new ArrayList<>();
  /**
   * Form values passed to submitRegistration. This class never assigns them, so they must be
   * filled before the 4_step event, or null is sent.
   */
  public String name, phone, cidNumber, payStatusId, payMoney, address, zhuNumber, phoneJin, pwd, payTypeId, sex, teacherId, carId, classId, registerId, updateAddress, hukou, ownTypeId;
  /**
   * The 4_step event starts the upload only when this is non-null.
   */
  public File imageFile;
  public List<RegisterInfoBean.Paytype> payTypes = new ArrayList<>();
  public List<RegisterInfoBean.Paystatus> payStatuses = new ArrayList<>();
  public List<RegisterInfoBean.Car> cars = new ArrayList<>();
  public List<RegisterInfoBean.Class> classes = new ArrayList<>();
  public List<RegisterInfoBean.Teacher> teachers = new ArrayList<>();

  /**
   * Filled in initParams with a value and label pair for each of two choices, value 1 first and
   * value 0 second.
   */
  public List<ItemBean> items = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_register;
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

    initWebView();
    findViewById(R.id.yinsi).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        pop_yinsi.setVisibility(View.VISIBLE);
      }
    });

    findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pop_yinsi.setVisibility(View.GONE);
      }
    });

    // Unlike the other handlers, this one finishes the activity instead of hiding pop_yinsi.
    findViewById(R.id.butongyi).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ActivityHolder.finishActivity(activity);
      }
    });

    // Tapping the panel itself, outside any child that consumes the tap, also hides it.
    pop_yinsi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pop_yinsi.setVisibility(View.GONE);
      }
    });


    fragments.add(RegisterFirstFragment.newInstance());
    fragments.add(RegisterSecondFragment.newInstance());
    fragments.add(RegisterThirdFragment.newInstance());

    vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    vpContent.setAdapter(new FragmentListAdapter(activity, fragments));
    // With swiping off, pages change only through changePage.
    vpContent.setUserInputEnabled(false);
    // A limit equal to the page count, 3, keeps every form page around as the user moves between
    // them.
    vpContent.setOffscreenPageLimit(fragments.size());
  }

  @Override
  public void initParams(Bundle savedInstanceState) {
    items.add(new ItemBean("1", "是"));
    items.add(new ItemBean("0", "否"));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changePage(NameHolder nameHolder) {
    // TextUtils.equals handles a null name; any name not matched below is ignored.
    if (TextUtils.equals(nameHolder.getName(), "2_step")) {
      vpContent.setCurrentItem(1, true);
    } else if (TextUtils.equals(nameHolder.getName(), "1_step")) {
      vpContent.setCurrentItem(0, true);
    } else if (TextUtils.equals(nameHolder.getName(), "3_step")) {
      vpContent.setCurrentItem(2, true);
    } else if (TextUtils.equals(nameHolder.getName(), "4_step")) {
      // The loading message stays until showError or showSubmitSuccess dismisses it.
      showLoadingMessage("注册中");
      if (imageFile != null)
        presenter.uploadPhoto(imageFile);
    }
  }


  @Override
  public boolean useEventBus() {
    // Returning true opts this screen into EventBus delivery, which changePage depends on.
    return true;
  }

  @Override
  public void initData() {


  }

  @Override
  public void showError(Object o, String errorMsg) {
    ToastUtils.s(errorMsg);
    dismissLoading();
    // After the toast, only this one exact server message also closes the screen; other errors
    // leave the form open.
    if ("无需重复注册".equals(errorMsg)) {
      ActivityHolder.finishActivity(activity);
    }
  }

  /**
   * This is the second step: the upload reply's file value, for example {"file":"a.jpg"} becoming
   * a.jpg, is sent with all the form fields in one request.
   */
  @Override
  public void showUploadSuccess(SubPicBean subPicBean) {
    // strip the JSON wrapper from the uploaded file path
    presenter.submitRegistration(name, sex, cidNumber, phone,
      payMoney, payStatusId, registerId, address, hukou, carId, classId, ownTypeId, zhuNumber,
      phoneJin, pwd, payTypeId, updateAddress, subPicBean.getFile().replace("{\"file\":\"", "").replace("\"}", ""));
  }


  @Override
  public RegisterPresenter createPresenter() {
    return new RegisterPresenter();
  }

  @Override
  public void showSubmitSuccess(RegisterBean data) {
    dismissLoading();
    ToastUtils.s("注册成功，等待审核");
    // Finishing is posted with a 500 ms delay, so the success toast is shown while the screen is
    // still open.
    TaskUtils.postDelayed(new Runnable() {
      @Override
      public void run() {
        ActivityHolder.finishActivity(activity);
      }
    }, 500L);

  }

  /**
   * Called once from initView, so the page starts loading as soon as the screen is built, before
   * the panel is ever opened.
   */
  public final void initWebView () {
    WebSettings webSetting=  webView.getSettings();
    //允许加载javascript
    webSetting.setJavaScriptEnabled(true);
    //允许JS弹窗
    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
    //开启DOM存储
    webSetting.setDomStorageEnabled(true);
    //使用默认缓存模式
    webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
    //设置默认编码
    webSetting.setDefaultTextEncodingName("UTF-8");
    webView.loadUrl("https://driving.example/android/default.html");

  }
}
