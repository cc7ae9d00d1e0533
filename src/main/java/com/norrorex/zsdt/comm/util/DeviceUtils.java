/*
 * Reads device identifiers. getUniqueId prefers the telephony device id and falls back to a MAC
 * address, and getBrand caches Build.BRAND. getMacAddress formats each interface's hardware bytes
 * as colon-separated lowercase hex. It keeps the last interface named "eth…" or "wlan0", and
 * returns its fixed default string when none matches or enumeration throws.
 */
package com.norrorex.zsdt.comm.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Enumeration;

public class DeviceUtils {

    private static String macAddress = "";
    private static String uniqueId;
    private static String brand;

    public static String getMacAddress() {
        String eth0Mac = "02:00:00:00:00:02";
        try {
            for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements();) {
                NetworkInterface networkInterface = interfaces.nextElement();

                int i = 0;
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes != null) {
                    StringBuilder buf = new StringBuilder();
                    for (byte b : macBytes) {
                        if (i != 0)
                            buf.append(':');
                        // Masking makes the signed byte 0–255, and values below 16 get a leading
                        // zero: −6 → 250 → "fa", 10 → "0a".
                        int bt = b & 0xFF;
                        if (bt < 0x10) {
                            buf.append("0");
                        }
                        buf.append(Integer.toHexString(bt));
                        i++;
                    }
                    String mac = buf.toString().toLowerCase();

                    // Later matches overwrite earlier ones, so the last matching interface in
                    // enumeration order wins.
                    if (mac != null && (networkInterface.getName().startsWith("eth") || networkInterface.getName().equals("wlan0"))) {
                        eth0Mac = mac;
                        LogUtils.logDebug("getMac ethMac111=" + eth0Mac);
                    }
                }
                LogUtils.logDebug("getMac ethMacAAA=" + networkInterface.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.logDebug("getMac over return ethMac=" + eth0Mac);
        return eth0Mac;
    }

    public static String getUniqueId(Context ctx) {
        // The id is fetched again on every call; a null or empty device id falls back to the MAC
        // string.
        uniqueId = getDeviceId(ctx);
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = getMacAddress();
        }

        return uniqueId;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = android.os.Build.BRAND;
        }

        return brand;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
}
