package com.norrorex.zsdt.comm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.norrorex.zsdt.data.source.SessionManager;

import java.util.Map;

/**
 * This bag of tools deals with network and access to network related information
 */
public class NetworkUtils {

    public static Gson gson = new Gson();

    /**
     * Get current access type (no network access 0, mobile data access 1, WIFI access 2)
     * @param context Context obtained from the method
     * @return Returns 0 for no network access, 1 for mobile data access, and 2 for WIFI access
     */
    public static int getNetworkType(Context context){
        // Wi-Fi is checked first, so the result is 2 when both networks are connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null result, meaning no such network type, counts as not connected.
        boolean isWifiConnected = networkInfo == null ? false : networkInfo.isConnected();
        networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileConnected = networkInfo == null ? false : networkInfo.isConnected();
        int netWorkType;
        if(isWifiConnected){
            netWorkType = 2;
        }else if (isMobileConnected){
            netWorkType = 1;
        }else{
            netWorkType = 0;
        }
        return netWorkType;
    }

    /**
     * Serializes the map to JSON and encrypts it with the session key and IV. If encryption
     * throws, the trace is printed and an empty string is returned.
     */
    public static String encryptParams(Map<String, String> paramsMap){
        String jsonMap = gson.toJson(paramsMap);
        String secret = "";
        try {
            secret = CryptoUtils.encrypt(jsonMap, SessionManager.getInstance().getSecretKey(),
                    SessionManager.getInstance().getIv());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secret;
    }

}
