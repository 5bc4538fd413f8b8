package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.WordsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class WordAdapter extends BaseQuickAdapter<WordsBean, BaseViewHolder> {
    public WordAdapter() {
        super(R.layout.item_all_words);
    }

    @Override
    public void convert(BaseViewHolder v, WordsBean wordsBean) {
        // The index shown is getItemPosition(wordsBean) plus one, so a value of 0 displays as "1".
        v.setText(R.id.index, "" + (getItemPosition(wordsBean) + 1));
        v.setText(R.id.word, wordsBean.getFields().getName());

    }
}
