/*
 * Turns a response body into an object of the type fixed at construction by reading the whole body
 * as UTF-8 text and handing it to fastjson.
 */
package com.galdatro.driverexam.net;

import com.alibaba.fastjson.parser.Feature;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

public class DriverResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;

    public DriverResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = Okio.buffer(value.source());
        String response = source.readUtf8();
        source.close();
        // OrderedField keeps JSON object keys in document order in any maps fastjson builds.
        return com.alibaba.fastjson.JSON.parseObject(response, type, Feature.OrderedField);
    }
}
