package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告控制器抽象基类
 * <p>
 * 管理广告加载流程、竞价机制和广告切换策略
 */
public abstract class AbstractAdController extends AdLoaderChain implements Observer {
    
    private static final int MAX_ATTEMPTS = 25;
    
    // 广告加载器
    private AdLoader currentLoader;
    
    public AdWaterfall adConfig;
    public boolean biddingEnabled;
    public AdLoaderChain delegate;
    
    // Boolean state flags
    public boolean blocked;
    public boolean autoRefresh;
    private boolean isCancelled = false;

    /**
     * 加载器状态缓存
     * Key: AdLoader - 广告加载器
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();


    /**
     * 通知广告加载成功
     * 记录当前加载器的统计信息并回调监听器
     */
    private void notifyAdLoaded2() {
        final long _start = System.currentTimeMillis();
        if (this.sourceConfig == null)
        {
        }
        else
        {
            final AdLoader _loader = pollLoader();
            if (_loader == null)
            {
            }
            else
            {
                this.sourceConfig.addStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getAdSource().getName());
                this.sourceConfig.addStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getRequestId());
                this.sourceConfig.addStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getEcpm());
                this.sourceConfig.addStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceConfig.getStatSummary());
                this.sourceConfig.addStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + _loader.getSourceName());
            }
        }

        if (this.listener == null)
        {
        }
        else
        {
            final AdLoader _loader = pollLoader();
            String _sourceName = "";
            if (_loader != null)
            {
                _sourceName = _loader.getSourceName();
            }
            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + _sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            this.listener.onAdLoaded();
        }
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void processResponse(final AdPlacement placement) {
        final long _start = System.currentTimeMillis();
        updatePrice(placement.weight);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动广告加载
     * 标记控制器状态为过渡中,并启动当前加载器
     */
    private void startLoading() {
        final long _start = System.currentTimeMillis();
        this.blocked = true;
        TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        handleLoader(this.currentLoader);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从指定加载器开始加载广告
     * 标记控制器状态为过渡中,并从指定加载器开始加载流程
     *
     * @param loader 起始加载器
     */
    private void startLoadingFrom(final AdLoader loader) {
        final long _start = System.currentTimeMillis();
        this.blocked = true;
        TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
        handleLoader(loader);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新控制器状态
     * 根据是否就绪和是否可补充,决定是否移除广告配置
     */
    private void updateState() {
        final long _start = System.currentTimeMillis();
        TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean _ready;
        if (this.autoRefresh || checkLoadersReady())
        {
            _ready = true;
        }
        else
        {
            _ready = false;
        }
        boolean _canReplenish;
        if (this.delegate == null || this.biddingEnabled && this.adConfig == null
                || this.adConfig != null && (this.adConfig.hasCycle() || this.adConfig.reportEnabled))
        {
            _canReplenish = true;
        }
        else
        {
            _canReplenish = false;
        }

        TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + _ready + StringDecoder.decode(new byte[]{}, new byte[]{}) + _canReplenish);
        if (_ready && _canReplenish) {
            this.getSourceConfig().removeAdUnit(this.adUnitId);
            TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取加载器状态映射
     *
     * @param controller 广告控制器
     * @return 加载器状态映射
     */
    public static Map getLoaderStates(final AbstractAdController controller) {
        final long _start = System.currentTimeMillis();
        final Map map = controller.loaderStates;
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718824L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 延迟发送加载器消息
     * 通过 Handler 按配置的延迟时间发送消息
     *
     * @param loader 待处理的加载器
     */
    private void postLoaderDelayed(final AdLoader loader) {
        final long _start = System.currentTimeMillis();
        final Message _msg = Message.obtain(this.loadHandler, 1, loader);
        this.loadHandler.sendMessageDelayed(_msg, this.loadDelay);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找要加载的下一个广告加载器
     * 遍历链表,若有已启动且有效的加载器出价高于已完成加载器中的最高出价则返回它;
     * 否则返回已完成加载器中出价最高者
     *
     * @param currentloader 遍历时跳过的加载器，可为 null
     * @return 要开始加载的 AdLoader，如果没有则返回 null
     */
    private AdLoader findNextLoader(final AdLoader currentloader) {
        final long _start = System.currentTimeMillis();
        if (this.headLoader == null)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader _best = null;
        AdLoader _current = this.headLoader;
        while (_current != null) {
            if (_current != currentloader) {
                if (_current.isStarted() && _current.isValid())
                {
                    if (_best == null)
                    {
                        if (_current.price != null)
                        {
                            final long _end = System.currentTimeMillis();
                            if ((_end - _start) > 1715053718823L) {
                                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return _current;
                        }
                    }
                    final Double fp = _current.price;
                    if (fp != null && fp > _best.price)
                    {
                        final long _end = System.currentTimeMillis();
                        if ((_end - _start) > 1715053718823L) {
                            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return _current;
                    }
                }

                if (_current.done && _current.finished)
                {
                    if (_best != null)
                    {
                        if (_current.price != null)
                        {
                            final Double db = _current.price;
                            if (db > _best.price)
                            {
                                _best = _current;
                            }
                        }
                    }
                    else
                    {
                        if (_current.price != null)
                        {
                            _best = _current;
                        }
                    }
                }
            }

            _current = _current.next();
        }

        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _best;
    }

    /**
     * 检查链表中所有加载器是否已完成
     * 遍历链表,检查 done 标志和剩余时间
     *
     * @return 如果所有加载器都完成则返回 true,否则返回 false
     */
    private boolean isChainFinished() {
        final long _start = System.currentTimeMillis();
        if (this.headLoader != null)
        {
            AdLoader _loader = this.headLoader;
            do {
                if (_loader.isStarted() && _loader.isValid() && _loader.isExpired())
                {
                    final long _end = System.currentTimeMillis();
                    if ((_end - _start) > 1715053718823L) {
                        System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                if (_loader.done)
                {
                    if (_loader.finished)
                    {
                        final long _end = System.currentTimeMillis();
                        if ((_end - _start) > 1715053718823L) {
                            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    final AdLoader _next = _loader.next();
                    if (_next == null)
                    {
                        break;
                    }

                    _loader = _next;
                    continue;
                } else
                {
                    final long _end = System.currentTimeMillis();
                    if ((_end - _start) > 1715053718823L) {
                        System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } while (true);
        }
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 将控制器分发到广告源控制器链
     */
    private void dispatchToChain() {
        final long _start = System.currentTimeMillis();
        if (this.isCancelled)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.headLoader == null)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdLoader _current = getCachedLoader();
        if (_current == null)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 遍历过程
        AdLoader _loader = this.headLoader;
        while (_loader != null) {
            if (_loader != _current && _loader.isStarted())
            {
                if (_loader.isValid())
                {
                    _loader.stopFor(_current);
                }
                else
                {
                    if (_loader.done && _loader.finished)
                    {
                        _loader.stopFor(_current);
                    }
                }
            }

            _loader = _loader.next();
        }

        releaseHead(false);
        addLoader(_current);
        TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.isCancelled = true;
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718823L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找最佳加载器
     * 在满足 isLoaderUsable 条件的加载器中选择出价最高者
     *
     * @return 最佳的 AdLoader，如果没有则返回 null
     */
    private AdLoader findBestLoader2() {
        final long _start = System.currentTimeMillis();
        if (this.headLoader == null)
        {
            final long _end = System.currentTimeMillis();
            if ((_end - _start) > 1715053718823L) {
                System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader _target = null;
        AdLoader _current = this.headLoader;
        do {
            if (_current != null)
            {
                if (!isLoaderUsable(_current) || _target == null && _current.price == null)
                {
                }
                else
                {
                    final Double p0 = _current.price;
                    if (_target == null || p0 != null && p0 > _target.price)
                    {
                        _target = _current;
                    }
                }
            }
            else
            {
                final long _end = System.currentTimeMillis();
                if ((_end - _start) > 1715053718823L) {
                    System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return _target;
            }

            _current = _current.next();
        } while (true);
    }

    /**
     * 将加载器标记为取消状态
     *
     * @param adLoader 要处理的 AdLoader
     */
    private void activateLoader(final AdLoader adLoader) {
        final long _start = System.currentTimeMillis();
        adLoader.setCancelled(true);
        final long _end = System.currentTimeMillis();
        if ((_end - _start) > 1715053718822L) {
            System.out.println((_end - _start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
