/*
 * Reduces each Retrofit call on a DataObject envelope to one of two outcomes: onSuccess with the
 * unwrapped data, or onFailed with a message. onFailure turns a transport error into a synthetic
 * 500 response whose body is a string resource's text, then passes it to onResponse, so both paths
 * share one set of checks.
 */
package com.galdatro.driverexam.net;

import com.galdatro.driverexam.R;

import com.lorrovik.core.ResourceUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调方法
 */
public abstract class RetrofitCallback<T> implements Callback<DataObject<T>> {

    @Override
    public void onFailure(Call<DataObject<T>> call, Throwable t) {
        // ConnectException is a SocketException subclass, so its test must stay above that one;
        // otherwise connection failures would get the write message.
        int string_id;
        if (t instanceof ConnectException) {
            string_id = R.string.http_exception_network;
        } else if (t instanceof URISyntaxException) {
            string_id = R.string.http_exception_url;
        } else if (t instanceof UnknownHostException) {
            string_id = R.string.http_exception_host;
        } else if (t instanceof UnknownServiceException) {
            string_id = R.string.http_exception_connect_timeout;
        } else if (t instanceof SocketException) {
            string_id = R.string.http_exception_write;
        } else if (t instanceof SocketTimeoutException) {
            string_id = R.string.http_exception_read_timeout;
        } else {
            string_id = R.string.http_exception_unknow_error;
        }
        Response<DataObject<T>> response = Response.error(500,
                ResponseBody.create(ResourceUtils.getString(string_id),
                        MediaType.parse("application/json; charset=UTF-8")));
        onResponse(call, response);
    }

    @Override
    public void onResponse(Call<DataObject<T>> call, Response<DataObject<T>> response) {
        // The synthetic response from onFailure carries an error body, so its text reaches
        // onFailed; if reading the body fails, the exception text is reported instead.
        if (response.errorBody() != null) {
            try {
                onFailed(response.errorBody().string());
            } catch (IOException e) {
                onFailed(e.toString());
            }
        } else if (response.isSuccessful()) {
            DataObject<T> object = response.body();
            // A successful reply with no body calls neither callback.
            if (object == null) {
                return;
            }
            // Only code 1 with non-null data counts as success; for example, code 1 with null data
            // or code 0 with data both report msg.
            if (object.getData() == null || object.getCode() != 1) {
                onFailed(object.getMsg());
            } else {
                onSuccess(object.getData());
            }
        }
    }

    public abstract void onSuccess(T result);

    public abstract void onFailed(String errorMessage);
}
