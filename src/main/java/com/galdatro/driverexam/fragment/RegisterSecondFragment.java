/*
 * Second step of a registration flow: it collects payment method, payment status, amount and a
 * card photo, and keeps them on the hosting RegisterActivity, which holds the shared registration
 * state. On first lazy load, and on resume when the activity's registerId has changed, the
 * presenter loads registration info, and showRegisterInfo copies its option lists onto the
 * activity. The pickers read those lists and write the matching ids back, and the photo picker
 * sets imageFile. submitStep validates these values before posting the event for step three, while
 * mLast posts the event for step one.
 */
package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractLazyMvpFragment;
import com.galdatro.driverexam.data.RegisterInfoBean;
import com.galdatro.driverexam.fragment.contract.RegisterSecondContract;
import com.galdatro.driverexam.fragment.presenter.RegisterSecondPresenter;
import com.galdatro.driverexam.ui.RegisterActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lorrovik.core.ToastUtils;

import base.app.common.ImageEngine;
import app.util.EventHelper;
import app.util.PickerDialogs;
import com.blankj.utilcode.util.CollectionUtils;

import java.io.File;
import java.util.List;

/**
 * Must be hosted by RegisterActivity: every use of mActivity casts to it, so any other host throws
 * ClassCastException.
 */
public class RegisterSecondFragment extends AbstractLazyMvpFragment<RegisterSecondPresenter> implements RegisterSecondContract.View {

    public LinearLayout mPayTypeLayout;
    public TextView mPayTypeText;
    public LinearLayout mPayStatusLayout;
    public TextView mPayStatusText;
    public EditText mMoneyEdit;
    public ImageView mCardImage;
    public TextView mLast;
    public TextView mNext;
    /**
     * Registration id of the last load, compared with the activity's current id in onResumeRefresh
     * to decide whether to reload.
     */
    public String tag;

    /**
     * Instances are created through newInstance(); public so that the system can restore it.
     */
    public RegisterSecondFragment() {
    }

    public static RegisterSecondFragment newInstance() {
        return new RegisterSecondFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rigister_second;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mPayTypeLayout = findView(R.id.ll_pay_type);
        mPayTypeText = findView(R.id.tv_pay_type);
        mPayStatusLayout = findView(R.id.ll_pay_status);
        mPayStatusText = findView(R.id.tv_pay_status);
        mMoneyEdit = findView(R.id.edit_money);
        mCardImage = findView(R.id.iv_card);
        mLast = findView(R.id.last);
        mNext = findView(R.id.next);
        // The layout and its text are both registered, and onThomasClick tells the views apart by
        // reference, so either one opens the same picker.
        setClickListener(mPayTypeLayout, mPayTypeText, mPayStatusLayout, mPayStatusText, mCardImage, mLast, mNext);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onThomasClick(View v) {
        if (v == mPayTypeLayout || v == mPayTypeText) {
            // The picker opens only after showRegisterInfo has stored a non-empty list, so taps
            // before the data arrives do nothing.
            if (!CollectionUtils.isEmpty(((RegisterActivity) mActivity).payTypes)) {
                PickerDialogs.showDataPicker(((RegisterActivity) mActivity).payTypes, this::selectPayType);
            }
        } else if (v == mPayStatusLayout || v == mPayStatusText) {
            if (!CollectionUtils.isEmpty(((RegisterActivity) mActivity).payStatuses)) {
                PickerDialogs.showDataPicker(((RegisterActivity) mActivity).payStatuses, this::selectPayStatus);
            }
        } else if (v == mCardImage) {
            openPhotoPicker();
        } else if (v == mLast) {
            // Goes back without saving or validating anything entered on this screen.
            EventHelper.postEvent("1_step");
        } else if (v == mNext) {
            submitStep();
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Records which id was loaded so that onResumeRefresh can skip reloading the same
        // registration.
        tag = ((RegisterActivity) mActivity).registerId;
        presenter.loadRegisterInfo(tag);
    }

    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();
        // Reload only when the registration id has changed since the last load
        if (!TextUtils.equals(tag, ((RegisterActivity) mActivity).registerId)) {
            // TextUtils.equals treats two nulls as equal, so a registerId that is still null on
            // resume does not start another load.
            tag = ((RegisterActivity) mActivity).registerId;
            presenter.loadRegisterInfo(tag);
        }
    }

    @Override
    public void showError(Object data, String message) {

    }

    @Override
    public RegisterSecondPresenter createPresenter() {
        return new RegisterSecondPresenter();
    }

    /**
     * Maps the shown name back to an id through the first pay type with an equal name: picking "B"
     * from [{1, "A"}, {2, "B"}] sets payTypeId to 2. With duplicate names, the earlier entry's id
     * is used.
     */
    private void selectPayType(String item) {
        mPayTypeText.setText(item);
        ((RegisterActivity) mActivity).payTypeId = ((RegisterActivity) mActivity).payTypes.stream()
                .filter(it -> TextUtils.equals(item, it.getName())).findFirst().get().getId();
    }

    /**
     * Same name-to-id lookup as selectPayType, over the pay status list.
     */
    private void selectPayStatus(String item) {
        mPayStatusText.setText(item);
        ((RegisterActivity) mActivity).payStatusId = ((RegisterActivity) mActivity).payStatuses.stream()
                .filter(it -> TextUtils.equals(item, it.getName())).findFirst().get().getId();
    }

    public final void openPhotoPicker() {
        // Gallery pick of exactly one image, which is compressed before it is returned.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .isReturnEmpty(false)
                .imageEngine(ImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(5)
                .minSelectNum(1)
                .isSingleDirectReturn(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The compressed path is used both for the preview and for imageFile,
                        // which submitStep requires before it advances.
                        ImageEngine.getInstance().loadImage(mActivity, result.get(0).getCompressPath(), mCardImage);
                        ((RegisterActivity) mActivity).imageFile = new File(result.get(0).getCompressPath());
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves any earlier image and file unchanged.
                        ToastUtils.s("取消");
                    }
                });

    }

