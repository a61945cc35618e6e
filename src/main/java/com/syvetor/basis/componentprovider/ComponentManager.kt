package com.syvetor.basis.componentprovider

import android.os.Handler
import com.hh.pangle.center.PangleContentADHelper
import com.hh.pangle.loader.DramaKSLoader
import com.syvetor.basis.componentprovider.account.AccountServices
import com.syvetor.basis.componentprovider.account.UserServices
import com.syvetor.basis.componentprovider.ad.AdServices
import com.syvetor.basis.componentprovider.app.AppServices
import com.syvetor.basis.componentprovider.config.ConfigServices
import com.syvetor.basis.componentprovider.device.DeviceServices
import com.syvetor.basis.componentprovider.drama.DramaProvider
import com.syvetor.basis.componentprovider.launch.LaunchComponent
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.news.DpProvider
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.push.PushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.SyhInnerBuyService
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.drama.router.DramaMainBusinessService
import com.syvetor.drama.router.DramaWebBusinessService
import com.talratra.guang.content.baidu.BaiduNewsProvider
import java.util.concurrent.Executor
import unnamed.UserInfo2
import unnamed.UserInfoListener
import unnamed.UserProfile

/**
 * Hands out the app's services. Each service is created here, once: the main and web business services of the
 * drama module ([DramaMainBusinessService], [DramaWebBusinessService]), the drama content of the Pangle and
 * Kuaishou loaders ([PangleContentADHelper]), and the app's own services of this package. The pages ask for the
 * same service under the names that they use.
 */
class ComponentManager private constructor() {

    /**
     * Launch, device, account, user and push services are built with the manager; the lazy ones
     * are built on first use.
     */
    private val launch = LaunchComponent()
    /**
     * Kotlin's default lazy is synchronized, so each service is built once even under concurrent
     * first calls.
     */
    private val mainBusiness: IMainBusinessService by lazy { DramaMainBusinessService() }
    private val webBusiness: IWebBusinessService by lazy { DramaWebBusinessService() }
    /**
     * Reads launch, which is set before it, and builds mainBusiness if it has not been built yet.
     */
    private val appServices by lazy { AppServices(launch, mainBusiness) }
    /**
     * The first use also builds appServices and mainBusiness if they have not been built yet.
     */
    private val configServices by lazy { ConfigServices(appServices, mainBusiness) }
    private val deviceServices = DeviceServices()
    private val accountServices = AccountServices()
    private val userServices = UserServices()
    private val adServices by lazy { AdServices(mainBusiness) }
    private val innerBuy: ISyhInnerBuyService by lazy { SyhInnerBuyService() }
    private val pushService: IPushService = PushService()
    /**
     * PangleContentADHelper.instance is read on first use of the provider, not when the manager is
     * built.
     */
    private val dramaProviderInstance by lazy { DramaProvider(PangleContentADHelper.instance) }
    private val dpProviderInstance by lazy { DpProvider(PangleContentADHelper.instance) }

    // ---- start gate and background work ----

    fun getLaunchComponent(): LaunchComponent = launch
    /**
     * Every name in this group returns the same LaunchComponent.
     */
    fun getServices(): LaunchComponent = launch
    fun getMainService(): LaunchComponent = launch
    fun startupProvider(): LaunchComponent = launch
    fun getTaskProvider(): LaunchComponent = launch
    fun getGuideProvider(): LaunchComponent = launch
    val callbackHost: LaunchComponent get() = launch
    val callbackHelper: LaunchComponent get() = launch
    /**
     * The LaunchComponent is itself the Executor.
     */
    fun taskExecutor(): Executor = launch
    /**
     * The launch work Handler, a different object from the Executor of taskExecutor().
     */
    val executor: Handler get() = launch.workHandler

    // ---- business services of the drama module ----

    fun getMainProvider(): IMainBusinessService = mainBusiness
    fun getWebService(): IWebBusinessService = webBusiness

    // ---- app, sdk, report ----

    fun getAppService(): AppServices = appServices
    /**
     * Every name in this group returns the same AppServices.
     */
    fun getAppInfoService(): AppServices = appServices
    fun getAppProvider(): AppServices = appServices
    fun getAppComponent(): AppServices = appServices
    fun getSdkService(): AppServices = appServices
    fun getReportService(): AppServices = appServices
    fun getPluginService(): AppServices = appServices
    fun getStatService(): AppServices = appServices
    fun getExtensionService(): AppServices = appServices
    fun getEventTracker(): AppServices = appServices

