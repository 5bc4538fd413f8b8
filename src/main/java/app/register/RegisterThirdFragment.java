/*
 * Runs the third page of a registration flow: the user picks a training car type, a class type, a
 * coach and whether they are local, then types a household registration place, a home address and
 * an enrollment address. The choice lists and every chosen id and text live as fields on the host
 * RegisterActivity, which this fragment reads and writes directly. Picker callbacks turn the
 * chosen name back into an id, submit checks every value in order and stores the texts, and moving
 * between pages happens only by posting step names on the event bus.
 */
package app.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.ui.RegisterActivity;
import com.lorrovik.core.ToastUtils;

import app.base.BaseFaceLazyFragment;
import app.util.EventHelper;
import app.util.PickerDialogs;
import com.blankj.utilcode.util.CollectionUtils;

public class RegisterThirdFragment extends BaseFaceLazyFragment {

    /**
     * These view fields stay null until initView binds them; click handling and submit read them
     * afterwards.
     */
    public LinearLayout carTypeLayout;
    public TextView carTypeText;
    public LinearLayout classTypeLayout;
    public TextView classTypeText;
    public LinearLayout teacherTypeLayout;
    public TextView teacherTypeText;
    public LinearLayout ownTypeLayout;
    public TextView ownTypeText;
    public EditText hukouEdit;
    public EditText addressEdit;
    public EditText updateAddressEdit;
    public TextView lastButton;
    public TextView nextButton;

    @Override
    public boolean isLazyEnabled() {
        return false;
    }

    public static RegisterThirdFragment newInstance() {
        return new RegisterThirdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rigister_third;
    }

    @Override
    public void initView(Bundle state, View root) {
        carTypeLayout = (LinearLayout) findView(R.id.ll_car_type);
        carTypeText = (TextView) findView(R.id.tv_car_type);
        classTypeLayout = (LinearLayout) findView(R.id.ll_class_type);
        classTypeText = (TextView) findView(R.id.tv_class_type);
        teacherTypeLayout = (LinearLayout) findView(R.id.ll_teacher_type);
        teacherTypeText = (TextView) findView(R.id.tv_teacher_type);
        ownTypeLayout = (LinearLayout) findView(R.id.ll_own_type);
        ownTypeText = (TextView) findView(R.id.tv_own_type);

        hukouEdit = (EditText) findView(R.id.et_own);
        addressEdit = (EditText) findView(R.id.et_address);
        updateAddressEdit = (EditText) findView(R.id.et_update_address);

        lastButton = (TextView) findView(R.id.last);
        nextButton = (TextView) findView(R.id.next);
        // Both the row layout and its text view get the listener, so a tap on the label or
        // anywhere else on the row reaches the same branch below.
        setClickListeners(carTypeLayout, carTypeText, classTypeLayout, classTypeText,
                teacherTypeLayout, teacherTypeText, ownTypeLayout, ownTypeText,
                lastButton, nextButton);
    }

    @Override
    public void initData(Bundle state) {

    }

    @Override
    public void onThomasClick(View view) {
        // Each branch casts hostActivity to RegisterActivity, so this fragment works only inside
        // that activity. The car, class and coach lists are checked for null or empty first, and
        // an empty list shows a toast asking the user to contact an administrator instead of
        // opening the picker.
        if (view == carTypeLayout || view == carTypeText) {
            if (!CollectionUtils.isEmpty(((RegisterActivity) hostActivity).cars)) {
                PickerDialogs.showDataPicker(((RegisterActivity) hostActivity).cars, this::applyCarType);
            } else {
                ToastUtils.showShort("暂无数据，请联系管理员进行维护");
            }
            return;
        }
        if (view == classTypeLayout || view == classTypeText) {
            if (!CollectionUtils.isEmpty(((RegisterActivity) hostActivity).classes)) {
                PickerDialogs.showDataPicker(((RegisterActivity) hostActivity).classes, this::applyClassType);
            } else {
                ToastUtils.showShort("暂无数据，请联系管理员进行维护");
            }
            return;
        }
        if (view == teacherTypeLayout || view == teacherTypeText) {
            if (!CollectionUtils.isEmpty(((RegisterActivity) hostActivity).teachers)) {
                PickerDialogs.showDataPicker(((RegisterActivity) hostActivity).teachers, this::applyTeacher);
            } else {
                ToastUtils.showShort("暂无数据，请联系管理员进行维护");
            }
            return;
        }
        if (view == ownTypeLayout || view == ownTypeText) {
            // The local-resident options are handed to the picker as they are.
            PickerDialogs.showDataPicker(((RegisterActivity) hostActivity).items, this::applyOwnType);
            return;
        }
        // Back and next do not switch pages here; they post a step name for whatever subscriber
        // drives the flow, "2_step" to go back.
        if (view == lastButton) {
            EventHelper.postEvent("2_step");
            return;
        }
        if (view == nextButton) {
            submit();
            return;
        }
    }

