/*
 * Turns each home-screen request into a Retrofit call. Every method gets a fresh ApiService from
 * RetrofitFactory.createApi and enqueues the caller's callback, so replies arrive asynchronously
 * through it. Apart from getMineInfo, which sends only the uid, each request reads the uid and
 * school id from UserPrefs when it is made, so changes to those stored values apply to the next
 * call.
 */
package com.galdatro.driverexam.fragment.model;

import com.galdatro.driverexam.data.IndexBean;
import com.galdatro.driverexam.data.MineInfoBean;
import com.galdatro.driverexam.fragment.contract.IndexContract;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.net.RetrofitFactory;

import app.res.ApiService;
import app.util.UserPrefs;

public class IndexModel implements IndexContract.Model {

    @Override
    public void getIndexData(RetrofitCallback<IndexBean> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getIndexData(UserPrefs.getUid(), UserPrefs.getSchoolId())
                .enqueue(callback);
    }

    @Override
    public void getMineInfo(RetrofitCallback<MineInfoBean> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .getMineInfo(UserPrefs.getUid())
                .enqueue(callback);
    }

    /**
     * The stored uid and school id are sent ahead of the caller's idcard and realname.
     * idcard and realname are the request's field names; they carry the place's name and type.
     */
    @Override
    public void punch(String idcard, String realname, RetrofitCallback<String> callback) {
        RetrofitFactory.createApi(ApiService.class)
                .punch(UserPrefs.getUid(), UserPrefs.getSchoolId(), idcard, realname)
                .enqueue(callback);
    }

    /**
     * The callback is raw-typed, so the type the presenter's callback declares is not checked
     * against the reply here; checkUpdate below works the same way.
     */
    @Override
    public void queryStatus(String tn, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .queryStatus(UserPrefs.getUid(), UserPrefs.getSchoolId(), tn)
                .enqueue(callback);
    }

    @Override
    public void checkUpdate(String tn, RetrofitCallback callback) {
        RetrofitFactory.createApi(ApiService.class)
                .checkUpdate(UserPrefs.getUid(), UserPrefs.getSchoolId(), tn)
                .enqueue(callback);
    }

}