    // ---- settings and switches ----

    fun commonConfig(): ConfigServices = configServices
    /**
     * Every name in this group returns the same ConfigServices.
     */
    fun getConfig(): ConfigServices = configServices
    fun getEnvConfig(): ConfigServices = configServices
    fun getConfigProvider(): ConfigServices = configServices
    fun getSwitchConfig(): ConfigServices = configServices
    fun getBaseProvider(): ConfigServices = configServices
    fun getReportProvider(): ConfigServices = configServices
    fun getActivityProvider(): ConfigServices = configServices
    fun getParamsProvider(): ConfigServices = configServices
    fun getProvider(): ConfigServices = configServices

    // ---- device ----

    fun getDeviceService(): DeviceServices = deviceServices
    fun getDeviceInfoService(): DeviceServices = deviceServices
    fun getDeviceProvider(): DeviceServices = deviceServices
    fun getDeviceIdComponent(): DeviceServices = deviceServices

    // ---- account and user ----

    fun getAccountService(): AccountServices = accountServices
    fun getAccountProvider(): AccountServices = accountServices
    fun getUserComponent(): AccountServices = accountServices
    fun getUserService(): UserServices = userServices

    /** The account's profile ([AccountServices.getUserInfo]) for the callers that read it as a user info listener. */
    fun getUserInfoListener(): UserInfoListener = object : UserInfoListener {
        override fun onSuccess(userInfo: UserInfo2?) {}
        override fun onFailure(message: String?) {}
        override fun getUserInfo(): UserProfile? = accountServices.getUserInfo()
    }
    /**
     * The UserServices, not a profile.
     */
    val userInfo: UserServices get() = userServices
    fun get(): ComponentManager = this
    fun getPushService(): IPushService = pushService
    fun getInnerBuyService(): ISyhInnerBuyService = innerBuy

    // ---- ads ----

    fun getAdProvider(): AdServices = adServices
    fun getAdService(): AdServices = adServices
    fun getAdResultHandler(): AdServices = adServices
    /**
     * The main business service, not an ad service.
     */
    fun getUiProvider(): IMainBusinessService = mainBusiness
    fun getAdCodes(): AdServices = adServices
    fun I1I1iIIiI(): AdServices = adServices
    val syhService: AdServices get() = adServices
    val cacheProvider: AdServices get() = adServices

    // ---- drama and news content (Pangle / Kuaishou) ----

    val dramaService: PangleContentADHelper get() = PangleContentADHelper.instance
    val adModuleService: PangleContentADHelper get() = PangleContentADHelper.instance
    fun getDramaProvider(): DramaProvider = dramaProviderInstance
    fun getDramaKSService(): PangleContentADHelper = PangleContentADHelper.instance
    fun getNewsProvider(): BaiduNewsProvider = BaiduNewsProvider.getInstance()
    fun getDpProvider(): DpProvider = dpProviderInstance
    fun userFeatureProvider(): PangleContentADHelper = PangleContentADHelper.instance
    /**
     * Read through on each call, so it follows whatever loader the helper holds.
     */
    fun ksProvider(): DramaKSLoader = PangleContentADHelper.instance.dramaKsLoader

    companion object {
        /**
         * Synchronized and with a private constructor, so this is the only manager.
         */
        private val holder: ComponentManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ComponentManager() }

        /**
         * Renamed, because the default getter name would clash with getInstance() in the JVM.
         */
        @get:JvmName("instanceValue")
        val instance: ComponentManager
            get() = holder

        fun getInstance(): ComponentManager = holder
        fun getManager(): ComponentManager = holder
        fun get(): ComponentManager = holder
        fun getCore(): ComponentManager = holder
        fun getCoreService(): ComponentManager = holder
        fun getInternal(): ComponentManager = holder
        fun getProvider(): ComponentManager = holder
    }

    /** Java access as `ComponentManager.Holder.getInstance()`. */
    object Holder {
        @JvmStatic
        fun getInstance(): ComponentManager = holder
    }

    /** Java access as `ComponentManager.li1llI1ll.li1llI1ll()`. */
    object li1llI1ll {
        @JvmStatic
        fun li1llI1ll(): ComponentManager = holder
    }
}
