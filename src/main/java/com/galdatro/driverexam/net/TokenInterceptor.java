package com.galdatro.driverexam.net;

import android.text.TextUtils;

import app.res.ApiService;
import app.util.UserPrefs;

import com.galdatro.driverexam.data.RefreshTokenBean;

import com.lorrovik.core.TimeUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Attaches the stored token to every request except the token request itself, refreshing it first
 * once it has expired.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = null;
        // No stored token, or the request is the token request itself: it goes out unchanged.
        if (TextUtils.isEmpty(UserPrefs.getToken()) ||
                request.url().toString().endsWith("getToken")) {
            builder = request.newBuilder();
        } else {
            long time = TimeUtils.nowMillis() / 1000; //秒级别
            // The stored expiry is compared in seconds, not milliseconds.
            // One refresh at a time: a request that waited here sees the new expiry and skips it.
            synchronized (TokenInterceptor.class) {
                if (time > UserPrefs.getInvalidToken()) {
                    //token 过期，获取新token
                    DataObject<RefreshTokenBean> refreshed = RetrofitFactory.createApi(ApiService.class).refreshToken(UserPrefs.getMobile()).execute().body();
                    // A refresh without a body or data keeps the old token, and the server answers the request.
                    if (refreshed != null && refreshed.getData() != null) {
                        RefreshTokenBean response = refreshed.getData();
                        UserPrefs.setToken(response.getToken());
                        // Storing the new expiry keeps the next requests from refreshing again.
                        UserPrefs.setInvalidToken(response.getExpiratime());
                    }
                }
            }
            // The token is read after a possible refresh, so it is the new one. Method and body
            // are kept as sent.
            builder = request.newBuilder().addHeader("token", UserPrefs.getToken()).method(request.method(), request.body());
        }
        Response response = chain.proceed(builder.build());
        return response;
    }
}
