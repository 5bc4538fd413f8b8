package com.galdatro.driverexam.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.TopicDetailBean;

import app.util.TopicStore;

import razerdp.basepopup.BaseLazyPopupWindow;

/**
 * Shows the answering skill of one question: its skill text, and its skill gif, else its skill
 * image, where it has one. The voice button hands over to the listener, which plays the skill
 * voice.
 */
public class TopicTipsDialog extends BaseLazyPopupWindow {

    public interface OnVoiceListener {
        void onVoice();
    }

    public TopicBean topicBean;

    public OnVoiceListener voiceListener;

    public ImageView ivSkill;

    public TextView tvSkill;

    public TopicTipsDialog(Context context) {
        super(context);
    }

    /**
     * The popup is reused, so a new topic is shown at once when the content already exists.
     */
    public void setTopicId(int topicId) {
        topicBean = TopicStore.findTopic(topicId);
        if (ivSkill != null) {
            showSkill();
        }
    }

    public void setOnVoiceListener(OnVoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.widget_topic_tips_dialog);
    }

    @Override
    public void onViewCreated(View contentView) {
        ivSkill = findViewById(R.id.iv_topic_tips_skill);
        tvSkill = findViewById(R.id.tv_topic_tips_skill);
        findViewById(R.id.btn_topic_tips_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_topic_tips_voice).setOnClickListener(v -> {
            if (voiceListener != null) {
                voiceListener.onVoice();
            }
        });
        showSkill();
    }

    private void showSkill() {
        tvSkill.setText(JSON.parseObject(topicBean.getFields(), TopicDetailBean.class).getSkill_txt());
        String skill = TextUtils.isEmpty(topicBean.getSkill_gif()) ? topicBean.getSkill_img() : topicBean.getSkill_gif();
        ivSkill.setVisibility(TextUtils.isEmpty(skill) ? View.GONE : View.VISIBLE);
        Glide.with(ivSkill).load(skill).into(ivSkill);
    }
}
