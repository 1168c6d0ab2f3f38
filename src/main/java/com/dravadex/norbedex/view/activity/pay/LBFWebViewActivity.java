/*
 * Hosts a web page whose address comes from the "url" intent extra, and closes only through
 * backFinish. onCreate binds the views, sets up the title bar and loads the page. Both the
 * title-bar button and the hardware back key lead to backFinish. backFinish picks which EventBus
 * events to post from the "GOTO_LBF_PAY" extra, then finishes. onDestroy releases the web view
 * before the activity itself is torn down.
 */
package com.dravadex.norbedex.view.activity.pay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.necer.R;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.norbedex.edu.view.event.OrderDetailRefreshDataEventBus;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.widget.qbsdk.X5WebView;

import org.greenrobot.eventbus.EventBus;

public class LBFWebViewActivity extends BaseActivity {

    @BindView(cn.hungbot.mingdegk.edu.R.id.web_view)
    X5WebView webView;

    @BindView(R.id.title)
    TextView title;

    @BindView(cn.hungbot.mingdegk.edu.R.id.iv_left)
    Button mBack;
    static String YDHXSTRING = "\u793a\u4f8b\u673a\u6784";

    @OnClick(cn.hungbot.mingdegk.edu.R.id.iv_left)
    void back() {
        backFinish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.hungbot.mingdegk.edu.R.layout.activity_lbf);
        // Binding has to come before initTitle and loadUrl, since title, mBack and webView stay
        // null until ButterKnife fills them in; the returned Unbinder is kept in the base-class
        // field.
        butterKnifeUnBinder = ButterKnife.bind(this);
        initTitle();
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        webView.loadUrl(url);
    }

    private void initTitle() {
        title.setText(cn.hungbot.mingdegk.edu.R.string.lbf_title);
        Drawable backImg =
                DrawableUtils.getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.fanhui,
                        com.gensee.demo.R.color.navigation_title_color);
        mBack.setCompoundDrawables(backImg, null, null, null);
    }

    /**
     * Notifies the screen that opened this page, depending on the caller, and closes it.
     */
    private void backFinish() {
        // String.valueOf turns a missing extra into the text "null", so the string switch below
        // never receives a null (which would throw) and falls to default, which only finishes.
        String goto_lbf_pay = String.valueOf(getIntent().getStringExtra("GOTO_LBF_PAY"));
        switch (goto_lbf_pay) {
            case "COURSE_STATE":
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
                break;
            // Posts the order refresh event first, then the same course state event as the
            // COURSE_STATE case.
            case "MORE_ORDER":
                EventBus.getDefault().post(new OrderDetailRefreshDataEventBus());
                EventBus.getDefault().post(new CourseStateChangeEvent());
                finish();
                break;
            default:
                finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backFinish();
            // Back is reported as handled, so it closes the page only through backFinish.
            return true;
        }
        // Other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // The check skips destroy when the field was never bound, and the web view is destroyed
        // before super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

}
