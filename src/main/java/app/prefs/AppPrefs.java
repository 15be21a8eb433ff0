/*
 * Reads and writes app settings and session data as key/value pairs in the default MMKV instance,
 * fetching MMKV.defaultMMKV() on every call with no caching in this class, so MMKV must be
 * initialized before any method here runs. Most entries are strings that default to the empty
 * string; the login status and the database flag are booleans and the ignore version is an int.
 * AuthCache, IdentityInfo and MerchantInfo objects are stored as JSON text through GSONUtil and
 * parsed back on read, and the password passes through CryptoUtil both ways. Several generic
 * accessors take any key name, so they reach the same entries as the named helpers.
 */
package app.prefs;

import android.text.TextUtils;

import com.tordaro.dri.common.utils.CryptoUtil;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.utils.gson.GSONUtil;
import com.tencent.mmkv.MMKV;
import auth.AuthCache;

public class AppPrefs {
    /**
     * Key names in the store; a getter and its setter must use the same constant, and the generic
     * accessors below reach these same entries when given the literal string.
     */
    public static final String CURRENT_USER_ID_KEY = "PREF_KEY_CURRENT_USER_ID";
    public static final String ACCESS_TOKEN_KEY ="PREF_KEY_ACCESS_TOKEN" ;
    public static final String LOGIN_STATUS_KEY = "PREF_KEY_LOGIN_STATUS";
    public static final String GUIDE_VERSION_KEY = "PREF_KEY_GUIDE_VERSION";
    public static final String MER_NAME_KEY = "PREF_KEY_MER_NAME";
    public static final String MER_BUS_AREA_KEY = "PREF_KEY_MER_BUS_AREA";
    public static final String USER_NAME_KEY = "PREF_KEY_USER_NAME";
    public static final String PASSWORD_KEY = "PREF_KEY_PASSWORD";
    public static final String PRINT_ORDER_KEY = "PREF_KEY_PRINT_ORDER";
    public static final String DEFAULT_ADDRESS_KEY = "PREF_KEY_DEFAULT_ADDRESS";
    public static final String DRIVER_NAME_KEY = "PREF_KEY_DRIVER_NAME";
    public static final String DRIVER_TYPE_KEY = "PREF_KEY_DRIVER_TYPE";
    public static final String USER_KEY = "PREF_KEY_USER";
    public static final String IDENTITY_INFO_KEY = "PREF_KEY_IdentityInfo";
    /**
     * This entry is written with encode(int) and read with decodeInt, unlike most keys here, which
     * hold strings.
     */
    public static final String IGNORE_VERSION_KEY = "PREF_KEY_INGNORE_VERSION";
    public static final String RSA_KEY = "PREF_RSA_KEY";
    public static final String SESSION_ID_KEY = "PREF_JESSIONID_KEY";
    public static final String AES_SECRET_KEY ="PREF_AESSCRET_KEY" ;
    /**
     * Never used alone: setDatabasesFlag and isDatabasesFlag both append "_4", so the real entry
     * name is PREF_DATABASES_KEY_4.
     */
    public static final String DATABASES_KEY = "PREF_DATABASES_KEY";
    public static final String ROLE_KEY = "PREF_ROLE_KEY";
    public static final String AUTH_STATE_KEY = "PREF_AUTHSTATE_KEY";
    public static final String PUSH_ACCOUNT_KEY = "PREF_KEY_PUSH_ACCOUNT";
    public static final String PRIVACY_POLICY_KEY = "PrivacyPolicy";//隐私政策
    public static final String FIRST_IN_APP_KEY = "FITST_IN_APP";//第一次进入APP
    public static final String CURRENT_TIME_KEY = "CURRENTTIME";//系统时间

    /**
     * 获取RSA密钥
     */
    public static String getRsaKey() {
        // Like the other string getters here, falls back to the empty string when the key was
        // never written, so callers test for emptiness rather than null.
        return MMKV.defaultMMKV().decodeString(RSA_KEY, "");
    }

    public static String getRawTimeValue() {
        // Literal key shared only with setRawTimeValue; it is not one of the constants above, so
        // both places must keep the exact same string.
        return MMKV.defaultMMKV().decodeString("报错时间","");
    }

    public static String getUserName() {
        return MMKV.defaultMMKV().decodeString(USER_NAME_KEY, "");
    }

    /**
     * 当前登录帐号（手机号），即注册时作为 caller 发送的号码
     */
    public static String getCaller() {
        // There is no separate entry: the caller number is whatever setUserName last stored.
        return getUserName();
    }

