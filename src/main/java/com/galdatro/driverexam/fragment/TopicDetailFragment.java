/*
 * Shows one driving-exam question and lets the user answer it. The fragment reads a topic id and
 * position from its arguments, loads the topic and any earlier answer record from TopicStore, and
 * parses the topic's fields JSON into the question detail. It then builds the numbered title and
 * shows the answer options. A tap on an option goes through onThomasClick to submitAnswer.
 * submitAnswer compares the answer with the stored one, saves a new record, reports the outcome to
 * the host BankDetailActivity, and styles the options through the show…Result methods. The
 * topicRecord field is shared by initView, onResumeRefresh, submitAnswer and stopBlink. A
 * caller-supplied Timer can flash the bracketed words in the title until stopBlink is called.
 */
package com.galdatro.driverexam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.TopicDetailBean;
import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.ui.BankDetailActivity;
import com.galdatro.driverexam.widget.PreviewDialog;

import app.base.BaseFaceLazyFragment;
import app.util.TopicStore;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The host activity must be a BankDetailActivity, because initView and the click handlers cast
 * activity to it unconditionally.
 */
public class TopicDetailFragment
        extends BaseFaceLazyFragment {

    @BindView(R.id.btn_favorite)
    public SuperButton btnFavorite;
    @BindView(R.id.btn_voice)
    public SuperButton btnVoice;
    @BindView(R.id.btn_clear)
    public SuperButton btnClear;
    @BindView(R.id.btn_submit)
    public SuperButton btnSubmit;
    @BindView(R.id.tv_title)
    public AppCompatTextView tvTitle;
    @BindView(R.id.iv_content)
    public AppCompatImageView ivContent;
    @BindView(R.id.stv_answer_a)
    public SuperTextView stvAnswerA;
    @BindView(R.id.stv_answer_b)
    public SuperTextView stvAnswerB;
    @BindView(R.id.stv_answer_c)
    public SuperTextView stvAnswerC;
    @BindView(R.id.stv_answer_d)
    public SuperTextView stvAnswerD;
    @BindView(R.id.stv_answer_e)
    public SuperTextView stvAnswerE;
    @BindView(R.id.stv_answer_f)
    public SuperTextView stvAnswerF;
    @BindView(R.id.stv_answer_g)
    public SuperTextView stvAnswerG;
    @BindView(R.id.stv_answer_h)
    public SuperTextView stvAnswerH;

    /**
     * Read back from the arguments by readArguments, which has to run before initView because
     * initView uses topicId to load the topic.
     */
    public int topicId;
    /**
     * Zero-based position in the question list. The title shows index + 1, so index 0 appears as
     * "1.".
     */
    public int index;
    /**
     * Looked up by topicId in initView. Each later method reads topicBean.getType() from it
     * without a null check.
     */
    public TopicBean topicBean;
    /**
     * Parsed from topicBean's fields JSON. It holds the question text, the option texts, the
     * correct answer and the voice clip.
     */
    public TopicDetailBean topicDetail;
    /**
     * Null until the topic has been answered. submitAnswer replaces it with the newly saved
     * record, so onResumeRefresh and stopBlink redraw that latest answer.
     */
    public TopicRecordBean topicRecord;
    // 当前选中的答案列表
    public List<String> selectedAnswers = new ArrayList<>();
    /**
     * Assigned by startBlinkTitle. stopBlink cancels it, so stopBlink expects startBlinkTitle to
     * have run first.
     */
    public TimerTask refreshTask;
    /**
     * Flipped on every blink tick. It is true when the bracketed words were last drawn red and
     * false when they were last drawn transparent.
     */
    public boolean blinkOn = false;


    /**
     * The keys "id" and "index" must match the ones readArguments reads. If they differ,
     * Bundle.getInt returns 0 for the missing key.
     */
    public static TopicDetailFragment newInstance(int index, int topicId) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle args = new Bundle();
        args.putInt("id", topicId);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_topic_detail;
    }


    @Override
    public void initView(Bundle state, View root) {
        // onThomasClick tells the clicked view apart by comparing it by reference against these
        // fields, so every view it handles has to be registered here.
        bindClick(btnFavorite, btnVoice, btnClear);
        bindClicks(stvAnswerA, stvAnswerB, stvAnswerC, stvAnswerD, stvAnswerE, stvAnswerF, stvAnswerG, stvAnswerH, btnSubmit, ivContent);
        // The button text is the favourite state. The click handler decides add or remove by
        // comparing it with "已收藏", so both strings must stay in sync. Whole ids are matched.
        if (("," + SPUtils.getInstance().getString("collectIds") + ",").contains("," + topicId + ",")) {
            btnFavorite.setText("已收藏");
        } else {
            btnFavorite.setText("收藏");
        }
        // The clear button is shown only when practiceType is 4, and btnClear's click calls
        // clearWrongTopics on the activity.
        if (((BankDetailActivity) activity).practiceType == 4) {
            btnClear.setVisibility(View.VISIBLE);
        }
        // When practiceType is 5, the favourite text is set unconditionally. This overrides the
        // collectIds check above, so the next tap on the button takes the remove branch.
        if (((BankDetailActivity) activity).practiceType == 5) {
            btnFavorite.setText("已收藏");
        }
        // topicBean is used without a null check. If findTopic returns null for this id, the
        // fields lookup on the next line throws.
        topicBean = TopicStore.findTopic(topicId);
        topicDetail = JSON.parseObject(topicBean.getFields(), TopicDetailBean.class);
        topicRecord = TopicStore.findTopicRecord(topicId);

        // Worked example: index 4 gives "5." followed by a 16-pixel gap. The type icon and the
        // question text are appended after it.
        SpanUtils tb = SpanUtils.with(tvTitle).append(index + 1 + ".").appendSpace(16);
        // 初始化题目类型，选项
        switch (topicBean.getType()) {
            case 1:
                // 判断题
                tb.appendImage(R.mipmap.ic_type_judgment, 2);
                bindOptions();
                btnSubmit.setVisibility(View.GONE);
                if (topicRecord != null) {
                    showJudgmentResult(topicRecord);
                }
                break;
            case 2:
                // 单选题
                tb.appendImage(R.mipmap.ic_type_single, 2);
                bindOptions();
                btnSubmit.setVisibility(View.GONE);
                if (topicRecord != null) {
                    showSingleChoiceResult(topicRecord);
                }
                break;
            case 3:
                // 多选题
                tb.appendImage(R.mipmap.ic_type_multiple, 2);
                bindOptions();
                btnSubmit.setVisibility(View.VISIBLE);
                if (topicRecord != null) {
                    showMultipleResult(topicRecord);
                }
                break;
            default:
                break;
        }
        // The paragraph tags, "</br>" and the 【】 brackets are removed before display. For example,
        // "<p>请【减速】慢行</p>" becomes "请减速慢行". The line height is set to double the view's current
        // line height.
        tb.appendSpace(16).append(topicDetail.getContent().
                replace("<p>", "").
                replace("</p>", "").
                replace("</br>", "").
                replace("【", "").
                replace("】", ""))
                .setLineHeight(tvTitle.getLineHeight() * 2, 2).create();
        // TextUtils.isEmpty is true for both null and "", so a topic without an image hides the
        // image view, and the preview dialog can't be opened.
        if (TextUtils.isEmpty(topicBean.getImg())) {
            ivContent.setVisibility(View.GONE);
        } else {
            ivContent.setVisibility(View.VISIBLE);
            Glide.with(activity)
                    .load(topicBean.getImg())
                    .fitCenter()
                    .into(ivContent);
        }
    }

    @Override
    public boolean isLazyEnabled() {
        return false;
    }

    @Override
    public void readArguments(Bundle args) {
        // Bundle.getInt returns 0 for an absent key, so a fragment built without newInstance gets
        // topicId 0 and index 0.
        topicId = args.getInt("id");
        index = args.getInt("index");
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Reapplies styling from the topicRecord field, loaded in initView and set by each answer.
     */
    @Override
    public void onResumeRefresh() {
        super.onResumeRefresh();
        // An unanswered topic (topicRecord null) is left as it is. Any multiple-choice picks
        // highlighted by toggleMultipleChoice keep their styling.
        switch (topicBean.getType()) {
            case 1:
                // 判断题
                if (topicRecord != null) {
                    showJudgmentResult(topicRecord);
                }
                break;
            case 2:
                // 单选题
                if (topicRecord != null) {
                    showSingleChoiceResult(topicRecord);
                }
                break;
            case 3:
                // 多选题
                if (topicRecord != null) {
                    showMultipleResult(topicRecord);
                }
                break;
        }
    }

    @Override
    public void onThomasClick(View v) {
        // The current button text decides the action. When the text reads "已收藏", collectTopic gets
        // true and the text flips to "收藏", and the reverse happens otherwise. The favourite state
        // lives only in the text until the activity acts on it.
        if (v == btnFavorite) {
            if (btnFavorite.getText().toString().equals("已收藏")) {
                ((BankDetailActivity) activity).collectTopic(topicId, true);
                btnFavorite.setText("收藏");
            } else {
                ((BankDetailActivity) activity).collectTopic(topicId, false);
                btnFavorite.setText("已收藏");
            }

        } else if (v == btnVoice) {
            ((BankDetailActivity) activity).playAudio(topicDetail.getContent_voice());
        } else if (v == btnClear) {
            ((BankDetailActivity) activity).clearWrongTopics();
        } else if (v == ivContent) {
            // Only reachable when an image is shown, since initView hides ivContent when img is
            // empty.
            showPreviewDialog();
        } else if (v == stvAnswerA) {
            // Option A has three roles. For type 3 it toggles the letter without submitting. For
            // type 1 it submits "对", the value showJudgmentResult tests for. For every other type
            // it submits the letter.
            if (topicBean.getType() == 3) {
                toggleMultipleChoice(stvAnswerA, "A");
            } else if (topicBean.getType() == 1) {
                submitAnswer("对");
            } else {
                submitAnswer("A");
            }
        } else if (v == stvAnswerB) {
            // For type 1, option B submits "错". showJudgmentResult treats any answer other than
            // "对" as option B.
            if (topicBean.getType() == 3) {
                toggleMultipleChoice(stvAnswerB, "B");
            } else if (topicBean.getType() == 1) {
                submitAnswer("错");
            } else {
                submitAnswer("B");
            }
        } else if (v == stvAnswerC) {
            if (topicBean.getType() == 3) {
                toggleMultipleChoice(stvAnswerC, "C");
            } else {
                submitAnswer("C");
            }
        } else if (v == stvAnswerD) {
            if (topicBean.getType() == 3) {
                toggleMultipleChoice(stvAnswerD, "D");
            } else {
                submitAnswer("D");
            }
        } else if (v == stvAnswerE) {
            if (topicBean.getType() == 3) {
                toggleMultipleChoice(stvAnswerE, "E");
            } else {
                submitAnswer("E");
            }
        } else if (v == stvAnswerF) {
            if (topicBean.getType() == 3) {
                toggleMultipleChoice(stvAnswerF, "F");
            } else {
                submitAnswer("F");
            }
        } else if (v == stvAnswerG) {
            if (topicBean.getType() == 3) {
                toggleMultipleChoice(stvAnswerG, "G");
            } else {
                submitAnswer("G");
            }
        } else if (v == stvAnswerH) {
            if (topicBean.getType() == 3) {
                toggleMultipleChoice(stvAnswerH, "H");
            } else {
                submitAnswer("H");
            }
        } else if (v == btnSubmit) {
            // The picks are joined in option order. With nothing selected this submits an empty
            // string, which is judged like any other answer.
            Collections.sort(selectedAnswers);
            // Worked example: tapping C and then A leaves [C, A], which sorts to [A, C] and is
            // submitted as "A;C". That answer is judged correct only if the stored answer is the
            // same letters joined by semicolons in the same order, ignoring case.
            submitAnswer(TextUtils.join(";", selectedAnswers));

        }
    }

    /**
     * 显示图片预览弹窗的方法
     * <p>
     * 该方法首先创建一个PreviewDialog对象，并将其与活动关联，然后显示对话框，并加载题目的图片
     */
    public final void showPreviewDialog() {
        // 创建PreviewDialog对象，关联当前活动
        PreviewDialog previewDialog = new PreviewDialog(activity);

        // 显示预览对话框
        previewDialog.showDialog();

        // 加载题目的图片到预览对话框中
        previewDialog.setImage(topicBean.getImg());
    }


    /**
     * 提交答案的方法.
     *
     * @param answer 用户提交的答案
     */
    public final void submitAnswer(String answer) {
        // Only when TopicStore.getTopicType() is 8 are all eight options locked after the first
        // answer. In other cases the options stay clickable, and a later tap saves a new record
        // and replaces topicRecord.
        if (TopicStore.getTopicType() == 8) {
            disableAnswer(stvAnswerA);
            disableAnswer(stvAnswerB);
            disableAnswer(stvAnswerC);
            disableAnswer(stvAnswerD);
            disableAnswer(stvAnswerE);
            disableAnswer(stvAnswerF);
            disableAnswer(stvAnswerG);
            disableAnswer(stvAnswerH);
        }
        // This local shadows the field until the assignment below copies it across.
        TopicRecordBean topicRecord;
        // The comparison ignores case, so "a;c" matches a stored "A;C". Any difference in the
        // separator or the order makes the answer wrong.
        if (topicDetail.getAnswer().toLowerCase().equals(answer.toLowerCase())) {
            // 回答正确
            topicRecord = new TopicRecordBean(topicId, topicBean.getType(), 1, answer);
            // The record is saved before the activity is told, so onCorrectAnswer and
            // onWrongAnswer run after the record is stored.
            topicRecord.save();
            ((BankDetailActivity) activity).onCorrectAnswer(index, topicId);

        } else {
            // 回答错误
            topicRecord = new TopicRecordBean(topicId, topicBean.getType(), 2, answer);
            topicRecord.save();

            ((BankDetailActivity) activity).onWrongAnswer(index, topicId);
        }
        // The record just built is kept in the topicRecord field too, so later redraws show it.
        this.topicRecord = topicRecord;
        // The options are restyled straight away from the record just built, using the same
        // drawing methods as initView and onResumeRefresh.
        switch (topicBean.getType()) {
            case 1:
                // 判断题
                showJudgmentResult(topicRecord);
                break;
            case 2:
                // 单选题
                showSingleChoiceResult(topicRecord);
                break;
            case 3:
                // 多选题
                showMultipleResult(topicRecord);
                break;

        }

    }

    /**
     * The first tap adds the letter and highlights the option, and a second tap removes it and
     * restores the default style. Because of this, selectedAnswers never holds the same letter
     * twice.
     */
    public final void toggleMultipleChoice(SuperTextView superTextView, String answer) {
        if (selectedAnswers.contains(answer)) {
            selectedAnswers.remove(answer);
            resetAnswerStyle(superTextView);
        } else {
            selectedAnswers.add(answer);
            markSelected(superTextView);
        }
    }

    // 将某个答案标记为选中状态的方法
    public final void markSelected(SuperTextView superTextView) {
        // Each marking method ignores a null view, so a style call on a view that is not bound
        // does nothing.
        if (superTextView != null) {
            superTextView.getLeftTextView().setTextColor(ColorUtils.getColor(R.color.color_bank_selected));
            superTextView.getCenterTextView().setTextColor(ColorUtils.getColor(R.color.color_bank_selected));
            superTextView.getLeftTextView().getPaint().setFakeBoldText(true);
            superTextView.getCenterTextView().getPaint().setFakeBoldText(true);
        }
    }

    // 禁用某个文本视图的方法
    public final void disableAnswer(SuperTextView superTextView) {
        // Both enabled and clickable are turned off, so the option no longer reaches
        // onThomasClick.
        superTextView.setEnabled(false); // 禁用文本视图
        superTextView.setClickable(false); // 设置文本视图为无法点击
    }

    /**
     * The task runs first at once and then every 500 ms on the caller's timer thread, and each run
     * posts the redraw to the UI thread. The Timer belongs to the caller. Only refreshTask is
     * kept, so stopBlink can cancel this task.
     */
    public void startBlinkTitle(Timer timer) {
        timer.schedule(refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Ticks that arrive while tvTitle is null skip the redraw.
                if (tvTitle != null) {
                    ThreadUtils.runOnUiThread(() -> renderTitle());
                }
            }

            private void renderTitle() {
                SpanUtils tb;
                // blinkOn starts false, so the first tick takes the else branch and draws red. The
                // title then alternates transparent, red, transparent and so on, one state per 500
                // ms.
                if (blinkOn) {
                    blinkOn = false;
                    // 隐藏括号中的文字
                    tb = SpanUtils.with(tvTitle).append(index + 1 + ".").appendSpace(16);
                    switch (topicBean.getType()) {
                        case 1:
                            tb.appendImage(R.mipmap.ic_type_judgment, 2);
                            break;
                        case 2:
                            tb.appendImage(R.mipmap.ic_type_single, 2);
                            break;
                        case 3:
                            tb.appendImage(R.mipmap.ic_type_multiple, 2);
                            break;

                    }
                    tb.appendSpace(16);
                    // Splitting on either bracket puts the bracketed words at the odd indices. For
                    // example, "请【减速】慢行" becomes ["请", "减速", "慢行"], and only "减速" is highlighted.
                    // A trailing empty piece is dropped by String.split.
                    String[] array = topicDetail.getContent().split("[【】]");

                    for (int i = 0; i < array.length; i++) {
                        if (i % 2 == 0) {
                            tb.append(array[i]).setFontSize(14, true);
                        } else {
                            // 括号中的元素
                            tb.append(array[i]).setFontSize(18, true).setForegroundColor(ColorUtils.getColor(android.R.color.transparent)).setBold();
                        }
                    }

                } else {
                    blinkOn = true;
                    // 以红色显示括号中的文字
                    tb = SpanUtils.with(tvTitle).append(index + 1 + ".").appendSpace(16);
                    switch (topicBean.getType()) {
                        case 1:
                            tb.appendImage(R.mipmap.ic_type_judgment, 2);
                            break;
                        case 2:
                            tb.appendImage(R.mipmap.ic_type_single, 2);
                            break;
                        case 3:
                            tb.appendImage(R.mipmap.ic_type_multiple, 2);
                            break;

                    }
                    tb.appendSpace(16);
                    String[] array = topicDetail.getContent().split("[【】]");
                    for (int i = 0; i < array.length; i++) {
                        if (i % 2 == 0) {
                            tb.append(array[i]).setFontSize(14, true);
                        } else {
                            // 括号中的元素
                            tb.append(array[i]).setFontSize(18, true).setForegroundColor(ColorUtils.getColor(R.color.red)).setBold();
                        }
                    }
                }
                // The title keeps the same doubled line height as the title built in initView.
                tb.setLineHeight(tvTitle.getLineHeight() * 2, 2).create();
            }

        }, 0, 500);
    }

    public void stopBlink() {
        // Cancelling stops later runs of the task. The title is then rebuilt the same way initView
        // builds it, and the options and any recorded answer are redrawn.
        refreshTask.cancel();
        SpanUtils tb = SpanUtils.with(tvTitle).append(index + 1 + ".").appendSpace(16);
        switch (topicBean.getType()) {
            case 1:
                // 判断题
                tb.appendImage(R.mipmap.ic_type_judgment, 2);
                bindOptions();
                btnSubmit.setVisibility(View.GONE);
                if (topicRecord != null) {
                    showJudgmentResult(topicRecord);
                }
                break;
            case 2:
                // 单选题
                tb.appendImage(R.mipmap.ic_type_single, 2);
                bindOptions();
                btnSubmit.setVisibility(View.GONE);
                if (topicRecord != null) {
                    showSingleChoiceResult(topicRecord);
                }
                break;
            case 3:
                // 多选题
                tb.appendImage(R.mipmap.ic_type_multiple, 2);
                bindOptions();
                btnSubmit.setVisibility(View.VISIBLE);
                if (topicRecord != null) {
                    showMultipleResult(topicRecord);
                }
                break;
        }

        tb.appendSpace(16).append(topicDetail.getContent().
                replace("<p>", "").
                replace("</p>", "").
                replace("</br>", "").
                replace("【", "").
                replace("】", ""))
                .setLineHeight(tvTitle.getLineHeight() * 2, 2).create();
    }

    /**
     * This restores the default option colour and removes the bold. toggleMultipleChoice uses it
     * to undo a pick, and the result methods use it to clear earlier marks.
     */
    public final void resetAnswerStyle(SuperTextView superTextView) {
        if (superTextView != null) {
            superTextView.getLeftTextView().setTextColor(ColorUtils.getColor(R.color.color_bank_default));
            superTextView.getCenterTextView().setTextColor(ColorUtils.getColor(R.color.color_bank_default));
            superTextView.getLeftTextView().getPaint().setFakeBoldText(false);
            superTextView.getCenterTextView().getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Marks an option as a wrong pick: the wrong-answer colour plus bold on both the letter and
     * the option text.
     */
    public final void markWrong(SuperTextView superTextView) {
        if (superTextView != null) {
            superTextView.getLeftTextView().setTextColor(ColorUtils.getColor(R.color.color_bank_wrong));
            superTextView.getCenterTextView().setTextColor(ColorUtils.getColor(R.color.color_bank_wrong));
            superTextView.getLeftTextView().getPaint().setFakeBoldText(true);
            superTextView.getCenterTextView().getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Marks an option as correct: the correct-answer colour plus bold on both the letter and the
     * option text.
     */
    public final void markCorrect(SuperTextView superTextView) {
        if (superTextView != null) {
            superTextView.getLeftTextView().setTextColor(ColorUtils.getColor(R.color.color_bank_right));
            superTextView.getCenterTextView().setTextColor(ColorUtils.getColor(R.color.color_bank_right));
            superTextView.getLeftTextView().getPaint().setFakeBoldText(true);
            superTextView.getCenterTextView().getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Options are only ever made visible, never hidden here. An option whose text is empty keeps
     * whatever visibility the layout gives it.
     */
    public final void bindOptions() {
        // Judgment questions ignore the option fields and always show "对" on A and "错" on B.
        if (topicBean.getType() == 1) {
            stvAnswerA.setVisibility(View.VISIBLE);
            stvAnswerA.setCenterString("对");
            stvAnswerB.setVisibility(View.VISIBLE);
            stvAnswerB.setCenterString("错");
        } else {
            // 选项内容
            // 如果存在选项A，则显示选项A
            if (!TextUtils.isEmpty(topicDetail.getC_a())) {
                stvAnswerA.setVisibility(View.VISIBLE);
                // The 【】 brackets are stripped from option text, just as they are from the title.
                stvAnswerA.setCenterString(topicDetail.getC_a().replace("【", "").replace("】", ""));
            }
            // 如果存在选项B，则显示选项B
            if (!TextUtils.isEmpty(topicDetail.getC_b())) {
                stvAnswerB.setVisibility(View.VISIBLE);
                stvAnswerB.setCenterString(topicDetail.getC_b().replace("【", "").replace("】", ""));
            }
            // 如果存在选项C，则显示选项C
            if (!TextUtils.isEmpty(topicDetail.getC_c())) {
                stvAnswerC.setVisibility(View.VISIBLE);
                stvAnswerC.setCenterString(topicDetail.getC_c().replace("【", "").replace("】", ""));
            }
            // 如果存在选项D，则显示选项D
            if (!TextUtils.isEmpty(topicDetail.getC_d())) {
                stvAnswerD.setVisibility(View.VISIBLE);
                stvAnswerD.setCenterString(topicDetail.getC_d().replace("【", "").replace("】", ""));
            }
            // 如果存在选项E，则显示选项E
            if (!TextUtils.isEmpty(topicDetail.getC_e())) {
                stvAnswerE.setVisibility(View.VISIBLE);
                stvAnswerE.setCenterString(topicDetail.getC_e().replace("【", "").replace("】", ""));
            }
            // 如果存在选项F，则显示选项F
            if (!TextUtils.isEmpty(topicDetail.getC_f())) {
                stvAnswerF.setVisibility(View.VISIBLE);
                stvAnswerF.setCenterString(topicDetail.getC_f().replace("【", "").replace("】", ""));
            }
            // 如果存在选项G，则显示选项G
            if (!TextUtils.isEmpty(topicDetail.getC_g())) {
                stvAnswerG.setVisibility(View.VISIBLE);
                stvAnswerG.setCenterString(topicDetail.getC_g().replace("【", "").replace("】", ""));
            }
            // 如果存在选项H，则显示选项H
            if (!TextUtils.isEmpty(topicDetail.getC_h())) {
                stvAnswerH.setVisibility(View.VISIBLE);
                stvAnswerH.setCenterString(topicDetail.getC_h().replace("【", "").replace("】", ""));
            }
        }
    }

    /**
     * Only the option the user chose is styled. When the answer is wrong, the correct option is
     * not revealed.
     */
    public final void showJudgmentResult(TopicRecordBean topicRecord) {
        // result 为 1 表示回答正确，2 表示回答错误
        int result = topicRecord.getResult();
        // Any answer other than exactly "对" counts as option B, including "错" and an empty string.
        boolean answerIsTrue = topicRecord.getAnswer().equals("对");

        if (result == 1) {
            // 回答正确
            if (answerIsTrue) {
                // 标记选项A为正确
                markCorrect(stvAnswerA);
            } else {
                // 标记选项B为正确
                resetAnswerStyle(stvAnswerA);
                markCorrect(stvAnswerB);
                return;
            }
        } else {
            // 结果为错误
            if (answerIsTrue) {
                // 标记选项A为错误
                markWrong(stvAnswerA);
            } else {
                // 标记选项B为错误
                resetAnswerStyle(stvAnswerA);
                markWrong(stvAnswerB);
                return;
            }
        }
        // A was chosen, so B is reset to clear any mark left from an earlier answer.
        resetAnswerStyle(stvAnswerB);
    }

    /**
     * All eight options are reset first, so a repeated answer leaves only the newest choice
     * marked.
     */
    public final void showSingleChoiceResult(TopicRecordBean topicRecord) {
        resetAnswerStyle(stvAnswerA);
        resetAnswerStyle(stvAnswerB);
        resetAnswerStyle(stvAnswerC);
        resetAnswerStyle(stvAnswerD);
        resetAnswerStyle(stvAnswerE);
        resetAnswerStyle(stvAnswerF);
        resetAnswerStyle(stvAnswerG);
        resetAnswerStyle(stvAnswerH);
        // The answer is upper-cased, so a stored "c" styles option C. An answer outside A–H leaves
        // every option in the default style.
        switch (topicRecord.getAnswer().toUpperCase()) {
            case "A":
                if (topicRecord.getResult() == 1) {
                    markCorrect(stvAnswerA);
                } else {
                    markWrong(stvAnswerA);
                }
                break;
            case "B":
                if (topicRecord.getResult() == 1) {
                    markCorrect(stvAnswerB);
                } else {
                    markWrong(stvAnswerB);
                }
                break;
            case "C":
                if (topicRecord.getResult() == 1) {
                    markCorrect(stvAnswerC);
                } else {
                    markWrong(stvAnswerC);
                }
                break;
            case "D":
                if (topicRecord.getResult() == 1) {
                    markCorrect(stvAnswerD);
                } else {
                    markWrong(stvAnswerD);
                }
                break;
            case "E":
                if (topicRecord.getResult() == 1) {
                    markCorrect(stvAnswerE);
                } else {
                    markWrong(stvAnswerE);
                }
                break;
            case "F":
                if (topicRecord.getResult() == 1) {
                    markCorrect(stvAnswerF);
                } else {
                    markWrong(stvAnswerF);
                }
                break;
            case "G":
                if (topicRecord.getResult() == 1) {
                    markCorrect(stvAnswerG);
                } else {
                    markWrong(stvAnswerG);
                }
                break;
            case "H":
                if (topicRecord.getResult() == 1) {
                    markCorrect(stvAnswerH);
                } else {
                    markWrong(stvAnswerH);
                }
                break;
        }

    }

    /**
     * All eight options are reset before the recorded picks are styled.
     */
    public final void showMultipleResult(TopicRecordBean topicRecord) {
        resetAnswerStyle(stvAnswerA);
        resetAnswerStyle(stvAnswerB);
        resetAnswerStyle(stvAnswerC);
        resetAnswerStyle(stvAnswerD);
        resetAnswerStyle(stvAnswerE);
        resetAnswerStyle(stvAnswerF);
        resetAnswerStyle(stvAnswerG);
        resetAnswerStyle(stvAnswerH);
        // For a correct answer, every letter in the recorded answer is marked correct. The
        // semicolons contain no letters, so "A;C" marks exactly A and C.
        if (topicRecord.getResult() == 1) {
            if (topicRecord.getAnswer().toUpperCase().contains("A")) {
                markCorrect(stvAnswerA);
            }
            if (topicRecord.getAnswer().toUpperCase().contains("B")) {
                markCorrect(stvAnswerB);
            }
            if (topicRecord.getAnswer().toUpperCase().contains("C")) {
                markCorrect(stvAnswerC);
            }
            if (topicRecord.getAnswer().toUpperCase().contains("D")) {
                markCorrect(stvAnswerD);
            }
            if (topicRecord.getAnswer().toUpperCase().contains("E")) {
                markCorrect(stvAnswerE);
            }
            if (topicRecord.getAnswer().toUpperCase().contains("F")) {
                markCorrect(stvAnswerF);
            }
            if (topicRecord.getAnswer().toUpperCase().contains("G")) {
                markCorrect(stvAnswerG);
            }
            if (topicRecord.getAnswer().toUpperCase().contains("H")) {
                markCorrect(stvAnswerH);
            }

        } else {
            //判断是否包含A
            if (topicRecord.getAnswer().toUpperCase().contains("A")) {
                if (topicDetail.getAnswer().toUpperCase().contains("A")) {
                    markCorrect(stvAnswerA);
                } else {
                    markWrong(stvAnswerA);
                }
            }
            if (topicRecord.getAnswer().toUpperCase().contains("B")) {
                if (topicDetail.getAnswer().toUpperCase().contains("B")) {
                    markCorrect(stvAnswerB);
                } else {
                    markWrong(stvAnswerB);
                }
            }
            if (topicRecord.getAnswer().toUpperCase().contains("C")) {
                if (topicDetail.getAnswer().toUpperCase().contains("C")) {
                    markCorrect(stvAnswerC);
                } else {
                    markWrong(stvAnswerC);
                }
            }
            if (topicRecord.getAnswer().toUpperCase().contains("D")) {
                if (topicDetail.getAnswer().toUpperCase().contains("D")) {
                    markCorrect(stvAnswerD);
                } else {
                    markWrong(stvAnswerD);
                }
            }
            if (topicRecord.getAnswer().toUpperCase().contains("E")) {
                if (topicDetail.getAnswer().toUpperCase().contains("E")) {
                    markCorrect(stvAnswerE);
                } else {
                    markWrong(stvAnswerE);
                }
            }
            if (topicRecord.getAnswer().toUpperCase().contains("F")) {
                if (topicDetail.getAnswer().toUpperCase().contains("F")) {
                    markCorrect(stvAnswerF);
                } else {
                    markWrong(stvAnswerF);
                }
            }
            if (topicRecord.getAnswer().toUpperCase().contains("G")) {
                if (topicDetail.getAnswer().toUpperCase().contains("G")) {
                    markCorrect(stvAnswerG);
                } else {
                    markWrong(stvAnswerG);
                }
            }
            if (topicRecord.getAnswer().toUpperCase().contains("H")) {
                if (topicDetail.getAnswer().toUpperCase().contains("H")) {
                    markCorrect(stvAnswerH);
                } else {
                    markWrong(stvAnswerH);
                }
            }
        }

    }
}
