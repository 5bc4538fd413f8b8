/*
 * Looks up the topic detail screen's title, favorite and voice buttons, content image, eight
 * answer rows A–H, and submit and clear buttons in a given root view, and assigns them to the
 * matching fields of a TopicDetailFragment. unbind later clears those same fields. The constructor
 * does every lookup at once, so the layout must contain all fourteen ids with the expected widget
 * types. unbind may run only once per binding, after which the fragment's view fields are null.
 */
package com.galdatro.driverexam.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.galdatro.driverexam.R;

/**
 * 题目详情界面 ViewBinding
 */
public class TopicDetailFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and a null value is how a
     * second unbind is detected.
     */
    public TopicDetailFragment target;

    /**
     * source is the inflated root view. Each lookup searches it by id and casts the view to the
     * given class, throwing an exception that names the field if the view is absent or of another
     * type, so binding stops at the first such failure.
     */
    public TopicDetailFragment_ViewBinding(TopicDetailFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.btnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'btnFavorite'", SuperButton.class);
        target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", SuperButton.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", AppCompatImageView.class);
        // Answer rows A through H are all required lookups, so the layout must define all eight
        // ids.
        target.stvAnswerA = Utils.findRequiredViewAsType(source, R.id.stv_answer_a, "field 'stvAnswerA'", SuperTextView.class);
        target.stvAnswerB = Utils.findRequiredViewAsType(source, R.id.stv_answer_b, "field 'stvAnswerB'", SuperTextView.class);
        target.stvAnswerC = Utils.findRequiredViewAsType(source, R.id.stv_answer_c, "field 'stvAnswerC'", SuperTextView.class);
        target.stvAnswerD = Utils.findRequiredViewAsType(source, R.id.stv_answer_d, "field 'stvAnswerD'", SuperTextView.class);
        target.stvAnswerE = Utils.findRequiredViewAsType(source, R.id.stv_answer_e, "field 'stvAnswerE'", SuperTextView.class);
        target.stvAnswerF = Utils.findRequiredViewAsType(source, R.id.stv_answer_f, "field 'stvAnswerF'", SuperTextView.class);
        target.stvAnswerG = Utils.findRequiredViewAsType(source, R.id.stv_answer_g, "field 'stvAnswerG'", SuperTextView.class);
        target.stvAnswerH = Utils.findRequiredViewAsType(source, R.id.stv_answer_h, "field 'stvAnswerH'", SuperTextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", SuperButton.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", SuperButton.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before the field is nulled, so the fragment's view fields can
        // still be cleared after the binding lets go of it.
        TopicDetailFragment view = target;

        // A null target means unbind already ran; calling it again throws instead of silently
        // doing nothing.
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        // Nulling each view field drops the fragment's references to the old view tree, and any
        // later use of these fields in the fragment sees null.
        view.tvTitle = null;
        view.btnFavorite = null;
        view.btnVoice = null;
        view.ivContent = null;
        view.stvAnswerA = null;
        view.stvAnswerB = null;
        view.stvAnswerC = null;
        view.stvAnswerD = null;
        view.stvAnswerE = null;
        view.stvAnswerF = null;
        view.stvAnswerG = null;
        view.stvAnswerH = null;
        view.btnSubmit = null;
        view.btnClear = null;
    }
}