    public static String getRawVersionValue() {
        return MMKV.defaultMMKV().decodeString("报错版本","");
    }

    /**
     * Generic read of any string key; getStoredValue makes the same call, so the two are
     * interchangeable.
     */
    public static String getPrefValue(String key)
    {
        return MMKV.defaultMMKV().decodeString(key,"");
    }


    public static void removePref(String prefName)
    {
       // Deletes the entry for any key; afterwards the matching getter returns its default again
       // (empty string, false or 0).
       MMKV.defaultMMKV().removeValueForKey(prefName);
    }

    /**
     * 设置访问令牌
     */
    public static void setAccessToken(String accessToken) {
        // Overwrites any earlier token; getAccessToken reads the same key.
        MMKV.defaultMMKV().encode(ACCESS_TOKEN_KEY,accessToken);
    }


    /**
     * 保存AES加密密钥
     */
    public static void setAesSecret(String aesSecret) {
        MMKV.defaultMMKV().encode(AES_SECRET_KEY,aesSecret);
    }

    /**
     * 保存登录用户验证信息
     */
    public static void saveAuthCache(String userId, AuthCache authCache) {
        String authCacheJson = GSONUtil.toJson(authCache);
        // The entry name is the user id followed by the literal "authCache", so each user gets a
        // separate entry; for example user id "42" is saved under "42authCache", and getAuthCache
        // must be given the same id string to find it.
        MMKV.defaultMMKV().encode(userId + "authCache", authCacheJson);
    }

    /**
     * 设置认证状态
     */
    public static void setAuthState(String state) {
        MMKV.defaultMMKV().encode(AUTH_STATE_KEY,state);
    }


    /**
     * Same write as savePrefValue and storePrefValue: all three put a string under a
     * caller-supplied key.
     */
    public static void setPrefValue(String prefName, String prefValue) {
        MMKV.defaultMMKV().encode(prefName,prefValue);
    }
    /**
     * 设置商户主营
     */
    public static void setMerBusArea(String merBusArea) {
        MMKV.defaultMMKV().encode(MER_BUS_AREA_KEY, merBusArea);
    }


    /**
     * 设置当前用户id
     */
    public static void setCurrentUserId(String value) {
        MMKV.defaultMMKV().encode(CURRENT_USER_ID_KEY,value);
    }

    /**
     * 保存数据库标志
     */
    public static void setDatabasesFlag(boolean flag) {
        // The "_4" suffix is appended here and in isDatabasesFlag; changing it on one side only
        // makes the flag read back as false.
        MMKV.defaultMMKV().encode(DATABASES_KEY + "_4",flag);
    }

    public static void setDefaultAddress(String defaultAddress) {
        MMKV.defaultMMKV().encode(DEFAULT_ADDRESS_KEY,defaultAddress);
    }

    /**
     * 设置司机姓名
     */
    public static void setDriverName(String driverName) {
        MMKV.defaultMMKV().encode(DRIVER_NAME_KEY,driverName);
    }

    /**
     * 设置司机类型
     */
    public static void setDriverType(String driverType) {
        MMKV.defaultMMKV().encode(DRIVER_TYPE_KEY,driverType);
    }

    public static void setRawErrorInfo(String rawErrorInfo) {
        // Literal key shared only with getRawErrorInfo, which must use the identical string.
        MMKV.defaultMMKV().encode("错误信息",rawErrorInfo);
    }

    /**
     * 设置指导版本
     */
    public static void setGuideVersion(String guideVersion) {
        MMKV.defaultMMKV().encode(GUIDE_VERSION_KEY, guideVersion);
    }

    /**
     * 设置身份证信息
     */
    public static void setIdentityInfo(IdentityInfo identityInfo) {
        String identityJson = GSONUtil.toJson(identityInfo);
        // Stored as JSON text; getIdentityInfo parses the same key back into an IdentityInfo.
        MMKV.defaultMMKV().encode(IDENTITY_INFO_KEY, identityJson);
    }

    /**
     * 设置升级忽略版本
     */
    public static void setIgnoreVersion(int ignoreVersion) {
        // Because this is an int entry, it must be read with decodeInt as getIgnoreVersion does,
        // not with a string getter such as getPrefValue.
        MMKV.defaultMMKV().encode(IGNORE_VERSION_KEY,ignoreVersion);
    }

    public static void setFirstInApp(String flag)
    {
        MMKV.defaultMMKV().encode(FIRST_IN_APP_KEY,flag);
    }



