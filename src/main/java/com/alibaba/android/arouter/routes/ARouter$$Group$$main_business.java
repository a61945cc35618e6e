package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.drama.router.DramaMainBusinessService;
import java.util.Map;

/** The /main_business/* route: the drama module's main-business service. */
public class ARouter$$Group$$main_business implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Path, group and root key must agree. ARouter$$Providers$$drama builds the same meta, so
        // a change goes in both places.
        atlas.put("/main_business/service/main", RouteMeta.build(RouteType.PROVIDER, DramaMainBusinessService.class,
                "/main_business/service/main", "main_business", null, -1, -2147483648));
    }
}
