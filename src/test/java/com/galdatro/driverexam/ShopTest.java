/*
 * Exercises under Robolectric the grades list, the VIP gate in front of the video lessons and the
 * buy screen, each test starting from login(), which resets ExamServer, logs the seeded account in
 * and opens Home. UserPrefs holds the entitlement, a buy-auth flag and an end time, which Home
 * syncs from the server. Tests change it either on the server with grantVip or markPaid and then
 * relaunch Home, or directly in UserPrefs; tapVideo() then shows whether the gate opens the video
 * list or BuyActivity. pull() drives the refresh layout with raw touch events, and vipOnServer()
 * asks the API directly so the server's state is checked apart from the UI.
 */
package com.galdatro.driverexam;

import static com.galdatro.driverexam.TestSupport.idle;
import static com.galdatro.driverexam.TestSupport.launchNext;
import static com.galdatro.driverexam.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galdatro.driverexam.fragment.BankFragment;
import com.galdatro.driverexam.fragment.SecondFragment;
import com.galdatro.driverexam.fragment.ThirdFragment;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.BuyActivity;
import com.galdatro.driverexam.ui.GradesActivity;
import com.galdatro.driverexam.ui.HomeActivity;
import com.galdatro.driverexam.ui.LoginActivity;
import com.galdatro.driverexam.ui.VideoDetailActivity;
import com.galdatro.driverexam.ui.VideoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;

import app.res.ApiService;
import app.util.UserPrefs;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import server.ExamServer;

