package com.norrorex.zsdt.data.network;

import c.a.a.i;
import c.n;

import com.norrorex.zsdt.data.source.https.IApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.y;

/**
 * Description:服务器访问入口，主要处理线程调度、设置retrofit与okhttpclient、抽象api
 */
public class ApiClient {

    private IApiService apiService;
    private n retrofit;

    /**
     * Each instance builds its own client, logging interceptor and service proxy. Logging covers
     * headers only, not bodies.
     */
    public ApiClient() {
        okhttp3.a.a_2 httpLoggingInterceptor = new okhttp3.a.a_2();
        httpLoggingInterceptor.a(okhttp3.a.a_2.a_3.HEADERS);//请求/响应，头
        y.a_2 builder = new y.a_2()
                .a(httpLoggingInterceptor)
                .a(10L, TimeUnit.SECONDS); //10s超时
        retrofit = new n.a_2()
                .a(builder.a())
                .a(GsonConverterFactory.create())   //添加Gson转换器
                .a(i.a())    //添加RxJava转换器
                .a("https://www.quiz-api.example")
                .a();
        //动态代理请求接口
        apiService = retrofit.a(IApiService.class);
    }

    /**
     * Observable与Subscriber建立订阅关系,并完成相应的线程调度,
     * 使用RxJava的Transformer对Observable进行变换,减少代码冗余度
     */
    public <T> d.d_2.c_2<T,T> applySchedulers(){
        // A new transformer is returned on each call, typed to the caller's T.
        return new d.d_2.c_2<T,T>(){
            @Override
            public d.d_2<T> a(d.d_2<T> observable) {
                return observable.b(d.h.a_2.a())
                        .c(d.h.a_2.a())
                        .a(d.a.b.a_2.a());
            }
        };
    }
    public IApiService getApiService(){
        return apiService;
    }
}
