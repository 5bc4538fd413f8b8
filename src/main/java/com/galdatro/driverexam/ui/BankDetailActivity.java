/*
 * Runs one question-bank session. initParams reads the course, practice type and paper key, and
 * initView sets up the title, index grid, buttons and sounds. initData then asks the presenter for
 * the question list that matches the practice type. Whichever show callback answers fills records,
 * builds one TopicDetailFragment per record in the pager and starts the clock. onCorrectAnswer and
 * onWrongAnswer mark the index grid and move on; in exam mode (type 8) they open a pass or fail
 * dialog once a count reaches its threshold. The pager position is saved under progressKey so a
 * later session with the same type, course and vehicle can resume.
 */
package com.galdatro.driverexam.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.galdatro.driverexam.R;
import com.galdatro.driverexam.core.AbstractMvpActivity;
import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.fragment.TopicDetailFragment;
import com.galdatro.driverexam.ui.contract.BankDetailContract;
import com.galdatro.driverexam.ui.presenter.BankDetailPresenter;
import com.galdatro.driverexam.widget.TopicIndexDialog;
import com.galdatro.driverexam.widget.TopicTipsDialog;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.adapter.FragmentListAdapter;
import app.adapter.TopicBankAdapter;
import app.driver.common.dialog.PayPopupDialog;
import app.util.TopicStore;
import app.util.UserPrefs;
import base.lib.util.ActivityHolder;
import com.blankj.utilcode.util.ColorUtils;
import app.core.util.NumberUtils;
import lib.common.util.SpStore;
import base.lib.util.TaskUtils;
import com.lorrovik.core.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.litepal.LitePal;

import razerdp.basepopup.BasePopupWindow;

