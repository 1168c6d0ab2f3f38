package com.norbedex.edu;

import java.lang.reflect.Field;

/**
 * The Application Robolectric creates for each test (it takes "Test" + the manifest's class when
 * one exists). The tests of a run share one process, whose static state outlives each test's
 * Application and main looper: ARouter keeps the first Application for the paths opened without
 * a context, EventBus keeps the screens of earlier tests subscribed, and ButterKnife's click
 * debounce stays shut when a test ends before the looper reopens it. Each test starts them afresh.
 */
public class TestYunApplation extends YunApplation {
    @Override
    public void onCreate() {
        super.onCreate();
        set("com.alibaba.android.arouter.launcher._ARouter", "mContext", this);
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void set(String type, String field, Object value) {
        try {
            Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
