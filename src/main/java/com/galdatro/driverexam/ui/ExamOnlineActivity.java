/*
 * Collects an applicant's name, mobile number, vehicle type, subject and exam date, and hands them
 * to ExamOnlinePresenter. initData asks the presenter for the choice lists, which arrive through
 * showExamData and fill cars and subjects. Until they arrive, the type and subject pickers only
 * show a toast. Picking a type or subject stores the matching id in carId or subjectId, but the
 * chosen date stays only in dateText. submitExam then checks every input in order and passes them
 * on, and showSubmitting shows a single reused SubmitSuccessDialog.
 */
package com.galdatro.driverexam.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.ExamDataBean;
import com.galdatro.driverexam.ui.contract.ExamOnlineContract;
import com.galdatro.driverexam.ui.presenter.ExamOnlinePresenter;
import com.galdatro.driverexam.widget.DateBottomSheet;
import com.galdatro.driverexam.widget.SubmitSuccessDialog;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.util.PickerDialogs;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExamOnlineActivity extends AbstractMvpActivity<ExamOnlinePresenter> implements ExamOnlineContract.View {
    public CommonTitleBar titleBar;
    public EditText editName;
    public EditText editMobile;
    public LinearLayout typeLayout;
    public TextView typeText;
    public LinearLayout courseLayout;
    public TextView courseText;
    public LinearLayout dateLayout;
    public TextView dateText;
    public TextView changeButton;
    /**
     * Filled by showExamData and read by the pickers and the name-to-id lookups. They start empty,
     * so the empty checks in onThomasClick work before any data arrives.
     */
    public List<ExamDataBean.Car> cars = new ArrayList<>();
    public List<ExamDataBean.Subject> subjects = new ArrayList<>();
    public String name;
    public String mobile;
    /**
     * carId and subjectId are set only by a picker selection and stay null until one is made,
     * which is what submitExam's emptiness checks catch.
     */
    public String carId;
    public String subjectId;
    public String examDate;
    public SubmitSuccessDialog submitSuccessDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_online;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        titleBar = findViewById(R.id.title_bar);
        editName = findViewById(R.id.edit_name);
        editMobile = findViewById(R.id.edit_mobile);
        typeLayout = findViewById(R.id.ll_type);
        typeText = findViewById(R.id.tv_type);
        courseLayout = findViewById(R.id.ll_course);
        courseText = findViewById(R.id.tv_course);
        dateLayout = findViewById(R.id.ll_date);
        dateText = findViewById(R.id.tv_date);
        changeButton = findViewById(R.id.change);
        titleBar.setListener((view, action, extra) -> onTitleBarAction(view, action, extra));
        bindClickListeners(typeLayout, typeText, courseLayout, courseText, dateLayout, dateText, changeButton);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // Any loading indicator is dismissed before the request; the lists are filled later
        // through showExamData.
        dismissLoading();
        presenter.loadExamData();
    }

    @Override
    public void initParams(Bundle savedInstanceState) {

    }

    @Override
    public void showSubmitting() {
        // The dialog is created on first use and then reused, and the isShowing check keeps a
        // repeated call from showing it again.
        if (submitSuccessDialog == null) {
            submitSuccessDialog = new SubmitSuccessDialog(activity);
        }
        if (!submitSuccessDialog.isShowing()) {
            submitSuccessDialog.show();
        }
    }

    @Override
    public void onError(Object tag, String msg) {
        ToastUtils.s(msg);
    }

    @Override
    public void showExamData(ExamDataBean bean) {
        // Appends to the current lists rather than replacing them. A null or empty list from the
        // bean is skipped, so that picker keeps showing its no-data toast.
        if (!CollectionUtils.isEmpty(bean.getCar())) {
            cars.addAll(bean.getCar());
        }
        if (!CollectionUtils.isEmpty(bean.getSubject())){
            subjects.addAll(bean.getSubject());
        }
    }

    @Override
    public void onThomasClick(View view) {
        // Clicks are matched by view identity, so both the row layout and its text view open the
        // same picker.
        if (view == typeLayout || view == typeText) {
            if (!CollectionUtils.isEmpty(cars)){
                PickerDialogs.showDataPicker(cars, this::onCarSelected);
            }else {
                // The toast says no data is available and asks the user to contact an
                // administrator.
                ToastUtils.s("暂无数据，请联系管理员进行维护");
            }
        }else if (view == courseLayout || view == courseText){
            if (!CollectionUtils.isEmpty(subjects)){
                PickerDialogs.showDataPicker(subjects, name -> {
                    courseText.setText(name);
                    // The picker hands back only the display name, so the id comes from the first
                    // subject with an equal name; if two subjects share a name, the first one's id
                    // is used.
                    subjectId = subjects.stream().filter(item -> TextUtils.equals(name, item.getName())).findFirst().get().getId();
                });
            }else {
                ToastUtils.s("暂无数据，请联系管理员进行维护");
            }
        }else if (view == dateLayout || view == dateText) {
            // Passes the current date, an end date parsed from a fixed yyyy-MM-dd string, and the
            // current date again. The pick is written only to dateText, which submitExam later
            // reads into examDate.
            PickerDialogs.showDatePicker(TimeUtils.getNowDate(), TimeUtils.string2Date("2050-12-31", "yyyy-MM-dd"), TimeUtils.getNowDate(), new DateBottomSheet.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    dateText.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                }
            });
        }else if (view == changeButton){
            submitExam();
        }
    }

    private void onCarSelected(String name){
        typeText.setText(name);
        // Same lookup as for subjects: the first car whose name equals the picked one supplies
        // carId.
        carId = cars.stream().filter(item -> TextUtils.equals(name, item.getName())).findFirst().get().getId();
    }

    @Override
    public ExamOnlinePresenter createPresenter() {
        return new ExamOnlinePresenter();
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            ActivityUtils.finishActivity(activity, true);
        }
    }

    /**
     * Stops at the first missing input with a toast, checking in this order: name, mobile, car,
     * subject, date. name and mobile are stored as each one passes, so a later failure still
     * leaves them updated. For example, a filled name with an empty mobile stores name, shows the
     * mobile prompt and returns without calling the presenter.
     */
    public final void submitExam() {
        if (TextUtils.isEmpty(editName.getText())) {
            ToastUtils.s("请输入真实姓名");
            return;
        }
        name = editName.getText().toString();
        if (TextUtils.isEmpty(editMobile.getText())) {
            ToastUtils.s("请输入手机号");
            return;
        }
        mobile = editMobile.getText().toString();
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.s("请选择车型");
            return;
        }
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtils.s("请选择科目");
            return;
        }
        if (TextUtils.isEmpty(dateText.getText())) {
            ToastUtils.s("请选择考试时间");
            return;
        }
        examDate = dateText.getText().toString();
        presenter.submitExam(name, mobile, carId, subjectId, examDate);
    }
}
