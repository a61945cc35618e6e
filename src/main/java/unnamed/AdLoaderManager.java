/*
 * Builds ad channels and ad loaders by reflection from ProviderRegistry entries keyed by a channel
 * type name. getChannel looks up a BindingInfo by name and instantiates its returnType as a
 * BaseAdLoader. createAdLoader takes such a channel and looks up the binding again by the
 * channel's resolveType(). It then instantiates that binding's targetClass as an AdLoaderCreator
 * and lets it build the AdLoader. Every failure along the way yields null rather than an
 * exception, so callers must null-check both the channel and the loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderManager类用于管理广告加载器
 * 它提供了创建广告加载器和获取广告通道的方法
 */
public class AdLoaderManager {

    /**
     * 根据提供的类信息创建一个广告通道基类
     * 此方法尝试通过反射机制实例化给定类的基类广告加载器
     * 如果无法实例化或传入的null类，将返回null
     *
     * @param baseClass 用于创建广告通道的基类，可以为null
     * @return 创建的广告通道基类，如果创建失败则为null
     */
    private static BaseAdLoader createChannel(Class<?> baseClass) {
        long startTime=System.currentTimeMillis();
        BaseAdLoader channel=null;
        if(baseClass!=null) {
            try {
                // newInstance needs an accessible no-argument constructor. Any exception it
                // throws, and a ClassCastException when the class is not a BaseAdLoader, is caught
                // below and turns into a null result.
                Object instance = baseClass.newInstance();
                channel=(BaseAdLoader) instance;
            } catch (Exception e){
                channel=null;
            }
        }
        if(channel!=null){
            // Logged only for a successfully built channel, together with its resolved type.
            TimedLog.info(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+channel.resolveType()+StringDecoder.decode(new byte[]{},new byte[]{})+channel);
        }
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1715053718833l) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return channel;
    }

    /**
     * 根据名称获取广告通道
     * 此方法通过注册表查找给定名称的绑定信息，然后创建并返回相应的广告通道
     * 如果找不到绑定信息，将返回null
     *
     * @param name 广告通道名称
     * @return 广告通道实例，如果找不到对应的广告通道或绑定信息，则返回null
     */
    public static BaseAdLoader getChannel(String name) {
        long startTime=System.currentTimeMillis();
        // An unknown name returns null without attempting reflection. The same binding's
        // targetClass is what createAdLoader later instantiates as the loader factory.
        BindingInfo binding=ProviderRegistry.getChannelConfig(name);
        if (binding!=null){
            BaseAdLoader channel=createChannel(binding.returnType);
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1715053718833l) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return channel;
        }else{
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1715053718833l) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

    }


    /**
     * 创建广告加载器工厂
     * 此方法通过反射机制实例化广告加载器创建器，以便后续创建广告加载器
     * 如果传入的类无法实例化，将返回null
     *
     * @param returnType 广告加载器工厂的类，用于反射实例化
     * @return 广告加载器创建器，如果创建失败则为null
     */
    private static AdLoaderCreator createLoaderFactory(Class<?> returnType) {
        long startTime=System.currentTimeMillis();
        try {
            // A null returnType throws NullPointerException here, and the catch below turns it
            // into null. Instantiation failures and a wrong type at the cast are handled the same
            // way.
            Object instance=returnType.newInstance();
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1715053718833l) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return (AdLoaderCreator) instance;
        } catch (Exception e) {
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1715053718833l) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }

    }

    /**
     * 创建广告加载器
     * <p>此方法根据传入的参数创建一个广告加载器它使用AdLoaderCreator来创建广告加载器
     *
     * @param context 应用上下文，用于广告加载器的初始化
     * @param channel 广告加载渠道，用于确定广告加载器类型
     * @param config 位置配置项，包含广告加载的配置信息
     * @param callback 广告事件监听器
     * @param backupManager 传递给广告加载器的备份管理器
     * @param codeLocation 广告代码位置，用于标识广告加载的位置
     * @return 返回创建的广告加载器如果无法创建，则返回null
     */
    public static AdLoader createAdLoader(Context context, BaseAdLoader channel, PositionConfigBean.PositionConfigItem config, AdListener4 callback, ViewState2 backupManager, String codeLocation) {
        long startTime=System.currentTimeMillis();
        String logTag=StringDecoder.decode(new byte[]{},new byte[]{})+codeLocation+StringDecoder.decode(new byte[]{},new byte[]{});
        // Defaults to an empty type so that a null channel does not throw; the registry lookup
        // then decides whether any factory is found.
        String channelType="";
        if(channel!=null) {
            channelType=channel.resolveType();
        }
        BindingInfo binding=ProviderRegistry.getChannelConfig(channelType);
        AdLoaderCreator creator=null;
        if (binding!=null){
            creator=createLoaderFactory(binding.targetClass);
        }
        if (creator!=null) {
            // The creator receives every argument unchanged, including a possibly null channel.
            // Its result is returned as is, so it may also be null.
            AdLoader loader=creator.createLoader(context, channel, config, callback, backupManager,codeLocation);
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1715053718833l) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return loader;
        } else {
            // Reached both when no binding exists for the type and when the factory class could
            // not be instantiated; the warning names the type that was looked up.
            TimedLog.warn(logTag,StringDecoder.decode(new byte[]{},new byte[]{})+channelType+StringDecoder.decode(new byte[]{},new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;
            if(elapsed>1715053718833l) {
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
    }
}
