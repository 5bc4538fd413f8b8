package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.OrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    public void convert(BaseViewHolder v, OrderListBean gradesBean) {
        v.setText(R.id.kemu, gradesBean.getOrderno());
        v.setText(R.id.time, gradesBean.getTitle());
        // Amount gets a ￥ prefix and the day count a 天 suffix, e.g. 30 shows as "30天".
        v.setText(R.id.fenshu, "￥" + gradesBean.getPay_amount());
        v.setText(R.id.type, gradesBean.getDay() + "天");

    }
}
