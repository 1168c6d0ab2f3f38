package com.dravadex.norbedex.basemodule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the application for the base module and tracks its activities, so that module code
 * (permissions, toasts, settings) can reach the application and the activity on top.
 * The app's Application calls {@link #init(Application)} once at launch.
 */
public class BaseModuleApplication {

    private static final BaseModuleApplication INSTANCE = new BaseModuleApplication();

    private Application application;
    /** Live activities, oldest first; the last one is the top. */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private Application.ActivityLifecycleCallbacks callbacks;

    private BaseModuleApplication() {
    }

    public static BaseModuleApplication getInstance() {
        return INSTANCE;
    }

    /** Keeps the application and starts following its activities (again, when re-initialised). */
    public synchronized void init(Application app) {
        if (application != null && callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        application = app;
        activities.clear();
        callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                remove(activity);
            }
        };
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    public Application getApplication() {
        return application;
    }

    /** The most recently created or resumed activity that is not finishing, or null. */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private synchronized void moveToTop(Activity activity) {
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    private synchronized void remove(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }
}
