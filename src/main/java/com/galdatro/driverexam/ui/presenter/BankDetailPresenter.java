/*
 * Presents the topic-bank screen by handing each public method's arguments to one BankDetailModel
 * call and routing the RetrofitCallback result to a single view method, with failures going to
 * onError with an empty code string. Requests are sent only when a view is attached at call time,
 * and results arrive later through the callbacks. Topic lists become TopicRecordBean entries built
 * from integer topic ids, taken either from server id lists or from the local LitePal topic table.
 * loadCollectIds also keeps the collected ids in SpStore under "collectIds", so that stored string
 * follows the latest successful collect-list response.
 */
package com.galdatro.driverexam.ui.presenter;

import android.text.TextUtils;

import com.galdatro.driverexam.data.CollectListBean;
import com.galdatro.driverexam.data.TopicBean;
import com.galdatro.driverexam.data.TopicRecordBean;
import com.galdatro.driverexam.net.RetrofitCallback;
import com.galdatro.driverexam.ui.contract.BankDetailContract;
import com.galdatro.driverexam.ui.model.BankDetailModel;

import app.util.TopicStore;
import lib.mvp.base.core.BasePresenter;
import lib.common.util.SpStore;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class BankDetailPresenter extends BasePresenter<BankDetailContract.Model, BankDetailContract.View> {
    @Override
    public BankDetailContract.Model createModel() {
        return new BankDetailModel();
    }

    /**
     * Fetches an id list through loadWrongList. A null bean, a null id list or an empty id list
     * all lead to showEmpty; otherwise each id becomes one record, in the order the server sent
     * them, and the list goes to showRecordList.
     */
    public void loadWrongTopics(String uid) {
        if (isViewAttached()) {
            getModel().loadWrongList(uid, new RetrofitCallback<CollectListBean>() {
                @Override
                public void onSuccess(CollectListBean bean) {
                    if (bean != null && bean.getIds() != null && bean.getIds().size() != 0) {
                        List<TopicRecordBean> records = new ArrayList<>();
                        for (String id : bean.getIds()) {
                            // Integer.parseInt throws NumberFormatException on any id that is not
                            // a decimal integer, so every id must be numeric; for example "7"
                            // becomes TopicRecordBean(7, 0).
                            records.add(new TopicRecordBean(Integer.parseInt(id), 0));
                        }
                        getView().showRecordList(records);
                    } else {
                        getView().showEmpty();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * Calls the model's loadTopicList with the uid and topic id, and hands the raw response string
     * to showInfo unchanged.
     */
    public void uploadAnswers(String uid, String topicId) {
        if (isViewAttached()) {
            getModel().loadTopicList(uid, topicId, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String content) {
                    getView().showInfo(content);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * All five values go to submitAnswer as strings in this order, and the reply string is passed
     * to showScoreSubmitted.
     */
    public void submitScore(String uid, String schoolId, String answer, String course, String score) {
        if (isViewAttached()) {
            getModel().submitAnswer(uid, schoolId, answer, course, score, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String reply) {
                    getView().showScoreSubmitted(reply);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * Requests loadTopicRecords and shows the returned string through showWarning; a failure
     * produces no view call at all.
     */
    public void fetchDetailInfo(String uid, String topicId) {
        if (isViewAttached()) {
            getModel().loadTopicRecords(uid, topicId, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String bean) {
                    getView().showWarning(bean);
                }

                @Override
                public void onFailed(String errMsg) {

                }
            });
        }
    }

    /**
     * Sends course, vehicle type, type and uid to saveProgress, which yields a TopicBean list; a
     * null or empty list shows the empty state, and any other list goes to showTopics.
     */
    public void loadTopicList(String course, String vehicleType, int type, String uid) {
        if (isViewAttached()) {
            getModel().saveProgress(course, vehicleType, type, uid, new RetrofitCallback<List<TopicBean>>() {
                @Override
                public void onSuccess(List<TopicBean> subjectList) {
                    if (subjectList != null && subjectList.size() > 0) {
                        getView().showTopics(subjectList);
                    } else {
                        getView().showEmpty();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * Builds the record list from the local LitePal database with no network call, so it works
     * offline and returns synchronously on the calling thread.
     */
    public void loadTopicsLocal(String subjectId) {
        if (isViewAttached()) {
            List<TopicRecordBean> topics = new ArrayList<>();
            // For the two vehicle types "A2/B2" and "A1/A3/B1", the "C1/C2/C3" topics of the same
            // course are added first, so those records come before the vehicle's own topics.
            // TopicStore.getVehicleType() is read again for each comparison and for the query
            // below.
            if (TextUtils.equals(TopicStore.getVehicleType(), "A2/B2") || TextUtils.equals(TopicStore.getVehicleType(), "A1/A3/B1")) {
                // Only the topicId column is selected, so the other fields of the returned beans
                // are not loaded; only getTopicId is read from them.
                List<TopicBean> commonTopics = LitePal
                        .select("topicId")
                        .where("course = ? and veh= ? ", subjectId, "C1/C2/C3")
                        .find(TopicBean.class);
                if (commonTopics != null && commonTopics.size() > 0) {
                    for (TopicBean bean : commonTopics) {
                        topics.add(new TopicRecordBean(bean.getTopicId(), 0));
                    }
                }
            }
            // This query runs for every vehicle type. No duplicate check is made between the two
            // lists, so a topicId returned by both queries would appear twice.
            List<TopicBean> vehicleTopics = LitePal
                    .select("topicId")
                    .where("course = ? and veh= ? ", subjectId, TopicStore.getVehicleType())
                    .find(TopicBean.class);
            if (vehicleTopics != null && vehicleTopics.size() > 0) {
                for (TopicBean bean : vehicleTopics) {
                    topics.add(new TopicRecordBean(bean.getTopicId(), 0));
                }
            }
            // The list is empty only when both queries found nothing; this path reports through
            // showRecords, not showRecordList.
            if (topics.size() > 0) {
                getView().showRecords(topics);
            } else {
                getView().showEmpty();
            }
        }
    }

    /**
     * Calls cancelCollect with the uid and topic id and passes the reply to showCollectToggled.
     * The stored "collectIds" string is not touched here, so it changes only on the next
     * loadCollectIds.
     */
    public void toggleCollect(String uid, String topicId) {
        if (isViewAttached()) {
            getModel().cancelCollect(uid, topicId, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String string) {
                    getView().showCollectToggled(string);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * Loads the collected ids through loadCollectList, then caches them and displays them as
     * records.
     */
    public void loadCollectIds(String userId) {
        if (isViewAttached()) {
            getModel().loadCollectList(userId, new RetrofitCallback<CollectListBean>() {
                @Override
                public void onSuccess(CollectListBean collectListBean) {
                    if (collectListBean != null && collectListBean.getIds() != null && collectListBean.getIds().size() != 0) {
                        List<TopicRecordBean> records = new ArrayList<>();
                        // cache the collected topic ids as a comma-separated string
                        String ids = "";
                        // For example, ids ["12", "7"] give "12,7,": each id is followed by a
                        // comma, including the last one.
                        for (int i = 0; i < collectListBean.getIds().size(); i++) {
                            ids = ids + collectListBean.getIds().get(i) + ",";
                        }
                        // The ids are stored before the view is updated; an empty or null list
                        // clears the stored value.
                        SpStore.getInstance().putString("collectIds", ids);
                        for (String id : collectListBean.getIds()) {
                            records.add(new TopicRecordBean(Integer.parseInt(id), 0));
                        }
                        getView().showRecords(records);
                    } else {
                        // This branch also runs when the bean itself is null.
                        SpStore.getInstance().putString("collectIds", "");
                        getView().showEmpty();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * Calls loadTopicBank with the uid and shows the returned string as a toast; no local data is
     * changed.
     */
    public void clearWrongTopics(String uid) {
        if (isViewAttached()) {
            getModel().loadTopicBank(uid, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String string) {
                    getView().showToast(string);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    public void loadFilteredRecords(String course, String vehicleType, String chapterKey, String uid) {
        if (isViewAttached()) {
            // Server-side filtering: the course, vehicle type and chapter key are sent as given and
            // the matching topics come back.
            getModel().submitRecord(course, vehicleType, chapterKey, uid, new RetrofitCallback<List<TopicBean>>() {
                @Override
                public void onSuccess(List<TopicBean> list) {
                    // A null or empty result leads to showEmpty; otherwise showTopicList receives
                    // the list exactly as returned.
                    if (list != null && list.size() > 0) {
                        getView().showTopicList(list);
                    } else {
                        getView().showEmpty();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }

    /**
     * Passes the four arguments to saveCollect, with the int type forwarded unconverted, and sends
     * the string result to showSpecialTopics.
     */
    public void loadSpecialTopics(String course, String vehicleType, int type, String uid) {
        if (isViewAttached()) {
            getModel().saveCollect(course, vehicleType, type, uid, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String string) {
                    getView().showSpecialTopics(string);
                }

                @Override
                public void onFailed(String msg) {
                    getView().onError("", msg);
                }
            });
        }
    }
}
