package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.GradesBean;

import common.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GradeAdapter extends BaseQuickAdapter<GradesBean.DataBean, BaseViewHolder> {
    public GradeAdapter() {
        super(R.layout.item_grades);
    }

    /**
     * Colours are set in both branches so a recycled row never keeps the previous item's colour.
     */
    @Override
    public void convert(BaseViewHolder v, GradesBean.DataBean gradesBean) {
        v.setText(R.id.kemu, gradesBean.getName());
        v.setText(R.id.time, gradesBean.getCreatetime());
        v.setText(R.id.fenshu, "分数：" + gradesBean.getScore());
        v.setText(R.id.type, gradesBean.getStatus());
        // Any status containing 不 turns score and status red; every other status uses
        // color_bank_right.
        if (gradesBean.getStatus().contains("不")) {
            v.setTextColor(R.id.fenshu, ColorUtils.getColor(R.color.red));
            v.setTextColor(R.id.type, ColorUtils.getColor(R.color.red));
        } else {
            v.setTextColor(R.id.fenshu, ColorUtils.getColor(R.color.color_bank_right));
            v.setTextColor(R.id.type, ColorUtils.getColor(R.color.color_bank_right));
        }
    }
}