    /**
     * 保存SessionId
     */
    public static void setSessionId(String sessionId) {
        MMKV.defaultMMKV().encode(SESSION_ID_KEY,sessionId);
    }


    public static void savePrefValue(String prefName, String prefValue) {
        MMKV.defaultMMKV().encode(prefName,prefValue);
    }

    /**
     * 设置登录状态
     */
    public static void setLoginStatus(boolean isLogin) {
        // Boolean entry read by isLoggedIn, which yields false when it was never set.
        MMKV.defaultMMKV().encode(LOGIN_STATUS_KEY, isLogin);
    }

    /**
     * 设置用户信息
     */
    public static void setMerchant(MerchantInfo merchant) {
        String merJson = GSONUtil.toJson(merchant);
        // The merchant JSON goes under USER_KEY, not a merchant-named key; getMerchant reads it
        // back from there.
        MMKV.defaultMMKV().encode(USER_KEY, merJson);
    }


    public static String getAccessToken(){
        return MMKV.defaultMMKV().decodeString(ACCESS_TOKEN_KEY,"");
    }

    /**
     * 设置商铺名称
     */
    public static void setMerName(String merName) {
        MMKV.defaultMMKV().encode(MER_NAME_KEY, merName);
    }


    public static String getAesSecret(){
        return MMKV.defaultMMKV().decodeString(AES_SECRET_KEY, "");
    }



    /**
     * 设置密码，加密后保存
     */
    public static void setEncryptedPassword(String value) {
        try {
            // Uses the same literal key that getPassword passes to decrypt; the two must stay
            // identical or stored passwords can no longer be read back.
            String encPassword = CryptoUtil.encrypt(value, "YOUR_16_BYTE_KEY");
            MMKV.defaultMMKV().encode(PASSWORD_KEY, encPassword);
        } catch (Exception e) {
            // On an encryption failure the trace is printed and nothing is written, so any
            // previously saved password stays in place.
            e.printStackTrace();
        }
    }


    public static AuthCache getAuthCache(String userId) {
        String authCacheJson = MMKV.defaultMMKV().decodeString(userId + "authCache", "");
        // An absent entry comes back as the empty string, which this check turns into a fresh
        // AuthCache instead of null.
        if (TextUtils.isEmpty(authCacheJson)) {
            // The new instance is not stored; it only persists once passed to saveAuthCache.
            return new AuthCache();
        }
        return GSONUtil.fromJson(authCacheJson, AuthCache.class);
    }


    public static void setPrintOrder(String authNo) {
        MMKV.defaultMMKV().encode(PRINT_ORDER_KEY,authNo);
    }


    public static String getAuthState(){
        return MMKV.defaultMMKV().decodeString(AUTH_STATE_KEY,"");
    }


    /**
     * 保存隐私政策
     */
    public static void setPrivacyPolicy(String policy) {
        MMKV.defaultMMKV().encode(PRIVACY_POLICY_KEY,policy);
    }
    public static String getStoredValue(String keyName)
    {
        return MMKV.defaultMMKV().decodeString(keyName, "");
    }

    public static void setPushAccount(String pushAccount)
    {
        MMKV.defaultMMKV().encode(PUSH_ACCOUNT_KEY,pushAccount);
    }
    /**
     * 获取商户主营
     */
    public static String getMerBusArea() {
        return MMKV.defaultMMKV().decodeString(MER_BUS_AREA_KEY, "");
    }

    /**
     * 设置角色
     */
    public static void setRole(String role) {
        MMKV.defaultMMKV().encode(ROLE_KEY, role);
    }


    /**
     * 获取当前用户用户的id
     */
    public static String getCurrentUserId() {
        return MMKV.defaultMMKV().decodeString(CURRENT_USER_ID_KEY, "");
    }


    /**
     * 保存RSA密钥
     */
    public static void setRsaKey(String rsaKey) {
        MMKV.defaultMMKV().encode(RSA_KEY,rsaKey);
    }


    /**
     * 获取数据库标志，默认 false
     */
    public static boolean isDatabasesFlag() {
        // Defaults to false when the suffixed key has never been written.
        return MMKV.defaultMMKV().decodeBool(DATABASES_KEY + "_4",false);
    }

    public static void setRawTimeValue(String time) {
        MMKV.defaultMMKV().encode("报错时间",time);
    }

    public static String getDefaultAddress() {
        return MMKV.defaultMMKV().decodeString(DEFAULT_ADDRESS_KEY, "");
    }

