/*
 * Connects the bank detail screen's view fields to the views in its layout and later disconnects
 * them. The constructor looks each view up by id inside source and stores it on the target. unbind
 * clears the same fields so the activity no longer holds the views. Construction comes first, and
 * unbind may run once, since a second call finds target already null.
 */
package com.galdatro.driverexam.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galdatro.driverexam.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BankDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null is what marks the bindings as cleared.
     */
    public BankDetailActivity target;

    public BankDetailActivity_ViewBinding(final BankDetailActivity target, View source) {
        this.target = target;
        // Each lookup is required: a missing id or a view of another class throws, and the quoted
        // field name is what the error message names.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.btnLast = Utils.findRequiredViewAsType(source, R.id.btn_last, "field 'btnLast'", LinearLayoutCompat.class);
        target.tvBankIndex = Utils.findRequiredViewAsType(source, R.id.tv_bank_index, "field 'tvBankIndex'", AppCompatTextView.class);
        target.btnCount = Utils.findRequiredViewAsType(source, R.id.btn_count, "field 'btnCount'", LinearLayoutCompat.class);
        target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", LinearLayoutCompat.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", LinearLayoutCompat.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", LinearLayoutCompat.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.wrong = Utils.findRequiredViewAsType(source, R.id.wrong, "field 'wrong'", TextView.class);
        target.zhengquelv = Utils.findRequiredViewAsType(source, R.id.zhengquelv, "field 'zhengquelv'", TextView.class);
        target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rvIndex'", RecyclerView.class);
        target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", LinearLayout.class);
        target.ivBankIndex = Utils.findRequiredViewAsType(source, R.id.iv_bank_index, "field 'ivBankIndex'", AppCompatImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        BankDetailActivity target = this.target;
        // A second unbind fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The fields cleared here match the fields set in the constructor one for one; a field
        // added to one list must be added to the other.
        target.titleBar = null;
        target.btnLast = null;
        target.tvBankIndex = null;
        target.btnCount = null;
        target.btnVoice = null;
        target.btnDone = null;
        target.btnNext = null;
        target.vpContent = null;
        target.right = null;
        target.wrong = null;
        target.zhengquelv = null;
        target.rvIndex = null;
        target.pop = null;
        target.ivBankIndex = null;
        target.llBottom = null;
    }
}
