/*
 * Requests Android runtime permissions through XXPermissions on the app's current top activity. It
 * first drops the permissions already held, then shows an explanatory dialog before the system
 * prompt. The public helpers build permission arrays and all feed one private request method. That
 * method filters with getNeedPermissions, may redirect to a settings-guide dialog for permissions
 * flagged as denied before, and otherwise lets a YDPermissionDialog click start
 * requestRxPermissions. Outcomes reach the caller through Callback, and denials are recorded as
 * per-permission boolean flags in Setting, keyed by the permission name and cleared again on
 * success.
 */
package com.dravadex.norbedex.basemodule.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dravadex.norbedex.basemodule.BaseModuleApplication;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.base.dialog.YDPermissionDialog;
import com.dravadex.norbedex.basemodule.base.dialog.YDPermissionToSetDialog;
import com.dravadex.norbedex.basemodule.bean.AimData;

import java.util.ArrayList;
import java.util.List;

public class YDPermission {
    public static void requestCalendar(Callback listener) {
        request(false,listener, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    public static void requestStorage(Callback listener) {
        List<String> permissionList = new ArrayList<>();
        // On Android R and newer, a single MANAGE_EXTERNAL_STORAGE entry stands in for the
        // read/write pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            // Below R, these helpers return READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE, so
            // both are requested.
            permissionList.add(getReadExternalStorage());
            permissionList.add(getWriteExternalStorage());
        }
        request(false,listener, permissionList.toArray(new String[0]));
    }

    public static void requestCamera(Callback listener) {
        request(false,listener, Manifest.permission.CAMERA);
    }

    /**
     * Unlike the other helpers, this one passes a caller-supplied errorInfo, so the settings-guide
     * branch in request can run for camera and storage.
     */
    public static void requestCameraNew(String errorInfo, Callback listener) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            permissionList.add(getReadExternalStorage());
            permissionList.add(getWriteExternalStorage());
        }
        request(errorInfo,false,listener, permissionList.toArray(new String[0]));
    }

    /**
     * On R and newer, this and getReadExternalStorage both return MANAGE_EXTERNAL_STORAGE, so an
     * array built from both holds a duplicate that getNeedPermissions later collapses to one
     * entry.
     */
    public static String getWriteExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        }
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static String getReadExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        }
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static void request(Callback listener, String... permissions) {
        request(false,listener, permissions);
    }

    /**
     * With isJustRequest true, onGranted reports onAllGranted even when only some of the
     * permissions were granted.
     */
    public static void justRequest(Callback listener, String... permissions) {
        request(true,listener, permissions);
    }

    private static void request(boolean isJustRequest,Callback listener, String... permissions) {
        // Delegates with an empty errorInfo; the guide-dialog branch runs only when
        // CheckUtil.isNotEmpty(errorInfo) holds.
        request("",isJustRequest,listener, permissions);
    }

    private static void request(String errorInfo,boolean isJustRequest,Callback listener, String... permissions) {
        final Activity topActivity = BaseModuleApplication.getInstance().getTopActivity();
        // With no top activity it returns without calling the listener, so the caller gets no
        // result at all.
        if (topActivity == null) {
            return;
        }
        // A null or empty permission list counts as fully granted; listener itself must be
        // non-null here.
        if (permissions == null || permissions.length == 0) {
            listener.onAllGranted();
            return;
        }

        //过滤出尚未授予的权限
        String[] needPermissions = getNeedPermissions(topActivity, permissions);
        // When everything is already held, no dialog is shown and success is reported at once.
        if (CheckUtil.isEmpty(needPermissions)) {
            listener.onAllGranted();
            return;
        }
        //过滤没权限的申请，拦截
        if (CheckUtil.isNotEmpty(errorInfo)) {
            // The first missing permission that is flagged as denied before and for which
            // shouldShowRequestPermissionRationale is false gets YDPermissionToSetDialog, and the
            // method returns without calling the listener. For example, if CAMERA was denied and
            // its rationale check is now false, only the guide dialog appears and no system prompt
            // follows.
            for (String permission : needPermissions) {
                //校验该权限之前是否被拒绝过
                if (Setting.getInstance().getBooleanSp(permission, false)) {
                    //校验用户是否点击了“不在提示”并且不是第一次则弹出
                    if (!topActivity.shouldShowRequestPermissionRationale(permission)) {
                        //弹出引导框
                        AimData aimData = YDPermissionDesUtil.getInstance().getAims(permission);
                        YDPermissionToSetDialog ydPermissionDialog = new YDPermissionToSetDialog(topActivity);
                        ydPermissionDialog.initContent(aimData, errorInfo);
                        ydPermissionDialog.show();
                        return;
                    }
                }
            }
        }

        // When the dialog passes the PermissionDialogCallback check, it is filled with the normal,
        // not denied, descriptions of the missing permissions, and the system request starts only
        // from its click listener; otherwise the request starts directly.
        YDPermissionDialog ydPermissionDialog = new YDPermissionDialog(topActivity);
        if (CheckUtil.isNotEmpty(ydPermissionDialog) && ydPermissionDialog instanceof PermissionDialogCallback) {
            ydPermissionDialog.initDatas(YDPermissionDesUtil.getInstance().getAims(needPermissions,false), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the filtered needPermissions are requested, not the caller's original
                    // array.
                    requestRxPermissions(isJustRequest, topActivity, listener, needPermissions);
                }
            });
            ydPermissionDialog.show();
        } else {
            requestRxPermissions(isJustRequest, topActivity, listener, needPermissions);
        }
    }

    private static void requestRxPermissions(boolean isJustRequest, Activity topActivity, Callback listener, String... permissions) {
        //关闭检查权限清单（调用 request 方法之前执行，建议在 Application onCreate 初始化）
        XXPermissions.setCheckMode(false);
        // This is a one-element array so the anonymous callback can change it. Once onGranted has
        // run, onDenied returns early, which gives the listener one result per request.
        final boolean[] reported = {false};
        XXPermissions.with(topActivity)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        reported[0] = true;
                        // On full success, or in justRequest mode, the denied flag of every
                        // requested permission is cleared, including any left ungranted in
                        // justRequest mode.
                        if (all || isJustRequest) {
                            //全部获取成功或仅请求，清除拒绝标记
                            for (String permission : permissions) {
                                Setting.getInstance().setBooleanSp(permission, false);
                            }
                            listener.onAllGranted();
                        } else {
                            //只获取了部分权限，未获取的也有可能是永久拒绝
                            //标记被拒绝的权限
                            String[] needPermission = getNeedPermissions(topActivity, permissions);
                            for (String permission : needPermission) {
                                Setting.getInstance().setBooleanSp(permission, true);
                            }
                            List<AimData> aims = YDPermissionDesUtil.getInstance().getAims(needPermission,true);
                            listener.onDenidePermission(aims);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        if (reported[0]) {
                            return;
                        }
                        // This runs when nothing was granted. It uses the same re-check and
                        // flagging as the partial-grant case in onGranted.
                        String[] needPermission = getNeedPermissions(topActivity, permissions);
                        for (String permission : needPermission) {
                            Setting.getInstance().setBooleanSp(permission, true);
                        }
                        List<AimData> aims = YDPermissionDesUtil.getInstance().getAims(needPermission,true);
                        listener.onDenidePermission(aims);
                    }
                });
    }

    /**
     * Returns the permissions not yet held, in input order and without duplicates. For example, on
     * R and newer {MANAGE_EXTERNAL_STORAGE, MANAGE_EXTERNAL_STORAGE} yields at most one entry.
     */
    public static String[] getNeedPermissions(Activity activity, String[] permissions) {
        PackageManager pm = activity.getPackageManager();
        String pack = activity.getPackageName();

        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (checkNeedPermission(permission, pm, pack)) {
                if (!permissionList.contains(permission)) {
                    permissionList.add(permission);
                }
            }
        }
        return permissionList.toArray(new String[0]);
    }

    public static boolean checkNeedPermission(String permission, PackageManager pm, String pack) {
        // For MANAGE_EXTERNAL_STORAGE on R and newer, Environment.isExternalStorageManager()
        // returning true counts the permission as held, whatever checkPermission says.
        int packageManager = pm.checkPermission(permission, pack);
        //新版本存储权限已开启则无需申请
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Environment.isExternalStorageManager()) {
            return false;
        }
        return packageManager != PackageManager.PERMISSION_GRANTED;
    }

    private static void showNoPermissionDialog(Activity activity) {
        if (activity == null) return;
        // Offers a button that opens this app's system details settings page through a package:
        // URI; cancel only dismisses.
        new AlertDialog.Builder(activity)
                .setMessage("需要开启相应权限才能使用")
                .setPositiveButton("设置", (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * onDenidePermission receives the denied descriptions of the still-missing permissions. This
     * list may be empty when none of them has an entry in the denied table.
     */
    public interface Callback {
        void onAllGranted();

        void onDenidePermission(List<AimData> aimDatas);
    }

    /**
     * YDPermission.request checks a dialog against this interface to decide between a pre-prompt
     * explanation and an immediate request.
     */
    public interface PermissionDialogCallback {
        void initDatas(List<AimData> aimDatas, View.OnClickListener onClickListener);
    }
}
