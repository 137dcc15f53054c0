package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenvatec.biz_video.VideoPlayActivity;
import java.util.Map;

/**
 * The "video" route group of RouteTable, written by hand in the shape ARouter's compiler generates:
 * no annotation processor runs, so App registers it at start.
 */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/play", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/video/play", "video", new java.util.HashMap<String, Integer>(){{put("data", 9); put("index", 3); put("title", 8); }}, -1, -2147483648));
  }
}