    @Override
    public void showRegisterInfo(RegisterInfoBean registerInfo) {
        // Each list replaces the activity's copy only when it is non-empty, so a reload with an
        // empty list keeps the options loaded earlier. Cars, classes and teachers are stored for
        // the activity and are not read by this fragment.
        if (!CollectionUtils.isEmpty(registerInfo.getPaytype())) {
            ((RegisterActivity) mActivity).payTypes = registerInfo.getPaytype();
        }
        if (!CollectionUtils.isEmpty(registerInfo.getPaystatus())) {
            ((RegisterActivity) mActivity).payStatuses = registerInfo.getPaystatus();
        }
        if (!CollectionUtils.isEmpty(registerInfo.getCar())) {
            ((RegisterActivity) mActivity).cars = registerInfo.getCar();
        }
        if (!CollectionUtils.isEmpty(registerInfo.getClassX())) {
            ((RegisterActivity) mActivity).classes = registerInfo.getClassX();
        }
        if (!CollectionUtils.isEmpty(registerInfo.getTeacher())) {
            ((RegisterActivity) mActivity).teachers = registerInfo.getTeacher();
        }
    }

    public final void submitStep() {
        // Checks run in order and stop at the first gap with a prompt for it: pay type id, pay
        // status id, amount, then photo.
        if (TextUtils.isEmpty(((RegisterActivity) mActivity).payTypeId)) {
            ToastUtils.s("请选择付款方式");
        } else if (TextUtils.isEmpty(((RegisterActivity) mActivity).payStatusId)) {
            ToastUtils.s("请选择缴费状态");
        } else if (TextUtils.isEmpty(mMoneyEdit.getText())) {
            ToastUtils.s("请输入缴费金额");
        } else {
            ((RegisterActivity) mActivity).payMoney = mMoneyEdit.getText().toString();
            if (((RegisterActivity) mActivity).imageFile != null) {
                EventHelper.postEvent("3_step");
            } else {
                ToastUtils.s("请上传身份证照片");
            }
        }
    }
}
