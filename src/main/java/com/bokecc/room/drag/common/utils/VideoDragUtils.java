/*
 * Static helpers for a video-drag classroom screen: throttling repeated clicks, blocking touch or
 * clicks on views, showing toasts, rounding view corners, closing dialogs, parsing and formatting
 * durations, building and sending a JSON message about a dragged video window, round-tripping
 * Parcelables through Base64, and comparing dotted version strings. Each method first calls
 * PatchProxy.proxy with changeQuickRedirect and a fixed index, and returns the proxy's result
 * instead of running its own body whenever that result reports isSupported. The only mutable state
 * is lastClickTime, used by the click throttle. sendVideoDragMessage builds its payload through
 * buildVideoDragMessage, and decodeParcelable reverses parcelableToBase64 through base64ToParcel.
 */
package com.bokecc.room.drag.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bokecc.common.application.ApplicationData;
import com.bokecc.common.utils.Tools;
import com.bokecc.robust.ChangeQuickRedirect;
import com.bokecc.robust.PatchProxy;
import com.bokecc.robust.PatchProxyResult;
import com.bokecc.room.drag.R;
import com.bokecc.room.drag.view.video.uitls.RoundRectOutlineProvider;
import com.bokecc.sskt.base.CCAtlasClient;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDragUtils {
    /**
     * Passed to every PatchProxy.proxy call in this class, including the one inside the outline
     * provider in setViewRoundCorner.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time in milliseconds of the last click accepted by isFastDoubleClick; it starts at 0, so the
     * first call always falls outside the window.
     */
    private static long lastClickTime;

    // 代表将视频拖拽到了文档出上
    public static final int OPERATION_DRAG_TO_DOC = 0;

    //代表拖拽到默认视频区域
    public static final int OPERATION_DRAG_TO_DEFAULT = 1;
    //代表移动视频到新的位置
    public static final int OPERATION_MOVE = 2;

    // 判断用户的两次点击间隔是否处于最小点击时间之间,是则返回 false 否则返回 true
    public static boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 115, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long currentTime = System.currentTimeMillis();
        // The window is measured from the last accepted click, because a rejected click leaves
        // lastClickTime unchanged. For example, with lastClickTime 10000, a call at 12000 returns
        // false and a call at 13000 returns true, since a gap of 3000 is not below 3000. A zero or
        // negative gap, such as after the clock moves back, also counts as outside the window.
        if (0 < currentTime - lastClickTime && currentTime - lastClickTime < 3000) {
            return false;
        }
        // Only the accepting path shows the toast and records the time.
        showToast(Tools.getString(R.string.cc_saas_again_click));
        lastClickTime = currentTime;
        return true;
    }

    //让该View不能被点击和接受触屏事件
    public static void setTouchBlocked(View view, final boolean blocked) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(blocked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 116, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces any touch listener already on the view. Returning true consumes every touch
        // event, so the view's own click and touch handling never runs; returning false lets
        // events through as normal.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return blocked;
            }
        });
    }

    /**
     * Sets clickable and enabled together, so a disabled view also draws in its disabled state.
     */
    public static void setViewClickable(View view, boolean clickable) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(clickable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 117, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        view.setClickable(clickable);
        view.setEnabled(clickable);
    }

    public static void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 118, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty messages are skipped silently. The global application context is used, so
        // callers don't need an Activity.
        if (!TextUtils.isEmpty(msg)) {
            Toast st = Toast.makeText(ApplicationData.globalContext,"", Toast.LENGTH_SHORT);
            st.setText(msg);
            st.show();
        }
    }

    public static TextureView createTextureView(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 119, new Class[]{Context.class}, TextureView.class);
        if (result.isSupported) {
            return (TextureView) result.result;
        }
        TextureView textureView = new TextureView(context);
        // -1 is MATCH_PARENT for both width and height, so the view fills a FrameLayout parent.
        textureView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return textureView;
    }

    public static void setSurfaceCorner(SurfaceView surfaceView, boolean isCorner, int radius) {
        if (PatchProxy.proxy(new Object[]{surfaceView, new Byte(isCorner ? (byte) 1 : (byte) 0), new Integer(radius)}, null, changeQuickRedirect, true, 120, new Class[]{SurfaceView.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing below API 21, which lacks outline clipping, or when isCorner is false. A
        // false value does not remove an outline that was set earlier.
        if (Build.VERSION.SDK_INT >= 21 && isCorner) {
            surfaceView.setOutlineProvider(new RoundRectOutlineProvider(Tools.dipToPixel(radius)));
            surfaceView.setClipToOutline(true);
        }
    }

    public static void setViewRoundCorner(final View view, final int radius) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(radius)}, null, changeQuickRedirect, true, 121, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View outlineView, Outline outline) {
                    if (PatchProxy.proxy(new Object[]{outlineView, outline}, this, changeQuickRedirect, false, 134, new Class[]{View.class, Outline.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The outline is read from the captured view's current size each time it is
                    // requested, so the rounded clip follows later resizes. The radius is passed
                    // through Tools.dipToPixel on every call.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Tools.dipToPixel(radius));
                }
            });
            view.setClipToOutline(true);
        }
    }

    public static void setViewCorner2(View view, boolean isCorner, int radius) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(isCorner ? (byte) 1 : (byte) 0), new Integer(radius)}, null, changeQuickRedirect, true, 122, new Class[]{View.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Corner rounding is delegated to CCAtlasClient. A false isCorner leaves the view
        // untouched.
        if (isCorner) {
            CCAtlasClient.getInstance().setViewCorner(view, Tools.dipToPixel(radius));
        }
    }

    public static void dismissDialogs(Dialog... dialogs) {
        // A null array returns early. Inside the loop, null entries and dialogs that are not
        // showing are skipped.
        if (PatchProxy.proxy(new Object[]{dialogs}, null, changeQuickRedirect, true, 123, new Class[]{Dialog[].class}, Void.TYPE).isSupported || dialogs == null) {
            return;
        }
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 将以秒或分钟为单位的时间字符串解析为秒数
     */
    public static long parseDurationSeconds(String timeCountDown) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timeCountDown}, null, changeQuickRedirect, true, 124, new Class[]{String.class}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // A null argument throws inside the try and ends up returning 0, as does any text whose
        // remainder is not a plain long.
        try {
            // The seconds suffix is checked before the minutes suffix. replaceAll treats the
            // resource string as a regex and removes every occurrence, not just the trailing one.
            if (timeCountDown.endsWith(Tools.getString(R.string.cc_util_second))) {
                return Long.parseLong(timeCountDown.replaceAll(Tools.getString(R.string.cc_util_second), ""));
            } else if (timeCountDown.endsWith(Tools.getString(R.string.cc_util_minutes))) {
                // The number left after removing the minutes suffix is multiplied by 60; for
                // example, 5 gives 300.
                return Long.parseLong(timeCountDown.replaceAll(Tools.getString(R.string.cc_util_minutes), "")) * 60;
            }
            return 0;
        } catch (Exception e) {
            Tools.handleException(e);
            return 0;
        }
    }

    public static String formatMinutesSeconds(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 125, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String timeStr = String.valueOf(time);
        String minute = "00";
        String second = "00";
        try {
            long minutes = time / 60;
            // Under one minute the output has no colon: 45 gives "45S". Otherwise it is
            // zero-padded "mm:ss", and minutes are not capped: 125 gives "02:05" and 6000 gives
            // "100:00". Negative input also takes the "S" branch.
            if (minutes >= 1) {
                second = time % 60 < 10 ? "0" + time % 60 : String.valueOf(time % 60);
                minute = minutes < 10 ? "0" + minutes : String.valueOf(minutes);

                timeStr = minute + ":" + second;
            } else {
                timeStr = time + "S";
            }
        } catch (Exception e) {
            Tools.handleException(e);
        }

        return timeStr;
    }

    /** 将秒格式化为00:00:00格式的时间，基本思路是将传入的秒转化为时分秒形式 */
    public static String formatHourMinuteSecond(long time) {
        // This default is returned only if the try block throws before hms is reassigned.
        String hms = time+"";
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 126, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String hour = "";
        String minute = "00";
        String second = "00";
        try {
            // The hour part, including its colon, appears only when there is at least one full
            // hour. So 3725 gives "01:02:05", 3600 gives "01:00:00" and 65 gives "01:05".
            long hours = time / (60 * 60);
            if (hours >= 1) {
                hour = hours < 10 ? "0" + hours : String.valueOf(hours);
                hour+= ":";
            }

            long minutes = time % 3600 / 60;
            if (minutes >= 1) {
                minute = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                minute += ":";
            }else {
                // The initial "00" has no trailing colon, so the zero-minute case must set "00:"
                // explicitly to keep the minutes and seconds separated.
                minute = "00:";
            }

            second = time % 60 < 10 ? "0" + time % 60 : String.valueOf(time % 60);
            hms = hour+minute+second;
        } catch (Exception e) {
            Tools.handleException(e);
        }

        return hms;
    }

    //格式化比例值 如结果：20.35%
    public static String formatPercent(double percent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(percent)}, null, changeQuickRedirect, true, 127, new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The value is not scaled, so 0.5 gives "0.50%". Formatting uses the device's default
        // locale, which decides the decimal separator.
        return String.format("%.2f", percent) + "%";
    }


    /**
     * 发送视频拖动的消息
     * @param operation 代表操作类型
     */
    public static void sendVideoDragMessage(int operation, String sid, String uid, int role, double left, double top, double width, double height) {
        if (PatchProxy.proxy(new Object[]{new Integer(operation), sid, uid, new Integer(role), new Double(left), new Double(top), new Double(width), new Double(height)}, null, changeQuickRedirect, true, 128, new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String videoDragMsg = buildVideoDragMessage(operation, sid, uid, role, left, top, width, height);
        // buildVideoDragMessage returns an empty string when JSON construction fails, and in that
        // case nothing is sent.
        if (!TextUtils.isEmpty(videoDragMsg)) {
            CCAtlasClient.getInstance().sendDocOperator(videoDragMsg);
        }
    }

    /**
     * Builds the document-operation JSON. Its value object also carries liveid, msgid and a fixed
     * mode of 1, and the top level adds message_from set to "android".
     */
    private static String buildVideoDragMessage(int operation, String sid, String uid, int role, double left, double top, double width, double height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(operation), sid, uid, new Integer(role), new Double(left), new Double(top), new Double(width), new Double(height)}, null, changeQuickRedirect, true, 129, new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE, Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String msg = "";
        try {
            /**模拟数据格式
             * {
             *     "action": "dom_operate_message",
             *     "time": 12,
             *     "value": {
             *         "type" : "videoDone",
             *         "operation" : "videoDragToDoc",
             *         "rid": "80917d6b11e7469d9c",
             *         "mode": 1
             *         "data":{
             *             "position" : {
             *                 "left":0.22,
             *                 "top":0.8,
             *                 "width":0.50，
             *                 "height": 0.50
             *             },
             *             "property":{
             *                 "uid":"65C88EBB28D16C269C33DC5901307461",
             *                 "streamId":"ABC000011213132",
             *                 "role":"talker"
             *             }
             *         }
             *     }
             * }
             */
            //获取直播开始的时间戳
            long startTime = Long.parseLong(CCAtlasClient.getInstance().getLiveTime());
            // The live start time is parsed as epoch milliseconds, so time is whole seconds since
            // the start. For example, a start of 1000000 and a current time of 1065000 give 65.
            long time = (System.currentTimeMillis() - startTime) / 1000;
            //构造position对象 代表视频框的位置和大小
            JSONObject positionJson = new JSONObject();
            positionJson.put("left", left);
            positionJson.put("top", top);
            positionJson.put("width", width);
            positionJson.put("height", height);
            //构造视频框是谁的自定义属性
            JSONObject propertyJson = new JSONObject();
            propertyJson.put("streamId", sid);
            propertyJson.put("uid", uid);
            // Role values 0 and 4 map to "presenter", and every other value maps to "talker".
            if (role == 0 || role == 4) {
                propertyJson.put("role", "presenter");
            } else {
                propertyJson.put("role", "talker");
            }
            //构造data字段json对象
            JSONObject dataJson = new JSONObject();
            dataJson.put("property", propertyJson);
            //构造value对象
            JSONObject valueJson = new JSONObject();
            valueJson.put("type", "videoDone");
            // Only the drag-to-doc and move operations attach the position object. Drag-to-default
            // sends no position, and an unrecognised operation value produces a message with no
            // operation key at all.
            if (operation == OPERATION_DRAG_TO_DOC) {
                valueJson.put("operation", "videoDragToDoc");
                dataJson.put("position", positionJson);
            } else if (operation == OPERATION_DRAG_TO_DEFAULT) {
                valueJson.put("operation", "videoDragToDefault");
            } else if (operation == OPERATION_MOVE) {
                valueJson.put("operation", "videoMove");
                dataJson.put("position", positionJson);
            }
            // The stream id is sent both as rid and as property.streamId.
            valueJson.put("rid", sid);
            valueJson.put("data", dataJson);
            valueJson.put("mode", 1);
            String liveid = CCAtlasClient.getInstance().getInteractBean().getLiveId();
            valueJson.put("liveid", liveid);
            // The message id joins the live id, the user id and the current millisecond time with
            // underscores.
            String msgId = liveid + "_" + uid + "_" + System.currentTimeMillis();
            valueJson.put("msgid", msgId);
            //构造最终的消息json对象
            JSONObject msgJson = new JSONObject();
            msgJson.put("action", "dom_operate_message");
            msgJson.put("time", time);
            msgJson.put("value", valueJson);
            msgJson.put("message_from", "android");

            msg = msgJson.toString();
        } catch (JSONException e) {
            // Only JSONException is handled here, leaving msg as the empty string. A failure to
            // parse the live time is not caught by this block.
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * parcelable编码
     *
     * @param parcelable parcelable
     * @return base64 string
     */
    public static String parcelableToBase64(Parcelable parcelable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parcelable}, null, changeQuickRedirect, true, 130, new Class[]{Parcelable.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The Parcelable is written with flags 0, and the marshalled bytes are encoded with
        // Base64.DEFAULT. decodeParcelable reverses this when given the type's Creator.
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] buffer = parcel.marshall();
        parcel.recycle();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * base64对parcel数据进行解码
     *
     * @param bytes base64解码后的字节数组
     * @return parcel
     */
    public static Parcel base64ToParcel(byte[] bytes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 131, new Class[]{byte[].class}, Parcel.class);
        if (result.isSupported) {
            return (Parcel) result.result;
        }
        // 从相应的字节数组解码提到parcel对象中
        Parcel parcel = Parcel.obtain();
        // The caller owns the returned Parcel and must recycle it. decodeParcelable does this
        // after reading.
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0); // 重置读取位置，之后才能从头读取
        return parcel;

    }

    /**
     * Decodes with Base64 flag 0, the same as DEFAULT, then lets the Creator read the object from
     * the rewound parcel. The Creator must match the type that parcelableToBase64 wrote.
     */
    public static <T> T decodeParcelable(String data, Parcelable.Creator<T> creator) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, creator}, null, changeQuickRedirect, true, 132, new Class[]{String.class, Parcelable.Creator.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        Parcel parcel = base64ToParcel(Base64.decode(data, 0));
        T obj = creator.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel has returned. If the Creator throws,
        // this line is not reached.
        parcel.recycle();
        return obj;
    }

    /**
     * 比较两个版本号
     * @param verstions1 版本号1
     * @param verstions2 版本号2
     * @return 加权差值，主版本号不同或无法解析时返回 -1000
     */
    public static int compareVersion(String verstions1, String verstions2){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{verstions1, verstions2}, null, changeQuickRedirect, true, 133, new Class[]{String.class, String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // -1000 marks empty input, a different first component, or any parse or index failure.
        // Otherwise the result is a weighted difference where a positive value means the second
        // version is ahead.
        if (TextUtils.isEmpty(verstions1) || TextUtils.isEmpty(verstions2)){
            return -1000;
        }
        try {
            int sumVersion1;
            // The argument to split is a regex, so the dot is escaped. A non-numeric component
            // throws NumberFormatException, which is caught and returns -1000.
            String[] vs1 = verstions1.split("\\.");
            sumVersion1 = 0;
            int[] arrayVersion1 = new int[vs1.length];
            for (int i=0;i<vs1.length;i++){
                arrayVersion1[i] = Integer.parseInt(vs1[i]);
            }
            String[] vs2 = verstions2.split("\\.");
            int[] arrayVersion2 = new int[vs2.length];
            for (int i=0;i<vs2.length;i++){
                arrayVersion2[i] = Integer.parseInt(vs2[i]);
            }
            // Only versions with the same first component are compared further.
            if (arrayVersion1[0] != arrayVersion2[0]){
                return -1000;
            }
            // The loop runs over the first version's components. If the second version has fewer,
            // the index error returns -1000; if it has more, the extra components are ignored.
            for (int i=1;i<arrayVersion1.length;i++){
                int weight;
                if (i==1){weight = 5724;}
                else if (i == 2){ weight =108;}
                else {weight =1;}
                // Worked example: comparing "1.2.3" with "1.3.0" gives (3-2)*5724 + (0-3)*108 =
                // 5724 - 324 = 5400. Components after the third each count with weight 1.
                sumVersion1+=arrayVersion2[i] * weight - arrayVersion1[i]* weight;
            }
            return sumVersion1;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including an out-of-range index when the second version has fewer
            // components, is reported through the same -1000 value.
            return -1000;
        }
    }
}
