/*
 * Covers the profile tab of the home screen and the screens its rows open, with each test starting
 * from a fresh server. openMine logs in with password 123456, switches the bottom bar to the
 * profile tab and waits for the profile reply to fill it; it stores that fragment in the mine
 * field, which the tests then read. open turns the intent a tap started into a running activity,
 * and pick and tapShows drive the picker sheets and toasts. The update and photo tests use settle
 * and the apk path to check that nothing was fetched or saved when nothing should be.
 */
package com.galdatro.driverexam;

import static com.galdatro.driverexam.TestSupport.freshServer;
import static com.galdatro.driverexam.TestSupport.idle;
import static com.galdatro.driverexam.TestSupport.launchNext;
import static com.galdatro.driverexam.TestSupport.nextStarted;
import static com.galdatro.driverexam.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.driverexam.data.AliPayBean;
import com.galdatro.driverexam.fragment.MineFragment;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.BuyActivity;
import com.galdatro.driverexam.ui.ExamOnlineActivity;
import com.galdatro.driverexam.ui.FeedBackActivity;
import com.galdatro.driverexam.ui.ForgetPwdActivity;
import com.galdatro.driverexam.ui.HomeActivity;
import com.galdatro.driverexam.ui.LoginActivity;
import com.galdatro.driverexam.ui.MessageListActivity;
import com.galdatro.driverexam.ui.OrderListActivity;
import com.galdatro.driverexam.ui.SignInRecordActivity;
import com.galdatro.driverexam.ui.SubPicActivity;
import com.galdatro.driverexam.ui.UserInfoActivity;
import com.galdatro.driverexam.ui.VersionActivity;
import com.galdatro.driverexam.ui.WebContentActivity;
import com.galdatro.driverexam.ui.WebViewActivity;
import com.galdatro.driverexam.widget.PickerView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.res.ApiService;
import app.util.UserPrefs;
import server.ExamServer;

