/*
 * Gathers device, SIM, network, package and process details for a Context behind one static
 * facade. Every method forwards directly to PhoneInfo, SystemInfo, AppInfo or JsonInfo and returns
 * the result unchanged, so permissions, null handling and failure behavior come from those
 * classes. No state is kept between calls.
 */
package deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;

import info.AppInfo;
import info.JsonInfo;
import info.PhoneInfo;
import info.SystemInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 *  @title 设备信息
 */
public class DeviceInfo {

    /**
     * 获取设备ID
     */
    public static String getDeviceId(Context context) {
        return PhoneInfo.getDeviceId(context);
    }

    public static String getSimSerial(Context context) {
        return PhoneInfo.getSimSerial(context);
    }

    /**
     * 获取设备ANDROID_ID
     */
    public static String getAndroidId(Context context) {
        return PhoneInfo.getAndroidId(context);
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        return AppInfo.getInstalledPackages(context);
    }

    public static String getBuildModel(Context context) {
        return SystemInfo.getBuildModel(context);
    }

    public static String getBuildBrand(Context context) {
        return SystemInfo.getBuildBrand(context);
    }

    /**
     * The map contents, including what each Integer status means, are defined by
     * AppInfo.getPermissionStatus.
     */
    public static Map<String, Integer> getPermissionStatus(Context context) {
        return AppInfo.getPermissionStatus(context);
    }

    /**
     * 获取设备基本信息
     *
     * @param ctx 上下文
     * @return JSONObject
     */
    public static JSONObject getJsonInfo(Context ctx) {
        return JsonInfo.getJsonInfo(ctx);
    }

    public static Map<String, ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        return AppInfo.getRunningProcesses(context);
    }

    public static Map<String, Integer> getUsageCounts(Context context) {
        return AppInfo.getUsageCounts(context);
    }

    /**
     * 获取连接网络类型
     */
    public static String getNetworkType(Context context) {
        return PhoneInfo.getNetworkType(context);
    }

    /**
     * 获取芯片指令集
     */
    public static String getCpuAbi(Context context){
        return SystemInfo.getCpuAbi(context);
    }

    /**
     * Comes from SystemInfo rather than PhoneInfo, unlike getDeviceId and getSimSerial.
     */
    public static String getSubscriberId(Context context){
        return SystemInfo.getSubscriberId(context);
    }

    public static WifiInfo getWifiInfo(Context context){
        return SystemInfo.getWifiInfo(context);
    }

    /**
     * The type argument is passed through untouched; which array is built for each value is
     * decided inside SystemInfo.getJsonArray.
     */
    public static JSONArray getJsonArray(Context context, int type){
        return SystemInfo.getJsonArray(context, type);
    }
}
