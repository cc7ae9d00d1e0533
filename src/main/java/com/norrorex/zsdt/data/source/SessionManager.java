/*
 * Holds per-process session state: the user profile, the key and IV that QuestionManager uses to
 * decrypt questions, and app and device identifiers. Getters whose field is empty fall back to
 * derived values, such as the channel from the APP_CHANNEL manifest meta-data or the device model
 * from Build.MODEL. Saving user info goes through QuestionManager's preference writes, and
 * getUserInfo reads it back lazily.
 */
package com.norrorex.zsdt.data.source;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.norrorex.zsdt.MyApplication;
import com.norrorex.zsdt.comm.util.AppInfoUtils;
import com.norrorex.zsdt.comm.util.DeviceUtils;
import com.norrorex.zsdt.comm.util.SpUtils;
import com.norrorex.zsdt.config.AppConstants;
import com.norrorex.zsdt.data.model.UserInfo;

public class SessionManager {
    /**
     * The application context is captured when the singleton is created, so MyApplication must be
     * set up before the first getInstance call.
     */
    private Context context = MyApplication.getAppContext();
    private UserInfo userInfo;
    private String userId;
    /**
     * The key and IV are kept only in memory. Until they are set, QuestionManager passes null to
     * CryptoUtils.decrypt.
     */
    private String secretKey;
    private String iv;
    private String channel;
    private String versionName;
    private String versionCode;
    private String deviceModel;
    private String deviceSerial;

    private SessionManager() {

    }

    public static SessionManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final SessionManager instance = new SessionManager();
    }

    public void saveUserInfo(UserInfo info) {
        this.userInfo = info;
        // A null argument clears only the cached copy. Preferences keep the old values, and the
        // next getUserInfo reloads them.
        if (info != null) {
            QuestionManager.getInstance().saveUserInfo(info);
        }
    }

    // 与 saveUserInfo 相同：缓存并持久化用户信息
    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
        if (info != null) {
            QuestionManager.getInstance().saveUserInfo(info);
        }
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getIv() {
        return iv;
    }

    public String getChannel() {
        return TextUtils.isEmpty(channel) ? AppInfoUtils.getMetaData(context, "APP_CHANNEL") : channel;
    }

    public String getVersionName() {
        // Falls back to the package name, which getVersionCode passes to
        // AppInfoUtils.getVersionCode.
        return TextUtils.isEmpty(versionName) ? AppInfoUtils.getPackageName(context) : versionName;
    }

    public String getDeviceModel() {
        return TextUtils.isEmpty(deviceModel) ? Build.MODEL : deviceModel;
    }

    public String getVersionCode() {
        // When the field is empty the value is looked up again on every call, because the result
        // is not stored.
        return TextUtils.isEmpty(versionCode) ? "" + AppInfoUtils.getVersionCode(context, getVersionName()) : versionCode;
    }

    public String getDeviceSerial() {
        return TextUtils.isEmpty(deviceSerial) ? DeviceUtils.getUniqueId(context) : deviceSerial;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            // Loads from preferences on first use. getStoredUserInfo always builds an object, so
            // the result is non-null after this.
            userInfo = QuestionManager.getInstance().getStoredUserInfo();
        }
        return userInfo;
    }

    /**
     * Uses the stored usrId if present. Otherwise it builds one from the device brand plus the
     * serial and persists it. A brand of six or more characters is cut to five, so "ABCDEFG"
     * becomes "ABCDE". An empty brand becomes "V".
     */
    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = SpUtils.get(MyApplication.getAppContext(), AppConstants.userUsrIdKey, String.class, "");
            if (TextUtils.isEmpty(userId)) {
                String brand = DeviceUtils.getBrand();
                if (!TextUtils.isEmpty(brand)) {
                    if (brand.length() >= 6) {
                        brand = brand.substring(0, 5);
                    }
                } else {
                    brand = "V";
                }
                userId = brand + getDeviceSerial();
                // Stored under the same key that QuestionManager.saveUserInfo writes usrId to, so
                // a later profile save overwrites this generated id.
                SpUtils.put(MyApplication.getAppContext(), AppConstants.userUsrIdKey, userId);
            }
        }
        return userId;
    }

    public String getUserName() {
        return getUserInfo() != null ? getUserInfo().getUsrName() : "";
    }
}
