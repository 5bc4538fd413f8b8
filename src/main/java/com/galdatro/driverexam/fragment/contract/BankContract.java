/*
 * Pairs a Model that requests collected topic ids and a chapter list, each answering through a
 * RetrofitCallback, with a View that receives record and word lists and has a no-argument
 * showEmpty.
 */
package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.CollectListBean;
import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.data.WordsBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import java.util.List;

public interface BankContract {

/**
 * BankContract 的 Model 层接口
 */
public interface Model extends BaseModel {

    void getCollectList(String uid, RetrofitCallback<CollectListBean> callback);

    /**
     * The raw callback leaves the chapter reply's type unchecked, unlike the typed callback of
     * getCollectList.
     */
    void getChapterList(String course, String vehicleType, String uid, RetrofitCallback callback);

}

/**
 * BankContract 的 View 层接口
 */
public interface View extends BaseView {

    void showRecords(List<TopicRecordBean> data);

    void showWords(List<WordsBean> data);

    void showEmpty();
}
}
