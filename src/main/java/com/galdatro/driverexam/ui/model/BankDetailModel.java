/*
 * Network layer behind BankDetailContract.Model: each method gets an ApiService from
 * RetrofitFactory and enqueues one request, so it returns at once and the result reaches the given
 * callback later. No state is kept between calls, so the methods can be called in any order. Each
 * method's own name can differ from the ApiService method it calls, so check the call itself
 * before changing either side.
 */
package com.galdatro.driverexam.ui.model;

import com.galdatro.driverexam.data.CollectListBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;
import com.galdatro.driverexam.ui.contract.BankDetailContract;

import app.res.ApiService;

public class BankDetailModel implements BankDetailContract.Model {
    /**
     * Sends ApiService.addWrong with the exam id and keywords; nothing is checked here, so null or
     * empty values go into the request as given.
     */
    @Override
    public void loadTopicList(String examine_id, String keyWords, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        // enqueue runs the request asynchronously, so this method returns before any response and
        // the callback fires later.
        api.addWrong(examine_id, keyWords).enqueue(callback);
    }

    /**
     * All five arguments are plain Strings, so their order must match ApiService.submitScore. A
     * swap still compiles.
     */
    @Override
    public void submitAnswer(String user_id, String topic_id, String answer, String user_token, String learning_type, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.submitScore(user_id, topic_id, answer, user_token, learning_type).enqueue(callback);
    }

    /**
     * Calls ApiService.getPaper; topic_num stays an int, so only the three String arguments could
     * be swapped without a compile error.
     */
    @Override
    public void saveProgress(String user_id, String user_token, int topic_num, String keyWords, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getPaper(user_id, user_token, topic_num, keyWords).enqueue(callback);
    }

    /**
     * The callback is typed, so the response is read as a CollectListBean; most other methods here
     * pass a raw callback.
     */
    @Override
    public void loadCollectList(String user_id, RetrofitCallback<CollectListBean> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getCollectList(user_id).enqueue(callback);
    }

    /**
     * Calls ApiService.getSpecialIds with the topic id as an int and type as a String.
     */
    @Override
    public void saveCollect(String user_id, String examine_id, int topic_id, String type, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getSpecialIds(user_id, examine_id, topic_id, type).enqueue(callback);
    }

    /**
     * Calls ApiService.getWrongList and reads the response as the same CollectListBean that
     * loadCollectList uses.
     */
    @Override
    public void loadWrongList(String user_id, RetrofitCallback<CollectListBean> callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getWrongList(user_id).enqueue(callback);
    }

    /**
     * Calls ApiService.getChapterTopics; all four arguments are Strings, so their order must match
     * that method.
     */
    @Override
    public void submitRecord(String exam_id, String user_id, String user_topic_num, String user_token, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getChapterTopics(exam_id, user_id, user_topic_num, user_token).enqueue(callback);
    }

    @Override
    public void loadTopicRecords(String user_id, String user_token, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.getTopicRecords(user_id, user_token).enqueue(callback);
    }

    /**
     * Calls ApiService.clearWrong with the user id only; no token is sent.
     */
    @Override
    public void loadTopicBank(String user_id, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.clearWrong(user_id).enqueue(callback);
    }

    /**
     * Calls ApiService.toggleCollect with the user id and topic id.
     */
    @Override
    public void cancelCollect(String user_id, String topic_id, RetrofitCallback callback) {
        ApiService api = RetrofitFactory.createApi(ApiService.class);
        api.toggleCollect(user_id, topic_id).enqueue(callback);
    }
}
