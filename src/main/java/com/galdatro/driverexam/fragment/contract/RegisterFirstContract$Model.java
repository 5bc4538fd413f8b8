package com.galdatro.driverexam.fragment.contract;

import com.galdatro.driverexam.data.SchoolBean;
import com.galdatro.driverexam.net.RetrofitCallback;

import lib.mvp.core.base.BaseModel;

import java.util.List;

/**
 * RegisterFirstContract 的 Model 层接口
 */
public interface RegisterFirstContract$Model extends BaseModel {

    /**
     * Delivers the whole school list through the callback as a List of SchoolBean.
     */
    void getSchoolList(RetrofitCallback<List<SchoolBean>> callback);
}