/** Grades, the video lessons behind the VIP gate, buying VIP. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @After
    public void closeAll() {
        TestSupport.closeAll();
    }

    /** Logs account 13800000001 in with its password and opens Home, which syncs the entitlement. */
    private static HomeActivity login() throws Exception {
        // The server is reset first, so the account has no grades yet; gradesPageByPage relies on
        // this by expecting the no-data toast.
        TestSupport.freshServer();
        LoginActivity login = TestSupport.launch(LoginActivity.class);
        login.editPhone.setText("13800000001");
        login.editPwd.setText("123456");
        login.login.performClick();
        // The wait ends once UserPrefs reports a login; launchNext then opens the Home activity
        // that the login started.
        waitFor(UserPrefs::isLogin);
        HomeActivity home = launchNext(HomeActivity.class);
        idle(500);
        return home;
    }

    /** Opens a course page of the bank tab (1 科目二, 2 科目三) and taps its video button. */
    private static void tapVideo(HomeActivity home, int course) {
        // Index 1 of Home's fragments is the bank tab, and the course number selects both the tab
        // and its page, so course 1 casts to SecondFragment and any other value to ThirdFragment.
        BankFragment bank = (BankFragment) home.fragments.get(1);
        bank.tabSubject.getTabAt(course).select();
        idle(100);
        Object page = bank.fragments.get(course);
        (course == 1 ? ((SecondFragment) page).btnVideo : ((ThirdFragment) page).btnVideo).performClick();
        idle(100);
    }

    /** Pulls the refresh layout by dy pixels (down > 0 refreshes, up < 0 loads more). */
    private static void pull(View layout, float dy) {
        // All three events share down time t and move from y 600 to 600 + dy; for example dy 400
        // drags down to 1000 and triggers a refresh, while -400 drags up to 200 and loads more.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 600 + dy, 0));
    }

    private static int vipOnServer() throws Exception {
        // The call runs synchronously through execute(), and the test reads is_vip from the reply
        // body as 0 or 1.
        return RetrofitFactory.createApi(ApiService.class).getHaveBuy(UserPrefs.getUid()).execute().body().getData().getIs_vip();
    }

    @Test
    public void gradesPageByPage() throws Exception {
        HomeActivity home = login();
        BankFragment bank = (BankFragment) home.fragments.get(1);
        bank.fragments.get(0).getView().findViewById(R.id.btn_grades).performClick();
        GradesActivity grades = launchNext(GradesActivity.class);
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // With no grades, the type text ends at the separator and has no VIP part.
        assertTrue(grades.type.getText().toString().endsWith(" | "));
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        // Twelve scores from 80 to 91 are submitted for course "1".
        for (int i = 0; i < 12; i++) {
            api.submitScore(UserPrefs.getUid(), "1", "", "1", String.valueOf(80 + i)).execute();
        }
        pull(grades.smartRefreshLayout, 400);
        waitFor(() -> grades.adapter.getItemCount() == 10);
        // The first page holds 10 rows with the newest first, so row 0 is 91, the last score
        // submitted.
        assertEquals("91", grades.adapter.getItem(0).getScore());
        // Scrolling to the last row first lets the upward pull load more; the second page adds the
        // remaining 2 rows for a total of 12.
        grades.recyclerView.scrollToPosition(9);
        idle(100);
        pull(grades.smartRefreshLayout, -400);
        waitFor(() -> grades.adapter.getItemCount() == 12);
        grades.recyclerView.scrollToPosition(11);
        idle(100);
        // A third pull finds nothing further and shows the no-more-data toast.
        pull(grades.smartRefreshLayout, -400);
        idle(500);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        ExamServer.grantVip("13800000001", 30);
        TestSupport.launch(HomeActivity.class);
        // After the server grant, relaunching Home syncs the flag to 1; the days-left text may
        // read either 29 or 30.
        waitFor(() -> UserPrefs.getBuyAuth() == 1);
        GradesActivity vip = TestSupport.launch(GradesActivity.class);
        assertTrue(vip.type.getText().toString().matches(".* \\| VIP讲解还有(29|30)天"));
    }

    @Test
    public void videoGateSendsToBuyThenVipWatches() throws Exception {
        // Without VIP the video button's gate starts BuyActivity.
        tapVideo(login(), 1);
        launchNext(BuyActivity.class);
        ExamServer.grantVip("13800000001", 30);
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        waitFor(() -> UserPrefs.getBuyAuth() == 1);
        tapVideo(home, 1);
        VideoListActivity list = launchNext(VideoListActivity.class);
        // The server holds two lessons for this course.
        waitFor(() -> list.adapter.getData().size() == 2);
        // Back on the cancelable loading dialog closes it and stops its ring; the next load shows it.
        list.showLoading();
        // The animator is kept before the back press so its state can be checked after the dialog
        // closes.
        ValueAnimator ring = list.loadingDialog.ringView.animator;
        list.loadingDialog.dialog.onBackPressed();
        idle(100);
        assertFalse(ring.isRunning());
        list.showLoading();
        assertTrue(list.loadingDialog.dialog.isShowing());
        list.dismissLoading();
        // Measuring and laying out at 720x1280 creates the view holders that
        // findViewHolderForAdapterPosition looks up.
        list.rvContent.measure(0, 0);
        list.rvContent.layout(0, 0, 720, 1280);
        list.rvContent.findViewHolderForAdapterPosition(2).itemView.performClick();
        VideoDetailActivity detail = launchNext(VideoDetailActivity.class);
        assertEquals("侧方停车", detail.tvTitle.getText().toString());
        try (InputStream in = new URL(detail.url).openStream()) {
            // Bytes 4 to 7 of the served file spell ftyp, the box type at the start of an MP4
            // file.
            assertEquals("ftyp", new String(in.readNBytes(8), "ISO-8859-1").substring(4));
        }
        // Not on Wi-Fi: the player asks first; then the renderer hands it a surface and the
        // media player (Robolectric's, told the clip's length) prepares the server's URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail.url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        detail.player.startButton.performClick();
        idle(100);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The test calls the texture listener itself with a 320x180 surface, which lets the player
        // go on to prepare.
        detail.player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        JZMediaSystem media = (JZMediaSystem) detail.player.mediaInterface;
        waitFor(() -> detail.player.state == Jzvd.STATE_PREPARED && media.isPlaying());
        // The shadow's data source shows that the player prepared exactly the detail URL.
        assertEquals(DataSource.toDataSource(detail.url), shadowOf(media.mediaPlayer).getDataSource());
    }

    @Test
    public void buyListsPackagesAndAnswersUnpaid() throws Exception {
        tapVideo(login(), 1);
        BuyActivity buy = launchNext(BuyActivity.class);
        waitFor(() -> buy.buyList.size() == 2);
        buy.recyclerView.measure(0, 0);
        buy.recyclerView.layout(0, 0, 720, 1280);
        BuyActivity.MyAdapter.ViewHolder row =
                (BuyActivity.MyAdapter.ViewHolder) buy.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("VIP讲解套餐2", row.title.getText().toString());
        // Row 1 is the second package, and its button shows the price and duration.
        assertEquals("订购(68元/90天)", row.buy.getText().toString());
        row.buy.performClick();
        assertEquals(View.VISIBLE, buy.paybg.getVisibility());
        buy.alipay.performClick();
        // Choosing Alipay hides the pay sheet, and the payment attempt ends in the failure toast.
        assertEquals(View.GONE, buy.paybg.getVisibility());
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay order is kept so the WeChat attempt can be detected by a new last order.
        String aliOrder = ExamServer.lastOrder("13800000001");
        row.buy.performClick();
        buy.wxpay.performClick();
        waitFor(() -> !aliOrder.equals(ExamServer.lastOrder("13800000001")));
        idle(500);
        // Unpaid orders leave is_vip at 0 and the buy screen open.
        assertEquals(0, vipOnServer());
        assertTrue(!buy.isFinishing());

        // Marking the last order paid on the server turns is_vip to 1 without any UI step.
        ExamServer.markPaid(ExamServer.lastOrder("13800000001"));
        assertEquals(1, vipOnServer());
    }

    @Test
    public void vipGateBranches() throws Exception {
        HomeActivity home = login();
        // After Home syncs, the seeded account starts without VIP.
        assertEquals(0, UserPrefs.getBuyAuth());
        // A VIP that ran out while the app was open, on either course page; a flag without a
        // VIP reply behind it.
        UserPrefs.setBuyAuth(1);
        // A flag of 1 with an end time a minute in the past sends both course pages to
        // BuyActivity.
        UserPrefs.setBuyAuthEndTime(System.currentTimeMillis() - 60000);
        tapVideo(home, 1);
        launchNext(BuyActivity.class);
        tapVideo(home, 2);
        launchNext(BuyActivity.class);
        UserPrefs.setBuyAuth(0);
        // A flag of 0 with an end time a day ahead still sends the user to BuyActivity.
        UserPrefs.setBuyAuthEndTime(System.currentTimeMillis() + 86400000L);
        tapVideo(home, 2);
        launchNext(BuyActivity.class);
        // With a flag of 1 and the future end time still set, the gate opens the lesson list.
        UserPrefs.setBuyAuth(1);
        tapVideo(home, 2);
        // Subject 3's page lists subject 3's lessons.
        VideoListActivity list = launchNext(VideoListActivity.class);
        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals(3, list.adapter.getData().get(0).getCourse());
    }
}
