package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatec.biz_home.HomeActivity;
import com.fenvatec.biz_home.mock.MockActivity;
import java.util.Map;

/**
 * The "main" route group of RouteTable, written by hand in the shape ARouter's compiler generates:
 * no annotation processor runs, so App registers it at start.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/main/home", "main", null, -1, -2147483648));
    atlas.put("/main/mock", RouteMeta.build(RouteType.ACTIVITY, MockActivity.class, "/main/mock", "main", null, -1, -2147483648));
  }
}
