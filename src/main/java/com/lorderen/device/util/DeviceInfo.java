/*
 * Gathers device, app and network details for an Android app through one shared instance built
 * from the first Context passed to getInstance. Most getters read Build constants or system
 * services (telephony, Wi-Fi, connectivity, package manager) and turn a null or failing lookup
 * into an empty string. getUniqueId combines getImei and md5 with a random UUID fallback.
 * writeUdid and readUdid store and reload one identifier line in a fixed file on external storage.
 * getChannel reads a channel tag embedded in the installed APK.
 */
package com.lorderen.device.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceInfo {

    private Context context;
    private static DeviceInfo instance = null;
    public String udid = null;

    /**
     * Creates the single instance lazily. Later calls return that instance and ignore their
     * context argument, so every getter uses the first caller's context.
     */
    public static DeviceInfo getInstance(Context context){
        if(null == instance){
            instance = new DeviceInfo(context);
        }
        return instance;
    }
    private DeviceInfo(Context context) {
        this.context = context;
    }

    public String getSdkVersion() {
        String version = "" + android.os.Build.VERSION.SDK_INT;
        if (version == null) {
            return "";
        } else {
            return version;
        }
    }

    /**
     * Hashes the UTF-8 bytes of the input with MD5 and writes each of the 16 digest bytes as two
     * lowercase hex digits, giving 32 characters. On any exception the result is the empty string,
     * and a null input also ends there through the caught exception.
     */
    public String md5(String toMD5) {
        String result = "";
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
            msgDigest.reset();
            msgDigest.update(toMD5.getBytes("UTF-8"));
            byte bytes[] = msgDigest.digest();
            StringBuffer md5sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                int md5Byte = bytes[i];
                // Java bytes are signed. Adding 256 maps -1 to 255, so toHexString yields "ff"
                // rather than the sign-extended "ffffffff".
                if (md5Byte < 0) {
                    md5Byte += 256;
                }
                // Pads single-digit values, so 10 becomes "0a" and every byte adds exactly two
                // characters.
                if (md5Byte <= 15) {
                    md5sb.append("0").append(Integer.toHexString(md5Byte));
                } else {
                    md5sb.append(Integer.toHexString(md5Byte));
                }

            }
            result = md5sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the installed package's versionCode as a decimal string, so 42 becomes "42". It
     * returns the empty string when the package lookup throws.
     */
    public String getAppVersionCode() {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            String version = null;
            try {
                version = "" + pi.versionCode;
            } catch (Exception e) {
            }
            if (version != null) {
                return version;
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    public String getDefaultFlag() {
        return "1";
    }

    /**
     * Uses the MD5 of the IMEI only when external storage is not mounted and getImei returns
     * non-null. Otherwise the result is a fresh random UUID with its dashes removed (32 hex
     * characters), so repeated calls on that path return different values.
     */
    public String getUniqueId() {
        String uniqueId = null;
        if (isExternalStorageMounted() == false) {
            String imei = getImei();
            if (imei != null) {
                uniqueId = md5(imei);
                if (uniqueId != null) {
                    return uniqueId;
                }
            }
        }
        uniqueId = UUID.randomUUID().toString().replace("-", "");
        return uniqueId;
    }

    public void writeUdid(String s) {

        FileWriter fw = null;
        try {
            // The writer opens without append mode, so the file is truncated and each call
            // replaces the earlier identifier. Any write error is dropped silently.
            fw = new FileWriter("/sdcard/.bigqiming.udid");
            fw.append(s);
            fw.flush();
        } catch (Exception e) {
        } finally {
            IoUtil.closeQuietly(fw);
        }
    }

    /**
     * Reads only the first line of the file that writeUdid writes. Returns null if the file is
     * missing, empty or unreadable.
     */
    public String readUdid() {
        String result = null;
        try {
            BufferedReader br = new BufferedReader(new FileReader("/sdcard/.bigqiming.udid"));
            result = br.readLine();
            br.close();
        } catch (Exception e) {
        }
        return result;
    }

    public boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Starts from the default "99999" and takes the channel string that ChannelReader finds in the
     * APK at sourceDir. It keeps the part before the first underscore, but only when an underscore
     * splits it into at least two parts: "abc_7" gives "abc", while "abc" gives "99999". If the
     * reader or the split throws, the method returns whatever ret holds at that point.
     */
    public String getChannel() {
        String ret = "99999";
        File f = new File(context.getApplicationInfo().sourceDir);
        try {
            ret = com.leon.channel.reader.ChannelReader.getChannel(f);
            String[] s2 = ret.split("_");
            if (s2.length < 2) {
                ret = "99999";
            } else {
                ret = s2[0];
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    public String getPackageName() {
        String packageName = context.getPackageName();
        if (packageName == null) {
            return "";
        } else {
            return packageName;
        }
    }

    /**
     * Returns the device ID from TelephonyManager, or a fixed fifteen-character constant when the
     * telephony service is absent. It returns null when the call throws, for example a
     * SecurityException when the permission is missing.
     */
    public String getImei() {
        String result = null;
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                result = "000000000000000";
            } else {
                result = tm.getDeviceId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getOperatorName() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null operator name becomes the empty string.
        String operatorName = telephonyManager.getNetworkOperatorName();
        if (operatorName == null) {
            return "";
        } else {
            return operatorName;
        }
    }

    public String getBrand() {
        String brand = android.os.Build.BRAND;
        if (brand == null) {
            return "";
        } else {
            return brand;
        }
    }

    public String getModel() {
        String model = android.os.Build.MODEL;
        if (model == null) {
            return "";
        } else {
            return model;
        }
    }



    /**
     * Returns the subscriber ID, or the empty string when the context, the service or the ID is
     * null or when either lookup throws. Throwables go to Logger, which adds its own prefix in
     * front of this tag.
     */
    public  String getImsi(){
        String imsi = "";
        if (context == null) return "";
        TelephonyManager telManager = null;
        try {
            telManager = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
        } catch (Throwable e) {
            Logger.logNotice("hugereader-", e.getMessage());
        }
        if (telManager != null) {
            try {
                imsi = telManager.getSubscriberId();
            } catch (Throwable e) {
                Logger.logNotice("hugereader-", e.getMessage());
            }
        }
        if (imsi == null) {
            imsi = "";
        }
        return imsi;
    }

    /**
     * Reports the MAC address from the current Wi-Fi connection info. It falls back to "" when the
     * Wi-Fi service, its connection info or the address is null.
     */
    public String getMacAddress(){
        String macAddress = "";

        WifiManager wifiMgr = null;
        try {
            wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        } catch (Throwable e) {
            Logger.logNotice("hugereader-", e.getMessage());
        }
        if (wifiMgr == null) {
            return macAddress;
        }
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        if (wifiInfo == null) {
            return macAddress;
        }
        macAddress = wifiInfo.getMacAddress();
        if (macAddress == null) {
            macAddress = "";
        }
        return macAddress;
    }

    /**
     * A connected Wi-Fi network wins and yields "wifi". Otherwise a connected mobile network is
     * named after TelephonyManager's radio type. When neither is connected the result is the empty
     * string.
     */
    public String getNetworkType2() {
        String networkType = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && NetworkInfo.State.CONNECTED == wifi.getState()) {
            networkType = "wifi";
        } else {
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && NetworkInfo.State.CONNECTED == mobile.getState()) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int networkType2 = telephonyManager.getNetworkType();
                switch (networkType2) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        networkType = "1xrtt";
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        networkType = "cdma";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = "edge";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        networkType = "evdo_0";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        networkType = "evdo_A";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        networkType = "gprs";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        networkType = "hsdpa";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkType = "hspa";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        networkType = "hsupa";
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = "iden";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkType = "umts";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        networkType = "unknow";
                        //上网方式或未知状态
                        break;
                    // Any radio type not listed above, such as LTE, ends here as "other".
                    default:
                        networkType = "other";
                        //空或者不存在的类型
                        break;
                }
            }
        }
        return networkType;
    }
}
