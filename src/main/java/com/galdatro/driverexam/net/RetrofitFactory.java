package com.galdatro.driverexam.net;

import android.os.Handler;
import android.os.Looper;

import com.galdatro.driverexam.R;

import lib.common.util.AppContextHolder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the API services on one cached Retrofit. The server address is the string resource
 * server_url, or the system property driverexam.server when it is set. Replies are handed to the
 * callbacks on the main thread.
 */
public class RetrofitFactory {
    private static Retrofit retrofit;

    public static synchronized <T> T createApi(Class<T> service) {
        if (retrofit == null) {
            String baseUrl = System.getProperty("driverexam.server");
            if (baseUrl == null) {
                baseUrl = AppContextHolder.getApp().getString(R.string.server_url);
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(DriverConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit.create(service);
    }
}
