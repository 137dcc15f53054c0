package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatec.biz_login.LoginActivity;
import com.fenvatec.biz_login.SubjectActivity;
import java.util.Map;

/**
 * The "account" route group of RouteTable, written by hand in the shape ARouter's compiler generates:
 * no annotation processor runs, so App registers it at start.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/login", "account", null, -1, -2147483648));
    atlas.put("/account/subject", RouteMeta.build(RouteType.ACTIVITY, SubjectActivity.class, "/account/subject", "account", new java.util.HashMap<String, Integer>(){{put("callback", 0); }}, -1, -2147483648));
  }
}
