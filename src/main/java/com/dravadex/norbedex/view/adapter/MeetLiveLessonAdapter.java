/*
 * Binds LiveFace lessons to rows and keeps two pieces of state. tabType picks the live or
 * face-to-face wording and decides whether taps open a lesson. folded caps the reported row count
 * at ten. The fragment passed in supplies the host activity that opens a tapped lesson.
 */
package com.dravadex.norbedex.view.adapter;

import cn.hungbot.mingdegk.edu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbedex.edu.net.response.bean.LiveFace;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.norbedex.view.fragment.course.MeetLiveModuleLessonFragment;

import java.util.List;

/**
 * The lessons of one live or face-to-face module: name, date and time, and state. A live lesson
 * tapped is entered (or its replay); while folded only the first ten rows show.
 */
public class MeetLiveLessonAdapter extends BaseQuickAdapter<LiveFace, BaseViewHolder> {
    static String YDHXSTRING = "示例公司";
    /**
     * Values for setTabType; TAB_LIVE is the default.
     */
    public static final int TAB_LIVE = 1;
    public static final int TAB_FACE = 2;
    private static final int FOLDED_COUNT = 10;
    private final MeetLiveModuleLessonFragment fragment;
    private int tabType = TAB_LIVE;
    /**
     * False at first, so the list is unfolded until doActionPut is called.
     */
    private boolean folded;

    public MeetLiveLessonAdapter(MeetLiveModuleLessonFragment fragment, List<LiveFace> data) {
        super(R.layout.item_meet_live_lesson, data);
        this.fragment = fragment;
        setOnItemClickListener((adapter, view, position) -> {
            LiveFace lesson = getItem(position);
            // Taps act only on the live tab, and only while the fragment is attached to a
            // MeetCourseDetailBaseActivity.
            if (lesson != null && tabType == TAB_LIVE && fragment.getActivity() instanceof MeetCourseDetailBaseActivity) {
                ((MeetCourseDetailBaseActivity) fragment.getActivity()).toLiveLesson(lesson);
            }
        });
    }

    public void setTabType(int tabType) {
        // Affects only later binds and taps; rows already drawn keep their text until the next
        // refresh.
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveFace item) {
        String state;
        int color;
        Integer status = item.getStatus();
        // Status 1 is under way and 2 is finished; any other value, null included, counts as not
        // started.
        if (status != null && status == 1) {
            state = tabType == TAB_LIVE ? "直播中" : "上课中";
            color = R.color.red;
        } else if (status != null && status == 2) {
            // A finished live lesson with hasReplay 1 shows 回放; a face-to-face lesson, or one
            // without a replay, shows 已结束.
            state = tabType == TAB_LIVE && item.isHasReplay() == 1 ? "回放" : "已结束";
            color = R.color.gray_four;
        } else {
            state = "未开始";
            color = R.color.blue;
        }
        helper.setText(R.id.live_lesson_name, item.getLessonName())
                .setText(R.id.live_lesson_time, item.getLessonDate() + " " + item.getLessonTimeStart() + "-" + item.getLessonTimeEnd())
                .setText(R.id.live_lesson_state, state)
                .setTextColor(R.id.live_lesson_state, CommonUtil.getColor(color));
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Example: folded, 25 items report 10 and 6 items report 6; the data itself is not
        // changed.
        return folded ? Math.min(count, FOLDED_COUNT) : count;
    }

    /** Folds the list to its first ten rows. */
    public void doActionPut() {
        folded = true;
        notifyDataSetChanged();
    }

    /** Shows every row again. */
    public void doActionShow() {
        folded = false;
        notifyDataSetChanged();
    }
}
