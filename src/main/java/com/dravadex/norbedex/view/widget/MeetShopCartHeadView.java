/*
 * Shows the cart count and the class hours booked and left, and commits the stored bookings to the
 * server. initMeetInfo keeps the activity, course id and session and draws the counts from local
 * data. It then fetches the course's hour totals, replaces the stored MeetNumInfo and draws again.
 * While attached, each MeetChangeEvent redraws the counts. The commit button groups stored
 * TeacherHourBean rows by date and time span and posts them. onCommitted then either clears the
 * cart and posts change and commit events, or marks the rows the server rejected and keeps the
 * cart. The button does nothing before initMeetInfo has run.
 */
package com.dravadex.norbedex.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.MeetNumInfo;
import com.dravadex.norbedex.database.bean.TeacherHourBean;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.RequestMeetHouBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.SqlUtil;
import com.norbedex.edu.view.event.MeetChangeEvent;
import com.norbedex.edu.view.event.MeetCommitEvent;
import com.dravadex.norbedex.basemodule.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The handle of the booking cart: the cart with the number of booked times, the class hours
 * booked and left, and the button that commits the booking.
 */
public class MeetShopCartHeadView extends LinearLayout {
    static String YDHXSTRING = "示例公司";

    private final ImageView imgCart;
    private final TextView tvCartNum;
    private final TextView tvHourInfo;
    private final TextView tvCommit;

    /**
     * Set by initMeetInfo. commit casts it to BaseActivity for the progress subscriber, so it has
     * to be one.
     */
    private Activity mActivity;
    private long classTypeId;
    private DaoSession mDaoSession;

    public MeetShopCartHeadView(Context context) {
        this(context, null);
    }

