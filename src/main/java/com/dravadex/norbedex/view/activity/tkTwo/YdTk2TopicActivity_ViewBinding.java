/*
 * Binds the views of the topic screen, a toolbar, a bridge web view, a topic container and an
 * empty-state view, into fields of YdTk2TopicActivity using ButterKnife's lookup helpers. The
 * constructor must run after the activity's layout is set, and unbind must run exactly once
 * afterwards.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yunduo.video.R;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.dravadex.norbedex.view.widget.jsbridge.BridgeWebView;

public class YdTk2TopicActivity_ViewBinding implements Unbinder {

    private YdTk2TopicActivity target;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
     * found.
     */
    public YdTk2TopicActivity_ViewBinding(YdTk2TopicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YdTk2TopicActivity_ViewBinding(YdTk2TopicActivity target, View source) {
        this.target = target;
        // Each findRequiredView call throws if the id is absent from source or, for the typed
        // variants, the view is not of the given class, so a layout change fails here at bind
        // time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_webview, "field 'mWebView'", BridgeWebView.class);
        target.topicView = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_topic, "field 'topicView'");
        target.emptyView = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_null_view, "field 'emptyView'", YdTk2NullView.class);
    }

    @Override
    public void unbind() {
        YdTk2TopicActivity target = this.target;
        // A second unbind call fails fast here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later call is rejected by the check
        // above.
        this.target = null;

        target.mToolbar = null;
        target.mWebView = null;
        target.topicView = null;
        target.emptyView = null;
    }
}
