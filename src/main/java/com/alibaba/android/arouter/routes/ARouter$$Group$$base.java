package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatec.biz_base.web.WebViewActivity;
import java.util.Map;

/**
 * The "base" route group of RouteTable, written by hand in the shape ARouter's compiler generates:
 * no annotation processor runs, so App registers it at start.
 */
public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/web", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/base/web", "base", null, -1, -2147483648));
  }
}
