/*
 * Supplies Retrofit with one JSON converter pair: request values go through
 * JsonRequestBodyConverter and response bodies through DriverResponseBodyConverter, which parses
 * into the declared return type.
 */
package com.galdatro.driverexam.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@link Converter.Factory} for creating {@link JsonRequestBodyConverter} and {@link DriverResponseBodyConverter}
 */
public class DriverConverterFactory extends Converter.Factory {
    /**
     * Creates a new factory instance.
     */
    public static DriverConverterFactory create() {
        return new DriverConverterFactory();
    }

    /**
     * Returns a converter whatever the type or annotations. Retrofit uses the first factory that
     * answers, so a factory added after this one is never asked about bodies.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return new DriverResponseBodyConverter<>(type);
    }
}
