/*
 * Serializes any request value to a JSON string with fastjson and sends it as a UTF-8 JSON body.
 */
package com.galdatro.driverexam.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE =
            MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(com.alibaba.fastjson.JSON.toJSONString(value), MEDIA_TYPE);
    }
}
