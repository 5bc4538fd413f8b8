/*
 * Pairs a Model of token-bearing requests for topics, records, collected and wrong lists, answers
 * and progress with a View that receives topic and record lists and several message callbacks.
 */
package com.galdatro.driverexam.ui.contract;

import com.galdatro.driverexam.data.CollectListBean;
import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

import java.util.List;

public interface BankDetailContract {

public interface Model extends BaseModel {

    /**
     * Most Model methods take a raw RetrofitCallback, so their reply types are unchecked; only
     * loadCollectList and loadWrongList are typed, both yielding a CollectListBean.
     */
    void loadTopicBank(String token, RetrofitCallback callback);

    void cancelCollect(String token, String userId, RetrofitCallback callback);

    void loadCollectList(String token, RetrofitCallback<CollectListBean> callback);

    /**
     * saveCollect takes lib as an int, while every other call here that carries lib passes it as a
     * String.
     */
    void saveCollect(String token, String topicId, int lib, String userId, RetrofitCallback callback);

    void loadWrongList(String token, RetrofitCallback<CollectListBean> callback);

    void submitRecord(String token, String lib, String chapterId, String order, RetrofitCallback callback);

    void submitAnswer(String token, String topicId, String answer, String lib, String userId, RetrofitCallback callback);

    void saveProgress(String token, String userId, int order, String lib, RetrofitCallback callback);

    void loadTopicList(String token, String lib, RetrofitCallback callback);

    void loadTopicRecords(String token, String lib, RetrofitCallback callback);
}

public interface View extends BaseView {

    /**
     * Two pairs of similar methods take the lists: showTopicList and showTopics for topics,
     * showRecordList and showRecords for records.
     */
    void showTopicList(List<TopicBean> topics);

    void showRecordList(List<TopicRecordBean> records);

    void showInfo(String msg);

    void showWarning(String msg);

    void showScoreSubmitted(String msg);

    void showToast(String msg);

    void showSpecialTopics(String msg);

    void showTopics(List<TopicBean> routeTopics);

    void showRecords(List<TopicRecordBean> records);

    void showEmpty();

    void showCollectToggled(String msg);
}
}
