/*
 * Handles the first registration step. It collects school, real name, sex, ID number, phone,
 * password and two unchecked fields, copies them onto the host RegisterActivity, then posts the
 * "2_step" event. Views are found by id in initView. Sex is picked from two fixed items built in
 * initData. Schools are fetched by the presenter on the first tap, cached in schools, and offered
 * in a picker from showSchoolList onward. Each picker returns a label, which is mapped back to its
 * id by a name lookup. validateAndSave casts activity to RegisterActivity, so the host must be
 * one.
 */
package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractLazyMvpFragment;
import com.galdatro.driverexam.data.ItemBean;
import com.galdatro.driverexam.data.SchoolBean;
import com.galdatro.driverexam.fragment.contract.RegisterFirstContract;
import com.galdatro.driverexam.fragment.presenter.RegisterFirstPresenter;
import com.galdatro.driverexam.ui.RegisterActivity;
import com.lorrovik.core.ToastUtils;

import app.util.EventHelper;
import app.util.PickerDialogs;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RegisterFirstFragment extends AbstractLazyMvpFragment<RegisterFirstPresenter> implements
    RegisterFirstContract.View {

  public LinearLayout schoolLayout;
  public TextView schoolText;
  public EditText nameEdit;
  public LinearLayout sexLayout;
  public TextView sexText;
  public EditText cidNumberEdit;
  public EditText zhuNumberEdit;
  public EditText phoneEdit;
  public EditText phoneJinEdit;
  public EditText pwdEdit;
  public TextView nextButton;

  /**
   * Cache of loaded schools. While it is empty, a tap on the school row asks the presenter to load
   * them instead of opening the picker.
   */
  public List<SchoolBean> schools = new ArrayList<>();
  public List<ItemBean> sexItems = new ArrayList<>();
  /**
   * Set only by the picker callbacks, and null until the user picks something.
   */
  public String schoolId;
  public String sexId;

  public RegisterFirstFragment() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_rigister_first;
  }

  @Override
  public boolean useEventBus() {
    return false;
  }

  @Override
  public void initView(Bundle savedInstanceState, View rootView) {
    schoolLayout = findView(R.id.ll_school);
    schoolText = findView(R.id.tv_school);
    nameEdit = findView(R.id.edit_name);
    sexLayout = findView(R.id.sex);
    sexText = findView(R.id.tv_sex);
    cidNumberEdit = findView(R.id.edit_cid_number);
    zhuNumberEdit = findView(R.id.edit_zhu_number);
    phoneEdit = findView(R.id.phone_num);
    phoneJinEdit = findView(R.id.phone_num_jin);
    pwdEdit = findView(R.id.pwd);
    // nextButton is assigned inside the argument list, so it is set before the listener is
    // registered.
    addClickListeners(nextButton = findView(R.id.next), schoolLayout, schoolText, sexLayout, sexText);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The ids "1" and "2" are what sexId receives and what validateAndSave copies into
    // RegisterActivity.sex.
    sexItems.add(new ItemBean("1", "男"));
    sexItems.add(new ItemBean("2", "女"));
  }

  @Override
  public void showError(Object tag, String msg) {

  }

  @Override
  public RegisterFirstPresenter createPresenter() {
    return new RegisterFirstPresenter();
  }

  @Override
  public void onThomasClick(View view) {
    if (view == nextButton) {
      validateAndSave();
    } else if (view == schoolLayout || view == schoolText) {

      // If a load returns an empty list, the cache stays empty and every later tap loads the list
      // again.
      if (CollectionUtils.isEmpty(schools)) {
        presenter.loadSchools();
      } else {
        PickerDialogs.showDataPicker(schools, s -> {
          schoolText.setText(s);
          // The first school whose name equals the picked label supplies the id. If two schools
          // share a name, both resolve to the first one's id.
          schoolId = schools.stream().filter(schoolBean -> TextUtils.equals(s,
              schoolBean.getName())).findFirst().get().getId();
        });
      }
    } else if (view == sexLayout || view == sexText) {
      PickerDialogs.showDataPicker(sexItems, s -> {
        sexText.setText(s);
        sexId = sexItems.stream().filter(sexItem -> TextUtils.equals(s,
            sexItem.getName())).findFirst().get().getId();
      });
    }
  }

  public static RegisterFirstFragment newInstance() {
    return new RegisterFirstFragment();
  }


  @Override
  public void showSchoolList(List<SchoolBean> list) {
    // The cache is cleared before adding, so repeated loads replace the list instead of
    // duplicating entries.
    schools.clear();
    schools.addAll(list);
    PickerDialogs.showDataPicker(schools, s -> {
      schoolText.setText(s);
      schoolId = schools.stream().filter(schoolBean -> TextUtils.equals(s,
          schoolBean.getName())).findFirst().get().getId();
    });
  }

  /**
   * Required fields are checked in order: school, name, sex, ID, phone, password. The first empty
   * one shows a toast and returns. Each passed value is written to the activity at once, so with
   * school and name filled but no sex chosen, registerId and name are already set when the method
   * returns.
   */
  public final void validateAndSave() {
    if (TextUtils.isEmpty(schoolId)) {
      ToastUtils.showShort("请选择所属驾校");
      return;
    }
    ((RegisterActivity) activity).registerId = schoolId;

    if (TextUtils.isEmpty(nameEdit.getText())) {
      ToastUtils.showShort("请填写真实姓名");
      return;
    }
    ((RegisterActivity) activity).name = nameEdit.getText().toString();

    // This checks the displayed label rather than sexId. The sex picker callback sets both
    // together.
    if (TextUtils.isEmpty(sexText.getText())) {
      ToastUtils.showShort("请选择性别");
      return;
    }
    ((RegisterActivity) activity).sex = sexId;

    if (TextUtils.isEmpty(cidNumberEdit.getText())) {
      ToastUtils.showShort("请填写身份证号");
      return;
    }
    ((RegisterActivity) activity).cidNumber = cidNumberEdit.getText().toString();

    if (TextUtils.isEmpty(phoneEdit.getText())) {
      ToastUtils.showShort("请填写手机号");
      return;
    }
    ((RegisterActivity) activity).phone = phoneEdit.getText().toString();

    if (TextUtils.isEmpty(pwdEdit.getText())) {
      ToastUtils.showShort("请填写登录密码");
      return;
    }
    ((RegisterActivity) activity).pwd = pwdEdit.getText().toString();

    ((RegisterActivity) activity).zhuNumber = zhuNumberEdit.getText().toString();
    ((RegisterActivity) activity).phoneJin = phoneJinEdit.getText().toString();
    // zhuNumber and phoneJin are copied above without checks and may be empty. The event is posted
    // only after all six required checks pass.
    EventHelper.postEvent("2_step");
  }
}
