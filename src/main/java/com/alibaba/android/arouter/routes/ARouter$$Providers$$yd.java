package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dravadex.norbedex.basemodule.router.JsonServiceImpl;

import java.util.Map;

/**
 * The "yd" providers by the service they implement, as ARouter's compiler would generate them.
 * ARouterUtils registers it.
 */
public class ARouter$$Providers$$yd implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/yd/json", "yd", null, -1, -2147483648));
  }
}