public class BankDetailActivity extends AbstractMvpActivity<BankDetailPresenter> implements BankDetailContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    /**
     * Looked up inside the title bar's right custom view in initView, not bound by annotation, so
     * it stays null until initView runs.
     */
    public Chronometer chronometer;

    @BindView(R.id.iv_bank_index)
    public AppCompatImageView ivBankIndex;

    @BindView(R.id.btn_last)
    public LinearLayoutCompat btnLast;

    @BindView(R.id.btn_count)
    public LinearLayoutCompat btnCount;

    @BindView(R.id.btn_done)
    public LinearLayoutCompat btnDone;

    @BindView(R.id.btn_voice)
    public LinearLayoutCompat btnVoice;

    @BindView(R.id.btn_next)
    public LinearLayoutCompat btnNext;

    @BindView(R.id.tv_bank_index)
    public AppCompatTextView tvBankIndex;

    @BindView(R.id.ll_bottom)
    public LinearLayoutCompat llBottom;

    @BindView(R.id.vp_content)
    public ViewPager2 vpContent;

    @BindView(R.id.pop)
    public LinearLayout pop;
    @BindView(R.id.rv_index)
    public RecyclerView rvIndex;
    @BindView(R.id.right)
    public TextView right;
    @BindView(R.id.wrong)
    public TextView wrong;
    @BindView(R.id.zhengquelv)
    public TextView zhengquelv;

    /**
     * One record per question, in pager order: index i here matches fragment i, pager page i and
     * grid cell i.
     */
    public List<TopicRecordBean> records = new ArrayList<>();
    /**
     * Built in setupPages with one TopicDetailFragment per record; the tips and voice code casts
     * entries back to that type by the current pager position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Set by collectTopic just before the toggle request, and read when the reply arrives in
     * showCollectToggled.
     */
    public boolean isCollected;
    public String currentTopicId;

    /**
     * Key for the saved pager position, built as type-course-vehicle; for example, type 1 and
     * course 4 give "1-4-" followed by the vehicle type.
     */
    public String progressKey;
    public TopicBankAdapter indexAdapter;

    /**
     * Read from the "course" extra; 1 to 4 select a course name, which initData and submitScore
     * depend on.
     */
    public int course;
    /**
     * Read from the "type" extra; 8 is the mock exam, and the other handled values are practice
     * modes.
     */
    public int practiceType;
    /**
     * Read from the "pk" extra; only the chapter-practice load (type 2) passes it on.
     */
    public String paperKey;

    public String modeTitle;
    public String courseName;
    /**
     * Set by submitScore and shown later in the result dialog.
     */
    public int score;

    /**
     * Maps 1 to the success sample and 2 to the wrong sample, as returned by SoundPool.load in
     * initView.
     */
    public HashMap<Integer, Integer> soundIds = new HashMap<>();
    public MediaPlayer mediaPlayer;
    public SoundPool soundPool;

    /**
     * Shared with the current page's title blink and cancelled in onDestroy.
     */
    public Timer timer = new Timer();
    /**
     * Kept so a later setupPages call can unregister it before registering a new one.
     */
    public ViewPager2.OnPageChangeCallback pageCallback;

    public TopicTipsDialog tipsDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_detail;
    }

    @Override
    public BankDetailPresenter createPresenter() {
        return new BankDetailPresenter();
    }

    @Override
    public void initParams(Bundle arguments) {
        // Bundle.getInt returns 0 for a missing key, which matches no case in the switches below.
        course = arguments.getInt("course");
        practiceType = arguments.getInt("type");
        paperKey = arguments.getString("pk");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        showLoadingMessage("正在加载题库...");
        chronometer = titleBar.getRightCustomView().findViewById(R.id.chronometer);

        // The vehicle type is read once here, so the key does not follow a vehicle change made
        // while this screen is open.
        progressKey = practiceType + "-" + course + "-" + TopicStore.getVehicleType();
        TopicStore.setTopicType(practiceType);
        // Only type 8 (the mock exam) shows the submit button; every other handled type hides it.
        switch (practiceType) {
            case 1:
                modeTitle = "顺序练习";
                btnDone.setVisibility(View.GONE);
                break;
            case 2:
                modeTitle = "章节练习";
                btnDone.setVisibility(View.GONE);
                break;
            case 3:
                modeTitle = "随机练习";
                btnDone.setVisibility(View.GONE);
                break;
            case 4:
                modeTitle = "我的错题";
                btnDone.setVisibility(View.GONE);
                break;
            case 5:
                modeTitle = "我的收藏";
                btnDone.setVisibility(View.GONE);
                break;
            case 6:
                modeTitle = "精选500题";
                btnDone.setVisibility(View.GONE);
                break;
            case 8:
                modeTitle = "模拟考试";
                btnDone.setVisibility(View.VISIBLE);
                break;
            case 9:
                modeTitle = "注销恢复";
                btnDone.setVisibility(View.GONE);
                break;
            case 10:
                modeTitle = "满分学习";
                btnDone.setVisibility(View.GONE);
                break;
        }
        // Sets courseName, which initData later tests for "一" to choose the course argument sent
        // to the presenter.
        switch (course) {
            case 1:
                courseName = "科目一";
                break;
            case 2:
                courseName = "科目二";
                break;
            case 3:
                courseName = "科目三";
                break;
            case 4:
                courseName = "科目四";
                break;
        }
        //标题栏
        titleBar.getCenterTextView().setText(modeTitle + "-" + courseName);
        // The back button deletes every stored TopicRecordBean row, not just this mode's, then closes the
        // screen.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                //清空记录
                if (LitePal.findAll(TopicRecordBean.class) != null && LitePal.findAll(TopicRecordBean.class).size() > 0) {
                    LitePal.deleteAll(TopicRecordBean.class);
                }
                ActivityHolder.finishActivity(activity, true);
            }
        });

        // Six-column grid of question numbers that serves as the quick-jump panel.
        rvIndex.setLayoutManager(new GridLayoutManager(activity, 6));
        rvIndex.setFocusable(false);
        indexAdapter = new TopicBankAdapter();
        rvIndex.setAdapter(indexAdapter);

        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setUserInputEnabled(true);
        // A tap jumps straight to that page without animation, then closes the panel and restores
        // the unselected style, as toggleIndexPopup does when closing.
        indexAdapter.setOnItemClickListener((adapter, view, position) -> {
            tvBankIndex.setText((position + 1) + " / " + records.size());
            vpContent.setCurrentItem(position, false);
            pop.setVisibility(View.GONE);
            tvBankIndex.setTextColor(ColorUtils.getColor(R.color.color_bank_default));
            ivBankIndex.setImageResource(R.mipmap.ic_bank_count);
        });

        bindClickListeners(btnLast, btnCount, btnDone, btnVoice, btnNext);

        mediaPlayer = new MediaPlayer();
        // A pool with a single stream for the short right and wrong effects; voice explanations go
        // through mediaPlayer instead.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds.put(1, soundPool.load(activity, R.raw.success, 1));
        soundIds.put(2, soundPool.load(activity, R.raw.wrong, 1));
    }

    @Override
    public void onThomasClick(View v) {
        if (v == btnLast) {
            goPreviousTopic();
        } else if (v == btnCount) {
            toggleIndexPopup();
        } else if (v == btnVoice) {
            // The voice button needs buy auth equal to 1 and a current time before the stored end
            // time; failing either check shows the purchase prompt.
            if (UserPrefs.getBuyAuth() == 1 && TimeUtils.getCurrentTime() < UserPrefs.getBuyAuthEndTime()) {
                showTipsDialog();
            } else {
                showBuyDialog();
            }
        } else if (v == btnDone) {
            submitScore();
        } else if (v == btnNext) {
            goNextTopic();
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public final void goPreviousTopic() {
        // Page 0 has no previous page, so the user gets a toast instead.
        if (vpContent.getCurrentItem() == 0) {
            ToastUtils.s("已经是第一题了");
        } else {
            vpContent.setCurrentItem(vpContent.getCurrentItem() - 1, true);
        }
    }

    //快速切换
    public final void toggleIndexPopup() {
        // Opening the panel refreshes the right, wrong and accuracy figures from the adapter;
        // closing it only resets the styling.
        if (pop.getVisibility() == View.VISIBLE) {
            pop.setVisibility(View.GONE);
            tvBankIndex.setTextColor(ColorUtils.getColor(R.color.color_bank_default));
            ivBankIndex.setImageResource(R.mipmap.ic_bank_count);
        } else {
            pop.setVisibility(View.VISIBLE);
            tvBankIndex.setTextColor(ColorUtils.getColor(R.color.color_bank_selected));
            ivBankIndex.setImageResource(R.mipmap.ic_bank_count_selected);
            right.setText("正确：" + indexAdapter.countRight());
            wrong.setText("错误：" + indexAdapter.countWrong());
            //设置数据-正确率
            if (indexAdapter.countRight() + indexAdapter.countWrong() == 0) {
                zhengquelv.setText("正确率：0%");
            } else {
                zhengquelv.setText("正确率：" + NumberUtils.formatDecimal((float) indexAdapter.countRight() / (indexAdapter.countRight() + indexAdapter.countWrong()) * 100, 2, false) + "%");
            }
        }
    }
    public void goNextTopic() {
        // The last index is records.size() - 1; at that page a toast replaces the move.
        if (vpContent.getCurrentItem() == records.size() - 1) {
            ToastUtils.s("已经是最后一题了");
        } else {
            vpContent.setCurrentItem(vpContent.getCurrentItem() + 1, true);
        }
    }

    /**
     * Plays a file path or URL synchronously; stop and reset come first because MediaPlayer only
     * takes a new data source once it is back in the idle state.
     */
    public void playAudio(String path) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            ToastUtils.s("音频文件有误");
            e.printStackTrace();
        }
    }

    public void onCorrectAnswer(int position, int id) {
        // markRight runs before the count check below, so the answer just given is already
        // counted.
        soundPool.play(soundIds.get(1), 1f, 1f, 0, 0, 1f);
        indexAdapter.markRight(position);
        // Advancing comes before the pass check; on the last question this only shows the "last
        // question" toast.
        goNextTopic();

        //判断是否完成
        if (practiceType == 8) {
            // Pass thresholds: 90 right out of 100 questions, or 45 out of 50. The == test fires
            // exactly once, when the count reaches the mark.
            int target = 0;
            if (records.size() == 100) {
                target = 90;
            } else if (records.size() == 50) {
                target = 45;
            }
            if (indexAdapter.countRight() == target) {
                showPassedDialog();
            }
        }
    }

    public final void showPassedDialog() {
        // The view is inflated on every call, but it is used only when no dialog is held; if
        // passedDialog is still set, the old dialog and its view are shown again.
        View contentView = View.inflate(activity, R.layout.pop_result, null);

        RelativeLayout pop_words = contentView.findViewById(R.id.pop_words);
        RelativeLayout close = contentView.findViewById(R.id.close);
        TextView tvclose = contentView.findViewById(R.id.tvclose);
        TextView submit = contentView.findViewById(R.id.submit);
        TextView tips = contentView.findViewById(R.id.tips);

        submit.setVisibility(View.GONE);


        // The empty handler consumes taps on the card so they do not reach the close area behind
        // it.
        pop_words.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止点击穿透
            }
        });
        tips.setText("恭喜您，已合格，可以交卷拉~");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passedDialog != null) {
                    passedDialog.dismiss();
                    passedDialog = null;
                }
                submitScore();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passedDialog != null) {
                    passedDialog.dismiss();
                    passedDialog = null;
                }
            }
        });
        tvclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passedDialog != null) {
                    passedDialog.dismiss();
                    passedDialog = null;
                }
            }
        });
        if (passedDialog == null) {
            passedDialog = new PayPopupDialog(activity,
                    0,
                    0, contentView, R.style.MyDialog);
            passedDialog.setCancelable(false);
            passedDialog.setCanceledOnTouchOutside(false);
        }
        passedDialog.show();
    }
    /**
     * Each result dialog field is created lazily by its show method and set to null on dismissal,
     * so the next show builds it again around a fresh view.
     */
    public PayPopupDialog passedDialog;
    public PayPopupDialog failedDialog;
    public PayPopupDialog subscoreDialog;
    public PayPopupDialog buyDialog;


    public void onWrongAnswer(int position, int id) {
        // Outside the exam, a wrong answer plays the error sound; paid users then stay on the
        // question with tips, and others move on. In the exam, the quiz always advances.
        if (practiceType != 8) {
            soundPool.play(soundIds.get(2), 1f, 1f, 0, 0, 1f);
            if (UserPrefs.getBuyAuth() == 1 && TimeUtils.getCurrentTime() < UserPrefs.getBuyAuthEndTime()) {
                soundPool.play(soundIds.get(2), 1f, 1f, 0, 0, 1f);
                showTipsDialog();
            } else {
                goNextTopic();
            }
        } else {
            goNextTopic();
        }
        // The answer is marked wrong and the topic id uploaded in every mode, after the navigation
        // above.
        indexAdapter.markWrong(position);
        presenter.uploadAnswers(UserPrefs.getUid(), "" + id);

        //判断是否结束
        if (practiceType == 8) {
            // Fail thresholds: 11 wrong out of 100 or 6 out of 50, just past the pass margins of
            // 10 and 5. As with passing, == fires once, at that count.
            int target = 0;
            if (records.size() == 100) {
                target = 11;
            } else if (records.size() == 50) {
                target = 6;
            }
            if (indexAdapter.countWrong() == target) {
                showFailedDialog();
            }
        }
    }

    public final void showTipsDialog() {
        // One dialog is reused; it is dismissed if open, pointed at the current question's topic,
        // and shown again, and its listeners are replaced on each call.
        if (tipsDialog == null) {
            tipsDialog = new TopicTipsDialog(activity);
        }
        if (tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        tipsDialog.setTopicId(records.get(vpContent.getCurrentItem()).getTopicId());
        tipsDialog.showPopupWindow();
        tipsDialog.setOnVoiceListener(() -> {
            scheduleVoicePlay();
        });

        // Closing the tips stops the voice and the current page's title blink, which
        // scheduleVoicePlay started.
        tipsDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mediaPlayer.pause();
                ((TopicDetailFragment) fragments.get(vpContent.getCurrentItem())).stopBlink();
            }
        });
    }

    private void scheduleVoicePlay() {
        ((TopicDetailFragment) fragments.get(vpContent.getCurrentItem())).startBlinkTitle(timer);
        TaskUtils.runDelayed(() -> playCurrentVoice(), 500);
    }

    private void playCurrentVoice() {
        // Looks up the current record's topic in TopicStore and plays its skill voice path.
        playAudio(TopicStore.findTopic(records.get(vpContent.getCurrentItem()).getTopicId()).getSkill_voice());
    }

    @Override
    public void showTopics(List<TopicBean> topics) {
        // Like showTopicList, this wraps each topic id in a new record, replaces the list,
        // rebuilds the pages and restarts the clock.
        llBottom.setVisibility(View.VISIBLE);
        List<TopicRecordBean> topicRecordBeans = new ArrayList<>();
        for (TopicBean topicBean : topics) {
            topicRecordBeans.add(new TopicRecordBean(topicBean.getTopicId(), 0));
        }
        records.clear();
        records.addAll(topicRecordBeans);
        setupPages();
        dismissLoading();
        startTimer();
    }

    public final void startTimer() {
        // h is computed right after the base is reset, so the difference is about 0 ms, h is 0 and
        // the format prefix becomes "00:".
        chronometer.setBase(SystemClock.elapsedRealtime());
        int h = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60);
        chronometer.setFormat("0" + String.valueOf(h) + ":%s");
        chronometer.start();
    }

    public final void setupPages() {
        //创建Fragment
        fragments.clear();
        int i = 0;
        for (TopicRecordBean bean : records) {
            fragments.add(TopicDetailFragment.newInstance(i++, bean.getTopicId()));
        }
        indexAdapter.setList(records);
        vpContent.setAdapter(new FragmentListAdapter(activity, fragments));
        //如果模拟考试，回到第一题
        if (practiceType == 8) {
            // The exam always starts at question 1: the saved position is zeroed here, so the jump
            // below lands on page 0 and no resume dialog appears.
            TopicStore.saveTopicInt(progressKey, 0);
        }

        // Keeps up to 5 pages on each side of the current one alive.
        vpContent.setOffscreenPageLimit(5);
        // The saved position is applied before the page callback is registered (a reload first
        // drops the one of the list before), so this jump neither rewrites the position nor
        // requests detail info.
        vpContent.unregisterOnPageChangeCallback(pageCallback);
        vpContent.setCurrentItem(TopicStore.getTopicInt(progressKey), false);
        tvBankIndex.setText((TopicStore.getTopicInt(progressKey) + 1) + " / " + records.size());
        vpContent.registerOnPageChangeCallback(pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                //停止语音
                mediaPlayer.pause();
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The saved position is updated on every page change; this is what lets a later
                // session resume here.
                TopicStore.saveTopicInt(progressKey, position);
                tvBankIndex.setText((position + 1) + " / " + records.size());
                // The topic id is taken from the pager's current item rather than the position
                // argument.
                presenter.fetchDetailInfo(UserPrefs.getUid(), "" + records.get(vpContent.getCurrentItem()).getTopicId());
            }
        });
        // The resume prompt only appears when there is saved progress past the first question and
        // the session is not an exam.
        if (TopicStore.getTopicInt(progressKey) > 0) {
            if (practiceType != 8) {
                //弹出卷面识记
                showTopicIndexDialog();
            }
        }
    }

    public final void showTopicIndexDialog() {
        TopicIndexDialog indexDialog = new TopicIndexDialog(activity);
        indexDialog.showPopupWindow();
        indexDialog.setOnChoiceListener(new TopicIndexDialog.OnChoiceListener() {
            @Override
            public void onContinue() {
                // The pager already sits at this position from setupPages, so the label is set
                // directly here as well.
                int topicInt = TopicStore.getTopicInt(progressKey);
                //跳转指定题目
                vpContent.setCurrentItem(topicInt, false);
                tvBankIndex.setText((topicInt + 1) + " / " + records.size());
            }

            @Override
            public void onRestart() {
                //清空进度，重新开始
                TopicStore.saveTopicInt(progressKey, 0);
                vpContent.setCurrentItem(0, false);
            }
        });

    }

    @Override
    public void showInfo(String info) {
        // The info text is not shown; only the loading state is cleared.
        dismissLoading();
    }

    @Override
    public void showWarning(String msg) {

        Log.e("----", "统计题：" + msg);
    }
    @Override
    public void showScoreSubmitted(String reply) {
        // Opens the result dialog, which reads the score field set in submitScore and the clock
        // text at this moment.
        dismissLoading();
        showSubscoreDialog();
    }

    public void showSubscoreDialog() {
        View contentView = View.inflate(activity, R.layout.pop_subscore, null);

        RelativeLayout pop_words = contentView.findViewById(R.id.pop_words);
        RelativeLayout close = contentView.findViewById(R.id.close);
        TextView tvclose = contentView.findViewById(R.id.tvclose);
        TextView score_tv = contentView.findViewById(R.id.score);
        TextView time_tv = contentView.findViewById(R.id.time);
        TextView more = contentView.findViewById(R.id.more);

        score_tv.setText(score + "分");
        // Takes the chronometer's current display, so the time shown is the moment of submission.
        time_tv.setText("用时：" + chronometer.getText().toString());
        pop_words.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止点击穿透
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscoreDialog != null) {
                    subscoreDialog.dismiss();
                    subscoreDialog = null;
                }
                // "More" clears the last paper's records and loads a new exam list (type 4),
                // sending "1" for course one and "4" otherwise.
                LitePal.deleteAll(TopicRecordBean.class);
                showLoadingMessage("正在加载题库...");
                presenter.loadTopicList(courseName.contains("一") ? "1" : "4", TopicStore.getVehicleType(), 4,
                        UserPrefs.getUid());
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscoreDialog != null) {
                    subscoreDialog.dismiss();
                    subscoreDialog = null;
                }
                // Closing the result closes the whole screen, unlike the pass and fail dialogs,
                // which only dismiss themselves.
                ActivityHolder.finishActivity(activity);
            }
        });
        tvclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subscoreDialog != null) {
                    subscoreDialog.dismiss();
                    subscoreDialog = null;
                }
                ActivityHolder.finishActivity(activity);
            }
        });
        if (subscoreDialog == null) {
            subscoreDialog = new PayPopupDialog(activity,
                    0,
                    0, contentView, R.style.MyDialog);
            subscoreDialog.setCancelable(false);
            subscoreDialog.setCanceledOnTouchOutside(false);
        }
        subscoreDialog.show();
    }

    @Override
    public void showTopicList(List<TopicBean> topics) {
        // Every topic becomes a new record; this path and showTopics are identical.
        llBottom.setVisibility(View.VISIBLE);
        List<TopicRecordBean> topicRecordBeans = new ArrayList<>();
        for (TopicBean topicBean : topics) {
            topicRecordBeans.add(new TopicRecordBean(topicBean.getTopicId(), 0));
        }
        records.clear();
        records.addAll(topicRecordBeans);
        setupPages();
        dismissLoading();

        startTimer();
    }

    @Override
    public void showRecords(List<TopicRecordBean> records) {
        llBottom.setVisibility(View.VISIBLE);
        // Stored records are copied into the field's own list, so later changes to the argument
        // list do not affect the pager.
        this.records.clear();
        this.records.addAll(records);
        setupPages();
        dismissLoading();

        startTimer();
    }

    @Override
    public void showRecordList(List<TopicRecordBean> records) {
        llBottom.setVisibility(View.VISIBLE);
        this.records.clear();
        this.records.addAll(records);
        setupPages();
        dismissLoading();

        startTimer();
    }

    @Override
    public void showEmpty() {
        ToastUtils.s("暂无数据");
        // The bottom buttons are hidden because there are no pages, but the clock still starts.
        llBottom.setVisibility(View.GONE);
        dismissLoading();

        startTimer();
    }

    @Override
    public void onError(Object error, String message) {
        dismissLoading();
        ToastUtils.s("暂无数据");
    }

    /**
     * Collected ids are kept as one comma-joined string under "collectIds". A true isCollected
     * means the topic was collected, so that whole id and one comma are removed; otherwise ",<id>"
     * is appended.
     */
    @Override
    public void showCollectToggled(String msg) {
        //判断加入收藏还是取消收藏
        String ids;
        if (isCollected) {
            //取消操作，从列表里面删除id
            ids = "," + SpStore.getInstance().getString("collectIds") + ",";
            if (ids.contains("," + currentTopicId + ",")) {
                ids = ids.replace("," + currentTopicId + ",", ",");
            }
            ids = ids.substring(1, ids.length() - 1);
        } else {
            //添加操作
            ids = SpStore.getInstance().getString("collectIds") + "," + currentTopicId;
        }
        SpStore.getInstance().putString("collectIds", ids);
        dismissLoading();
    }

    @Override
    public void showSpecialTopics(String message) {
        // Expects a bracketed comma list such as "[3,7,12]" or "[3, 7, 12]". Spaces around the ids
        // are trimmed; an empty list "[]" shows the empty state.
        String[] split = message.replace("[", "").replace("]", "").split(",");
        llBottom.setVisibility(View.VISIBLE);
        List<TopicRecordBean> topicRecordBeans = new ArrayList<>();
        for (String s : split) {
            if (!s.trim().isEmpty()) {
                // Integer.parseInt throws NumberFormatException on any entry that is not a plain
                // integer after trimming.
                topicRecordBeans.add(new TopicRecordBean(Integer.parseInt(s.trim()), 0));
            }
        }
        if (topicRecordBeans.isEmpty()) {
            showEmpty();
            return;
        }
        records.clear();
        records.addAll(topicRecordBeans);
        setupPages();
        dismissLoading();
        startTimer();
    }

    @Override
    public void showToast(String msg) {
        dismissLoading();
        // The text is fixed and msg is not displayed; the screen then closes.
        ToastUtils.s("错题清零成功");
        ActivityHolder.finishActivity(activity);
    }

    public final void showFailedDialog() {
        // Same layout as the pass dialog, but the submit button stays visible and submits the
        // score.
        View contentView = View.inflate(activity, R.layout.pop_result, null);

        RelativeLayout pop_words = contentView.findViewById(R.id.pop_words);
        RelativeLayout close = contentView.findViewById(R.id.close);
        TextView tvclose = contentView.findViewById(R.id.tvclose);
        TextView submit = contentView.findViewById(R.id.submit);
        TextView tips = contentView.findViewById(R.id.tips);

        tips.setText("未合格，请您继续努力");
        pop_words.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止点击穿透
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failedDialog != null) {
                    failedDialog.dismiss();
                    failedDialog = null;
                }
                submitScore();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failedDialog != null) {
                    failedDialog.dismiss();
                    failedDialog = null;
                }
            }
        });
        tvclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failedDialog != null) {
                    failedDialog.dismiss();
                    failedDialog = null;
                }
            }
        });
        if (failedDialog == null) {
            failedDialog = new PayPopupDialog(activity,
                    0,
                    0, contentView, R.style.MyDialog);
            failedDialog.setCancelable(false);
            failedDialog.setCanceledOnTouchOutside(false);
        }
        failedDialog.show();
    }

    @Override
    public void initData() {
        //清空记录
        if (LitePal.findAll(TopicRecordBean.class) != null && LitePal.findAll(TopicRecordBean.class).size() > 0) {
            // Old records are cleared before any load, so each session starts from the list the
            // presenter returns.
            LitePal.deleteAll(TopicRecordBean.class);
        }
        // Each practice type picks its own presenter load. Types 3, 6 and 8 share loadTopicList
        // with list kinds 2, 3 and 4, while types 9 and 10 use loadSpecialTopics with kinds 5 and
        // 6.
        switch (practiceType) {
            case 1:
                presenter.loadTopicsLocal("" + course);
                break;
            case 2:
                //章节练习
                presenter.loadFilteredRecords("" + course, TopicStore.getVehicleType(), paperKey,
                        UserPrefs.getUid());
                break;
            case 3:
                // This needs course to be 1 to 4 so initView has set courseName; course 1 sends
                // "1", and courses 2 to 4 all send "4".
                presenter.loadTopicList(courseName.contains("一") ? "1" : "4", TopicStore.getVehicleType(), 2,
                        UserPrefs.getUid());
                break;
            case 4:
                //我的错题
                presenter.loadWrongTopics(UserPrefs.getUid());
                break;
            case 5:
                //我的收藏
                presenter.loadCollectIds(UserPrefs.getUid());
                break;
            case 6:
                presenter.loadTopicList(courseName.contains("一") ? "1" : "4", TopicStore.getVehicleType(), 3,
                        UserPrefs.getUid());
                break;
            case 8:
                presenter.loadTopicList(courseName.contains("一") ? "1" : "4", TopicStore.getVehicleType(), 4,
                        UserPrefs.getUid());
                break;
            case 9:
                //注销恢复
                presenter.loadSpecialTopics(courseName.contains("一") ? "1" : "4", TopicStore.getVehicleType(), 5,
                        UserPrefs.getUid());
                break;
            case 10:
                presenter.loadSpecialTopics(courseName.contains("一") ? "1" : "4", TopicStore.getVehicleType(), 6,
                        UserPrefs.getUid());
                break;
        }
    }

    /**
     * Stops the clock and the blink timer and releases the player and the sound pool before the
     * base class tears down.
     */
    @Override
    public void onDestroy() {
        chronometer.stop();
        timer.cancel();
        mediaPlayer.release();
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Scores the exam from the right-answer count alone, at pointsPerRight points per correct
     * answer.
     */
    public void submitScore() {
        //交卷
        int pointsPerRight = 1;
        // Points per right answer: course 1 gives 1, or 2 for vehicle type "D/E/F"; course 4 gives
        // 2; courses 2, 3 and any other value give 0.
        switch (course) {
            case 1:
                courseName = "科目一";
                if (TextUtils.equals(TopicStore.getVehicleType(), "D/E/F")) {
                    pointsPerRight = 2;
                }
                break;
            case 2:
                courseName = "科目二";
                pointsPerRight = 0;
                break;
            case 3:
                courseName = "科目三";
                pointsPerRight = 0;
                break;
            case 4:
                courseName = "科目四";
                pointsPerRight = 2;
                break;
            default:
                pointsPerRight = 0;
                break;
        }
        // Wrong answers cost nothing; for example, 45 right on course 4 gives 2 * 45 = 90.
        score = pointsPerRight * indexAdapter.countRight();
        showLoadingMessage("正在提交成绩...");
        // The user id, school id, course and score are sent as strings; the reply arrives in
        // showScoreSubmitted.
        presenter.submitScore(UserPrefs.getUid(), UserPrefs.getSchoolId(), "4",
                course + "", score + "");
    }


    public void clearWrongTopics() {
        presenter.clearWrongTopics(UserPrefs.getUid());
    }

    /**
     * wasCollected records whether the topic is already collected; showCollectToggled reads it to
     * decide between removing and adding.
     */
    public void collectTopic(int topicId, boolean wasCollected) {
        // This must be set before the request, because showCollectToggled reads both fields when
        // the reply arrives.
        isCollected = wasCollected;
        currentTopicId = topicId + "";
        presenter.toggleCollect(UserPrefs.getUid(), topicId + "");
    }

    public void showBuyDialog() {
        View contentView = View.inflate(activity, R.layout.pop_buy, null);
        // As with the result dialogs, a tap on the card itself is swallowed, and the dialog cannot
        // be cancelled by back or by touching outside.
        RelativeLayout pop_buy = contentView.findViewById(R.id.pop_buy);
        RelativeLayout close = contentView.findViewById(R.id.close);
        TextView tvbuy = contentView.findViewById(R.id.tvbuy);
        pop_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止点击穿透
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyDialog != null) {
                    buyDialog.dismiss();
                    buyDialog = null;
                }
            }
        });
        tvbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyDialog != null) {
                    buyDialog.dismiss();
                    buyDialog = null;
                }
                // The dialog closes before BuyActivity opens, so the next voice tap after
                // returning builds a new prompt.
                ActivityHolder.startActivity(BuyActivity.class);
            }
        });
        if (buyDialog == null) {
            buyDialog = new PayPopupDialog(activity,
                    0,
                    0, contentView, R.style.MyDialog);
            buyDialog.setCancelable(false);
            buyDialog.setCanceledOnTouchOutside(false);
        }
        buyDialog.show();
    }
}
