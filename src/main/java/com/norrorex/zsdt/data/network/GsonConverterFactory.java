/*
 * Retrofit converter factory that turns every response body into the requested type through
 * GsonResponseBodyConverter, sharing one Gson instance. It does not override request-body
 * conversion, so it supplies no converter for request bodies.
 */
package com.norrorex.zsdt.data.network;

import com.google.gson.Gson;


import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Description:Gson转换器
 */

public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Create an instance using a default Gson instance for conversion.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        // Rejects null at construction, so a missing Gson fails early rather than on the first
        // response.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                      Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
