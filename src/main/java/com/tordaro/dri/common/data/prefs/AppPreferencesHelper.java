/*
 * Persists session, account, merchant, driver and error-report values in one private
 * SharedPreferences file, "qyhdd_prf", with each value exposed as a getter/setter pair over its
 * own key. There are two entry points. getInstance(Context) builds a helper lazily under a lock,
 * and getInstance() returns a holder-class helper built from GlobalCofig's application context;
 * both read and write the same file. Every setter commits with apply(), so later reads see the new
 * value at once while the disk write happens in the background. Several methods take a
 * caller-chosen key, so those entries share one namespace with the fixed keys and are also removed
 * by clearAll.
 */
package com.tordaro.dri.common.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tordaro.dri.common.utils.CryptoUtil;
import com.tordaro.dri.config.GlobalCofig;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.utils.gson.GSONUtil;

/**
 * 目前使用的是android 自带的SharedPreferences
 */
public class AppPreferencesHelper {
    /**
     * These key names are what is written to disk; renaming one leaves earlier stored values
     * unreachable, and its getter then returns the default instead.
     */
    private static final String PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID";
    private static final String PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String PREF_KEY_LOGIN_STATUS = "PREF_KEY_LOGIN_STATUS";
    private static final String PREF_KEY_GUIDE_VERSION = "PREF_KEY_GUIDE_VERSION";
    private static final String PREF_KEY_MER_NAME = "PREF_KEY_MER_NAME";
    private static final String PREF_KEY_MER_BUS_AREA = "PREF_KEY_MER_BUS_AREA";
    private static final String PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME";
    private static final String PREF_RSA_KEY = "PREF_RSA_KEY";
    private static final String PREF_AUTHSTATE_KEY = "PREF_AUTHSTATE_KEY";
    private static final String PREF_AESSCRET_KEY = "PREF_AESSCRET_KEY";
    private static final String PREF_ROLE_KEY = "PREF_ROLE_KEY";
    private static final String PREF_KEY_PASSWORD = "PREF_KEY_PASSWORD";
    private static final String PREF_JESSIONID_KEY = "PREF_JESSIONID_KEY";
    private static final String FITST_IN_APP = "FITST_IN_APP";
    private static final String CURRENTTIME = "CURRENTTIME";
    private static final String PrivacyPolicy = "PrivacyPolicy";

    private static final String PREF_KEY_PRINT_ORDER = "PREF_KEY_PRINT_ORDER";
    private static final String PREF_KEY_DEFAULT_ADDRESS = "PREF_KEY_DEFAULT_ADDRESS";
    private static final String PREF_KEY_DRIVER_NAME = "PREF_KEY_DRIVER_NAME";
    private static final String PREF_KEY_DRIVER_TYPE = "PREF_KEY_DRIVER_TYPE";

    private static final String PREF_KEY_INGNORE_VERSION = "PREF_KEY_INGNORE_VERSION";
    private static final String PREF_KEY_PUSH_ACCOUNT = "PREF_KEY_PUSH_ACCOUNT";
    private static final String PREF_KEY_IdentityInfo = "PREF_KEY_IdentityInfo";
    private static final String PREF_KEY_USER = "PREF_KEY_USER";


    private static final String PREF_DATABASES_KEY = "PREF_DATABASES_KEY";
    /**
     * Backing store for every accessor; it is assigned once in a constructor and never replaced.
     */
    private final SharedPreferences mPrefs;
    /**
     * Set only by getInstance(Context) and separate from the holder's singleton, so the two
     * getInstance methods return different objects over the same preferences file.
     */
    private static AppPreferencesHelper instance;

    private AppPreferencesHelper(Context context) {
        mPrefs = context.getSharedPreferences("qyhdd_prf", Context.MODE_PRIVATE);
    }

