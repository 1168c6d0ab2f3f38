/*
 * Shows one message, passed in as JSON through the intent extra KEY_MYMSG. It parses the JSON into
 * dataBean and then fills the title, time and an HTML body rendered in an X5WebView. The toolbar's
 * right button deletes the message through MineSettingHelper and closes the screen when the
 * reported code is 0. Later steps check dataBean first, so if parsing yields null the page stays
 * blank and delete does nothing.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.data.MineSettingHelper;
import com.norbedex.edu.net.response.bean.MsgBean;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.widget.qbsdk.X5WebView;

import java.util.Date;

public class MsgDetailActivity extends BaseActivity {

  public static final String KEY_MYMSG = "KEY_MYMSG";
  static String YDHXSTRING = "示例教育集团";

  @BindView(com.necer.R.id.title) TextView mTitle;
  @BindView(R.id.toolbar_line) View toolbar_line;
  @BindView(R.id.toolbar_right_ib) Button mRightAction;
  @BindView(R.id.msg_detail_time) TextView time;
  @BindView(R.id.msg_detail_title) TextView title;
  @BindView(R.id.msg_detail_content) X5WebView content;
  @BindView(R.id.toolbar_left) Button mBack;
  private MsgBean.DataBean dataBean;

  /**
   * Sets the default toolbar text to my_msg. initView replaces it with the message's own title
   * when a message was parsed.
   */
  private void initTitleBar() {
    mTitle.setText(R.string.my_msg);
    mBack.setCompoundDrawables(DrawableUtils.getDrawable(R.mipmap.fanhui, com.gensee.demo.R.color.navigation_title_color), null, null, null);
    mRightAction.setText("删除  ");
    mRightAction.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color));
    mRightAction.setVisibility(View.VISIBLE);
    toolbar_line.setVisibility(View.INVISIBLE);
  }

  @OnClick(R.id.toolbar_left) void back() {
    finish();
  }

  /**
   * Result code 0 closes the screen. Any other code shows a network error and keeps the page open
   * for another try.
   */
  @OnClick(R.id.toolbar_right_ib) void doRightAction() {
    if (dataBean == null) return;
    MineSettingHelper.deleteMsg(this, dataBean.getId(), code->{
      if (code == 0) {
        finish();
      } else {
        noticeError("网络错误");
      }

    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_msg_detail);
    butterKnifeUnBinder = ButterKnife.bind(this);

    // Order matters: views must be bound before initTitleBar styles them, and initData must set
    // dataBean before initView reads it.
    initTitleBar();
    initData();
    initView();

  }

  private void initData() {
    String dataStr = getIntent().getStringExtra(KEY_MYMSG);
    dataBean = JsonUtil.json2Bean(dataStr, MsgBean.DataBean.class);

  }

  private void initView() {
    if (dataBean == null) return;
    title.setText(dataBean.getTitle());
    mTitle.setText(dataBean.getTitle()); // 在标题上显示

    // Zoom is off and the wide viewport is disabled, so the HTML body lays out at the view's own
    // width.
    content.getSettings().setSupportZoom(false); // 关闭缩放
    content.getSettings().setUseWideViewPort(false);
    try {
      content.loadDataWithBaseURL("www.baidu.com", dataBean.getContent(), "text/html", "utf-8", null);
    }catch (Exception e){}

    // If createTime does not parse to a Date, the time view keeps the layout's text.
    Date date = DateUtil.getDate(dataBean.getCreateTime());
    if (date != null) {
      time.setText(DateUtil.getString(date, DateUtil.FORMATOR_HM));
    }
  }
  @Override
  protected void onDestroy() {
    //webview移除所有view
    try {
      // Stops loading, drops child views, detaches the client and destroys the web view, then
      // nulls the field. The finally block makes sure super.onDestroy runs even if a teardown call
      // throws.
      if (content != null) {
        content.stopLoading();
        content.removeAllViewsInLayout();
        content.removeAllViews();
        content.setWebViewClient(null);
        content.destroy();
        content = null;
      }
    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      super.onDestroy();
    }
  }

}
