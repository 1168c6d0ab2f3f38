package com.dravadex.norbedex.basemodule.router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$yd;

/**
 * The app's way into ARouter. ARouter finds its route tables by scanning the app's dex files;
 * the app registers its own tables here instead, so that a path opens its screen wherever the
 * app runs.
 */
public class ARouterUtils {

    public static void init(Application application) {
        // ARouter's own services (autowiring, interceptors) must be known before init looks them up.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$yd());
    }

    public static ARouter getARouter() {
        return ARouter.getInstance();
    }

    public static Postcard getARouterPostcardInstance(String path) {
        return ARouter.getInstance().build(path);
    }

    public static void toNavigationByPath(String path) {
        getARouterPostcardInstance(path).navigation();
    }
}
