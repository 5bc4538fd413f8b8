/*
 * Shows a grid of numbered question cells. Each cell is coloured by its record's result: 0 gray, 1
 * the right background, anything else the wrong background. markRight and markWrong change a
 * record's result and redraw only that cell. countRight and countWrong tally results over all
 * loaded records.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.TopicRecordBean;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicBankAdapter extends BaseQuickAdapter<TopicRecordBean, BaseViewHolder> {
    public TopicBankAdapter() {
        super(R.layout.item_topic_bank);
    }

    /**
     * Sets result 1 and calls notifyItemChanged so convert redraws that cell. A position outside
     * the data makes getItem fail.
     */
    public void markRight(int position) {
        getItem(position).setResult(1);
        notifyItemChanged(position);
    }

    public void markWrong(int position) {
        getItem(position).setResult(2);
        notifyItemChanged(position);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TopicRecordBean topicRecordBean) {
        // The label is the item's position plus one, so the first record shows "1".
        baseViewHolder.setText(R.id.item_tv_bank_index, "" + (getItemPosition(topicRecordBean) + 1));

        int textColor;
        if (topicRecordBean.getResult() == 0) {
            baseViewHolder.itemView.setBackgroundResource(R.drawable.bg_gray);
            textColor = ColorUtils.getColor(R.color.text1);
        } else {
            View itemView = baseViewHolder.itemView;
            // Any non-zero result other than 1 takes the wrong background.
            if (topicRecordBean.getResult() == 1) {
                itemView.setBackgroundResource(R.drawable.bg_right);
            } else {
                itemView.setBackgroundResource(R.drawable.bg_wrong);
            }
            // Coloured backgrounds always get white text, while gray cells use text1.
            textColor = ColorUtils.getColor(android.R.color.white);
        }
        baseViewHolder.setTextColor(R.id.item_tv_bank_index, textColor);
    }

    /**
     * Walks getData and counts records whose result is exactly 1.
     */
    public int countRight() {
        List<TopicRecordBean> rightBean = new ArrayList<>();
        for (TopicRecordBean topicRecordBean : getData()) {
            if (topicRecordBean.getResult() == 1)
                rightBean.add(topicRecordBean);
        }
        return rightBean.size();
    }

    /**
     * Counts only result 2, so a result of 3 is drawn as wrong but is not counted here.
     */
    public int countWrong() {
        List<TopicRecordBean> wrongBean = new ArrayList<>();
        for (TopicRecordBean topicRecordBean : getData()) {
            if (topicRecordBean.getResult() == 2)
                wrongBean.add(topicRecordBean);
        }
        return wrongBean.size();
    }
}
