package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.SqlUtil;
import com.norbedex.edu.view.event.MeetChangeEvent;
import com.norbedex.edu.view.event.MeetDeleteEvent;
import com.norbedex.edu.view.imagetransform.GlideCircleTransform;
import com.norbedex.edu.view.typeEnum.MeetErrorTypeEnum;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.TeacherHourBean;
import com.dravadex.norbedex.database.dao.DaoSession;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the teacher time slots in a booking cart, each with an avatar, the teacher's name and a
 * date and time range. Slots whose error type marks them as already booked, deleted or other are
 * greyed out. Tapping a row's delete icon removes it from the list and from the database through
 * the session given by setmDaoSession. It then posts a delete event and a change event and shows a
 * toast.
 */
public class MeetShoppingCartTeacherAdapter extends BaseQuickAdapter<TeacherHourBean, BaseViewHolder> {
    DaoSession mDaoSession;
    private Context mCtx;
    static String YDHXSTRING = "Example Co.";

    public MeetShoppingCartTeacherAdapter(Context ctx) {
        // The list starts empty and is filled later by the caller.
        super(R.layout.item_meet_shoppingcart_teacher, new ArrayList<>());
        this.mCtx = ctx;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before remove so that the bean deleted from the database is the
                // one at this position before the list shifts.
                TeacherHourBean item = (TeacherHourBean) adapter.getItem(position);
                adapter.remove(position);
                // mDaoSession is only set through setmDaoSession, so that call must come before
                // the first delete.
                SqlUtil.removeTeacherHourBean(mDaoSession, item);
                // The delete event is posted first and the change event second, so listeners
                // receive them in that order.
                EventBus.getDefault().post(new MeetDeleteEvent());
                EventBus.getDefault().post(new MeetChangeEvent());
                YDToastUtil.showStringToast(mCtx, "移除成功");
            }
        });
    }

    public void setmDaoSession(DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherHourBean item) {
        LinearLayout itemLayout = helper.getView(R.id.li_root_all);
        TextView teacherName = helper.getView(R.id.tv_teacher_name);
        TextView time = helper.getView(R.id.tv_teacher_time);
        ImageView timeImg = helper.getView(R.id.img_time_icon);
        ImageView img = helper.getView(com.yunduo.video.R.id.img_icon);

        GlideApp
                .with(mCtx)
                .load(CommonUtil.getImageUrl(item.getHeadpicUrl()))
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .transform(new GlideCircleTransform())
                .into(img);

        StringBuffer sb = new StringBuffer();
        // The label takes the form "<date> <begin>-<end>". The date comes from DateUtil, and the
        // begin and end times are used as stored on the bean.
        sb.append(DateUtil.getYearMonthDay(item.getTimeDate())).append(" ").append(item.getTimeBegin()).append("-").append(item.getTimeEnd());
        time.setText(sb.toString());

        MeetErrorTypeEnum typeEnum = MeetErrorTypeEnum.getTypeEnumByKey(item.getErrorType());
        // Only these three error types get the grey background, the disabled clock icon and the
        // grey name. Any other type, including a key that maps to no enum value, gets the normal
        // look.
        if (typeEnum == MeetErrorTypeEnum.TYPE_MEETED || typeEnum == MeetErrorTypeEnum.TYPE_DEL_MEETED || typeEnum == MeetErrorTypeEnum.TYPE_OTHER) {
            itemLayout.setBackgroundResource(R.color.lightwhite);
            timeImg.setImageResource(R.mipmap.meet_time_unable);
            teacherName.setTextColor(mCtx.getResources().getColor(com.gensee.demo.R.color.gray_four));
        } else {
            itemLayout.setBackgroundResource(bokecc.livesdk.R.color.white);
            timeImg.setImageResource(R.mipmap.meet_time_enable);
            teacherName.setTextColor(mCtx.getResources().getColor(bokecc.livesdk.R.color.black));
        }
        teacherName.setText(item.getTeachername());

        // This registers the delete icon so that the child-click listener set up in the
        // constructor receives its taps.
        helper.addOnClickListener(R.id.img_time_delete);
    }
}
