package com.norrorex.zsdt;

import com.google.gson.reflect.TypeToken;
import com.norrorex.zsdt.comm.util.CryptoUtils;
import com.norrorex.zsdt.comm.util.NetworkUtils;
import com.norrorex.zsdt.data.exception.ApiException;
import com.norrorex.zsdt.data.model.LoginUser;
import com.norrorex.zsdt.data.model.ResponseData;
import com.norrorex.zsdt.data.network.GsonConverterFactory;
import com.norrorex.zsdt.data.network.ResponseDataFunc;
import com.norrorex.zsdt.data.source.SessionManager;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * The protocol the remote jobs rest on: encrypted parameters and the reply's code.
 */
public class NetworkRulesTest extends AppTestSupport {

    private static ResponseBody json(String body) {
        return ResponseBody.create(MediaType.get("application/json"), body);
    }

    @Test
    public void parametersAreEncryptedWithTheSessionKey() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("account", "13800000001");
        params.put("feedback_desc", "题目再多一些");
        String secret = NetworkUtils.encryptParams(params);
        assertFalse(secret.contains("13800000001"));
        SessionManager session = SessionManager.getInstance();
        String plain = CryptoUtils.decrypt(secret, session.getSecretKey(), session.getIv());
        assertEquals(params, NetworkUtils.gson.fromJson(plain, new TypeToken<Map<String, String>>() { }.getType()));
    }

    @Test
    public void repliesAreReadByTheirSerializedNamesAndRefusedOnANonZeroCode() throws Exception {
        Type type = new TypeToken<ResponseData<LoginUser>>() { }.getType();
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create()
                .responseBodyConverter(type, new Annotation[0], null);
        @SuppressWarnings("unchecked")
        ResponseData<LoginUser> reply = (ResponseData<LoginUser>) converter.convert(json(
                "{\"code\":0,\"data\":{\"account\":\"a1\",\"nick_name\":\"小红\",\"head_icon\":\"h.png\","
                        + "\"device_serial\":\"d1\",\"score\":120,\"level\":\"2\"}}"));
        LoginUser user = new ResponseDataFunc<LoginUser>().call(reply);
        assertEquals("小红", user.getNickName());
        assertEquals("h.png", user.getHeadIcon());
        assertEquals("d1", user.getDeviceSerial());
        assertEquals(120, user.getScore());

        try {
            converter.convert(json("{\"code\":3}"));
            fail("a non-zero code is an error");
        } catch (ApiException expected) {
        }
        ResponseData<String> refused = NetworkUtils.gson.fromJson("{\"code\":5,\"data\":\"x\"}",
                new TypeToken<ResponseData<String>>() { }.getType());
        try {
            new ResponseDataFunc<String>().call(refused);
            fail("a non-zero code is an error");
        } catch (ApiException expected) {
        }
    }
}
