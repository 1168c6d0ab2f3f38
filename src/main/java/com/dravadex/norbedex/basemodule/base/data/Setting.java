package com.dravadex.norbedex.basemodule.base.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dravadex.norbedex.basemodule.BaseModuleApplication;

/**
 * The app's stored settings, in the SharedPreferences file "yd_setting": the logged-in user
 * (id, token, student id), the school (id, company id, address, the scheme its pages are opened
 * with), the school's switches and SDK keys, and the player's switches. The preferences are
 * looked up on each call, from the application that {@link BaseModuleApplication} holds.
 */
public class Setting {

    static final String PREFS = "yd_setting";
    static final String KEY_TOKEN = "token";
    static final String KEY_USER_ID = "userId";
    static final String KEY_STU_ID = "stuId";
    static final String KEY_SCHOOL_ID = "schoolId";
    static final String KEY_COMPANY_ID = "companyId";
    static final String KEY_SCHOOL_URL = "schoolUrl";
    static final String KEY_AGREEMENT_HEADER = "agreementHeader";
    static final String KEY_USE_QUESTION_BANK = "useQuestionBank";
    static final String KEY_UN_WIFI_PLAY = "unWifiPlay";
    static final String KEY_BLVS_SECRET_KEY = "blvsSecretKey";
    static final String KEY_BLVS_PRAMS_KEY = "blvsPramsKey";
    static final String KEY_BLVS_SDK_SCRET_STR = "blvsSdkScretStr";
    static final String KEY_CC_USER_ID = "ccUserId";
    static final String KEY_CC_API_KEY = "ccApiKey";

    private static final Setting INSTANCE = new Setting();

    private Setting() {
    }

    public static Setting getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        Application app = BaseModuleApplication.getInstance().getApplication();
        if (app == null) {
            throw new IllegalStateException("BaseModuleApplication.init(...) has not run");
        }
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- the logged-in user

    /** The login token, null when nobody is logged in. */
    public String getToken() {
        return sp().getString(KEY_TOKEN, null);
    }

    /** The logged-in user's id, -1 when nobody is logged in. */
    public long getUserId() {
        return sp().getLong(KEY_USER_ID, -1L);
    }

    /** The logged-in user's student id, -1 when unknown. */
    public long getStuId() {
        return sp().getLong(KEY_STU_ID, -1L);
    }

    /** True while no user is logged in (no user id or no token). */
    public boolean isUnValidUser() {
        String token = getToken();
        return getUserId() <= 0 || token == null || token.isEmpty();
    }

    // ---- the school

    /** The chosen school's id, -1 before one is chosen. */
    public long getSchoolId() {
        return sp().getLong(KEY_SCHOOL_ID, -1L);
    }

    public void setSchoolId(long schoolId) {
        sp().edit().putLong(KEY_SCHOOL_ID, schoolId).apply();
    }

    /** The company the school belongs to, -1 before a school is chosen. */
    public long getCompanyId() {
        return sp().getLong(KEY_COMPANY_ID, -1L);
    }

    public void setCompanyId(long companyId) {
        sp().edit().putLong(KEY_COMPANY_ID, companyId).apply();
    }

    /** The school's address (domain), sent as "domain" with each request; "" before one is chosen. */
    public String getSchoolUrl() {
        return sp().getString(KEY_SCHOOL_URL, "");
    }

    public void setSchoolUrl(String schoolUrl) {
        sp().edit().putString(KEY_SCHOOL_URL, schoolUrl).apply();
    }

    /** The scheme the school's pages are opened with: "https" unless stored otherwise. */
    public String getAgreementHeader() {
        return sp().getString(KEY_AGREEMENT_HEADER, "https");
    }

    /** 1 when the school's courses use the question bank (after-class exercises); 0 by default. */
    public int getUseQuestionBank() {
        return sp().getInt(KEY_USE_QUESTION_BANK, 0);
    }

    public void setUseQuestionBank(int useQuestionBank) {
        sp().edit().putInt(KEY_USE_QUESTION_BANK, useQuestionBank).apply();
    }

    // ---- the video SDK keys of the school

    public String getBlvsSecretKey() {
        return sp().getString(KEY_BLVS_SECRET_KEY, "");
    }

    public String getBlvsPramsKey() {
        return sp().getString(KEY_BLVS_PRAMS_KEY, "");
    }

    public String getBlvsSdkScretStr() {
        return sp().getString(KEY_BLVS_SDK_SCRET_STR, "");
    }

    public String getCCUserId() {
        return sp().getString(KEY_CC_USER_ID, "");
    }

    public String getCCApiKey() {
        return sp().getString(KEY_CC_API_KEY, "");
    }

    // ---- switches

    /** Whether lessons may play over a mobile (non-Wi-Fi) network; on by default. */
    public boolean isUnWifiPlay() {
        return sp().getBoolean(KEY_UN_WIFI_PLAY, true);
    }

    public void setUnWifiPlay(boolean unWifiPlay) {
        sp().edit().putBoolean(KEY_UN_WIFI_PLAY, unWifiPlay).apply();
    }

    /** A stored switch (e.g. the player's "AUTO", "CYCLE", "BACKGROUND"), false when unset. */
    public boolean getBooleanSp(String key) {
        return getBooleanSp(key, false);
    }

    public boolean getBooleanSp(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void setBooleanSp(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /** A stored number (e.g. the player's "SPEED" row). */
    public int getIntSp(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void setIntSp(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /** Kept by a good login; null logs out. */
    public void setToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    /** Kept by a good login; -1 logs out. */
    public void setUserId(long userId) {
        sp().edit().putLong(KEY_USER_ID, userId).apply();
    }
}
