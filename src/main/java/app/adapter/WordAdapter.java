package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.WordsBean;

import e.e.a.a.a.a_2;

public class WordAdapter extends a_2<WordsBean, BaseViewHolder> {
    public WordAdapter() {
        super(R.layout.item_all_words);
    }

    @Override
    public void f(BaseViewHolder v, WordsBean wordsBean) {
        // The index shown is v(wordsBean) plus one, so a value of 0 displays as "1".
        v.setText(R.id.index, "" + (v(wordsBean) + 1));
        v.setText(R.id.word, wordsBean.getFields().getName());

    }
}
