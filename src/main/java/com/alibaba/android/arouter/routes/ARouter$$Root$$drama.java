package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/** Route root of the drama module, as ARouter's annotation processor would write it (it can't run on the Kotlin sources here). */
public class ARouter$$Root$$drama implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Keys are group names. Each must equal the group that its class passes to
        // RouteMeta.build, and the first segment of its paths.
        routes.put("Drama", ARouter$$Group$$Drama.class);
        routes.put("main_business", ARouter$$Group$$main_business.class);
        routes.put("web_business", ARouter$$Group$$web_business.class);
    }
}
