/*
 * Renders and drives the bottom action bar of a course detail screen: a collect toggle, a
 * consulting entry, and one main area that is either the action button tv_appointment or the price
 * strip li_buy. The host must call setActivity (and may call setContactUsBean) before fillData.
 * fillData reads the course from the activity, updates the collect state and consulting entry,
 * then calls fillViewData, which branches first on meet versus regular course and then on bought
 * versus not bought. Clicks go through viewClick to buying, playing, booking or collecting. A
 * successful collect toggle calls fillData again with the cached meetSetBean and ch.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.data.CourseVideoPlayManager;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.data.ProtocolManager;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.MeetSetBean;
import com.norbedex.edu.net.response.bean.VideoCourseBean;
import com.norbedex.edu.net.response.bean.YunduoLecture;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.dialog.ConfirmDialog;
import com.norbedex.edu.view.dialog.MeetDetailConsultingDialog;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetailBaseActivity;
import com.dravadex.norbedex.view.activity.presenter.MeetDetail2Presenter;
import com.dravadex.norbedex.view.bean.ContactUsBean;
import com.dravadex.norbedex.view.bean.CourseLiveFaceHintBean;

/**
 * Uses the inherited activity and mCourseDetail fields throughout; mCourseDetail is replaced on
 * every fillData that gets past its early return.
 */
public class MeetCourseDetailBottom2View extends MeetCourseDetailBottomBaseView {

    /**
     * Price strip that takes tv_appointment's place when the course has a positive price; each
     * branch that shows one of the two hides the other.
     */
    @BindView(R.id.li_buy)
    View li_buy;
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;
    @BindView(R.id.tv_buy_hint)
    TextView tv_buy_hint;
    /**
     * Main button whose text, enabled flag and background colour together encode the course state;
     * viewClick also reads its displayed text to choose a path.
     */
    @BindView(R.id.tv_appointment)
    TextView tv_appointment;
    @BindView(R.id.img_collect_icon)
    ImageView img_collect_icon;
    @BindView(R.id.tv_collect_state)
    TextView tv_collect_state;
    /**
     * The consulting entry and ydMbView are always shown or hidden together by
     * setConsultingDialogStats.
     */
    @BindView(R.id.yd_mb_linear_consulting)
    LinearLayout ydMbLinearConsulting;
    @BindView(R.id.yd_mb_view)
    View ydMbView;
    /**
     * meetSetBean and ch keep the last fillData arguments so the collect callbacks can re-render
     * with the same inputs.
     */
    MeetSetBean meetSetBean;
    CourseLiveFaceHintBean ch;
    NetManager mNetManager;
    /**
     * Set from outside; decides the colour of the contact-to-buy button and whether notSoldTip
     * opens the contact page or only shows a toast.
     */
    ContactUsBean contactUsBean;
    ConfirmDialog mConfirmDialog;

    public MeetCourseDetailBottom2View(Context context) {
        this(context, null);
    }

    public MeetCourseDetailBottom2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors both end here, so views are inflated and bound whether the
     * widget is built in code or from XML.
     */
    public MeetCourseDetailBottom2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setmNetManager(NetManager mNetManager) {
        this.mNetManager = mNetManager;
    }

    /**
     * fillData returns without touching any view while this activity is empty, so this must be
     * called first.
     */
    public void setActivity(MeetCourseDetailBaseActivity activity) {
        this.activity = activity;
    }

    View rootView;

    private void initView(Context context) {
        // Inflating with this as root attaches the layout to this view, and View.inflate then
        // returns the root, so rootView is this widget itself.
        View inflate = View.inflate(context, R.layout.view_meetcoursedetail_2_bottom, this);
        ButterKnife.bind(this, inflate);
        this.rootView = inflate;
    }

    /**
     * Because rootView is this widget, hiding it hides the whole bar, not only its children.
     */
    public void goneBottomView(){
        rootView.setVisibility(GONE);
    }
    public void showBottomView(){
        rootView.setVisibility(VISIBLE);
    }

    MeetDetailConsultingDialog bottomDialog;

