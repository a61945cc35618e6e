package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.drama.router.DramaWebBusinessService;
import java.util.Map;

/** The drama module's services by interface name, for ARouter.navigation(Class). */
public class ARouter$$Providers$$drama implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key is the full interface name that navigation(Class) looks up. Path and group match
        // the group route, so both lookups reach one class.
        providers.put("com.syvetor.basis.componentprovider.main.IMainBusinessService", RouteMeta.build(RouteType.PROVIDER,
                DramaMainBusinessService.class, "/main_business/service/main", "main_business", null, -1, -2147483648));
        providers.put("com.syvetor.basis.componentprovider.web.IWebBusinessService", RouteMeta.build(RouteType.PROVIDER,
                DramaWebBusinessService.class, "/web_business/service/main", "web_business", null, -1, -2147483648));
    }
}
