/*
 * Drives the question-bank screen: it builds a BankModel, asks it for chapter words or collected
 * ids, and turns each reply into a showWords, showRecords, showEmpty or showError call on the
 * view. loadCollectIds also writes the collected ids to SpStore under the collectIds key, so that
 * value follows the last successful reply. Both loaders check isAttached only before the request
 * is sent, not inside the callbacks.
 */
package com.galdatro.driverexam.fragment.presenter;

import com.galdatro.driverexam.data.CollectListBean;
import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.data.WordsBean;
import com.galdatro.driverexam.fragment.contract.BankContract;
import com.galdatro.driverexam.fragment.model.BankModel;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.base.core.BasePresenter;
import lib.common.util.SpStore;

import java.util.ArrayList;
import java.util.List;

public class BankPresenter extends BasePresenter<BankContract.Model, BankContract.View> {

    @Override
    public BankContract.Model createModel() {
        return new BankModel();
    }

    public void loadWords(String course, String vehicleType, String uid) {
        if (isAttached()) {
            // The three arguments fill getChapterList's uid, schoolId and records positions in
            // that order. A null or empty list sends the fixed no-data message with an empty code.
            getModel().getChapterList(course, vehicleType, uid, new RetrofitCallback<List<WordsBean>>() {
                @Override
                public void onSuccess(List<WordsBean> data) {
                    if (data != null && data.size() > 0) {
                        getView().showWords(data);
                    } else {
                        getView().showError("", "暂无数据");
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    getView().showError("", errorMsg);
                }
            });
        }
    }

    public void loadCollectIds(String uid) {
        if (isAttached()) {
            getModel().getCollectList(uid, new RetrofitCallback<CollectListBean>() {
                @Override
                public void onSuccess(CollectListBean data) {
                    // A null bean, null ids and an empty list all lead to showEmpty, and the
                    // stored collectIds are cleared.
                    if (data == null || data.getIds() == null || data.getIds().size() == 0) {
                        SpStore.getInstance().put("collectIds", "");
                        getView().showEmpty();
                        return;
                    } else {
                        // comma-separated list of collected ids
                        String ids = "";
                        // Each id is followed by a comma, so ids 3 and 7 are stored as "3,7," with
                        // a trailing comma.
                        for (int i = 0; i < data.getIds().size(); i++) {
                            ids += data.getIds().get(i) + ",";
                        }
                        SpStore.getInstance().put("collectIds", ids);

                        List<TopicRecordBean> records = new ArrayList<>();
                        for (String id : data.getIds()) {
                            // Each id must parse as an int; a non-numeric id throws here, after
                            // collectIds has already been stored, and showRecords is not reached.
                            // Every record gets 0 as its second value.
                            records.add(new TopicRecordBean(Integer.parseInt(id), 0));
                        }
                        getView().showRecords(records);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    getView().showError("", errorMsg);
                }
            });
        }
    }

}
