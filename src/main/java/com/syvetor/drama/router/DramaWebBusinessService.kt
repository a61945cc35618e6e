/*
 * Registered with ARouter under the web business path, this service returns a new
 * DramaWebInterface as the lifecycle listener on each request; init does nothing.
 */
package com.syvetor.drama.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.drama.web.DramaWebInterface
import unnamed.WebLifecycleListener

@Route(path = "/web_business/service/main")
class DramaWebBusinessService : IWebBusinessService {

    override fun init(context: Context?) {

    }

    override fun createWebInterface(): WebLifecycleListener {
        return DramaWebInterface()
    }

}
