/*
 * Drives the login screens end to end under Robolectric against a local exam server. Each test
 * starts from a fresh server, with camera and storage permissions granted and the face check set
 * to pass. Helpers type into the activities' fields and tap, then wait on user prefs, toasts or
 * the next started intent, so each asynchronous reply lands before the next assertion. The face
 * helpers share the static request field: face must pick up the started face activity before
 * finishFace hands its result back to the caller. The token test calls the API directly, and the
 * last test checks the face crop helper on its own.
 */
package com.galdatro.driverexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.face.FaceDetectActivity;
import com.galdatro.driverexam.net.DataObject;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.ForgetPwdActivity;
import com.galdatro.driverexam.ui.HomeActivity;
import com.galdatro.driverexam.ui.InputPwdActivity;
import com.galdatro.driverexam.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import app.face.PixelCropper;
import app.res.ApiService;
import app.util.UserPrefs;
import server.ExamServer;

/** Login, first password, face check, password reset, token refresh. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // A fresh server for every test, since the tests below change passwords and faces on it.
        TestSupport.freshServer();
        // Camera and storage permissions are granted before any screen is launched, because
        // several tests run the face check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Face checks pass unless a test turns this off, as the face-failure test does before
        // turning it back on.
        TestSupport.faceCheck(true);
    }

    @After
    public void tearDown() {
        // tokenSeconds is a static on the server, and the token test sets it negative; restoring
        // it here means later tests get tokens that last 7200 seconds.
        ExamServer.tokenSeconds = 7200;
        TestSupport.closeAll();
    }

    /**
     * Launches a new login screen with only the phone typed; an empty string leaves the field
     * blank for the validation checks.
     */
    private static LoginActivity loginScreen(String phone) {
        LoginActivity a = TestSupport.launch(LoginActivity.class);
        a.editPhone.setText(phone);
        return a;
    }

    /**
     * Returns only once UserPrefs reports a login, so callers can assert on the saved uid, school
     * or token right after it.
     */
    private static void passwordLogin(String phone, String pwd) {
        LoginActivity a = loginScreen(phone);
        a.editPwd.setText(pwd);
        click(a.login);
        TestSupport.waitFor(UserPrefs::isLogin);
    }

    /** Code login: asks the server for a code and types the one its log shows. */
    private static LoginActivity codeLogin(String phone) {
        // Code mode is chosen before the code button is tapped. The button turning disabled marks
        // that the countdown began, and only then is the server's last code for this phone read.
        LoginActivity a = loginScreen(phone);
        click(a.rbCode);
        click(a.countDownCode);
        TestSupport.waitFor(() -> !a.countDownCode.isEnabled());
        a.editCode.setText(ExamServer.lastCode(phone));
        click(a.login);
        TestSupport.waitFor(UserPrefs::isLogin);
        return a;
    }

    private static IntentForResult request;

    /** The face check the caller started, fed camera frames until the liveness check ends; its result goes back. */
    private static FaceDetectActivity face(Activity caller) {
        // A one-slot array lets the lambda keep the intent it pulled. Each call to
        // getNextStartedActivityForResult takes an intent off the queue, so starts for other
        // screens are passed over until the face activity's start shows up.
        IntentForResult[] found = new IntentForResult[1];
        TestSupport.waitFor(() -> (found[0] = shadowOf(caller).getNextStartedActivityForResult()) != null
                && found[0].intent.getComponent().getClassName().equals(FaceDetectActivity.class.getName()));
        FaceDetectActivity face = TestSupport.launch(FaceDetectActivity.class, found[0].intent);
        // Kept for finishFace, which must run after this and sends the result back under the same
        // request intent.
        request = found[0];
        return face;
    }

    private static void finishFace(Activity caller, FaceDetectActivity face) {
        // The face activity finishes by itself once the frames end the check; only then are its
        // result code and data final and ready to pass back.
        TestSupport.waitFor(face::isFinishing);
        shadowOf(caller).receiveResult(request.intent,
                shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
    }

    private static void passFace(Activity caller) {
        FaceDetectActivity face = face(caller);
        TestSupport.feedFrames(face);
        finishFace(caller, face);
    }

    /** A tap, then the main looper runs what it posted (butterknife lets the next tap through only then). */
    private static void click(View v) {
        v.performClick();
        TestSupport.idle(1);
    }

    private static void assertStarted(Class<?> cls) {
        // Idling 10 ms lets the screen post its navigation before the next started intent is read.
        TestSupport.idle(10);
        assertEquals(cls.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void passwordLoginGoesHome() {
        // User 1 logs in with password 123456; the uid and school id saved afterwards come from
        // the server's reply.
        passwordLogin("13800000001", "123456");
        assertStarted(HomeActivity.class);
        assertEquals("1", UserPrefs.getUid());
        assertEquals("1", UserPrefs.getSchoolId());
    }

    @Test
    public void codeLoginWithCountdown() {
        LoginActivity a = codeLogin("13800000001");
        // Right after login the countdown shows between 50 and 59 seconds, because the code was
        // requested moments earlier.
        assertTrue(a.countDownCode.getText().toString().matches("5[0-9] 秒"));
        assertStarted(HomeActivity.class);
        assertTrue(a.isFinishing());
        // After 61000 ms of looper time the countdown has run out and the code button is usable
        // again, even though the screen is finishing.
        TestSupport.idle(61000);
        assertTrue(a.countDownCode.isEnabled());
    }

    @Test
    public void loginFieldChecks() {
        LoginActivity a = loginScreen("");
        click(a.login);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        click(a.countDownCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // A 10-digit number such as 1380000000 fails the format check that comes after the empty
        // check.
        a.editPhone.setText("1380000000");
        click(a.login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        a.editPhone.setText("13800000001");
        click(a.login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        a.editPwd.setText("000000");
        synchronized (ExamServer.class) { // the server holds its reply while the user taps again
            click(a.login);
            click(a.login);
        }
        // The second tap comes while the first request is still unanswered and only shows the wait
        // toast; the wrong-password toast arrives once the lock is released.
        assertEquals("请稍等...", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Switching to code mode hides the password field, so the next login asks for a code
        // instead.
        click(a.rbCode);
        assertEquals(View.GONE, a.editPwd.getVisibility());
        click(a.login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        a.editCode.setText("000000");
        click(a.login);
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.isLogin());
    }

    @Test
    public void firstPasswordThenFaceThenLoginAgain() {
        // User 2 has no password yet, so the code login leads to the set-password screen rather
        // than home.
        codeLogin("13800000002");
        InputPwdActivity p = TestSupport.launchNext(InputPwdActivity.class);
        // Each tap checks one more field in order: an empty password, an empty repeat, then 654321
        // against 654320.
        click(p.changeButton);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        p.pwdEdit.setText("654321");
        click(p.changeButton);
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        p.pwdAgainEdit.setText("654320");
        click(p.changeButton);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        p.pwdAgainEdit.setText("654321");
        click(p.changeButton);
        passFace(p);
        assertStarted(LoginActivity.class);
        // The server now holds the password and the face: a password login goes straight home.
        UserPrefs.setLogout();
        passwordLogin("13800000002", "654321");
        assertStarted(HomeActivity.class);
    }

    @Test
    public void faceFailureLogsOutThenLoginAsksForTheFace() {
        codeLogin("13800000002");
        InputPwdActivity p = TestSupport.launchNext(InputPwdActivity.class);
        p.pwdEdit.setText("654321");
        p.pwdAgainEdit.setText("654321");
        click(p.changeButton);
        // As the app ships, without the test's licence call: the face SDK refuses and the check fails.
        TestSupport.faceCheck(false);
        // With the check set to fail, the result sent back to the password screen shows the
        // failure toast and leaves the user logged out.
        passFace(p);
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.isLogin());
        // Turned back on so that the login which follows can pass its own face check.
        TestSupport.faceCheck(true);
        // Password set, no face on file: the login runs the face check before home.
        LoginActivity a = loginScreen("13800000002");
        a.editPwd.setText("654321");
        click(a.login);
        passFace(a);
        assertStarted(HomeActivity.class);
        // Going home closes the login screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgetPasswordResetsItThenLogin() {
        click(loginScreen("").forget);
        ForgetPwdActivity f = TestSupport.launchNext(ForgetPwdActivity.class);
        f.editPhone.setText("1380000000");
        click(f.getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        f.editPhone.setText("13800000001");
        click(f.getCode);
        // Once the code exists on the server, one more second of the countdown still blocks
        // another request.
        TestSupport.waitFor(() -> ExamServer.lastCode("13800000001") != null);
        TestSupport.idle(1000);
        click(f.getCode);
        assertEquals("请勿重复获取验证码", ShadowToast.getTextOfLatestToast());
        click(f.change);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        f.editYanzhengma.setText(ExamServer.lastCode("13800000001"));
        click(f.change);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        f.editPwd.setText("abc123");
        f.editPwdAgain.setText("abc124");
        click(f.change);
        assertEquals("两次输入密码不一致，请谨慎输入", ShadowToast.getTextOfLatestToast());
        f.editPwdAgain.setText("abc123");
        click(f.change);
        TestSupport.waitFor(f::isFinishing);
        assertStarted(LoginActivity.class);
        // After another 60000 ms the code button's label reads the retry text again.
        TestSupport.idle(60000);
        assertEquals("重新获取", f.getCode.getText().toString());
        LoginActivity a = loginScreen("13800000001");
        a.editPwd.setText("123456");
        click(a.login);
        // The old password 123456 is now refused, while the new one logs in.
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        passwordLogin("13800000001", "abc123");
        assertStarted(HomeActivity.class);
    }

    @Test
    public void tokenHeaderAndRefreshThroughGetToken() throws Exception {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        // Without a login the API replies with a message asking the user to log in; the call
        // itself does not fail.
        assertEquals("请先登录", api.getMineInfo("1").execute().body().getMsg());
        // A negative lifetime makes the server hand out a token that is already 120 seconds past
        // expiry, so the next request needs a refresh.
        ExamServer.tokenSeconds = -120;
        passwordLogin("13800000001", "123456");
        String expired = UserPrefs.getToken();
        ExamServer.tokenSeconds = 7200;
        // A refresh the server refuses (a number it doesn't know): the request still gets the server's answer.
        String mobile = UserPrefs.getMobile();
        UserPrefs.setMobile("13900000000");
        assertEquals("登录已过期，请重新登录", api.getMineInfo("1").execute().body().getMsg());
        // The failed refresh leaves the stored token unchanged.
        assertEquals(expired, UserPrefs.getToken());
        UserPrefs.setMobile(mobile);
        // With the real number back the refresh succeeds: code 1, a new token, and an expiry more
        // than 7000 seconds ahead because the lifetime is 7200 again.
        DataObject<MineInfoBean> reply = api.getMineInfo("1").execute().body();
        assertEquals(1, reply.getCode());
        assertNotEquals(expired, UserPrefs.getToken());
        assertTrue(UserPrefs.getInvalidToken() > System.currentTimeMillis() / 1000 + 7000);
    }

    @Test
    public void faceBoxAboveTheFrameIsCroppedToItsPartInside() {
        int[] frame = new int[10 * 10];
        frame[12] = 7; // row 1, column 2
        // The box spans columns 2 to 5 and rows -3 to 4. The part above row 0 is dropped, which
        // leaves 3 columns by 4 rows, or 12 pixels.
        int[] crop = PixelCropper.cropPixels(frame, 10, new Rect(2, -3, 5, 4));
        assertEquals(3 * 4, crop.length);
        // The marked pixel at frame row 1, column 2 lands at crop row 1, column 0, which is index
        // 1 * 3 + 0 = 3.
        assertEquals(7, crop[3]);
    }
}
