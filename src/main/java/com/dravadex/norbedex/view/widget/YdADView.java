/*
 * Keeps the ads as [image URL, link] pairs in ads, with current pointing at the one on screen.
 * fillData replaces them through setAds, which shows the first ad and restarts the rotation. The
 * turn runnable is posted only while started is true, and only onStateChanged sets started from
 * ON_START and ON_STOP. So unless the view is added as an observer of a lifecycle, its ads never
 * rotate. ON_DESTROY cancels the pending request and the rotation, and unregisters the view.
 */
package com.dravadex.norbedex.view.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norbedex.edu.net.request.BasicBean;

import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Ad banner of one place in the app. fillData(position) asks the school's server for the ads of
 * that place ("ad/queryAdList"); with none the banner stays hidden, with several it turns to the
 * next one every few seconds while its screen is started. A tap opens the ad's link: an in-app
 * route ("/yd/...") or a web address.
 */
public class YdADView extends FrameLayout implements LifecycleEventObserver {

    private static final long TURN_MILLIS = 4000;

    private final ImageView image;
    /**
     * Entry [0] is the image URL and is never empty; [1] is the link and may be null.
     */
    private final List<String[]> ads = new ArrayList<>();
    private int current;
    private boolean started;
    /**
     * The request in flight. It is disposed before a new one starts, so an older reply cannot
     * replace newer ads.
     */
    private Disposable request;

    /**
     * Reposts itself after each turn until the list holds fewer than two ads. For example, with
     * three ads, current 2 moves to (2 + 1) % 3 = 0.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (ads.size() > 1) {
                show((current + 1) % ads.size());
                postDelayed(this, TURN_MILLIS);
            }
        }
    };

    public YdADView(Context context) {
        this(context, null);
    }

    public YdADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundResource(R.color.widget_ad_bg);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> openLink());
        // Stays hidden until setAds receives at least one ad.
        setVisibility(GONE);
    }

    /** Loads and shows the ads of the given place (e.g. 1 the user centre, 4 the question bank). */
    public void fillData(int position) {
        if (request != null) {
            request.dispose();
        }
        JsonObject params = BasicBean.newInstance(getContext());
        params.addProperty("position", position);
        // The reply is handled on the main thread because setAds changes views. A failed request
        // counts as no ads, which hides the banner.
        request = NetManager.getApiDataFirstNet("ad/queryAdList", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> setAds(parse(response.body())), error -> setAds(new ArrayList<>()));
    }

    /** Reads [imgUrl, linkUrl] of each ad of a {flag, msg, data: [...]} reply; a failed reply has none. */
    private static List<String[]> parse(String body) {
        List<String[]> result = new ArrayList<>();
        try {
            // Any malformed part, such as a missing flag, a non-object entry or an unparsable
            // body, throws and ends in the catch below.
            JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
            // A flag other than 0 means the server refused the request, so no ads are shown.
            if (reply.get("flag").getAsInt() != 0 || !reply.has("data") || !reply.get("data").isJsonArray()) {
                return result;
            }
            JsonArray data = reply.getAsJsonArray("data");
            for (JsonElement element : data) {
                JsonObject ad = element.getAsJsonObject();
                String imgUrl = text(ad, "imgUrl");
                // Ads without an image are skipped; an ad without a link is kept but does nothing
                // when tapped.
                if (!TextUtils.isEmpty(imgUrl)) {
                    result.add(new String[]{imgUrl, text(ad, "linkUrl")});
                }
            }
        } catch (RuntimeException e) {
            // Drops ads read before the error, so a half-parsed reply shows nothing.
            result.clear();
        }
        return result;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        // A missing field or a JSON null gives null.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void setAds(List<String[]> list) {
        // Cancels any posted turn before the list changes, so the old rotation cannot fire early
        // on the new list.
        removeCallbacks(turn);
        ads.clear();
        ads.addAll(list);
        if (ads.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Resets current to 0, so openLink never indexes past the new list.
        show(0);
        startTurning();
    }

    private void show(int index) {
        current = index;
        Glide.with(image).load(ads.get(index)[0]).into(image);
    }

    private void startTurning() {
        // Removing first keeps at most one turn pending, even when ON_START and setAds both call
        // this.
        removeCallbacks(turn);
        if (started && ads.size() > 1) {
            postDelayed(turn, TURN_MILLIS);
        }
    }

    private void openLink() {
        if (ads.isEmpty()) {
            return;
        }
        String link = ads.get(current)[1];
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // A leading "/" marks an in-app route for ARouter; anything else is opened as a URI by
        // another app.
        if (link.startsWith("/")) {
            ARouter.getInstance().build(link).navigation(getContext());
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // Needed because the view's context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no installed app handles this link
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                started = true;
                startTurning();
                break;
            case ON_STOP:
                started = false;
                removeCallbacks(turn);
                break;
            case ON_DESTROY:
                removeCallbacks(turn);
                if (request != null) {
                    request.dispose();
                    request = null;
                }
                // Unregisters so the destroyed owner no longer calls into this view.
                source.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }
}
