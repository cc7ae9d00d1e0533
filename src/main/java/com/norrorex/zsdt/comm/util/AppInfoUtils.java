/*
 * Static PackageManager lookups: the app's package name, one string meta-data entry from its
 * application manifest, and the version code of any package. Missing input or lookup failures give
 * null or 0, not exceptions.
 */
package com.norrorex.zsdt.comm.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class AppInfoUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getMetaData(Context context, String metaName) {
        // A null context or an empty or null name gives null without querying PackageManager.
        if (context == null || TextUtils.isEmpty(metaName)) {
            return null;
        }

        String codeName = null;
        try {
            // 从当前应用的Application下获取指定name的meta-data的值
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return null;
            }

            // GET_META_DATA is needed, or info.metaData is not filled in.
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info == null || info.metaData == null) {
                return null;
            }

            codeName = info.metaData.getString(metaName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return codeName;
    }

    public static int getVersionCode(Context context, String packageName) {
        // The result stays 0 when the package is absent or any exception, including a null
        // context, is caught.
        int versionCode = 0;
        try {
            // Flags 0 fetch only basic package info, which is enough for versionCode and
            // versionName.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
                LogUtils.logDebug("getAppVersionCode versionCode=" + versionCode + " versionName=" + packageInfo.versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }
}
