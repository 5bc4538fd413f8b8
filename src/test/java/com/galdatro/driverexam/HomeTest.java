/*
 * Checks the home screen after a real password login, done against a fresh test server before each
 * test. home() takes the Home activity that the login started and waits until the question bank is
 * loaded, so each test starts with the stored topics in place. Results are then read back through
 * SpStore, UserPrefs, AppPrefs, TopicStore and the LitePal database. The server side is steered
 * through ExamServer and through the files it serves under the driverexam.server address. Patch
 * queries are counted in the captured log.
 */
package com.galdatro.driverexam;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.UpDataBean;
import com.galdatro.driverexam.fragment.BankFragment;
import com.galdatro.driverexam.fragment.FirstFragment;
import com.galdatro.driverexam.fragment.IndexFragment;
import com.galdatro.driverexam.fragment.MineFragment;
import com.galdatro.driverexam.ui.HomeActivity;
import com.galdatro.driverexam.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.util.AppPrefs;
import app.util.TopicStore;
import app.util.UserPrefs;
import lib.common.util.SpStore;
import server.ExamServer;

/** The home screen, entitlement sync, question bank download and the hot-fix patch query. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void closeAll() {
        TestSupport.closeAll();
    }

    @Before
    public void login() throws Exception {
        TestSupport.freshServer();
        LoginActivity login = TestSupport.launch(LoginActivity.class);
        login.editPhone.setText("13800000001");
        login.editPwd.setText("123456");
        login.findViewById(R.id.login).performClick();
        // Every test starts logged in; the Home activity that the login started is picked up later
        // by home().
        TestSupport.waitFor(UserPrefs::isLogin);
    }

    private static HomeActivity home() {
        HomeActivity home = TestSupport.launchNext(HomeActivity.class);
        // Waiting for the topics keeps the download from overlapping what the test checks next.
        TestSupport.waitFor(TopicStore::isTopicLoaded);
        return home;
    }

    private static int dbVersion() {
        // Read from the default preferences file, where a version never stored reads as 0.
        return SpStore.getInstance().getIntValue("dbVersion");
    }

    @Test
    public void homeOpensOnBankPageWithPrivacyOverlay() {
        HomeActivity home = home();
        // Home opens on page 1, the bank; home_me then selects page 2 and menu_home page 0.
        assertEquals(1, home.vpHome.getCurrentItem());
        assertEquals(R.id.home_bank, home.mBottomNavigationView.getSelectedItemId());
        assertEquals(View.VISIBLE, home.pop_yinsi.getVisibility());
        // The privacy overlay closes on its confirm button, and a later Home launch doesn't show
        // it again.
        home.findViewById(R.id.queding).performClick();
        assertEquals(View.GONE, home.pop_yinsi.getVisibility());
        home.mBottomNavigationView.setSelectedItemId(R.id.home_me);
        assertEquals(2, home.vpHome.getCurrentItem());
        home.mBottomNavigationView.setSelectedItemId(R.id.menu_home);
        assertEquals(0, home.vpHome.getCurrentItem());
        // The 打卡 tab draws a status bar strip over the content: no tab's title lies under it.
        TestSupport.idle(100);
        // Each title's top y in the window must be at least the status bar height, so no title
        // sits under the strip.
        int[] at = new int[2];
        for (View title : new View[]{((IndexFragment) home.fragments.get(0)).titleBar,
                ((BankFragment) home.fragments.get(1)).titleBar, ((MineFragment) home.fragments.get(2)).titleBar}) {
            title.getLocationInWindow(at);
            assertTrue(at[1] >= BarUtils.getStatusBarHeight());
        }
        HomeActivity again = TestSupport.launch(HomeActivity.class);
        assertEquals(View.GONE, again.pop_yinsi.getVisibility());
        // A rotation brings the three pages back from saved state.
        List<Fragment> restored = TestSupport.recreate(home).getSupportFragmentManager().getFragments();
        // Each page type must be among the restored fragments, in whatever order.
        for (Class<?> page : new Class<?>[]{IndexFragment.class, BankFragment.class, MineFragment.class}) {
            assertTrue(restored.stream().anyMatch(page::isInstance));
        }
    }

    @Test
    public void vipComesOnlyFromTheServer() {
        home();
        // A default of -1 tells "not written yet" apart from 0, so the wait ends once the server's
        // answer is stored.
        TestSupport.waitFor(() -> SpStore.getInstance("user").getInt("haveBuy", -1) != -1);
        assertEquals(0, UserPrefs.getHaveBuy());
        assertEquals(0, UserPrefs.getBuyAuth());
        // After the server grants 30 days, a new Home launch syncs the entitlement.
        ExamServer.grantVip("13800000001", 30);
        TestSupport.launch(HomeActivity.class);
        TestSupport.waitFor(() -> UserPrefs.getBuyAuth() == 1);
        // Integer division floors 30 days minus the milliseconds already elapsed to 29, while an
        // end time set from a later clock reading gives 30, so both are accepted.
        long days = (UserPrefs.getBuyAuthEndTime() - System.currentTimeMillis()) / 86400000L;
        assertTrue(days == 29 || days == 30);
    }

    @Test
    public void questionBankIsDownloadedIntoTheDatabase() throws Exception {
        home();
        assertEquals(1, dbVersion());
        // The row count must equal the number of entries in the served question file, read here
        // from the stubs folder.
        assertEquals(JSON.parseArray(new String(Files.readAllBytes(Paths.get("stubs/server/questions.txt")), UTF_8)).size(), LitePal.findAll(TopicBean.class).size());
        assertEquals(101, TopicStore.findTopic(101).getTopicId());
    }

    @Test
    public void versionCompareAndFailedDownload() throws Exception {
        HomeActivity home = home();
        int count = LitePal.findAll(TopicBean.class).size();
        // Deleting topic 101 shows whether a later download has put it back.
        LitePal.deleteAll(TopicBean.class, "topicId = ?", "101");
        UpDataBean bean = new UpDataBean();
        bean.setVersion(1);
        bean.setQuestions(System.getProperty("driverexam.server") + "files/questions.txt");
        home.showUpdate(bean); // same version: nothing fetched
        assertTrue(TopicStore.isTopicLoaded());
        assertNull(TopicStore.findTopic(101));
        // a newer version whose file can't be fetched: practice stays closed, rows and version stay
        bean.setVersion(2);
        bean.setQuestions(System.getProperty("driverexam.server") + "files/none.txt");
        home.showUpdate(bean);
        // The download runs off the main thread: one real second passes, then an idle runs what it
        // posted.
        Thread.sleep(1000);
        TestSupport.idle(10);
        assertFalse(TopicStore.isTopicLoaded());
        assertEquals(1, dbVersion());
        assertEquals(count - 1, LitePal.findAll(TopicBean.class).size());
        // a newer file that is no topic list: the rows stay
        File notAList = File.createTempFile("questions", ".txt");
        Files.write(notAList.toPath(), "<html>".getBytes(UTF_8));
        bean.setQuestions(notAList.toURI().toString());
        home.showUpdate(bean);
        Thread.sleep(1000);
        TestSupport.idle(10);
        assertEquals(count - 1, LitePal.findAll(TopicBean.class).size());
        FirstFragment first = (FirstFragment) ((BankFragment) home.fragments.get(1)).fragments.get(0);
        first.btnOrder.performClick();
        // With the topics marked not loaded, the order button starts nothing.
        assertNull(TestSupport.nextStarted());
        // the newer file once it is there: all rows replaced, version stored, practice open
        bean.setQuestions(System.getProperty("driverexam.server") + "files/questions.txt");
        home.showUpdate(bean);
        TestSupport.waitFor(TopicStore::isTopicLoaded);
        assertEquals(2, dbVersion());
        assertEquals(count, LitePal.findAll(TopicBean.class).size());
        first.btnOrder.performClick();
        // Once the topics are loaded, the same button starts the practice screen.
        assertEquals("com.galdatro.driverexam.ui.BankDetailActivity", TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void everyThirdHomeStartQueriesForAPatch() {
        home();
        TestSupport.launch(HomeActivity.class);
        // The launch in home() plus this one make two Home starts with no query; the third start
        // queries once and AppPrefs then reports 3.
        assertEquals(0, patchQueries());
        TestSupport.launch(HomeActivity.class);
        assertEquals(3, AppPrefs.getHotfixVersion());
        assertEquals(1, patchQueries());
    }

    private static long patchQueries() {
        // Counts the log lines under this tag whose message mentions the patch service.
        return ShadowLog.getLogsForTag("Sophix").stream().filter(l -> l.msg.contains("patch service")).count();
    }
}
