package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.drama.router.DramaWebBusinessService;
import java.util.Map;

/** The /web_business/* route: the drama module's web-business service. */
public class ARouter$$Group$$web_business implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Path, group and root key must agree. ARouter$$Providers$$drama builds the same meta, so
        // a change goes in both places.
        atlas.put("/web_business/service/main", RouteMeta.build(RouteType.PROVIDER, DramaWebBusinessService.class,
                "/web_business/service/main", "web_business", null, -1, -2147483648));
    }
}
