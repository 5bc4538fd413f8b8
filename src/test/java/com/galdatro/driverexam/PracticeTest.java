/*
 * Exercises question practice on the question bank tab. Each test starts from a fresh server, logs
 * in user 1 and waits until the question data is stored locally. home finds the bank fragment and
 * its first and fourth subject tabs, open taps a mode button and returns the practice screen once
 * its loading dialog closes, and answer taps options as a user would. waitServer polls the
 * server's lists of wrong answers, collected ids or scores until they match. The last tests call
 * the practice screen's methods directly to check the pass and fail limits and the points for each
 * right answer.
 */
package com.galdatro.driverexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.fragment.BankFragment;
import com.galdatro.driverexam.fragment.FirstFragment;
import com.galdatro.driverexam.fragment.FourthFragment;
import com.galdatro.driverexam.fragment.TopicDetailFragment;
import com.galdatro.driverexam.ui.BankDetailActivity;
import com.galdatro.driverexam.ui.BuyActivity;
import com.galdatro.driverexam.ui.HomeActivity;
import com.galdatro.driverexam.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.TopicStore;
import app.util.UserPrefs;
import lib.common.util.SpStore;
import server.ExamServer;

/** Question practice: vehicle type, practice modes, chapters, mock exam, answering, favourites, wrong answers, tips. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Every server lookup below is for this user, who logs in before each test.
     */
    private static final String USER = "13800000001";
    /**
     * Set by home and replaced whenever a test launches the home screen again.
     */
    private BankFragment bank;
    private FirstFragment first;
    private FourthFragment fourth;

    @After
    public void closeAll() {
        TestSupport.closeAll();
    }

    @Before
    public void loginAndDownload() throws Exception {
        TestSupport.freshServer();
        LoginActivity login = TestSupport.launch(LoginActivity.class);
        login.editPhone.setText(USER);
        login.editPwd.setText("123456");
        login.login.performClick();
        Intent[] next = new Intent[1];
        // Waits for the intent the login started and launches home from it.
        TestSupport.waitFor(() -> (next[0] = TestSupport.nextStarted()) != null);
        home(TestSupport.launch(HomeActivity.class, next[0]));
        // Practice screens read the locally stored questions, so no test begins before the
        // download is done.
        TestSupport.waitFor(TopicStore::isTopicLoaded);
    }

    private void home(HomeActivity home) {
        // 100 ms lets the fragments attach before they are looked up.
        TestSupport.idle(100);
        bank = (BankFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BankFragment).findFirst().get();
        // Index 0 of the bank's fragments is the first subject and index 3 the fourth, as the
        // screen titles later show.
        first = (FirstFragment) bank.fragments.get(0);
        fourth = (FourthFragment) bank.fragments.get(3);
    }

    private FourthFragment fourth() {
        // Selecting tab 3 shows the fourth subject before any of its buttons is tapped.
        bank.tabSubject.getTabAt(3).select();
        TestSupport.idle(100);
        return fourth;
    }

    private static BankDetailActivity open(View button) {
        button.performClick();
        TestSupport.idle(10);
        BankDetailActivity a = TestSupport.launchNext(BankDetailActivity.class);
        // The loading dialog closing marks that the questions have been loaded into the screen.
        TestSupport.waitFor(() -> !a.loadingDialog.isShowing());
        TestSupport.idle(100);
        return a;
    }

    private static TopicDetailFragment page(BankDetailActivity a) {
        // 500 ms lets a page change or the advance after an answer settle before the current page
        // is read.
        TestSupport.idle(500);
        return (TopicDetailFragment) a.fragments.get(a.vpContent.getCurrentItem());
    }

    private static List<Integer> ids(BankDetailActivity a) {
        List<Integer> ids = new ArrayList<>();
        // Question ids in the screen's record order.
        for (TopicRecordBean r : a.records) {
            ids.add(r.getTopicId());
        }
        return ids;
    }

    private static List<Object> server(String what) {
        // One of the server's record lists for the test user, named by what: wrong, collect or
        // scores.
        return ExamServer.practice(USER, what);
    }

    /** Answers the current page right (or, with right false, with a wrong option) as a user taps. */
    private static void answer(BankDetailActivity a, boolean right) {
        TopicDetailFragment p = page(a);
        // The stored key is letters joined by semicolons for multiple choice (type 3), and a
        // single letter or a judgment word for the other types.
        String key = p.topicDetail.getAnswer();
        if (p.topicBean.getType() == 3) {
            // Any letter other than A or B falls to option C; for a wrong answer, D is also ticked
            // before submitting.
            for (String letter : key.split(";")) {
                (letter.equals("A") ? p.stvAnswerA : letter.equals("B") ? p.stvAnswerB : p.stvAnswerC).performClick();
            }
            if (!right) {
                p.stvAnswerD.performClick();
            }
            p.btnSubmit.performClick();
        } else {
            // A is right when the key is the judgment word or the letter A. So key A with right
            // false taps B, and any other key with right true also taps B.
            boolean a1 = key.equals("对") || key.equals("A");
            (a1 == right ? p.stvAnswerA : p.stvAnswerB).performClick();
        }
        // 500 ms covers the move to the next page after an answer.
        TestSupport.idle(500);
    }

    /** A view of the popup windows shown over the activity (BasePopup). */
    private static View popupView(int id) {
        // Breadth-first walk over every window's view tree. Children are appended to the list
        // being walked, so the loop ends when no views are left; the first shown view with the id
        // wins, and null means none was found.
        List<View> views = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v.getId() == id && v.isShown()) {
                return v;
            }
            for (int c = 0; v instanceof ViewGroup && c < ((ViewGroup) v).getChildCount(); c++) {
                views.add(((ViewGroup) v).getChildAt(c));
            }
        }
        return null;
    }

    private static void waitServer(String what, Object... expected) {
        // Polls until the server's list equals the expected values in order; passing no values
        // waits for an empty list.
        TestSupport.waitFor(() -> server(what).equals(Arrays.asList(expected)));
    }

    @Test
    public void vehicleTypePicksTheQuestions() {
        // The first toast after login comes from the home page's empty favourites.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals("C1/C2/C3", TopicStore.getVehicleType());
        assertEquals("科目四", bank.tabSubject.getTabAt(3).getText());
        BankDetailActivity car = open(first.btnOrder);
        // The default car type offers questions 101 to 106 in subject one. The truck type adds 107
        // and 108, and the motorcycle type has its own 111 to 113.
        assertEquals(Arrays.asList(101, 102, 103, 104, 105, 106), ids(car));
        // Question 105 shows its picture, fetched from the server.
        car.vpContent.setCurrentItem(4, false);
        TopicDetailFragment withPicture = page(car);
        // The picture loads asynchronously, so the test waits for the drawable.
        TestSupport.waitFor(() -> withPicture.ivContent.getDrawable() != null);
        bank.rbTruck.performClick();
        assertEquals("A2/B2", TopicStore.getVehicleType());
        assertEquals(Arrays.asList(101, 102, 103, 104, 105, 106, 107, 108), ids(open(first.btnOrder)));
        bank.rbMoto.performClick();
        assertEquals(Arrays.asList(111, 112, 113), ids(open(first.btnOrder)));
    }

    @Test
    public void practiceModesProgressAndAnswerCard() {
        BankDetailActivity a = open(first.btnOrder);
        assertEquals("顺序练习-科目一", a.titleBar.getCenterTextView().getText().toString());
        // Shows the current position over the total: 1 of 6.
        assertEquals("1 / 6", a.tvBankIndex.getText().toString());
        // The count button toggles the answer card; the second tap hides it again before
        // answering.
        a.btnCount.performClick();
        assertEquals(View.VISIBLE, a.pop.getVisibility());
        assertEquals("正确率：0%", a.zhengquelv.getText().toString());
        a.btnCount.performClick();
        // One right and one wrong answer leave the pager on item 2 and the card at 1 right, 1
        // wrong and 50%, and the wrongly answered 102 reaches the server's wrong list.
        answer(a, true);
        answer(a, false);
        assertEquals(2, a.vpContent.getCurrentItem());
        a.btnCount.performClick();
        assertEquals("正确：1", a.right.getText().toString());
        assertEquals("错误：1", a.wrong.getText().toString());
        assertTrue(a.zhengquelv.getText().toString().startsWith("正确率：50"));
        waitServer("wrong", 102);
        a.finish();

        a = open(first.btnOrder);
        // Reopening order practice offers to continue at the saved item 2 or to restart.
        // Restarting returns to item 0 and zeroes the stored progress under key 1-1-C1/C2/C3.
        popupView(R.id.btn_topic_continue).performClick();
        assertEquals(2, a.vpContent.getCurrentItem());
        a.finish();
        a = open(first.btnOrder);
        popupView(R.id.btn_topic_restart).performClick();
        assertEquals(0, a.vpContent.getCurrentItem());
        assertEquals(0, TopicStore.getTopicInt("1-1-C1/C2/C3"));
        a.finish();

        a = open(first.btnRandom);
        // Random practice holds the same six questions in some order.
        assertEquals(6, a.records.size());
        assertTrue(ids(a).containsAll(Arrays.asList(101, 102, 103, 104, 105, 106)));
        // The wrong list holds 102 from above, favourites are empty and only toast, and the
        // featured mode holds 101, 103 and 105.
        assertEquals(Arrays.asList(102), ids(open(first.btnWrong)));
        open(first.btnFavorites);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(101, 103, 105), ids(open(first.btnFeatured)));
        a = open(first.btnRestore);
        assertEquals("注销恢复-科目一", a.titleBar.getCenterTextView().getText().toString());
        assertEquals(Arrays.asList(101, 102, 103, 104, 105, 106), ids(a));
        a = open(first.btnLearn);
        assertEquals(Arrays.asList(101, 103, 105), ids(a));
        // showSpecialTopics takes a bracketed id list and narrows the records to those ids; an
        // empty list hides the bottom bar.
        a.showSpecialTopics("[101, 105]");
        assertEquals(Arrays.asList(101, 105), ids(a));
        a.showSpecialTopics("[]");
        assertEquals(View.GONE, a.llBottom.getVisibility());
        // The fourth subject's restore mode lists 401 to 405, and its learn mode lists 401 and
        // 402.
        a = open(fourth().btnRestore);
        assertEquals("注销恢复-科目四", a.titleBar.getCenterTextView().getText().toString());
        assertEquals(Arrays.asList(401, 402, 403, 404, 405), ids(a));
        assertEquals(Arrays.asList(401, 402), ids(open(fourth.btnLearn)));
    }

    @Test
    public void chapterPopupOpensChapterPractice() {
        first.btnChapter.performClick();
        // The chapter list opens as a popup on the bank fragment; the test waits for it, then
        // gives its rows 100 ms to lay out.
        TestSupport.waitFor(() -> bank.popupDialog != null && bank.popupDialog.isShowing());
        TestSupport.idle(100);
        RecyclerView words = bank.popupDialog.findViewById(R.id.recyclerViewWords);
        assertEquals(2, words.getAdapter().getItemCount());
        // Row 1 is the second of the two chapters.
        TextView name = words.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.word);
        assertEquals("道路交通信号", name.getText().toString());
        words.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Choosing a chapter closes the popup and clears its field, then starts chapter practice
        // with that chapter's questions, 105 and 106.
        assertNull(bank.popupDialog);
        BankDetailActivity a = TestSupport.launchNext(BankDetailActivity.class);
        TestSupport.waitFor(() -> !a.loadingDialog.isShowing());
        assertEquals("章节练习-科目一", a.titleBar.getCenterTextView().getText().toString());
        assertEquals(Arrays.asList(105, 106), ids(a));
    }

    @Test
    public void mockExamLocksAnswersAndStoresTheScore() {
        // The mock exam on subject four has five questions and a done button.
        BankDetailActivity a = open(fourth().btnSimulation);
        assertEquals("模拟考试-科目四", a.titleBar.getCenterTextView().getText().toString());
        assertEquals(View.VISIBLE, a.btnDone.getVisibility());
        assertEquals(5, a.records.size());
        TopicDetailFragment p = page(a);
        answer(a, true);
        // An answered page is locked, so its options no longer take taps.
        assertFalse(p.stvAnswerA.isEnabled());
        answer(a, true);
        answer(a, false);
        // Two right and one wrong give a score of 4, since subject four counts 2 points per right
        // answer; the score reaches the server before the dialog shows it.
        a.btnDone.performClick();
        waitServer("scores", "4");
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == a.subscoreDialog && a.subscoreDialog.isShowing());
        Dialog d = a.subscoreDialog;
        assertEquals("4分", ((TextView) d.findViewById(R.id.score)).getText().toString());
        // Closing the score dialog ends the exam screen.
        d.findViewById(R.id.tvclose).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void answeringJudgmentSingleAndMultipleChoice() {
        BankDetailActivity a = open(fourth().btnOrder);
        assertEquals(Arrays.asList(401, 402, 403, 404, 405), ids(a));
        TopicDetailFragment single = page(a);
        // B is wrong for 401: the stored result is 2 and the pager moves on to item 1.
        single.stvAnswerB.performClick();
        TestSupport.idle(500);
        assertEquals(2, TopicStore.findTopicRecord(401).getResult());
        assertEquals(1, a.vpContent.getCurrentItem());
        waitServer("wrong", 401);
        TopicDetailFragment multi = page(a);
        assertEquals(View.VISIBLE, multi.btnSubmit.getVisibility());
        // Tapped C, B, A (D on and off): judged and kept in option order.
        multi.stvAnswerC.performClick();
        multi.stvAnswerD.performClick();
        multi.stvAnswerD.performClick();
        multi.stvAnswerB.performClick();
        multi.stvAnswerA.performClick();
        multi.btnSubmit.performClick();
        TestSupport.idle(500);
        // Result 1 means right, and the stored answer is sorted into option order.
        assertEquals("A;B;C", TopicStore.findTopicRecord(402).getAnswer());
        assertEquals(1, TopicStore.findTopicRecord(402).getResult());
        TopicDetailFragment judgment = page(a);
        // Judgment questions show the true word on option A, which is the right answer for 403.
        assertEquals("对", judgment.stvAnswerA.getCenterTextView().getText().toString());
        judgment.stvAnswerA.performClick();
        TestSupport.idle(500);
        assertEquals(1, TopicStore.findTopicRecord(403).getResult());
        // Two right (402 and 403) and one wrong (401), with the pager now on item 3.
        assertEquals(2, a.indexAdapter.countRight());
        assertEquals(1, a.indexAdapter.countWrong());
        assertEquals(3, a.vpContent.getCurrentItem());
    }

    @Test
    public void answerCompareIgnoresCaseButNotOrder() {
        BankDetailActivity a = open(fourth().btnOrder);
        TopicDetailFragment single = page(a);
        // submitAnswer ignores case, so a matches A.
        single.submitAnswer("a");
        assertEquals(1, TopicStore.findTopicRecord(401).getResult());
        TopicDetailFragment multi = page(a);
        // Order matters: B;A;C is judged wrong against A;B;C.
        multi.submitAnswer("B;A;C");
        assertEquals(2, TopicStore.findTopicRecord(402).getResult());
        multi.submitAnswer("a;b;c");
        // Answering again in option order turns 402 right, and exactly one row for 402 holds
        // result 1.
        assertEquals(1, LitePal.where("topicId = ? and result = ?", "402", "1").find(TopicRecordBean.class).size());
    }

    @Test
    public void favouriteToggleAndCache() {
        // Once the home page's empty favourites are in, a cached id that holds 101 in its digits.
        TestSupport.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        SpStore.getInstance().put("collectIds", "1101,");
        BankDetailActivity a = open(first.btnOrder);
        TopicDetailFragment p = page(a);
        assertEquals("收藏", p.btnFavorite.getText().toString());
        p.btnFavorite.performClick();
        // Favouriting shows the collected label, adds 101 on the server and appends ,101 to the
        // cached list.
        assertEquals("已收藏", p.btnFavorite.getText().toString());
        waitServer("collect", 101);
        TestSupport.waitFor(() -> SpStore.getInstance().getString("collectIds").endsWith(",101"));
        p.btnFavorite.performClick();
        waitServer("collect");
        // Unfavouriting removes the whole id 101 and leaves 1101, exactly as it was.
        TestSupport.waitFor(() -> SpStore.getInstance().getString("collectIds").equals("1101,"));
        p.btnFavorite.performClick();
        waitServer("collect", 101);
        a.finish();
        a = open(first.btnFavorites);
        // The favourites mode lists 101 and shows it as already collected.
        assertEquals(Arrays.asList(101), ids(a));
        assertEquals("已收藏", page(a).btnFavorite.getText().toString());
        SpStore.getInstance().put("collectIds", "");
        // With the cache emptied, a new home screen rebuilds it from the server as 101,.
        home(TestSupport.launch(HomeActivity.class));
        TestSupport.waitFor(() -> SpStore.getInstance().getString("collectIds").equals("101,"));
    }

    @Test
    public void clearWrongAnswers() {
        BankDetailActivity a = open(first.btnOrder);
        // The clear button is hidden in order practice and shows in wrong-answer practice.
        assertEquals(View.GONE, page(a).btnClear.getVisibility());
        answer(a, false);
        waitServer("wrong", 101);
        a.finish();
        a = open(first.btnWrong);
        TopicDetailFragment p = page(a);
        assertEquals(View.VISIBLE, p.btnClear.getVisibility());
        // Clearing closes the screen, shows the success toast and empties the server's wrong list.
        p.btnClear.performClick();
        BankDetailActivity shown = a;
        TestSupport.waitFor(shown::isFinishing);
        assertEquals("错题清零成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), server("wrong"));
    }

    @Test
    public void readAloudAndVipGatedTips() {
        // Registering both audio sources with a 3000 ms duration lets the shadow player prepare
        // and play them.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://audio.example/content/101.mp3"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://audio.example/skill/101.mp3"),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        BankDetailActivity a = open(first.btnOrder);
        // The player takes wrong-state calls as a device does: setDataSource throws, others err.
        shadowOf(a.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Moving to page 1 and back leaves page 0 current before the read-aloud taps.
        a.vpContent.setCurrentItem(1, true);
        a.vpContent.setCurrentItem(0, false);
        // Two taps on the page's voice button leave the player playing.
        page(a).btnVoice.performClick();
        page(a).btnVoice.performClick();
        assertTrue(a.mediaPlayer.isPlaying());
        // Without VIP, the screen's tips button opens the buy dialog, whose buy action starts the
        // buy screen.
        a.btnVoice.performClick();
        assertTrue(a.buyDialog.isShowing());
        a.buyDialog.findViewById(R.id.tvbuy).performClick();
        TestSupport.idle(10);
        TestSupport.launchNext(BuyActivity.class);
        a.finish();

        // After a 30-day grant, a new home screen fetches the entitlement, and the test waits
        // until buy auth reads 1.
        ExamServer.grantVip(USER, 30);
        home(TestSupport.launch(HomeActivity.class));
        TestSupport.waitFor(() -> UserPrefs.getBuyAuth() == 1);
        a = open(first.btnOrder);
        // With VIP, the tips dialog shows the question's skill text.
        a.btnVoice.performClick();
        TestSupport.idle(100);
        assertTrue(a.tipsDialog.isShowing());
        assertEquals("驾驶机动车上路必须随身携带驾驶证。", a.tipsDialog.tvSkill.getText().toString());
        // The tips dialog's voice button plays the skill audio, and the page's refresh task is
        // then set.
        popupView(R.id.btn_topic_tips_voice).performClick();
        TestSupport.idle(600);
        assertTrue(a.mediaPlayer.isPlaying());
        assertTrue(page(a).refreshTask != null);
        a.tipsDialog.dismiss();
        TestSupport.idle(100);
        // A wrong answer keeps the pager on page 0 and brings the tips dialog back.
        answer(a, false);
        assertEquals(0, a.vpContent.getCurrentItem());
        assertTrue(a.tipsDialog.isShowing());
    }

    @Test
    public void examPassAndFailThresholds() {
        BankDetailActivity a = open(first.btnSimulation);
        for (int size : new int[]{100, 50, 6}) {
            List<TopicRecordBean> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                // Ids cycle through 101 to 106 as i % 6 grows; i = 7, for example, gives 102.
                list.add(new TopicRecordBean(101 + i % 6, 0));
            }
            a.showRecords(list);
            // Pass limits are 90 right of 100 and 45 of 50. For 6 questions the loop runs all 6
            // and no dialog is expected; the null check before each call shows the dialog appears
            // on the threshold answer itself.
            int pass = size == 100 ? 90 : size == 50 ? 45 : size;
            for (int i = 0; i < pass; i++) {
                assertNull(a.passedDialog);
                a.onCorrectAnswer(i, 101);
            }
            assertEquals(size != 6, a.passedDialog != null && a.passedDialog.isShowing());
            if (a.passedDialog != null) {
                // After tvclose and showRecords the dialog fields are null again, which the next
                // round's checks depend on.
                a.passedDialog.findViewById(R.id.tvclose).performClick();
            }
            a.showRecords(list);
            // Fail limits are the 11th wrong answer of 100 and the 6th of 50, so 10 and 5 wrong
            // answers are still allowed.
            int fail = size == 100 ? 11 : size == 50 ? 6 : size;
            for (int i = 0; i < fail; i++) {
                assertNull(a.failedDialog);
                a.onWrongAnswer(i, 101);
            }
            assertEquals(size != 6, a.failedDialog != null && a.failedDialog.isShowing());
            if (a.failedDialog != null) {
                a.failedDialog.findViewById(R.id.tvclose).performClick();
            }
        }
    }

    @Test
    public void scoreRuleByCourseAndVehicle() {
        // Subject one on a car: 3 right answers score 3, one point each.
        BankDetailActivity a = open(first.btnSimulation);
        for (int i = 0; i < 3; i++) {
            a.indexAdapter.markRight(i);
        }
        a.btnDone.performClick();
        waitServer("scores", "3");
        // Motorcycle, subject one: 2 right answers score 4, two points each, and the scores list
        // puts the newest first.
        bank.rbMoto.performClick();
        a = open(first.btnSimulation);
        a.indexAdapter.markRight(0);
        a.indexAdapter.markRight(1);
        a.btnDone.performClick();
        waitServer("scores", "4", "3");
        // Car, subject four: 4 right answers score 8, two points each.
        bank.rbCar.performClick();
        a = open(fourth().btnSimulation);
        for (int i = 0; i < 4; i++) {
            a.indexAdapter.markRight(i);
        }
        a.btnDone.performClick();
        waitServer("scores", "8", "4", "3");
    }
}