    /**
     * Checks run in screen order and stop at the first failure with a toast naming the missing
     * field. The picker ids are set only by the apply methods, so an empty id means that picker
     * was never used. Texts are copied into the activity as each one passes: with all four pickers
     * and the household field filled but the address empty, hukou is already saved, the address
     * toast shows and no step event is posted.
     */
    public final void submit() {
        if (TextUtils.isEmpty(((RegisterActivity) hostActivity).carId)) {
            ToastUtils.showShort("请选择培训车型");
            return;
        }
        if (TextUtils.isEmpty(((RegisterActivity) hostActivity).classId)) {
            ToastUtils.showShort("请选择班型");
            return;
        }
        if (TextUtils.isEmpty(((RegisterActivity) hostActivity).teacherId)) {
            ToastUtils.showShort("请选择分配教练");
            return;
        }
        if (TextUtils.isEmpty(((RegisterActivity) hostActivity).ownTypeId)) {
            ToastUtils.showShort("请选择是否本地人");
            return;
        }
        // TextUtils.isEmpty tests only for null or zero length, so a field holding just spaces
        // passes.
        if (TextUtils.isEmpty(hukouEdit.getText())) {
            ToastUtils.showShort("请输入户籍地");
            return;
        }
        ((RegisterActivity) hostActivity).hukou = hukouEdit.getText().toString();
        if (TextUtils.isEmpty(addressEdit.getText())) {
            ToastUtils.showShort("请输入住址");
            return;
        }
        ((RegisterActivity) hostActivity).address = addressEdit.getText().toString();
        if (TextUtils.isEmpty(updateAddressEdit.getText())) {
            ToastUtils.showShort("请输入报名地址");
            return;
        }
        ((RegisterActivity) hostActivity).updateAddress = updateAddressEdit.getText().toString();
        // Reached only when all seven checks pass.
        EventHelper.postEvent("4_step");
    }

    /**
     * Shows the chosen name, then finds its id by name in the same list the picker showed. The
     * first item with an equal name wins, so two cars sharing a name both resolve to the first
     * one's id, and get() throws NoSuchElementException if no name matches.
     */
    private void applyCarType(String name) {
        carTypeText.setText(name);
        RegisterActivity activity = (RegisterActivity) hostActivity;
        activity.carId = activity.cars.stream().filter(car -> TextUtils.equals(name, car.getName()))
                .findFirst().get().getId();
    }
    /**
     * Same name-to-id lookup as applyCarType, against the class list.
     */
    private void applyClassType(String name) {
        classTypeText.setText(name);
        RegisterActivity activity = (RegisterActivity) hostActivity;
        activity.classId = activity.classes.stream().filter(bean -> TextUtils.equals(name, bean.getName()))
                .findFirst().get().getId();
    }
    /**
     * Same lookup against the coach list.
     */
    private void applyTeacher(String name) {
        teacherTypeText.setText(name);
        RegisterActivity activity = (RegisterActivity) hostActivity;
        activity.teacherId = activity.teachers.stream().filter(teacher -> TextUtils.equals(name, teacher.getName()))
                .findFirst().get().getId();
    }
    /**
     * Same lookup against items, giving the local-resident choice its id.
     */
    private void applyOwnType(String name) {
        ownTypeText.setText(name);
        RegisterActivity activity = (RegisterActivity) hostActivity;
        activity.ownTypeId = activity.items.stream().filter(bean -> TextUtils.equals(name, bean.getName()))
                .findFirst().get().getId();
    }
}
