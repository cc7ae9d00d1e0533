package com.norrorex.zsdt.data.network;

import c.e;
import c.n;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ae;

/**
 * Description:Gson转换器
 */

public class GsonConverterFactory extends e.a_2 {

    private final com.a.a.e gson;

    /**
     * Create an instance using a default Gson instance for conversion.
     */
    public static GsonConverterFactory create() {
        // Each call builds a fresh default Gson instance.
        return create(new com.a.a.e());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(com.a.a.e gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(com.a.a.e gson) {
        // Fails at creation rather than on the first response.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * Ignores the annotations and returns a converter for every type. Every response therefore
     * goes through the code-0 check in GsonResponseBodyConverter.
     */
    @Override
    public e<ae, ?> a(Type type,
                                                      Annotation[] annotations, n retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }
}
