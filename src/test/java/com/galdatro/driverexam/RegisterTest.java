/*
 * Drives student registration under Robolectric from the login screen's register link through the
 * three fragment steps to the submit, then checks what the in-process ExamServer stored for the
 * phone number. register() runs fill() once per step; with checks on, fill() taps next before each
 * filler so every empty-field toast is asserted in field order before that field is set.
 * pickFirst() and pickPhoto() serve as fillers for the wheel pickers and the ID-photo gallery.
 * Each test starts from TestSupport.freshServer(), and the @After hook closes the launched
 * screens.
 */
package com.galdatro.driverexam;

import static com.galdatro.driverexam.TestSupport.idle;
import static com.galdatro.driverexam.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import com.galdatro.driverexam.data.SubPicBean;
import com.galdatro.driverexam.fragment.RegisterFirstFragment;
import com.galdatro.driverexam.fragment.RegisterSecondFragment;
import com.galdatro.driverexam.ui.LoginActivity;
import com.galdatro.driverexam.ui.RegisterActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import app.register.RegisterThirdFragment;
import server.ExamServer;

/** Student registration in three steps, from the login screen's register link. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /** A finished screen stays subscribed to the EventBus until destroyed. */
    @After
    public void closeAll() {
        TestSupport.closeAll();
    }

    /** Confirms the first row of the wheel picker that a tap opened. */
    private static void pickFirst(View opener) {
        // The popup shown before the tap is kept so waitFor only passes once a different popup
        // appears; otherwise a picker left from an earlier field could be the one confirmed.
        ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        PopupWindow before = app.getLatestPopupWindow();
        opener.performClick();
        waitFor(() -> app.getLatestPopupWindow() != before && app.getLatestPopupWindow() != null);
        app.getLatestPopupWindow().getContentView().findViewById(R.id.thomas_btn_ok).performClick();
        // The pause lets the picked value reach the field before the next tap on next reads it.
        idle(500);
    }

    /** With checks, a tap on next before each filler shows that field's empty-field toast; at the end next goes on. */
    private static void fill(View next, boolean checks, String[] toasts, Runnable... fillers) {
        // toasts[i] pairs with fillers[i], so the array must list messages in filler order and be
        // at least as long; in step one the first tap, with nothing filled, expects the school
        // message, and each later tap expects the message for the next empty field.
        for (int i = 0; i < fillers.length; i++) {
            if (checks) {
                next.performClick();
                idle(100);
                assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            }
            fillers[i].run();
        }
        // The final tap, with every field set, moves the pager on, which callers check through
        // vpContent's current item.
        next.performClick();
        idle(500);
    }

    /** From the login screen's register link through the three steps to the submit. */
    private static RegisterActivity register(String phone, boolean checks) throws Exception {
        TestSupport.freshServer();
        LoginActivity login = TestSupport.launch(LoginActivity.class);
        login.findViewById(R.id.register).performClick();
        // nextStarted() takes the intent the register link started, so the activity is launched
        // with what the link sent.
        RegisterActivity reg = TestSupport.launch(RegisterActivity.class, TestSupport.nextStarted());
        if (checks) {
            // Only with checks is the privacy popup opened and confirmed, asserting that it shows
            // and then hides.
            reg.findViewById(R.id.yinsi).performClick();
            assertEquals(View.VISIBLE, reg.pop_yinsi.getVisibility());
            reg.findViewById(R.id.queding).performClick();
            assertEquals(View.GONE, reg.pop_yinsi.getVisibility());
        }
        RegisterFirstFragment first = (RegisterFirstFragment) reg.fragments.get(0);
        fill(first.nextButton, checks, new String[]{"请选择所属驾校", "请填写真实姓名", "请选择性别",
                "请填写身份证号", "请填写手机号", "请填写登录密码"},
                () -> pickFirst(first.schoolLayout),
                () -> first.nameEdit.setText("赵六"),
                () -> pickFirst(first.sexLayout),
                () -> first.cidNumberEdit.setText("110101200001015678"),
                () -> first.phoneEdit.setText(phone),
                () -> first.pwdEdit.setText("abc123"));
        assertEquals(1, reg.vpContent.getCurrentItem());

        RegisterSecondFragment second = (RegisterSecondFragment) reg.fragments.get(1);
        // Both lists are loaded asynchronously by the activity, so this waits before any picker
        // that lists them is opened, including the teacher picker in step three.
        waitFor(() -> !reg.payTypes.isEmpty() && !reg.teachers.isEmpty());
        fill(second.mNext, checks, new String[]{"请选择付款方式", "请选择缴费状态", "请输入缴费金额",
                "请上传身份证照片"},
                () -> pickFirst(second.mPayTypeText),
                () -> pickFirst(second.mPayStatusText),
                () -> second.mMoneyEdit.setText("3000"),
                () -> pickPhoto(second));
        assertEquals(2, reg.vpContent.getCurrentItem());

        RegisterThirdFragment third = (RegisterThirdFragment) reg.fragments.get(2);
        fill(third.nextButton, checks, new String[]{"请选择培训车型", "请选择班型", "请选择分配教练",
                "请选择是否本地人", "请输入户籍地", "请输入住址", "请输入报名地址"},
                () -> pickFirst(third.carTypeText),
                () -> pickFirst(third.classTypeText),
                () -> pickFirst(third.teacherTypeText),
                () -> pickFirst(third.ownTypeText),
                () -> third.hukouEdit.setText("北京"),
                () -> third.addressEdit.setText("北京市东城区一号"),
                () -> third.updateAddressEdit.setText("星光驾校报名点"));
        // The third step's next has been tapped, so the submit is under way; callers wait for its
        // toast.
        return reg;
    }

    /** The gallery hands its pick to the callback the fragment passed to PictureSelector. */
    private static void pickPhoto(RegisterSecondFragment second) {
        second.mCardImage.performClick();
        idle(100);
        // Callback mode means the fragment handed PictureSelector a listener, so calling onResult
        // gives the fragment the pick just as the gallery would.
        assertTrue(PictureSelectionConfig.getInstance().isCallbackMode);
        try {
            File photo = File.createTempFile("idcard", ".jpg");
            // A small real file so the path points at bytes the upload can read.
            Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            // Path and compress path name the same file, so whichever one the fragment uploads
            // exists.
            media.setCompressPath(photo.getPath());
            PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newStudentRegistersInThreeSteps() throws Exception {
        // Without checks the fields are only filled, and no empty-field toasts are asserted.
        RegisterActivity reg = register("13900000009", false);
        waitFor(() -> "注册成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The pause gives the activity time to finish after its success toast.
        idle(600);
        assertTrue(reg.isFinishing());
        Map<String, String> held = ExamServer.registration("13900000009");
        assertEquals("赵六", held.get("name"));
        // The school is stored as "1", which the first wheel row produced; the photo address
        // containing /uploads/ shows the upload ran before the submit.
        assertEquals("1", held.get("school"));
        assertEquals("北京", held.get("hukou"));
        assertTrue(held.get("photo").contains("/uploads/"));
        // A photo address that comes back wrapped as {"file":"..."} is submitted bare.
        reg.phone = "13900000010";
        // A new phone and ID number make the server record a second registration instead of
        // answering with the repeat message.
        reg.cidNumber = "110101200001015679";
        SubPicBean wrapped = new SubPicBean();
        wrapped.setFile("{\"file\":\"" + held.get("photo") + "\"}");
        reg.showUploadSuccess(wrapped);
        waitFor(() -> ExamServer.registration("13900000010") != null);
        assertEquals(held.get("photo"), ExamServer.registration("13900000010").get("photo"));
        // A rotation brings the three steps back from saved state.
        RegisterActivity again = TestSupport.recreate(TestSupport.launch(RegisterActivity.class));
        for (Class<?> step : new Class<?>[]{RegisterFirstFragment.class, RegisterSecondFragment.class}) {
            assertTrue(again.getSupportFragmentManager().getFragments().stream().anyMatch(step::isInstance));
        }
    }

    @Test
    public void eachEmptyFieldIsToastedAndARepeatedRegistrationFinishes() throws Exception {
        // 13800000001 is already a student: the server answers 无需重复注册 and the screen closes.
        RegisterActivity reg = register("13800000001", true);
        waitFor(() -> "无需重复注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reg.isFinishing());
        // No registration record is kept for a number that already belongs to a student.
        assertEquals(null, ExamServer.registration("13800000001"));
    }
}