    /**
     * Both arguments are stored before the early return, so a later refresh reuses them even if
     * this call draws nothing.
     */
    public void fillData(MeetSetBean meetSetBean, CourseLiveFaceHintBean ch) {
        this.meetSetBean = meetSetBean;
        this.ch = ch;
        if (CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail())) {
            return;
        }
        this.mCourseDetail = activity.getmCourseDetail();
        // A null flag counts as not collected; for example, flag 0 or null shows the empty icon
        // and the collect label, and only flag 1 shows the filled icon and the uncollect label.
        if (mCourseDetail.getCollectFlag() != null && mCourseDetail.getCollectFlag() == 1) {
            img_collect_icon.setImageResource(R.drawable.ic_yd_shoucang2_huaban1);
            tv_collect_state.setText(R.string.now_uncollect);
        } else {
            img_collect_icon.setImageResource(R.drawable.ic_yd_shoucang1_huaban1);
            tv_collect_state.setText("收藏");
        }
        // Both calls below read mCourseDetail, so they must come after it is assigned above.
        setConsultingDialogStats();
        fillViewData(ch);
    }

    private void setConsultingDialogStats() {
        // The consulting entry is hidden only when both the counsel mobile and the QR code are
        // empty; if either one is present, it is shown and the dialog is rebuilt.
        if(CheckUtil.isEmpty(mCourseDetail.getCounselMobile()) && CheckUtil.isEmpty(mCourseDetail.getCounselQrCode())){
                ydMbLinearConsulting.setVisibility(GONE);
            ydMbView.setVisibility(GONE);
        }else {
            ydMbLinearConsulting.setVisibility(VISIBLE);
            ydMbView.setVisibility(VISIBLE);
            initDialog();
        }
    }

    private void initDialog() {
        boolean isFlag;
        String content;

        // The mobile number wins when both are set: isFlag true means content holds the mobile,
        // and false means it holds the QR code value.
        if (CheckUtil.isNotEmpty(mCourseDetail.getCounselMobile())) {
            isFlag = true;
            content = mCourseDetail.getCounselMobile();
        } else {
            isFlag = false;
            content = mCourseDetail.getCounselQrCode();
        }
        bottomDialog = new MeetDetailConsultingDialog(activity, isFlag, content);
    }

    /**
     * 填充view数据
     */
    public void fillViewData(CourseLiveFaceHintBean ch) {
        //约课
        if (mCourseDetail.isMeet()) {
            // Meet courses are handled entirely by fillMeetViewData; nothing below runs for them.
            fillMeetViewData();
        } else {
            //购买后的状态
            if (mCourseDetail.isValidBuy()) {
                // The whole bar is hidden for bought courses, yet the button is still configured,
                // so a later showBottomView shows the state set here.
                goneBottomView();
                tv_appointment.setVisibility(VISIBLE);
                li_buy.setVisibility(GONE);
                // Branches on the presenter's current tab, which is a string resource id; a tab
                // not listed leaves the button as the last fill left it.
                switch (activity.getPresenter2().getCurrentTabTag()) {
                    case R.string.live:
                        // On the live tab the button is enabled only when a hint bean exists, and
                        // its text comes from that bean.
                        if (CheckUtil.isNotEmpty(ch)) {
                            tv_appointment.setEnabled(true);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                            tv_appointment.setText(ch.getLiveStateHint());
                        } else {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                            tv_appointment.setText("暂无直播");
                        }
                        break;
                    case R.string.meet_tab_detail:
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                        tv_appointment.setText("已购买");
                        break;
                    case R.string.on_face:
                        // On the face-to-face tab the button stays disabled in both cases; only
                        // its colour and text change, depending on whether a hint bean exists.
                        if (CheckUtil.isNotEmpty(ch)) {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                            tv_appointment.setText(ch.getLiveStateHint());
                        } else {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                            tv_appointment.setText("暂无面授");
                        }
                        break;

                    case R.string.video:
                        tv_appointment.setEnabled(true);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                        // For example, a study length of 0 gives the start-learning label, and any
                        // positive length gives continue-learning.
                        String text =  (activity.getPresenter2().getStudyLen() > 0 ? "继续学习" : "开始学习");
                        tv_appointment.setText(text);
                        break;
                }
            } else {
                // Not bought: the bar is shown and the button is reset to visible with the price
                // strip hidden, so branches that do not touch visibility end with the button
                // showing.
                showBottomView();
                tv_appointment.setVisibility(VISIBLE);
                li_buy.setVisibility(GONE);
                double currentVipPrice;
                // A null purchase count becomes 0; it is used only in the purchase-limit check
                // below.
                int buyNum = CheckUtil.isNotEmpty(mCourseDetail.getBuyNums()) ? mCourseDetail.getBuyNums() : 0;
                // Taken only when buyFlag and isOutDate both equal 1; the course type then decides
                // between a re-purchase offer and a disabled expired label.
                if (mCourseDetail.getBuyFlag() == 1 && mCourseDetail.getIsOutDate() == 1) {
                    //当前课程可以多次购买
                    if (CommonUtil.getCanRepeatBuy(mCourseDetail.getType())) {
                        currentVipPrice = mCourseDetail.getcurrentVipPrice();
                        // A price of 0 or less shows the free join label on the button; a positive
                        // price swaps to the price strip, formatted by covertRMB, with the hint
                        // text size chosen from the price.
                        if (currentVipPrice <= 0) {
                            tv_appointment.setVisibility(VISIBLE);
                            li_buy.setVisibility(GONE);
                            tv_appointment.setEnabled(true);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                            tv_appointment.setText(R.string.join_for_study);
                        } else {
                            tv_appointment.setVisibility(GONE);
                            li_buy.setVisibility(VISIBLE);
                            CommonUtil.setGradientDrawable(li_buy, R.color.red);
                            String showPirce = CommonUtil.covertRMB(currentVipPrice);
                            tv_buy_price.setText(showPirce);
                            tv_buy_hint.setTextSize(CommonUtil.getRMBTextSize(currentVipPrice));
                            tv_buy_hint.setText(R.string.now_buy_again);
                        }
                    } else {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("课程已过期");
                    }
                } else {
                    // For sellType 1 the button is always enabled with the contact label; only its
                    // colour depends on contactUsBean. The click is handled by notSoldTip in
                    // viewClick.
                    if (mCourseDetail.getSellType() == 1) {
                        if (!CheckUtil.isEmpty(contactUsBean)) {
                            tv_appointment.setEnabled(true);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.red);
                        } else {
                            tv_appointment.setEnabled(true);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        }
                        tv_appointment.setText("联系客服购买");
                    } else {
                        // The checks run in order and the first match wins. For a non-agent course
                        // with limitBuyFlag 1, max 30 and 30 purchases, it is full; a max of 0
                        // disables the limit. An agent course is full whenever its max is 0 or
                        // less.
                        if (!mCourseDetail.isDataValid()) {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                            tv_appointment.setText("已过期");
                        } else if (!mCourseDetail.isAgentCourseFlag() && mCourseDetail.getLimitBuyFlag() == 1 &&
                                mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= buyNum) {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                            tv_appointment.setText("已报满");
                        } else if (mCourseDetail.isAgentCourseFlag() && mCourseDetail.getBuyNumMax() <= 0) {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                            tv_appointment.setText("已报满");
                        } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0 && Setting.getInstance().getUserId() > 0) {
                            tv_appointment.setEnabled(false);
                            CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                            tv_appointment.setText("仅限会员购买");
                        } else {
                            // Reached only when no block above applies; it uses the same
                            // free-versus-paid split as the re-purchase case, but with the
                            // first-purchase hint text.
                            currentVipPrice = mCourseDetail.getcurrentVipPrice();
                            if (currentVipPrice <= 0) {
                                tv_appointment.setVisibility(VISIBLE);
                                li_buy.setVisibility(GONE);
                                tv_appointment.setEnabled(true);
                                CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                                tv_appointment.setText(R.string.join_for_study);
                            } else {
                                tv_appointment.setVisibility(GONE);
                                li_buy.setVisibility(VISIBLE);
                                CommonUtil.setGradientDrawable(li_buy, R.color.red);
                                String showPirce = CommonUtil.covertRMB(currentVipPrice);
                                tv_buy_price.setText(showPirce);
                                tv_buy_hint.setTextSize(CommonUtil.getRMBTextSize(currentVipPrice));
                                tv_buy_hint.setText(R.string.now_buy);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 约课课程的底部状态填充
     */
    private void fillMeetViewData() {
        // Bought meet course: the bar is hidden, and the expired check runs first and returns
        // early, so booking availability is never evaluated for an expired course.
        if (mCourseDetail.isValidBuy()) {
            goneBottomView();
            tv_appointment.setVisibility(VISIBLE);
            li_buy.setVisibility(GONE);
            if (mCourseDetail.getIsOutDate() == 1) {
                tv_appointment.setEnabled(false);
                CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                tv_appointment.setText("课程已过期");
                return;

            }

            // A missing meet setting counts the same as stuCanMeet 0, so booking is disabled.
            if (CheckUtil.isEmpty(meetSetBean) || meetSetBean.getStuCanMeet() == 0) {
                //课程不可约课
                tv_appointment.setEnabled(false);;
                CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                tv_appointment.setText("不可约课");
            } else {
                // A total of 0 means there is no hour limit; otherwise booking stays open while
                // the planned count is below the total. For example, total 10 and plan 9 enables
                // it, and plan 10 disables it with the hours-used-up label.
                if (mCourseDetail.getMeet_totalClassHour() == 0 || mCourseDetail.getMeet_lessonPlan() < mCourseDetail.getMeet_totalClassHour()) {//次数不存在或可约次数小于总次数
                    tv_appointment.setEnabled(true);
                    CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                    tv_appointment.setText("立即约课");
                } else {
                    tv_appointment.setEnabled(false);
                    CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                    tv_appointment.setText(R.string.meet_hour_out);
                }
            }

        } else {
            // Unbought meet course: the same decision tree as fillViewData, except the price text
            // is the yuan sign plus covertYuanToString instead of covertRMB, and the hint text
            // size is left unchanged.
            showBottomView();
            tv_appointment.setVisibility(VISIBLE);
            li_buy.setVisibility(GONE);
            double currentVipPrice;

            int buyNum = CheckUtil.isNotEmpty(mCourseDetail.getBuyNums()) ? mCourseDetail.getBuyNums() : 0;
            if (mCourseDetail.getBuyFlag() == 1 && mCourseDetail.getIsOutDate() == 1) {
                if (CommonUtil.getCanRepeatBuy( mCourseDetail.getType())) {
                    currentVipPrice = mCourseDetail.getcurrentVipPrice();
                    if (currentVipPrice <= 0) {
                        tv_appointment.setVisibility(VISIBLE);
                        li_buy.setVisibility(GONE);
                        tv_appointment.setEnabled(true);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                        tv_appointment.setText(R.string.join_for_study);
                    } else {
                        tv_appointment.setVisibility(GONE);
                        li_buy.setVisibility(VISIBLE);
                        CommonUtil.setGradientDrawable(li_buy, R.color.red);
                        String showPirce = "￥ " + CommonUtil.covertYuanToString(currentVipPrice, 2);
                        tv_buy_price.setText(showPirce);
                        tv_buy_hint.setText(R.string.now_buy_again);
                    }
                } else {
                    tv_appointment.setEnabled(false);
                    CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                    tv_appointment.setText("课程已过期");
                }
            } else {
                if (mCourseDetail.getSellType() == 1) {
                    if (!CheckUtil.isEmpty(contactUsBean)) {
                        tv_appointment.setEnabled(true);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.red);
                    } else {
                        tv_appointment.setEnabled(true);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                    }
                    tv_appointment.setText("联系客服购买");
                } else {
                    if (!mCourseDetail.isDataValid()) {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("已过期");
                    } else if (!mCourseDetail.isAgentCourseFlag() && mCourseDetail.getLimitBuyFlag() == 1 &&
                            mCourseDetail.getBuyNumMax() > 0 && mCourseDetail.getBuyNumMax() <= buyNum) {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("已报满");
                    } else if (mCourseDetail.isAgentCourseFlag() && mCourseDetail.getBuyNumMax() <= 0) {
                        tv_appointment.setEnabled(false);
                        CommonUtil.setGradientDrawable(tv_appointment, R.color.gray_four);
                        tv_appointment.setText("已报满");
                    } else if (mCourseDetail.getOnlyVipFlag() == 1 && mCourseDetail.getUserIsVip() == 0 && Setting.getInstance().getUserId() > 0) {
                        tv_appointment.setEnabled(false);
                        tv_appointment.setBackgroundResource(R.color.gray_four);
                        tv_appointment.setText("仅限会员购买");
                    } else {
                        currentVipPrice = mCourseDetail.getcurrentVipPrice();
                        if (currentVipPrice <= 0) {
                            tv_appointment.setVisibility(VISIBLE);
                            li_buy.setVisibility(GONE);
                            tv_appointment.setEnabled(true);

                            CommonUtil.setGradientDrawable(tv_appointment, R.color.blue);
                            tv_appointment.setText(R.string.join_for_study);
                        } else {
                            tv_appointment.setVisibility(GONE);
                            li_buy.setVisibility(VISIBLE);
                            CommonUtil.setGradientDrawable(li_buy, R.color.red);
                            String showPirce = "￥ " + CommonUtil.covertYuanToString(currentVipPrice, 2);
                            tv_buy_price.setText(showPirce);
                            tv_buy_hint.setText(R.string.now_buy);
                        }
                    }
                }
            }
        }


    }

    /**
     * The ButterKnife click handler for the four bound ids; buying through the price strip
     * requires login first.
     */
    @OnClick({R.id.tv_appointment, R.id.li_buy, R.id.yd_mb_linear_collect, R.id.yd_mb_linear_consulting})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.li_buy:
                if(idLogined()){
                    activity.getPresenter2().buy();
                }
                break;
            case R.id.tv_appointment:
                // Unbought sellType 1 courses go to notSoldTip without a login check; every other
                // case needs login first.
                if (!CheckUtil.isEmpty(mCourseDetail) &&
                        mCourseDetail.getBuyFlag() != 1
                        && mCourseDetail.getSellType() == 1) {
                    notSoldTip();
                } else {
                    if (idLogined()) {
                        // The choice depends on the displayed text matching this literal exactly,
                        // so changing the join label's wording changes which path runs.
                        if ("加入学习".equals(tv_appointment.getText().toString())) {
                            toCommit();
                        } else {
                            detectionPerfect();
                        }
                    }
                }
                break;
            case R.id.yd_mb_linear_collect:
                favorite();
                break;
            case R.id.yd_mb_linear_consulting:
                // bottomDialog exists only after initDialog has run, that is, when a counsel
                // mobile or QR code was present at some fill.
                if(CheckUtil.isNotEmpty(bottomDialog)){
                    bottomDialog.show();
                }
                break;

        }
    }

    /**
     * If the lecture to play has the same id as CourseVideoPlayManager.preLecture, the protocol
     * check is skipped. Otherwise a callback is registered through ProtocolManager.setCallback2
     * and detection starts, and toCommit runs only when that callback's toNextStep fires.
     */
    private void detectionPerfect() {
        YunduoLecture actualCourse = getToPlayVideoInfo();
        if (CheckUtil.isNotEmpty(CourseVideoPlayManager.preLecture) && CourseVideoPlayManager.preLecture.getId() == actualCourse.getId()) {
            toCommit();
            return;
        }
        ProtocolManager.setCallback2(new ProtocolManager.ProtocolManage2Callback() {
            @Override
            public void toNextStep() {
                toCommit();
            }
        });
        ProtocolManager.detectionPlayPerfect(activity, "ScenePlayType", "2", "2", mCourseDetail);
    }

    /**
     * With contact info present, opens the contact route and passes the bean; without it, only a
     * toast is shown.
     */
    private void notSoldTip() {
        if (CheckUtil.isNotEmpty(contactUsBean)) {
            ARouterUtils.getARouterPostcardInstance("/yd/ContactUsActivity").greenChannel().
                    withObject("KEY_PARAME_BUNDLE_CONTACTUSBEAN", contactUsBean).navigation();
        } else {
            YDToastUtil.showStringToast(getContext(),getContext().getString(R.string.detail_bottom_view_tip));
        }

    }


    /**
     * Does nothing without course detail. Meet courses need login and an open meet service, then
     * either go to the booking flow with the class type id or start a purchase. Regular bought
     * courses act by tab, and unbought ones start a purchase after login.
     */
    private void toCommit() {
        if (CheckUtil.isEmpty(mCourseDetail)) {
            return;
        }
        //约课
        if (mCourseDetail.isMeet()) {
            if(idLogined()) {
                if (!isOpenMeetServer()) {
                    YDToastUtil.showToast(activity, R.string.no_open_meet_server);
                    return;
                }
                if (mCourseDetail.isValidBuy()) {
                    ModeController.toMeetNext(activity, activity.getClassTypeId());
                } else {
                    if(idLogined()) {
                        activity.getPresenter2().buy();
                    }
                }
            }
        } else {
            if (mCourseDetail.isValidBuy()) {
                MeetDetail2Presenter presenter = activity.getPresenter2();
                // Only the live and video tabs act here; on other tabs a click ends without any
                // effect.
                switch (presenter.getCurrentTabTag()) {
                    case R.string.live:
                        activity.toLivePage();
                        break;
                    case R.string.video:
                        try {
                            // The presenter returns a pair: index 0 is cast to VideoCourseBean and
                            // index 1 to YunduoLecture. An empty result shows a toast, and any
                            // exception from the casts or indexing is caught and printed.
                            Object[] videos = presenter.getUnFinishVideo();
                            if (CheckUtil.isEmpty(videos)) {//没有可学习的内容
                                YDToastUtil.showStringToast(activity, "没有可学习的内容");
                                return;
                            }
                            activity.onVideoClick((VideoCourseBean) videos[0], (YunduoLecture) videos[1], true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } else {
                if(idLogined()) {
                    activity.getPresenter2().buy();
                }
            }
        }
    }

    /**
     * A user id of -1 means logged out; in that case the login screen is opened as a side effect
     * and false is returned.
     */
    private boolean idLogined() {
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(activity);
            return false;
        } else {
            return true;
        }
    }

    /**
     * The meet service counts as open only when meetSetBean exists and meet_service equals 1.
     */
    private boolean isOpenMeetServer() {
        return CheckUtil.isNotEmpty(meetSetBean) && meetSetBean.getMeet_service() == 1;
    }

    /**
     * Toggles collection on the server. It returns early without a course, and sends a logged-out
     * user to login. The request body is BasicBean's object plus token and userId.
     */
    private void favorite() {
        if (CheckUtil.isEmpty(activity) || CheckUtil.isEmpty(activity.getmCourseDetail())) {
            return;
        }
        long userId = Setting.getInstance().getUserId();
        if (userId == -1) {
            ModeController.startLogin(activity);
            return;
        }
        CourseBean courseBean = this.activity.getmCourseDetail();
        JsonObject jsonObject = BasicBean.newInstance(activity);
        String token = Setting.getInstance().getToken();
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("userId", userId);
        // Uncollecting sends comId as a one-element JSON array to the uncollect endpoint;
        // collecting sends it as a plain value to the collect endpoint.
        if (courseBean.getCollectFlag() != null && courseBean.getCollectFlag() == 1) {
            JsonArray comIds = new JsonArray();
            comIds.add(courseBean.getComId());
            jsonObject.add("comId", comIds);
            NetManager.getApiDataFirstNet("course/unCollectionCourse", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> response) {
                    String content = response.body();
                    //0表示成功
                    int collectionStatus = JsonUtil.json2Bean(content, new TypeToken<JsonObject>() {
                    }).get("flag").getAsInt();
                    if (collectionStatus == 0) {
                        Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        // The local flag is updated before fillData re-runs, so the redraw shows
                        // the new icon and label without another request.
                        activity.getmCourseDetail().setCollectFlag(0);
                        fillData(meetSetBean, ch);
                    }
                }
            });
        } else {
            jsonObject.addProperty("comId", courseBean.getComId());
            NetManager.getApiData("course/collectionCourse", jsonObject, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
                @Override
                protected void onHandleSuccess(Response<String> response) {
                    String content = response.body();
                    int collectionStatus = JsonUtil.json2Bean(content, new TypeToken<JsonObject>() {
                    }).get("flag").getAsInt();
                    if (collectionStatus == 0) {
                        Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                        activity.getmCourseDetail().setCollectFlag(1);
                        fillData(meetSetBean, ch);
                    }

                }
            });
        }
    }

    /**
     * Only stores the bean; the button colour reflects it at the next fillData, and notSoldTip
     * uses it at the next click.
     */
    public void setContactUsBean(ContactUsBean contactUsBean) {
        this.contactUsBean = contactUsBean;
    }
}
