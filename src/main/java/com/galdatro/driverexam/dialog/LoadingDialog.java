/*
 * Wraps a Dialog that shows the spinning ring and a message while work is in progress. The setters
 * return this so message and cancelability can be chained before show(). show() inflates a new
 * view and dialog every time and starts the ring. dismiss() stops the ring, closes the dialog and
 * clears showing. Values set after show() take effect only on the next show().
 */
package com.galdatro.driverexam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdatro.driverexam.R;

public class LoadingDialog {

    /**
     * 环形控件
     */
    public LVCircularRing ringView;
    /**
     * 对话框
     */
    public Dialog dialog;
    /**
     * 上下文
     */
    public Context context;
    /**
     * 显示加载信息
     */
    public String message = "加载中···";
    /**
     * 对话框是否显示
     */
    public boolean showing;
    /**
     * 是否可以取消
     */
    public boolean cancelable = true;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        // Guarded so a dismiss before show, or a second dismiss, does nothing. The cancel listener
        // set in show() goes through this same path.
        if (dialog != null && showing) {
            ringView.stopAnimator();
            dialog.dismiss();
            // Dropping the reference means the next show() builds a new dialog instead of reusing
            // this one.
            dialog = null;
            showing = false;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Each call overwrites dialog and ringView, so dismiss reaches only the most recently shown
     * dialog.
     */
    public void show() {
        View v = View.inflate(context, R.layout.x_common_dialog_loading, null);// 得到加载view
        LinearLayout layout = v
                .findViewById(R.id.dialog_view);// 加载布局
        ringView = v
                .findViewById(R.id.lvcr_loading);

        TextView tvMsg = v
                .findViewById(R.id.loading_text);
        // 提示文字
        tvMsg.setText(message);
        // 创建自定义样式dialog
        dialog = new Dialog(context,
                R.style.x_common_LoadingDialog);
        dialog.setCancelable(cancelable);
        // Back or a tap outside cancels the dialog: dismiss then stops the ring and clears showing.
        dialog.setOnCancelListener(d -> dismiss());
        dialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        dialog.show();

        ringView.start();// 开始动画
        showing = true;
    }
}
