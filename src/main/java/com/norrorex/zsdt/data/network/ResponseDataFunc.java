/*
 * Rx map function that unwraps ResponseData: a non-zero code is thrown as ApiException carrying
 * that code, which Rx delivers to onError; otherwise the data payload is returned.
 */
package com.norrorex.zsdt.data.network;

import com.norrorex.zsdt.data.model.ResponseData;
import com.norrorex.zsdt.data.exception.ApiException;

import rx.functions.Func1;

/**
 * Description:自动抛出异常的方法类
 */
public class ResponseDataFunc<T> implements Func1<ResponseData<T>, T> {
    @Override
    public T call(ResponseData<T> response) {
        if (response.getCode() != 0) {
            throw new ApiException(response.getCode());
        }
        return response.getData();
    }
}
