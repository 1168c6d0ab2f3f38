/*
 * Binds each teacher bean to a row with a round avatar, name, score, lesson count and
 * bookable-hours count, then styles and wires the row's action button by the mode given to the
 * constructor. The two plain booking modes enable the button only while hours remain and open the
 * next booking step. The time-slot mode checks the local database for an existing booking and
 * passes clicks to a registered listener. The time-slot mode reads state that initTimeTeacherInfo
 * must supply before any rows are bound.
 */
package com.dravadex.norbedex.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.config.GlideApp;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.MeetTeacherBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.SqlUtil;
import com.norbedex.edu.util.TextViewUtils;
import com.norbedex.edu.view.imagetransform.GlideCircleTransform;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;

import java.util.List;

//预约老师列表的adapter
public class MeetTeacherAdapter extends BaseQuickAdapter<MeetTeacherBean, BaseViewHolder> {
    private Context mCtx;
    //跳转类型，用来判断是否是预约老师，还是指定老师
    int mType;

    //预约老师
    private final static int MEET = 1000;

    //指定老师
    private final static int SPECIALTEACHER = 1001;

    //预约时间老师
    private final static int MEETTIMETEACHER = 1002;

    /**
     * Session, date and start time used only by the time-slot mode to ask SqlUtil whether this
     * teacher is already booked for that slot; they stay null or zero until initTimeTeacherInfo
     * runs.
     */
    DaoSession mDaoSession;

    String timeBegin;
    long timeDate;

    long classTypeId;

    /**
     * Call this before the list is shown in the time-slot mode, since convert passes these values
     * straight to the booking lookup; rows bound earlier are not restyled by this call alone.
     */
    public void initTimeTeacherInfo(DaoSession daoSession, long date, String timeBegin) {
        this.mDaoSession = daoSession;
        this.timeDate = date;
        this.timeBegin = timeBegin;
    }

    /**
     * Optional; while it is null, taps in the time-slot mode are ignored.
     */
    OnTimeTeacherMeetListener listener;

    public void setListener(OnTimeTeacherMeetListener listener) {
        this.listener = listener;
    }

    public interface OnTimeTeacherMeetListener {
        void onMeetAction(View view, MeetTeacherBean item);
    }

    /**
     * classTypeId is only forwarded to the next booking page, in the two plain booking modes.
     */
    public MeetTeacherAdapter(Context ctx, List<MeetTeacherBean> list, int mType, long classTypeId) {
        super(R.layout.item_meet_teacher, list);
        this.mCtx = ctx;
        this.mType = mType;
        this.classTypeId = classTypeId;
    }

    static String YDHXSTRING = "示例企业";

    @Override
    protected void convert(BaseViewHolder helper, final MeetTeacherBean item) {
        ImageView imgIcon = helper.getView(R.id.img_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvScore = helper.getView(R.id.tv_score);
        TextView tvFinishCount = helper.getView(R.id.tv_finishedmeetlesson);

        TextView tvCanCount = helper.getView(R.id.tv_canmeetcount);
        SuperButton sbTime = helper.getView(R.id.sb_time);

        GlideApp.with(mCtx)
                .load(CommonUtil.getImageUrl(item.getHeadpicUrl()))
                .placeholder(R.mipmap.head_big)//占位图
                .error(R.mipmap.head_big)//异常时候显示的图片
                .transform(new GlideCircleTransform())//圆形
                .into(imgIcon);
        TextViewUtils.setText(tvName, item.getName());
        TextViewUtils.setText(tvScore, item.getScore() + "");
        TextViewUtils.setText(tvFinishCount, "上课次数：" + item.getFinishedMeetLesson());
        TextViewUtils.setText(tvCanCount, "可约课时：" + item.getCanMeetCount());

        switch (mType) {

            case MEET:
            case SPECIALTEACHER:
                // A teacher with no bookable hours gets a disabled gray button; for example,
                // canMeetCount 0 disables it, while 3 enables it in blue.
                if (item.getCanMeetCount() > 0) {
                    sbTime.setEnabled(true);
                    sbTime.setShapeSolidColor(CommonUtil.getColor(R.color.blue)).setUseShape();
                } else {
                    sbTime.setEnabled(false);
                    sbTime.setShapeSolidColor(CommonUtil.getColor(R.color.gray_four)).setUseShape();

                }
                break;

            case MEETTIMETEACHER:
                // The button stays clickable even when the slot is already booked, so the listener
                // also receives taps on booked teachers.
                sbTime.setEnabled(true);//可点击

                //当前老师是否已经被预约
                boolean flag = SqlUtil.isContainInTeacherHourBeans(mDaoSession, item.getTeacherId(), timeDate, timeBegin);
                // Booked slots get a white button with a blue outline and blue text, and free
                // slots get a solid blue button with white text; both branches set the fill, text
                // colour and label, so a recycled row never keeps the other state.
                if (flag) {
                    sbTime.setShapeSolidColor(CommonUtil.getColor(R.color.white))
                            .setShapeStrokeColor(CommonUtil.getColor(R.color.blue))
                            .setShapeStrokeWidth(1)
                            .setUseShape();

                    sbTime.setTextColor(CommonUtil.getColor(R.color.blue));
                    sbTime.setText("已约");

                } else {
                    sbTime.setShapeSolidColor(CommonUtil.getColor(R.color.blue))
                            .setUseShape();
                    sbTime.setTextColor(CommonUtil.getColor(R.color.white));
                    sbTime.setText("约课");
                }
                break;
        }

        sbTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                switch (mType) {
                    case MEET:
                    case SPECIALTEACHER:
                        //预约课时下一步的页面跳转
                        ModeController.toMeetNext((BaseActivity) mCtx, classTypeId, item, mType);
                        break;

                    case MEETTIMETEACHER:
                        //立即预约
                        if (CheckUtil.isNotEmpty(listener)) {
                            listener.onMeetAction(v, item);
                        }
                        break;
                }
            }
        });
    }
}
