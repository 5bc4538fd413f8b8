/*
 * Binds each message into an item_message row: a title chosen by message type, the message title
 * as content, and the creation time formatted to minutes. The icon and text colours then follow
 * the read flag.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galdatro.driverexam.R;
import com.galdatro.driverexam.data.MsgListBean;

import com.blankj.utilcode.util.ColorUtils;
import com.lorrovik.core.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MessageAdapter extends BaseQuickAdapter<MsgListBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    public void convert(BaseViewHolder holder, MsgListBean msgListBean) {
        // Type 1 shows the system-message label; any other type shows the other-message label.
        holder.setText(R.id.tv_msg_title, 1 == msgListBean.getType() ? "系统消息" : "其他消息");
        holder.setText(R.id.tv_msg_content, msgListBean.getTitle());
        // createtime is in seconds: multiplied by 1000 as a long before formatting, e.g. 1700000000
        // becomes 1700000000000.
        holder.setText(R.id.tv_msg_time, TimeUtils.formatTime(msgListBean.getCreatetime() * 1000L, "yyyy-MM-dd HH:mm"));

        // Only is_read 0 counts as unread, giving the unread icon and text1 colour. Any other
        // value, such as 1 or 2, gets the read icon and text2. Every branch sets icon and both
        // colours because rows are reused.
        if (0 == msgListBean.getIs_read()) {
            holder.setImageResource(R.id.iv_msg, R.mipmap.ic_msg_unread);
            holder.setTextColor(R.id.tv_msg_title, ColorUtils.getColor(R.color.text1));
            holder.setTextColor(R.id.tv_msg_content, ColorUtils.getColor(R.color.text1));
        } else {
            holder.setImageResource(R.id.iv_msg, R.mipmap.ic_msg_read);
            holder.setTextColor(R.id.tv_msg_title, ColorUtils.getColor(R.color.text2));
            holder.setTextColor(R.id.tv_msg_content, ColorUtils.getColor(R.color.text2));
        }
    }
}
