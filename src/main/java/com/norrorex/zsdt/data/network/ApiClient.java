/*
 * Builds one Retrofit instance over OkHttp, with header logging, a 10 second connect timeout, the
 * package's Gson converter and an RxJava call adapter, and exposes the generated IApiService
 * proxy. applySchedulers returns a transformer that callers apply with compose, so requests run on
 * the IO scheduler and results arrive on the Android main thread.
 */
package com.norrorex.zsdt.data.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.norrorex.zsdt.data.source.https.IApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Description:服务器访问入口，主要处理线程调度、设置retrofit与okhttpclient、抽象api
 */
public class ApiClient {

    private IApiService apiService;
    private Retrofit retrofit;

    public ApiClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);//请求/响应，头
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(10L, TimeUnit.SECONDS); //10s超时
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())   //添加Gson转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())    //添加RxJava转换器
                .baseUrl(System.getProperty("quiz.api.url", "https://www.quiz-api.example"))
                .build();
        //动态代理请求接口
        apiService = retrofit.create(IApiService.class);
    }

    /**
     * Observable与Subscriber建立订阅关系,并完成相应的线程调度,
     * 使用RxJava的Transformer对Observable进行变换,减少代码冗余度
     */
    public <T> Observable.Transformer<T,T> applySchedulers(){
        return new Observable.Transformer<T,T>(){
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
    public IApiService getApiService(){
        return apiService;
    }
}