    public MeetShopCartHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_meet_shopcart_head, this);
        imgCart = findViewById(R.id.img_meet_cart);
        tvCartNum = findViewById(R.id.tv_meet_cart_num);
        tvHourInfo = findViewById(R.id.tv_meet_hour_info);
        tvCommit = findViewById(R.id.tv_meet_commit);
        // commit reads the session at tap time, so a tap before initMeetInfo returns at once.
        tvCommit.setOnClickListener(v -> commit());
    }

    /** The cart, where a booked time flies to. */
    public View getBuyView() {
        return imgCart;
    }

    /** Shows the cart of the stored bookings, then asks the server for the class hours of the course. */
    public void initMeetInfo(Activity activity, long classTypeId, NetManager netManager, DaoSession daoSession) {
        this.mActivity = activity;
        this.classTypeId = classTypeId;
        this.mDaoSession = daoSession;
        // Local counts are drawn at once, without waiting for the request.
        showMeetInfo();

        JsonObject param = BasicBean.newInstance(activity);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("classTypeId", classTypeId);
        NetManager.getApiDataFirstNet("course/findMeetClassHour", param)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<MeetNumInfo> result = JsonUtil.json2Bean(t.body(),
                                new TypeToken<YunduoApiResult<MeetNumInfo>>() {});
                        // Only a flag of 0 with data replaces the stored totals. With any other
                        // reply, the counts drawn from local data stay.
                        if (result != null && result.getFlag() == 0 && result.getData() != null) {
                            // Deleting before inserting leaves the store holding only the latest
                            // totals.
                            mDaoSession.getMeetNumInfoDao().deleteAll();
                            mDaoSession.getMeetNumInfoDao().insert(result.getData());
                            showMeetInfo();
                        }
                    }
                });
    }

    private void showMeetInfo() {
        if (mDaoSession == null) {
            return;
        }
        int booked = (int) SqlUtil.getLocalMeetHourNum(mDaoSession);
        MeetNumInfo mni = SqlUtil.getMeetInfo(mDaoSession);
        tvCartNum.setText(String.valueOf(booked));
        tvCartNum.setVisibility(booked > 0 ? VISIBLE : GONE);
        // Hours left are the total minus those planned minus those booked, floored at 0. Total 20,
        // planned 12 and booked 3 gives 5. A total of 0 or less shows the fixed text instead of a
        // number.
        String left = mni.getTotalClassHour() > 0
                ? String.valueOf(Math.max(0, mni.getTotalClassHour() - mni.getLessonPlan() - booked))
                : "不限";
        tvHourInfo.setText("已选" + booked + "课时，剩余" + left + "课时");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetChangeEvent(MeetChangeEvent event) {
        showMeetInfo();
    }

    /**
     * Sends the cart, one entry per time with the ids of its booked teachers. When a time can no
     * longer be booked nothing is booked: the rows get the reason and stay in the cart.
     */
    private void commit() {
        if (mDaoSession == null) {
            return;
        }
        List<TeacherHourBean> beans = mDaoSession.getTeacherHourBeanDao().loadAll();
        if (beans.isEmpty()) {
            YDToastUtil.showStringToast(mActivity, "请先选择预约时间");
            return;
        }
        Map<String, RequestMeetHouBean> times = new LinkedHashMap<>();
        for (TeacherHourBean bean : beans) {
            // The key joins date, start and end, so bookings of one slot with different teachers
            // merge into one entry. The LinkedHashMap keeps slots in the order first seen.
            String key = bean.getTimeDate() + " " + bean.getTimeBegin() + "-" + bean.getTimeEnd();
            RequestMeetHouBean time = times.get(key);
            if (time == null) {
                time = new RequestMeetHouBean();
                time.setLessonDate(bean.getTimeDate());
                time.setLessonTimeStart(bean.getTimeBegin());
                time.setLessonTimeEnd(bean.getTimeEnd());
                time.setMeetIdArr(new ArrayList<>());
                times.put(key, time);
            }
            // Each booking id, narrowed to int, joins its slot's list, and teachers follows the
            // list size: two bookings in one slot give teachers = 2.
            time.getMeetIdArr().add(bean.getId().intValue());
            time.setTeachers(time.getMeetIdArr().size());
        }
        JsonObject param = BasicBean.newInstance(mActivity);
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("classTypeId", classTypeId);
        // The grouped slots go out as the meetHours array, serialised with the shared Gson.
        param.add("meetHours", JsonUtil.getGson().toJsonTree(new ArrayList<>(times.values())));
        NetManager.postApiDataNoCache("course/commitMeet", param)
                .subscribe(new YunduoProgressSubscriber<Response<String>>((BaseActivity) mActivity) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        onCommitted(t.body());
                    }
                });
    }

    private void onCommitted(String body) {
        JsonObject root = JsonParser.parseString(body).getAsJsonObject();
        // A non-zero flag shows the server's msg, or an empty toast when there is none.
        if (root.get("flag").getAsInt() != 0) {
            YDToastUtil.showStringToast(mActivity, root.has("msg") ? root.get("msg").getAsString() : "");
            return;
        }
        JsonElement data = root.get("data");
        // Missing data, data that is not an object, or no errors field all count as no errors,
        // that is, success.
        JsonArray errors = data != null && data.isJsonObject() && data.getAsJsonObject().has("errors")
                ? data.getAsJsonObject().getAsJsonArray("errors") : new JsonArray();
        if (errors.size() == 0) {
            // On success the whole local cart is cleared. The MeetChangeEvent then redraws this
            // view and reloads the cart list.
            mDaoSession.getTeacherHourBeanDao().deleteAll();
            YDToastUtil.showStringToast(mActivity, "预约成功");
            EventBus.getDefault().post(new MeetChangeEvent());
            EventBus.getDefault().post(new MeetCommitEvent());
            return;
        }
        // Each error names a booking id and an error type. The type is stored on that local row,
        // and ids with no stored row are skipped.
        for (JsonElement e : errors) {
            JsonObject error = e.getAsJsonObject();
            TeacherHourBean bean = mDaoSession.getTeacherHourBeanDao().load(error.get("id").getAsLong());
            if (bean != null) {
                bean.setErrorType(error.get("errorType").getAsInt());
                mDaoSession.getTeacherHourBeanDao().update(bean);
            }
        }
        YDToastUtil.showStringToast(mActivity, "部分时间已不可预约，请移除后再提交");
        // The change event reloads the listeners, so the marked rows show their error type while
        // staying in the cart.
        EventBus.getDefault().post(new MeetChangeEvent());
    }
}