/** The Mine tab and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set by openMine and replaced on every call, so a test that logs in a second user works on
     * that user's fragment.
     */
    private MineFragment mine;

    @After
    public void closeAll() {
        TestSupport.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Fresh server state for every test: bookings, uploads, orders and versions set by one
        // test do not meet the next.
        freshServer();
    }

    /** Logs in with a password from the login screen and opens the Mine tab of Home. */
    private void openMine(String mobile) {
        LoginActivity login = TestSupport.launch(LoginActivity.class);
        login.editPhone.setText(mobile);
        login.editPwd.setText("123456");
        // Tapped without idling; the wait below lets the reply arrive and close the login screen.
        login.login.performClick();
        waitFor(login::isFinishing);
        HomeActivity home = launchNext(HomeActivity.class);
        home.mBottomNavigationView.setSelectedItemId(R.id.home_me);
        idle(10);
        // Index 2 of the home fragments is the tab selected just above.
        mine = (MineFragment) home.fragments.get(2);
        // The sex icon becoming visible marks that the profile reply has filled the tab, so the
        // assertions that follow see server data.
        waitFor(() -> mine.ivSex.getVisibility() == View.VISIBLE);
    }

    /** Taps a row of the Mine tab and launches the screen it asks for. */
    private <T extends Activity> T open(View row, Class<T> screen) {
        row.performClick();
        return launchNext(screen);
    }

    /** Taps the view and checks the toast it shows (other screens' toasts may come in between). */
    private static void tapShows(View view, String toast) {
        // Clearing first means a match must come from this tap and not from an earlier toast with
        // the same text.
        ShadowToast.reset();
        view.performClick();
        idle(10);
        assertTrue("no toast " + toast, ShadowToast.showedToast(toast));
    }

    /** Opens the picker sheet of a form row, turns its wheel to a position and taps OK. */
    private static void pick(View row, int position) {
        row.performClick();
        idle(10);
        // The picker sheet is the application's latest popup window, and its wheel is the first
        // child of the picker_data group.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 0 leaves the wheel untouched, so OK takes its first item as it stands.
        if (position > 0) {
            ((PickerView) ((ViewGroup) sheet.findViewById(R.id.picker_data)).getChildAt(0)).setSelectedItemPosition(position);
        }
        sheet.findViewById(R.id.thomas_btn_ok).performClick();
        // 500 ms lets the sheet close and the form update before the caller reads the fields.
        idle(500);
    }

    @Test
    public void mineTabShowsProfileAndEachRowOpensItsScreen() {
        openMine("13800000001");
        // Profile values come from the fresh server for user 1; the VIP days read 0 because no VIP
        // is granted in this test.
        assertEquals("张三", mine.tvNickName.getText().toString());
        assertEquals("星光驾校 | VIP讲解还有0天", mine.tvSchoolName.getText().toString());
        assertEquals("星光驾校", UserPrefs.getSchoolName());
        assertEquals("2", mine.messageCountView.getText().toString());
        assertEquals(View.VISIBLE, mine.messageCountView.getVisibility());
        // Each row is paired with the screen it must start. nextStarted takes one intent per tap,
        // so a row that starts nothing or starts the wrong screen fails on its own turn.
        Object[][] rows = {{mine.ivHead, UserInfoActivity.class}, {mine.tvSchoolName, UserInfoActivity.class},
                {mine.stvChangePwd, ForgetPwdActivity.class}, {mine.stvRecord, SignInRecordActivity.class},
                {mine.stvExamOnline, ExamOnlineActivity.class}, {mine.stvVip, BuyActivity.class},
                {mine.stvFaceInput, SubPicActivity.class}, {mine.stvOrderlist, OrderListActivity.class},
                {mine.stvVersion, VersionActivity.class}, {mine.rightView, MessageListActivity.class},
                {mine.stvFeedback, FeedBackActivity.class}, {mine.stvYinsi, WebViewActivity.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            Intent next = nextStarted();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void userInfoShowsTheProfileAndLogoutReturnsToLogin() {
        // A 30-day VIP is granted before login, so the profile reply carries the entitlement that
        // logout must then clear.
        ExamServer.grantVip("13800000001", 30);
        openMine("13800000001");
        // Both prefs being set shows that the entitlement reached the device before logout.
        waitFor(() -> UserPrefs.getBuyAuth() == 1 && UserPrefs.getBuyAuthEndTime() > 0);
        UserInfoActivity info = open(mine.ivHead, UserInfoActivity.class);
        assertEquals("张三", info.stvUserName.getRightTextView().getText().toString());
        assertEquals("男", info.stvUserSex.getRightTextView().getText().toString());
        assertEquals("13800000001", info.stvUserPhone.getRightTextView().getText().toString());
        assertEquals("星光驾校", info.stvUserSchool.getRightTextView().getText().toString());
        // After the logout toast, the checks below confirm that the token is emptied and that both
        // the profile screen and home close.
        tapShows(info.stvLogout, "退出登录");
        assertFalse(UserPrefs.isLogin());
        assertEquals("", UserPrefs.getToken());
        // The entitlement goes with the account: the next one to log in starts without it.
        assertEquals(0, UserPrefs.getBuyAuth());
        assertEquals(0, UserPrefs.getBuyAuthEndTime());
        assertTrue(info.isFinishing() && mine.getActivity().isFinishing());
        // The login screen must be the next screen started.
        launchNext(LoginActivity.class);
    }

    @Test
    public void readingAMessageShowsItsNoticeAndMarksItRead() {
        openMine("13800000001");
        MessageListActivity list = open(mine.rightView, MessageListActivity.class);
        RecyclerView rv = list.rvContent;
        // The server holds two messages for user 1, and the list is awaited until both rows are
        // laid out.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("考勤通知", list.adapter.getData().get(0).getTitle());
        // The time cell shows the message's createtime text as it is.
        assertEquals(list.adapter.getData().get(0).getCreatetime_text(),
                ((TextView) rv.getChildAt(0).findViewById(R.id.tv_msg_time)).getText().toString());
        // Tapping a row opens the message in a web content screen and marks it read on the server.
        rv.getChildAt(0).performClick();
        WebContentActivity page = launchNext(WebContentActivity.class);
        assertEquals("其他消息", page.title);
        assertTrue(page.content.contains("8次考勤打卡"));
        // A newly launched list loads again from the server: the first message now reads as read
        // and the second is still unread.
        MessageListActivity again = TestSupport.launch(MessageListActivity.class);
        waitFor(() -> again.adapter.getData().size() == 2 && again.adapter.getData().get(0).getIs_read() == 1);
        assertEquals(0, again.adapter.getData().get(1).getIs_read());
    }

    @Test
    public void bookingAnExamOnline() {
        openMine("13800000001");
        ExamOnlineActivity exam = open(mine.stvExamOnline, ExamOnlineActivity.class);
        // The pickers draw on 6 vehicle types and 4 subjects from the server, so the form is
        // filled only once both lists have arrived.
        waitFor(() -> exam.cars.size() == 6 && exam.subjects.size() == 4);
        exam.editName.setText("张三");
        exam.editMobile.setText("13800000001");
        // Wheel position 3 gives B2 with car id 4, and course position 1 gives the second subject
        // with id 2.
        pick(exam.typeLayout, 3);
        assertEquals("B2", exam.typeText.getText().toString());
        pick(exam.courseText, 1);
        assertEquals("科目二", exam.courseText.getText().toString());
        assertEquals("4", exam.carId);
        assertEquals("2", exam.subjectId);
        // The year wheel moved on: the date taken is the one the three wheels show.
        exam.dateLayout.performClick();
        idle(10);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup wheels = sheet.findViewById(R.id.picker_date);
        ((PickerView) wheels.getChildAt(0)).setSelectedItemPosition(1);
        // Reads each wheel's current item and joins them with dashes, year first, so the expected
        // date follows what the wheels show after the year moved.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            PickerView wheel = (PickerView) wheels.getChildAt(i);
            shown.append(i > 0 ? "-" : "").append(wheel.getAdapter().getItem(wheel.getSelectedItemPosition()).getText());
        }
        sheet.findViewById(R.id.thomas_btn_ok).performClick();
        idle(500);
        assertEquals(shown.toString(), exam.dateText.getText().toString());
        exam.changeButton.performClick();
        // The success dialog shows once the server accepts the booking.
        waitFor(() -> exam.submitSuccessDialog != null && exam.submitSuccessDialog.isShowing());
        // The server holds the booking: the same subject cannot be booked twice.
        exam.changeButton.performClick();
        waitFor(() -> "该科目已预约，请勿重复预约".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void examFormChecksEachFieldInOrder_andSchoolsWithoutExamData() {
        openMine("13800000001");
        ExamOnlineActivity exam = open(mine.stvExamOnline, ExamOnlineActivity.class);
        waitFor(() -> exam.subjects.size() == 4);
        // Each pass fills one more field before tapping submit, so the toast expected at step i
        // names the first field still empty. Nothing is filled at step 0; then name, mobile,
        // vehicle type and subject are filled in turn.
        String[] expected = {"请输入真实姓名", "请输入手机号", "请选择车型", "请选择科目", "请选择考试时间"};
        for (int i = 0; i < expected.length; i++) {
            if (i == 1) {
                exam.editName.setText("张三");
            } else if (i == 2) {
                exam.editMobile.setText("13800000001");
            } else if (i == 3) {
                // Position 0 keeps the first item of each wheel, which is enough to fill the
                // field.
                pick(exam.typeText, 0);
            } else if (i == 4) {
                pick(exam.courseLayout, 0);
            }
            tapShows(exam.changeButton, expected[i]);
        }
        // 平安驾校 has no exam data on the server: the pickers have nothing to offer.
        openMine("13800000003");
        ExamOnlineActivity none = open(mine.stvExamOnline, ExamOnlineActivity.class);
        // A second of looper time lets the empty exam lists arrive before the pickers are tapped.
        idle(1000);
        tapShows(none.typeLayout, "暂无数据，请联系管理员进行维护");
        tapShows(none.courseText, "暂无数据，请联系管理员进行维护");
    }

    private static File picture(byte[] bytes) throws Exception {
        // Writes the given bytes to a new temp file, which serves as the cropped photo.
        File f = File.createTempFile("crop", ".jpg");
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** Taps add, which opens PictureSelector; the picked, cropped photo comes back to its callback. */
    private static void pickPhoto(SubPicActivity sub, File cropped) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        sub.add.performClick();
        idle(10);
        // The selector's result is built by hand: the same file serves as both the path and the
        // crop path, and it is marked as cut.
        LocalMedia media = new LocalMedia();
        media.setPath(cropped.getPath());
        media.setCut(true);
        media.setCutPath(cropped.getPath());
        media.setFileName(cropped.getName());
        // Calling the static listener directly hands the list to the activity's callback; the add
        // button hiding shows that the photo was taken in.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        assertEquals(View.GONE, sub.add.getVisibility());
    }

    @Test
    public void uploadingAPersonalPhoto() throws Exception {
        openMine("13800000001");
        SubPicActivity sub = open(mine.stvFaceInput, SubPicActivity.class);
        // A short byte array is uploaded, and the server records an avatar address for it.
        pickPhoto(sub, picture(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F'}));
        sub.findViewById(R.id.sub).performClick();
        waitFor(sub::isFinishing);
        assertEquals("上传照片成功", ShadowToast.getTextOfLatestToast());
        // The avatar becomes a local uploads address with a port number and a word-character file
        // name ending in .jpg.
        assertTrue(ExamServer.avatar("13800000001").matches("http://localhost:\\d+/uploads/\\w+\\.jpg"));
    }

    @Test
    public void photoChecks_emptyPictureAndServerErrors() throws Exception {
        openMine("13800000001");
        SubPicActivity sub = open(mine.stvFaceInput, SubPicActivity.class);
        // Submitting with no photo shows the empty-picture toast.
        tapShows(sub.findViewById(R.id.sub), "图片不能为空");
        pickPhoto(sub, picture("not a picture".getBytes()));
        // Removing the photo brings the add button back, so the empty check applies again.
        sub.remove.performClick();
        assertEquals(View.VISIBLE, sub.add.getVisibility());
        tapShows(sub.findViewById(R.id.sub), "图片不能为空");
        pickPhoto(sub, picture("not a picture".getBytes()));
        // settle lets any earlier replies and toasts pass before the reset, so the toast checked
        // afterwards comes from this submit.
        settle();
        ShadowToast.reset();
        sub.findViewById(R.id.sub).performClick();
        // The server rejects bytes that are not a picture. Once the loading dialog closes, the
        // no-data toast has shown, the screen stays open and the avatar stays empty.
        waitFor(() -> !sub.loadingDialog.isShowing());
        assertTrue(ShadowToast.showedToast("暂无数据"));
        assertFalse(sub.isFinishing());
        assertEquals("", ExamServer.avatar("13800000001"));
    }

    @Test
    public void orderHistoryShowsPaidOrdersElseNoData() throws Exception {
        openMine("13800000001");
        OrderListActivity empty = open(mine.stvOrderlist, OrderListActivity.class);
        // With no paid orders the list is hidden and the no-data view shows.
        waitFor(() -> empty.recyclerView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.nodata.getVisibility());
        // The payment reply's url starts with out_trade_no=<digits>& and the regex keeps only the
        // digits, so out_trade_no=123&a=b gives 123.
        AliPayBean pay = RetrofitFactory.createApi(ApiService.class)
                .requestPayment(UserPrefs.getUid(), UserPrefs.getToken(), "2").execute().body().getData();
        String orderNo = pay.getUrl().replaceAll("^out_trade_no=(\\d+)&.*", "$1");
        // Once the server marks the order paid, a newly opened list shows it as its single entry.
        ExamServer.markPaid(orderNo);
        OrderListActivity orders = open(mine.stvOrderlist, OrderListActivity.class);
        waitFor(() -> orders.adapter.getData().size() == 1);
        assertEquals(View.GONE, orders.nodata.getVisibility());
        assertEquals(orderNo, orders.adapter.getData().get(0).getOrderno());
    }

    private static File apk() {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // The external files dir can be null, in which case the cache dir is used; the update
        // tests read the downloaded apk from this path.
        return new File(dir != null ? dir : RuntimeEnvironment.getApplication().getCacheDir(), "掌上驾考.apk");
    }

    private static void awaitDownload() throws Exception {
        // The download counts as done when its toast names the file; the file must then be
        // non-empty and begin with the bytes P and K.
        waitFor(() -> "下载完成: 掌上驾考.apk".equals(ShadowToast.getTextOfLatestToast()));
        byte[] bytes = Files.readAllBytes(apk().toPath());
        assertTrue(bytes.length > 0 && bytes[0] == 'P' && bytes[1] == 'K');
    }

    @Test
    public void manualUpdateCheck() throws Exception {
        openMine("13800000001");
        // The server version now equals the app's 1.0.0, so the check reports up to date and no
        // apk appears even after a settle.
        ExamServer.setVersion("1.0.0", 0);
        VersionActivity version = open(mine.stvVersion, VersionActivity.class);
        assertEquals("当前版本1.0.0", version.tvTitle.getText().toString());
        version.btnCheck.performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(apk().exists());
        // An older version on the server (0.9.0 is code 90, the app's 1.0.0 is 100) is not fetched.
        ExamServer.setVersion("0.9.0", 0);
        version.btnCheck.performClick();
        settle();
        assertFalse(apk().exists());
        // 1.0.2, code 102, is newer than the app's 100, and with flag 1 the check downloads it.
        ExamServer.setVersion("1.0.2", 1);
        version.btnCheck.performClick();
        awaitDownload();
    }

    @Test
    public void automaticUpdateCheckOnResume() throws Exception {
        openMine("13800000001");
        // A newer, optional version is fetched only on the version screen.
        open(mine.ivHead, UserInfoActivity.class);
        // A settle on the profile screen confirms that no download starts there.
        settle();
        assertFalse(apk().exists());
        TestSupport.launch(VersionActivity.class);
        awaitDownload();
        // The file is deleted and the toasts reset, so the next awaitDownload can only pass on a
        // new download.
        assertTrue(apk().delete());
        ShadowToast.reset();
        // A forced one on any screen but the splash.
        ExamServer.setVersion("1.0.2", 1);
        // With the forced version set, the splash screen leaves no apk after a settle, while the
        // profile screen launched next downloads it.
        TestSupport.launch(com.galdatro.driverexam.ui.SplashActivity.class);
        settle();
        assertFalse(apk().exists());
        TestSupport.launch(UserInfoActivity.class);
        awaitDownload();
    }

    /** Lets server replies that may come arrive (for checks that nothing happens). */
    private static void settle() {
        // Waits on wall-clock time rather than looper time: waitFor is polled until one second has
        // passed.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void privacyAndServicePages() {
        openMine("13800000001");
        WebViewActivity privacy = open(mine.stvYinsi, WebViewActivity.class);
        // Each row loads its own fixed page address into the WebView, and the shadow records the
        // last URL loaded.
        assertEquals("https://exam-server.example/android/default.html", shadowOf(privacy.webView).getLastLoadedUrl());
        WebViewActivity service = open(mine.stvService, WebViewActivity.class);
        assertEquals("https://exam-server.example/index/index/index", shadowOf(service.webView).getLastLoadedUrl());
    }

    @Test
    public void feedbackReportsSuccessAfterTwoSeconds() {
        openMine("13800000001");
        FeedBackActivity feedback = open(mine.stvFeedback, FeedBackActivity.class);
        // Submitting does not close the screen at once; after 2000 ms of looper time the success
        // toast shows and the screen finishes.
        feedback.findViewById(R.id.sub).performClick();
        assertFalse(feedback.isFinishing());
        idle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
