/*
 * Builds the shared parameter sets sent with network requests: a JSON object of device, app and
 * school details, a smaller JSON object of fixed client fields, a string map for form bodies, and
 * a JSON object of device details under display labels. Device details are read once into a lazily
 * created static instance and reused by every later call. School URL and school id are read from
 * Setting on each call, so they follow its current values. The no-argument builders rely on
 * YunApplation.context being non-null when the instance is first created, since the constructor
 * calls getApplicationContext on it.
 */
package com.norbedex.edu.net.request;

import android.content.Context;

import com.google.gson.JsonObject;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.DeviceInfoManager;
import com.dravadex.norbedex.basemodule.base.data.AppInfoManager;
import com.dravadex.norbedex.basemodule.base.data.Setting;

import java.util.HashMap;
import java.util.Map;

public class BasicBean {
    static String YDHXSTRING = "Example Software Co., Ltd.";
    protected int vc;
    protected String v;
    protected String os = "2";
    protected String osv;
    protected String brand;
    protected String model;
    protected String screen;
    protected String density;
    protected String uuid;

    /**
     * Builds the request base parameters using the application context.
     */
    public static JsonObject newInstance() {
        return newInstance(YunApplation.context);
    }

    /**
     * Sends only the fixed client fields, with no device or school fields, and never touches the
     * cached instance, so it can run before any context exists.
     */
    public static JsonObject newSimplifyInstance() {
        JsonObject basicObject = new JsonObject();
        basicObject.addProperty("optType", "android");
        basicObject.addProperty("agentCourseFlag", String.valueOf(1));
        basicObject.addProperty("appType", 1);
        basicObject.addProperty("pvName", "5.0.0.1");
        basicObject.addProperty("pvCode", 151);
        basicObject.addProperty("applicationId", "com.example.edu");
        return basicObject;
    }

    /**
     * Device snapshot shared by every static builder; it is created only while null and never
     * replaced, so values captured on the first call are reused for the life of the process.
     */
    private static BasicBean instance;

    /**
     * Builds the request base parameters with device and app info.
     */
    public static JsonObject newInstance(Context context) {
        // The context argument only matters on the first call; once instance exists, later calls
        // ignore it.
        if (instance == null)
            instance = new BasicBean(context);

        JsonObject basicObject = new JsonObject();
        basicObject.addProperty("v", instance.v);
        basicObject.addProperty("vc", instance.vc);
        // os and density are joined onto an empty string, so both go out as JSON strings, e.g.
        // "2", not numbers.
        basicObject.addProperty("os", "" + instance.os);
        basicObject.addProperty("osv", instance.osv);
        basicObject.addProperty("brand", instance.brand);
        basicObject.addProperty("model", instance.model);
        basicObject.addProperty("screen", instance.screen);
        basicObject.addProperty("density", "" + instance.density);
        basicObject.addProperty("uuid", instance.uuid);
        basicObject.addProperty("domain", Setting.getInstance().getSchoolUrl());
        basicObject.addProperty("optType", "android");
        basicObject.addProperty("agentCourseFlag", String.valueOf(1));
        basicObject.addProperty("applicationId", "com.example.edu");
        basicObject.addProperty("appType", 1);
        basicObject.addProperty("pvName", "5.0.0.1");
        basicObject.addProperty("pvCode", 151);
        long schoolId = Setting.getInstance().getSchoolId();
        // tSchoolId is added only for positive ids; an id of 0 or below leaves it out.
        if (schoolId > 0)
            basicObject.addProperty("tSchoolId", schoolId);
        return basicObject;
    }

    public static JsonObject newInstanceIncludeMore(Context context) {
        JsonObject basicObject = newInstance(context);
        long schoolId = Setting.getInstance().getSchoolId();
        // This checks only against -1, so an id of 7 yields both tSchoolId and schoolId set to 7,
        // while an id of 0 adds schoolId with no tSchoolId.
        if (schoolId != -1)
            basicObject.addProperty("schoolId", schoolId);
        return basicObject;
    }

    /**
     * Every value is a string, e.g. appType "1" and pvCode "151". Both school keys are added
     * whenever the id is not -1, including 0.
     */
    public static Map<String, String> getBaseMap() {
        if (instance == null)
            instance = new BasicBean(YunApplation.context);
        Map<String, String> body = new HashMap<>();

        body.put("appType", 1 + "");
        body.put("pvName", "5.0.0.1");
        body.put("pvCode", String.valueOf(151));
        body.put("agentCourseFlag", String.valueOf(1));
        long schoolId = Setting.getInstance().getSchoolId();
        if (schoolId != -1) {
            body.put("schoolId", String.valueOf(schoolId));
            body.put("tSchoolId", String.valueOf(schoolId));
        }
        return body;
    }

    /**
     * Returns the cached device details under non-ASCII label keys, plus two fixed text values,
     * without request fields such as domain or school id.
     */
    public static JsonObject getMobileInfo() {
        if (instance == null)
            instance = new BasicBean(YunApplation.context);
        JsonObject basicObject = new JsonObject();
        basicObject.addProperty("应用版本", instance.v);
        basicObject.addProperty("客户端版本", "Android");
        basicObject.addProperty("Android版本号", instance.osv);
        basicObject.addProperty("手机品牌", instance.brand);
        basicObject.addProperty("手机型号", instance.model);
        basicObject.addProperty("手机尺寸", instance.screen);
        basicObject.addProperty("手机屏幕密度", "" + instance.density);
        basicObject.addProperty("手机UUid", instance.uuid);
        basicObject.addProperty("当前使用版本", "私有包");
        return basicObject;
    }

    /**
     * Switches to the application context before querying the managers, so only that context is
     * passed on. screen joins width and height with x, e.g. 1080 and 1920 give "1080x1920";
     * density is stored as text.
     */
    public BasicBean(Context context) {
        super();
        context = context.getApplicationContext();
        this.v = AppInfoManager.getInstance(context).getVersionName();
        this.vc = AppInfoManager.getInstance(context).getVersionCode();
        this.uuid = DeviceInfoManager.getInstance(context).getUUID();
        this.osv = DeviceInfoManager.getInstance(context).getOSVersion();
        this.brand = DeviceInfoManager.getInstance(context).getDeviceBrand();
        this.model = DeviceInfoManager.getInstance(context).getDeviceModule();
        this.screen = DeviceInfoManager.getInstance(context).getScreenWidth() + "x" + DeviceInfoManager.getInstance(context).getScreenHeight();
        this.density = DeviceInfoManager.getInstance(context).getDensity() + "";
    }
}
