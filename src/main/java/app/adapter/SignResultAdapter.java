/*
 * Binds sign-check results into item_sign_result rows, choosing an icon by state and hiding rows
 * whose state is neither 1 nor 2.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.SignFormatBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SignResultAdapter extends BaseQuickAdapter<SignFormatBean, BaseViewHolder> {

    public SignResultAdapter() {
        super(R.layout.item_sign_result);
    }

    @Override
    public void convert(BaseViewHolder holder, SignFormatBean signFormatBean) {
        // State 1 shows ic_success and state 2 shows ic_warning. Each branch sets VISIBLE again
        // because a reused row may have been GONE.
        if (signFormatBean.getState() == 1) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_sign_state, R.mipmap.ic_success);
        } else if (signFormatBean.getState() == 2) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_sign_state, R.mipmap.ic_warning);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        // Content and time are set even on hidden rows, so the row is ready if the same holder
        // later becomes visible.
        holder.setText(R.id.tv_sign_content, signFormatBean.getContent());
        holder.setText(R.id.tv_sign_time, signFormatBean.getTime());
    }
}
