package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatec.biz_pay.PayActivity;
import com.fenvatec.biz_pay.god_fortune.TheGodOfFortuneActivity;
import com.fenvatec.biz_pay.over.ExpensesRecordActivity;
import java.util.Map;

/**
 * The "pay" route group of RouteTable, written by hand in the shape ARouter's compiler generates:
 * no annotation processor runs, so App registers it at start.
 */
public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/pay", RouteMeta.build(RouteType.ACTIVITY, PayActivity.class, "/pay/pay", "pay", null, -1, -2147483648));
    atlas.put("/pay/record", RouteMeta.build(RouteType.ACTIVITY, ExpensesRecordActivity.class, "/pay/record", "pay", new java.util.HashMap<String, Integer>(){{put("isCurrency", 0); }}, -1, -2147483648));
    atlas.put("/pay/god", RouteMeta.build(RouteType.ACTIVITY, TheGodOfFortuneActivity.class, "/pay/god", "pay", null, -1, -2147483648));
  }
}
