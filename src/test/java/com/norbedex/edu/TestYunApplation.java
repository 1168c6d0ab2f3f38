package com.norbedex.edu;


import java.lang.reflect.Field;

/**
 * The Application Robolectric creates for each test (it takes "Test" + the manifest's class when
 * one exists). ARouter initialises once per process and keeps the first Application for the
 * paths opened without a context; each test has a new one, so it is pointed at the current one.
 */
public class TestYunApplation extends YunApplation {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
