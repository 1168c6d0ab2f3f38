/*
 * Maps permission names to AimData descriptions read from two raw JSON resources, one used before
 * a request and one after a denial. Gson parses both into AimDescription lists on the first
 * lookup, and they are not reloaded after that. YDPermission reaches the shared instance through
 * getInstance to fill its dialogs and denial callbacks. The class also joins permission labels
 * into a toast hint for denied tasks.
 */
package com.dravadex.norbedex.basemodule.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravadex.norbedex.basemodule.BaseModuleApplication;
import com.dravadex.norbedex.basemodule.bean.AimData;
import com.dravadex.norbedex.basemodule.bean.AimDescription;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import sdkdemo.navi.baidu.com.basemodule.R;

/**
 * getInstance creates the instance on its first call and returns the same one afterwards.
 */
public class YDPermissionDesUtil {
    private static YDPermissionDesUtil mInstance;


    /**
     * Null means not yet loaded; both lists are filled in the same call, so lookups test only
     * aimDescriptionList.
     */
    List<AimDescription> aimDescriptionList;
    List<AimDescription> aimDescriptionDeniedList;

    /**
     * These default to this module's raw resources. initRawIds must run before the first lookup,
     * because the lists are loaded only once.
     */
    int rawPermissionDescId = R.raw.permission_description;
    int rawPermissionDeniedDescId = R.raw.permission_denied_description;

    public static YDPermissionDesUtil getInstance(){
        if(CheckUtil.isEmpty(mInstance)){
            mInstance = new YDPermissionDesUtil();
        }
        return mInstance;
    }

    /**
     * 如果需要用到自定义权限的行为数据配置，需要提前调用该方法初始化，不初始化默认用basemodule的 raw/permission_description
     * @param rawPermissionDescId R.raw.permission_description
     * @param rawPermissionDeniedDescId R.raw.permission_denied_description
     */
    public void initRawIds(int rawPermissionDescId,int rawPermissionDeniedDescId){
        this.rawPermissionDescId = rawPermissionDescId;
        this.rawPermissionDeniedDescId = rawPermissionDeniedDescId;
    }

    /**
     *  提示权限不足需要使用
     * @param errorTask 错误的任务
     * @param aimDatas 错误的权限
     */
    public void hintDenidePermissionInfo(String errorTask, List<AimData> aimDatas){
        // Nothing is shown when the hint string is empty, for example when no denied descriptions
        // were found.
        String permissionHintString = getPermissionHintString(aimDatas);
        if(CheckUtil.isNotEmpty(permissionHintString)){
            YDToastUtil.show(errorTask+"时需要"+permissionHintString+"权限");
        }
    }

    /**
     * Joins the text each AimData returns from getPermission with "、". For example, entries
     * labelled A and B give "A、B", and a null or empty list gives "".
     */
    public String getPermissionHintString(List<AimData> aimDatas) {
        if (CheckUtil.isNotEmpty(aimDatas)) {
            StringBuffer sb = new StringBuffer();
            for (AimData aimData : aimDatas) {
                sb.append(aimData.getPermission());
                sb.append("、");
            }
            String errorPermissionString = sb.toString();
            // Drops the trailing separator added after the last entry.
            errorPermissionString = errorPermissionString.substring(0, errorPermissionString.length() - 1);
            return errorPermissionString;
        }
        return "";
    }

    public List<AimData> getAims(String[] needPermissions,boolean isErrorDesc) {
        // A LinkedHashSet drops duplicate AimData, judged by equals, and keeps the order in which
        // entries were first seen. Permissions that have no description are skipped.
        Set<AimData> aims = new LinkedHashSet<>();

        for (int i = 0; i < needPermissions.length; i++) {
            AimData _aimData = getDescriptionForPermission(needPermissions[i],isErrorDesc);
            if(_aimData!=null){
                aims.add(_aimData);
            }
        }
        return new ArrayList<>(aims);
    }

    public AimData getAims(String permission) {
        return getDescriptionForPermission(permission,false);
    }

    public AimData getDescriptionForPermission(String permission,boolean isErrorDesc) {
        if(aimDescriptionList==null){
            initAimDescriptionList();
        }

        AimData aimData = null;
        List<AimDescription> _aimDescriptionList =new ArrayList<>();
        if(isErrorDesc){
            _aimDescriptionList = aimDescriptionDeniedList;
        }else{
            _aimDescriptionList = aimDescriptionList;
        }
        // The first AimDescription whose getAimData returns non-null wins; if none match, the
        // result is null.
        for(AimDescription aimDescription:_aimDescriptionList){
            aimData = aimDescription.getAimData(permission);
            if(aimData!=null){
                break;
            }
        }

        return aimData;
    }

    public void initAimDescriptionList() {
        // The whole resource is read into memory 1 KB at a time. A read error is printed and
        // whatever was read is still parsed. A missing resource or invalid JSON leaves an empty
        // list, so later lookups return null instead of throwing.
        try (InputStream input = BaseModuleApplication.getInstance().getApplication().getResources().openRawResource(rawPermissionDescId)) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int len = 0;
            try {
                while ((len = input.read(buffer)) >= 0) {
                    outStream.write(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bytes are decoded with the platform default charset.
            String result = outStream.toString();
            Gson gson = new Gson();
            Type type = new TypeToken<List<AimDescription>>() {
            }.getType();
            aimDescriptionList = gson.fromJson(result, type);
            if (aimDescriptionList == null) {
                aimDescriptionList = Collections.emptyList();
            }
        } catch (Exception err) {
            aimDescriptionList = Collections.emptyList();
        }


        // The denied table loads the same way but separately, so a failure here leaves the first
        // list untouched.
        try (InputStream input = BaseModuleApplication.getInstance().getApplication().getResources().openRawResource(rawPermissionDeniedDescId)) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int len = 0;
            try {
                while ((len = input.read(buffer)) >= 0) {
                    outStream.write(buffer, 0, len);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = outStream.toString();
            Gson gson = new Gson();
            Type type = new TypeToken<List<AimDescription>>() {
            }.getType();
            aimDescriptionDeniedList = gson.fromJson(result, type);
            if (aimDescriptionDeniedList == null) {
                aimDescriptionDeniedList = Collections.emptyList();
            }
        } catch (Exception err) {
            aimDescriptionDeniedList = Collections.emptyList();
        }

    }
}
