/*
 * Reads each response body as text, logs it, and checks its code through ResponseData before
 * parsing the same text into the target type; a null body or a non-zero code throws ApiException.
 */
package com.norrorex.zsdt.data.network;

import com.google.gson.Gson;
import com.norrorex.zsdt.comm.util.LogUtils;
import com.norrorex.zsdt.data.model.ResponseData;
import com.norrorex.zsdt.data.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Description:ResponseBody to T
 */
class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        if (value == null) {
            throw new ApiException(9999);
        }
        // string() consumes the body, so the text is kept once and parsed twice: first for the
        // code, then for the target type.
        String response = value.string();
        LogUtils.logDebug("Response=====>" + response);
        //Http请求成功时，根据特定接口的约定
        int code = gson.fromJson(response, ResponseData.class).getCode();
        if (code != 0) {
            throw new ApiException(1000);
        }
        return gson.fromJson(response, type);

    }
}