    public static AppPreferencesHelper getInstance(Context context) {
        // The outer check avoids taking the lock once the helper exists; the inner check stops two
        // threads that both saw null from each building a helper.
        if (instance == null) {
            synchronized (AppPreferencesHelper.class) {
                if (instance == null) {
                    // Passing the application context keeps the cached helper from holding onto
                    // the caller's Activity or Service.
                    instance = new AppPreferencesHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private AppPreferencesHelper() {
        // Runs when the holder class is first loaded, so GlobalCofig.getAppContext() must already
        // return a context before the first call to getInstance().
        mPrefs = GlobalCofig.getAppContext().getSharedPreferences("qyhdd_prf", Context.MODE_PRIVATE);
    }

    public static AppPreferencesHelper getInstance() {
        // The JVM initialises the holder class once, on this first access, so the helper is
        // created lazily without an explicit lock.
        return AppPreferencesHelperHandler.singleton;
    }

    private static class AppPreferencesHelperHandler {
        private static AppPreferencesHelper singleton = new AppPreferencesHelper();

    }

    public String getCurrentUserId() {
        return mPrefs.getString(PREF_KEY_CURRENT_USER_ID, "");
    }

    public void setCurrentUserId(String userId) {
        mPrefs.edit().putString(PREF_KEY_CURRENT_USER_ID, userId).apply();
    }

    /**
     * 存储用户access_token
     *
     * @return String
     */
    public String getAccessToken() {
        // Unlike most getters here, a missing token returns null rather than "", so callers must
        // check for null.
        return mPrefs.getString(PREF_KEY_ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        mPrefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply();
    }

    /**
     * 存储隐私声明
     *
     * @return String
     */
    public String getPrivacyPolicy() {
        return mPrefs.getString(PrivacyPolicy, "");
    }

    public void setPrivacyPolicy(String accessToken) {
        mPrefs.edit().putString(PrivacyPolicy, accessToken).apply();
    }

    /*user登录状态*/
    public boolean getLoginStatus() {
        return mPrefs.getBoolean(PREF_KEY_LOGIN_STATUS, false);
    }

    public void setLoginStatus(boolean loginStatus) {
        mPrefs.edit().putBoolean(PREF_KEY_LOGIN_STATUS, loginStatus).apply();
    }

    /*guide版本*/
    public String getGuideVersion() {
        // Also defaults to null, so "never shown" is distinguishable from any stored version
        // string.
        return mPrefs.getString(PREF_KEY_GUIDE_VERSION, null);
    }

    public void setGuideVersion(String guideVersion) {
        mPrefs.edit().putString(PREF_KEY_GUIDE_VERSION, guideVersion).apply();
    }

    /*商家姓名*/
    public String getMerchantName() {
        return mPrefs.getString(PREF_KEY_MER_NAME, "");
    }

    public void setMerchantName(String merchantName) {
        mPrefs.edit().putString(PREF_KEY_MER_NAME, merchantName).apply();
    }

    /*经营范围*/
    public String getBussinessArea() {
        return mPrefs.getString(PREF_KEY_MER_BUS_AREA, "");
    }

    public void setBussinessArea(String bussinessArea) {
        mPrefs.edit().putString(PREF_KEY_MER_BUS_AREA, bussinessArea).apply();
    }

    /**
     * 登录帐号名
     *
     * @return
     */
    public String getUserName() {
        return mPrefs.getString(PREF_KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        mPrefs.edit().putString(PREF_KEY_USER_NAME, userName).apply();
    }

    /**
     * 登录账户密码
     *
     * @return
     */
    public String getPassword() {
        // Starts as "" so that if decryption throws, an empty string is returned and the exception
        // is discarded.
        String p = "";
        try {
            // Reverses setPassword: the stored string is CryptoUtil.encrypt output under the same
            // key literal, so changing the literal in only one of the two methods makes saved
            // passwords unreadable.
            p = CryptoUtil.decrypt(mPrefs.getString(PREF_KEY_PASSWORD, ""), "0000000000000000");
        } catch (Exception e) {
        }
        return p;
    }

    public void setPassword(String password) {
        String encrypted;
        try {
            // If encryption throws, nothing is written and whatever password was stored before
            // stays in place.
            encrypted = CryptoUtil.encrypt(password, "0000000000000000");
            mPrefs.edit().putString(PREF_KEY_PASSWORD, encrypted).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 签名密钥
     *
     * @return
     */
    public String getRsaKey() {
        return mPrefs.getString(PREF_RSA_KEY, "");
    }

    public void setRsaKey(String rsaKey) {
        mPrefs.edit().putString(PREF_RSA_KEY, rsaKey).apply();
    }

    /**
     * 授权状态
     *
     * @return
     */
    public String getAuthState() {
        return mPrefs.getString(PREF_AUTHSTATE_KEY, "");
    }

    public void setAuthState(String authState) {
        mPrefs.edit().putString(PREF_AUTHSTATE_KEY, authState).apply();
    }

    /**
     * AES密钥
     *
     * @return
     */
    public String getAesKey() {
        return mPrefs.getString(PREF_AESSCRET_KEY, "");
    }

    public void setAesKey(String aes) {
        mPrefs.edit().putString(PREF_AESSCRET_KEY, aes).apply();
    }

    /**
     * 获取角色
     *
     * @return
     */
    public String getRole() {
        return mPrefs.getString(PREF_ROLE_KEY, "");
    }

    public void setRole(String role) {
        mPrefs.edit().putString(PREF_ROLE_KEY, role).apply();
    }

    /**
     * 获取登录标识
     *
     * @return
     */
    public String getJessionId() {
        return mPrefs.getString(PREF_JESSIONID_KEY, "");
    }

    public void setJessionId(String jessionId) {
        mPrefs.edit().putString(PREF_JESSIONID_KEY, jessionId).apply();
    }

    /**
     * 货源订单打印
     */
    public String getPrintOrder() {
        return mPrefs.getString(PREF_KEY_PRINT_ORDER, "");
    }

    public void setPrintOrder(String printOrder) {
        mPrefs.edit().putString(PREF_KEY_PRINT_ORDER, printOrder).apply();
    }

    /**
     * 收货地址管理默认地址字段
     */
    public String getDefaultAddress() {
        return mPrefs.getString(PREF_KEY_DEFAULT_ADDRESS, "");
    }

    public void setDefaultAddress(String defaultAddress) {
        mPrefs.edit().putString(PREF_KEY_DEFAULT_ADDRESS, defaultAddress).apply();
    }

    /**
     * @description 司机名称
     */
    public String getDriveName() {
        return mPrefs.getString(PREF_KEY_DRIVER_NAME, "");
    }

    public void setDriveName(String driveName) {
        mPrefs.edit().putString(PREF_KEY_DRIVER_NAME, driveName).apply();
    }

    /**
     * @description 司机类型
     */
    public String getDriveType() {
        return mPrefs.getString(PREF_KEY_DRIVER_TYPE, "");
    }

    public void setDriveType(String driveType) {
        mPrefs.edit().putString(PREF_KEY_DRIVER_TYPE, driveType).apply();
    }

    //====================数据库版本============================
    public boolean getDataBaseStatus() {
        // The "_4" suffix makes the real key "PREF_DATABASES_KEY_4"; changing it to "_5" would
        // read a key never written, so the status falls back to false on every existing install
        // while the old entry stays in the file.
        return mPrefs.getBoolean(PREF_DATABASES_KEY + "_4", false);
    }

    public void setDataBaseStatus(boolean status) {
        mPrefs.edit().putBoolean(PREF_DATABASES_KEY + "_4", status).apply();
    }


    public String getZGImage(String type) {
        // type is used directly as the preference key, so a value equal to one of the fixed key
        // names above would read or overwrite that entry.
        return mPrefs.getString(type, "");
    }

    public void setZGImage(String type, String image) {
        mPrefs.edit().putString(type, image).apply();
    }

    public void remove(String key) {
        // Takes any key, including the caller-chosen ones used by setZGImage, setBillSearch and
        // setLoginCode.
        mPrefs.edit().remove(key).apply();
    }


    public IdentityInfo getIdentityInfo() {
        String str = mPrefs.getString(PREF_KEY_IdentityInfo, "");
        // A missing or empty entry maps to null rather than an empty object, so callers must
        // handle the never-saved case.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        // Parses the JSON that setIdentityInfo wrote back into an IdentityInfo.
        IdentityInfo user = GSONUtil.fromJson(str, IdentityInfo.class);
        return user;
    }

    public void setIdentityInfo(IdentityInfo user) {
        String str = GSONUtil.toJson(user);
        mPrefs.edit().putString(PREF_KEY_IdentityInfo, str).apply();
    }

    public MerchantInfo getMerchantInfo() {
        // Merchant data lives under PREF_KEY_USER, not a merchant-named key; the same
        // empty-to-null rule as getIdentityInfo applies.
        String str = mPrefs.getString(PREF_KEY_USER, "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        MerchantInfo user = GSONUtil.fromJson(str, MerchantInfo.class);
        return user;
    }

    public void setMerchantInfo(MerchantInfo user) {
        String str = GSONUtil.toJson(user);
        mPrefs.edit().putString(PREF_KEY_USER, str).apply();
    }

    public String getBillSearch(String key) {
        // The caller's key is used as-is, sharing the namespace with every other entry in the
        // file.
        return mPrefs.getString(key, "");
    }

    public void setBillSearch(String key, String val) {
        mPrefs.edit().putString(key, val).apply();
    }

    public int getIngnorVersion() {
        // Returns 0 when no version has been stored.
        return mPrefs.getInt(PREF_KEY_INGNORE_VERSION, 0);
    }

    public void setIngnorVersion(int version) {
        mPrefs.edit().putInt(PREF_KEY_INGNORE_VERSION, version).apply();
    }

    public String getPushAccount() {
        return mPrefs.getString(PREF_KEY_PUSH_ACCOUNT, "");
    }

    public void setPushAccount(String pushAccount) {
        mPrefs.edit().putString(PREF_KEY_PUSH_ACCOUNT, pushAccount).apply();
    }

    /**
     * @return 保存的值为 "1" 时返回 true
     * @description 按 key 读取登录标记
     */
    public boolean getLoginCode(String userId) {
        // The user id itself is the key, so a missing entry reads as "" and gives false; for
        // example, "2" or "true" also give false.
        return TextUtils.equals("1", mPrefs.getString(userId, ""));
    }

    /**
     * @description 按 key 保存登录标记
     */
    public void setLoginCode(String userId, String code) {
        // code is stored as given; only the exact string "1" later reads back as true in
        // getLoginCode.
        mPrefs.edit().putString(userId, code).apply();
    }

    /**
     * @description 清空保存信息
     */
    public void clearAll() {
        // Removes every entry in the file, not only the fixed keys: the encrypted password, login
        // status, database flag and all caller-keyed entries are cleared together.
        mPrefs.edit().clear().apply();
    }

    /**
     * 保存错误信息
     */
    public String getExceptionInfo() {
        // The three error-report fields use inline literal keys instead of constants, so a rename
        // must keep the exact strings for earlier reports to stay readable.
        return mPrefs.getString("错误信息", "");
    }

    public void setExceptionInfo(String loginStatus) {
        mPrefs.edit().putString("错误信息", loginStatus).apply();
    }

    public String getTime() {
        return mPrefs.getString("报错时间", "");
    }

    public void setTime(String loginStatus) {
        mPrefs.edit().putString("报错时间", loginStatus).apply();
    }

    public String getVersion() {
        return mPrefs.getString("报错版本", "");
    }

    public void setVersion(String loginStatus) {
        mPrefs.edit().putString("报错版本", loginStatus).apply();
    }


    public String getIsFirst() {
        // Stored as a string rather than a boolean; an unset state reads as "", which callers must
        // treat as first launch or not according to their own check.
        return mPrefs.getString(FITST_IN_APP, "");
    }

    public void setIsFirst(String state) {
        mPrefs.edit().putString(FITST_IN_APP, state).apply();
    }


    public String getCurrenttime() {
        // Kept as an opaque string; no parsing or time arithmetic happens here, so the format is
        // whatever the caller wrote.
        return mPrefs.getString(CURRENTTIME, "");
    }

    public void setCurrenttime(String state) {
        mPrefs.edit().putString(CURRENTTIME, state).apply();
    }
}