    public static void setUserName(String userName) {
        MMKV.defaultMMKV().encode(USER_NAME_KEY, userName);
    }

    public static void setRawVersionValue(final String version) {
        MMKV.defaultMMKV().encode("报错版本", version);
    }

    public static String getDriverName() {
        return MMKV.defaultMMKV().decodeString(DRIVER_NAME_KEY, "");
    }

    public static String getDriverType() {
        return MMKV.defaultMMKV().decodeString(DRIVER_TYPE_KEY, "");
    }

    public static void storePrefValue(String prefName, String prefValue) {
        MMKV.defaultMMKV().encode(prefName,prefValue);
    }

    public static String getRawErrorInfo() {
        return MMKV.defaultMMKV().decodeString("错误信息", "");
    }

    /**
     * 获取指导版本
     */
    public static String getGuideVersion() {
        return MMKV.defaultMMKV().decodeString(GUIDE_VERSION_KEY, "");
    }


    /**
     * 获取身份信息
     */
    public static IdentityInfo getIdentityInfo() {
        String identityInfoJson = MMKV.defaultMMKV().decodeString(IDENTITY_INFO_KEY, "");
        // Unlike getAuthCache, an absent entry yields null here, so callers must check before use.
        if(TextUtils.isEmpty(identityInfoJson)){
            return null;
        }
        return GSONUtil.fromJson(identityInfoJson, IdentityInfo.class);
    }

    /**
     * 升级忽略版本
     */
    public static int getIgnoreVersion() {
        // Yields 0 when no version has been ignored yet.
        return MMKV.defaultMMKV().decodeInt(IGNORE_VERSION_KEY,0);
    }


    public static String getFirstInApp(){  return MMKV.defaultMMKV().decodeString(FIRST_IN_APP_KEY, ""); }

    /**
     * 上次拒绝权限的时间（StartActivity 据此约一天申请一次）
     */
    public static String getCurrentTime() {
        return MMKV.defaultMMKV().decodeString(CURRENT_TIME_KEY, "");
    }

    public static void setCurrentTime(String time) {
        MMKV.defaultMMKV().encode(CURRENT_TIME_KEY, time);
    }

    public static String getSessionId() {
        return MMKV.defaultMMKV().decodeString(SESSION_ID_KEY, "");
    }

    // 值为 "1" 时为 true
    public static boolean isPrefTrue(String prefName)
    {
        // Only the exact string "1" counts; "true", "01" or a missing key all give false.
        return (TextUtils.equals("1", MMKV.defaultMMKV().decodeString(prefName, "")));
    }


    public static boolean isLoggedIn() {
        return MMKV.defaultMMKV().decodeBool(LOGIN_STATUS_KEY, false);
    }

    /**
     * 获取用户信息
     */
    public static MerchantInfo getMerchant() {
        String merchantJson = MMKV.defaultMMKV().decodeString(USER_KEY, "");
        // Null when setMerchant has never stored anything; edits to the returned object do not
        // reach the store until it is passed to setMerchant again.
        if(TextUtils.isEmpty(merchantJson)){
            return null;
        }
        return GSONUtil.fromJson(merchantJson, MerchantInfo.class);
    }

    /**
     * 获取商铺名称
     */
    public static String getMerName() {
        return MMKV.defaultMMKV().decodeString(MER_NAME_KEY, "");
    }

    /**
     * 获取密码，解密失败时返回空字符串
     */
    public static String getPassword() {
        String encryptedPassword = "";
        try {
            // The decrypted text is what lands in this variable; because the exception is
            // discarded, callers cannot tell a failed decryption from a password that was never
            // set.
            encryptedPassword = CryptoUtil.decrypt(MMKV.defaultMMKV().decodeString(PASSWORD_KEY, ""), "YOUR_16_BYTE_KEY");
        } catch (Exception e) {

        }
        return encryptedPassword;
    }


    public static String getPrintOrder() {
        return MMKV.defaultMMKV().decodeString(PRINT_ORDER_KEY, "");
    }

    /**
     * 获取隐私政策
     */
    public static String getPrivacyPolicy() {
        return MMKV.defaultMMKV().decodeString(PRIVACY_POLICY_KEY, "");
    }
    public static String getPushAccount()
    {
        return MMKV.defaultMMKV().decodeString(PUSH_ACCOUNT_KEY, "");
    }

    /**
     * 获取角色
     */
    public static String getRole() {
        return MMKV.defaultMMKV().decodeString(ROLE_KEY, "");
    }
}
