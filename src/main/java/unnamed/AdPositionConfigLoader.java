/*
 * Loads the configuration for one ad position, fills derived fields into each of its config items,
 * and hands the result to the request's page callback, with fallbacks when the network call fails.
 * loadConfig is the entry point: a preset config from the policy holder is used if enabled,
 * otherwise AdConfigClient is asked. Success flows through requestPositionConfig, which may swap
 * in a stored pre-strategy config, then into dispatchConfig, and the bean is then passed to
 * savePositionConfig or cachePositionConfig as shouldCacheConfig decides. Failures flow through
 * handleRequestError, which may recover a config from AdConfigCache or the policy holder, or else
 * reports a code built by describeError. Separate fetch methods pull product-id mappings,
 * high-eCPM pool configs and preload settings, each parsed with fastjson.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告位配置拉取与缓存
 * <p>
 * 广告配置拉取规则：
 * 先尝试使用预置缓存配置，没有则从网络拉取
 * 拉取成功后，如果需要使用预存策略，尝试获取本地预存，如果有则设置使用预存的原因
 * 如果配置拉取失败，先尝试找本地配置缓存
 * 没有则尝试找预置配置
 * 都没有则回调错误
 * 非预存策略、非缺少竞价参数的竞价策略、非预置缓存的配置会保存到本地缓存
 */
public class AdPositionConfigLoader {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile is required by the double-checked locking in getInstance, so other threads never
     * see a reference to a partly built instance.
     */
    private static volatile AdPositionConfigLoader instance;

    /**
     * Issues every network request made by this class: position config, default mappings,
     * high-eCPM and preload configs.
     */
    private final AdConfigClient adConfigClient;
    private final BottomAdPoolConfigLoader configStore;
    private final Context context;

    private AdPositionConfigLoader(Context context) {
        // 初始化逻辑
        this.context = context.getApplicationContext();
        this.adConfigClient = new AdConfigClient(this.context);
        this.configStore = new BottomAdPoolConfigLoader();
    }


    /**
     * Reached from both the preset path and a successful network fetch in loadConfig. A null
     * preStgBean stays null here, so dispatchConfig answers with onResult(-1, ...).
     */
    private void requestPositionConfig(AdRequest3 model, PositionConfigBean preStgBean) {
        AdConfigCache.registerKey(model.getLabel());
        PositionConfigBean bean = null;
        if (preStgBean != null) {
            // 仅从网络拉取时为false
            preStgBean.setLocalCacheConfig(false);
            //判断是否需要使用预存策略
            if (preStgBean.isUsePreStg()) {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getLabel());
                // With the pre-strategy flag set, a config saved earlier for this label wins over
                // the freshly received one; the fresh one is used only when nothing was saved.
                bean = AdConfigCache.loadPositionConfig(model.getLabel());

                if (bean != null) {
                    if (SdkCore.isDebugMode()) {
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
                    }
                    // Only the loaded bean gets this reason; the fresh bean keeps its own.
                    bean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    bean = preStgBean;
                }
            } else {
                bean = preStgBean;
            }

        }
        dispatchConfig(model, new ConfigCallback() {
            @Override
            public void onConfigReady(PositionConfigBean bean) {
                // This parameter shadows the outer bean; it is the object dispatchConfig already
                // stamped, not necessarily preStgBean.
                if (bean != null) {
                    // Beans that fail shouldCacheConfig go only to cachePositionConfig, never to
                    // savePositionConfig, so they are not the ones loadPositionConfig returns on
                    // later pre-strategy or error paths.
                    boolean cache = shouldCacheConfig(model, bean);
                    if (cache) {
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigCache.savePositionConfig(model.getLabel(), bean);
                    } else {
                        AdConfigCache.cachePositionConfig(model.getLabel(), bean);
                    }
                }
                // Without a page the config is still cached but nobody is notified.
                if (model.getPage() != null) {
                    model.getPage().onConfigReady(bean);
                }
            }

            @Override
            public void onResult(int code, String errorInfo) {
                if (model.getPage() != null) {
                    model.getPage().onResult(code, errorInfo);
                }
            }
        }, bean);
    }

    //赋值默认参数
    private void applyPoolDefaults(List<? extends PositionConfigBean> src) {
        if (src != null) {
            for (PositionConfigBean bean : src) {
                bean.setCpAdPosId(bean.getAdPoolId());
                bean.setVAdPosId(bean.getAdPoolId());
                bean.setAdPosName(bean.getAdPoolName());
                propagateConfigItems(null, bean.getAdPoolId(), bean, bean.getAdConfig());
                propagateConfigItems(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
            }
        }
    }

    private void parseHighEcpmConfig(UpdateCallback<HighEcpmPositionConfigBean> callback, JSONObject jsonObject) {
        // parseObject may return null; the callback below still receives onSuccess with null in
        // that case.
        HighEcpmPositionConfigBean bean = JSON.parseObject(jsonObject.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            applyPoolDefaults(bean.poolConfigs);
            applyPoolDefaults(bean.errorPoolConfigs);
            applyPoolDefaults(bean.bottomAdPoolConfigs);
            applyPoolDefaults(bean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(bean);
    }

    private void dispatchConfig(AdRequest3 model, ConfigCallback configCallback, PositionConfigBean bean) {
        if (bean != null && bean.isAlgStrategy()) {
            // The privacy sync runs before the callback check, so it happens even when no callback
            // is passed.
            PrivacyConsent.getInstance().sync();
        }
        if (configCallback == null) {
            return;
        }
        // Null or empty configs never reach onConfigReady; they are reported as code -1 instead.
        if (bean == null || bean.isEmpty()) {
            configCallback.onResult(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (TextUtils.isEmpty(bean.getIp())) {
            // Filled before propagation so every config item inherits the version as its ip.
            bean.setIp(AdConfigManager2.getInstance().getConfigVersion());
        }
        // Items take the request's title as product id and its label as position id, overwriting
        // any values they held.
        propagateConfigItems(model.getTitle(), model.getLabel(), bean, bean.getAdConfig());
        propagateConfigItems(model.getTitle(), model.getLabel(), bean, bean.getBidConfigs());
        configCallback.onConfigReady(bean);
    }


    /**
     * Example: a bid strategy with scores of size 2 is not treated as a bid-only config, so with
     * no pre-strategy and no preset cache this returns true. The same config with null or empty
     * scores returns false.
     */
    private boolean shouldCacheConfig(AdRequest3 model, PositionConfigBean config) {
        boolean isBidStg = config.isBidStrategy() && (model.getScores() == null || model.getScores().size() == 0);
        boolean isUsePreStg = config.isUsePreStg();
        boolean isUsePresetCache = config.isUsePresetCache();
        boolean cache = !isUsePreStg && !isBidStg && !isUsePresetCache;
        // Only the pre-strategy and bid reasons are logged; a preset-cache refusal produces no log
        // line.
        if (TimedLog.getEnabled() && !cache) {
            if (isUsePreStg) {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (isBidStg) {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return cache;
    }

    /**
     * Mutates the items in place and overwrites each field on every call, so the last call decides
     * the values. The parent's show limit lands in the item's max show count.
     */
    private void propagateConfigItems(String posTitle, String posToken, PositionConfigBean configBean, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) {
            return;
        }

        // 将父广告位配置中的关键字段逐项复制到子广告配置项
        for (PositionConfigBean.PositionConfigItem configItem : items) {
            configItem.setVAdPosId(configBean.getVAdPosId());
            configItem.setVadPosName(configBean.getVadPosName());
            configItem.setAdProductID(posTitle);
            configItem.setAdPositionID(posToken);
            configItem.setStgId(configBean.getStgId());
            configItem.setStgName(configBean.getStgName());
            configItem.setCrowdId(configBean.getCrowdId());
            configItem.setModuleId(configBean.getModuleId());
            configItem.setModuleName(configBean.getModuleName());
            configItem.setCpAdPosId(configBean.getCpAdPosId());
            configItem.setAdPosName(configBean.getAdPosName());
            configItem.setAdPositionType(configBean.getAdPositionType());
            configItem.setAdPositionTypeName(configBean.getAdPositionTypeName());
            configItem.setMaxShowCount(configBean.getShowLimit());
            configItem.setEcpmLimit(configBean.getEcpmLimit());
            configItem.setMuted(configBean.getMuted());
            configItem.setIp(configBean.getIp());
            configItem.setAutoStrategyId(configBean.getAutoStrategyId());
            configItem.setAutoStrategyType(configBean.getAutoStrategyType());
            configItem.setBidStrategyType(configBean.getBidStrategyType());
            configItem.setUsePresetCache(configBean.isUsePresetCache());
            configItem.setUseLocalStgReason(configBean.getUseLocalStgReason());
        }

    }


    /**
     * 处理广告配置请求过程中的异常/错误情况，处理逻辑顺序：
     * 1. 无网络连接错误 → 不尝试缓存 / 预存降级
     * 2. 其他错误 → 尝试从「上次拉取配置缓存」中恢复一套配置
     * 3. 若缓存中没有，再访问全局 PolicyHolder，尝试拿其中的配置
     * 4. 拿到配置则继续分发配置，否则通过回调告知调用方错误信息
     *
     * @param model 广告位对应的 AdRequest3 实例
     * @param error 本次请求返回的 VolleyError，包含错误类型和详细信息
     */
    private void handleRequestError(AdRequest3 model, VolleyError error) {
        PositionConfigBean bean;

        // 无网络连接，不再尝试使用缓存或预存
        if ((error instanceof NoConnectionError)) {
            bean = null;
        } else {
            // 非网络连接错误
            if (!model.hasScores()) {
                // 尝试使用上次拉取成功的本地缓存配置
                bean = AdConfigCache.loadPositionConfig(model.getLabel());
                if (bean == null) {
                    // 本地缓存也没有可用配置
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    // 再尝试从全局 PolicyHolder 中取一份配置
                    PositionConfigHolder counter = PolicyHolderAccess.getInstance().getCounter(model.getLabel(), 0);
                    bean = counter.getPositionConfig();
                    if (bean == null) {
                        // 都没有配置，只能走错误回调
                        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // 本地缓存中已经有配置，直接使用
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // 该广告位有评分数据，不使用任何本地配置做降级，只能直接报错
                bean = null;
                TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }

        // 将 VolleyError 转换为 (errorCode, errorMessage) 对
        Pair<Integer, String> errorResult = describeError(error);

        // A recovered config is flagged as local, and its reason joins the code and message from
        // describeError.
        if (bean != null) {
            // 走到这里说明：虽然网络请求失败，但可以用缓存或预置配置继续跑广告
            // 标记该配置来自本地
            bean.setLocalCacheConfig(true);
            // 记录本次使用本地配置的错误原因
            bean.setUseLocalStgReason(errorResult.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorResult.second);

            // 分发配置（dispatchConfig 内部会回调 onConfigReady）
            dispatchConfig(model, model.getPage(), bean);

            // 将配置写入本地缓存
            AdConfigCache.cachePositionConfig(model.getLabel(), bean);
            return;
        }

        // 未能拿到配置，只能将错误信息返回给页面层
        if (model.getPage() != null) {
            // Example: a TimeoutError with no fallback reaches the page as code 500 with the
            // timeout message.
            model.getPage().onResult(errorResult.first, errorResult.second);
        }
    }


    /**
     * The context is used only by the first call that creates the instance; later arguments are
     * ignored.
     */
    public static AdPositionConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPositionConfigLoader.class) {
                if (instance == null) {
                    instance = new AdPositionConfigLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Static bridge that lets other code reuse the private caching rule on a given loader.
     */
    public static boolean shouldCacheConfigFor(AdPositionConfigLoader loader, AdRequest3 model, PositionConfigBean config) {
        return loader.shouldCacheConfig(model, config);
    }

    /**
     * 根据 VolleyError 将其转换为：
     * - errorCode：统一一套错误码，供上层判断
     * - errorMessage：错误信息文本
     * 同时把底层异常类型和消息拼在一起，方便日志排查。
     */
    private Pair<Integer, String> describeError(VolleyError error) {
        // 默认错误信息：使用异常类名 + 原始 message
        String errorMessage = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // 默认错误码
        int errorCode = -500;

        // Codes by type: YGServerError carries its own code, TimeoutError gives 500, ParseError
        // and NoConnectionError keep the default -500, and any other type gives -1.
        if (error instanceof YGServerError) {
            // 业务服务端错误：自定义 YGServerError，携带错误码
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            // 解析错误：把堆栈展开一并拼到错误信息里，方便定位解析失败位置
            StringBuilder stackBuilder = new StringBuilder();
            stackBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each frame is appended after a separator, so the message grows with stack depth.
            for (StackTraceElement stackTraceElement : error.getStackTrace()) {
                stackBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stackBuilder.append(stackTraceElement.toString());
            }
            errorMessage = errorMessage + stackBuilder.toString();
        } else if (error instanceof TimeoutError) {
            // 超时错误：网络层面超时
            errorCode = 500;
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            // 无网络错误：设备未联网或不可达
            errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // 未分类的错误
            errorCode = -1;
        }
        return new Pair<>(errorCode, errorMessage);
    }

    public void loadConfig(AdRequest3 model) {
        Callbacks3.SuccessCallback<PositionConfigBean> successCallback = bean -> requestPositionConfig(model, bean);
        CatchCallback catchCallback = error -> handleRequestError(model, error);
        //读取先前缓存
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The holder is looked up with the request's enabled flag, unlike the fallback lookup in
        // handleRequestError.
        PositionConfigHolder counter = PolicyHolderAccess.getInstance().getConfig(model.getLabel(), model.isEnabled());

        PositionConfigBean bean;
        // Both conditions must hold: the holder allows preset caching and actually has a config.
        if (counter.presetCacheEnabled && (bean = counter.getPositionConfig()) != null) {
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + model.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Marking the preset flag makes shouldCacheConfig return false later, so a preset
            // config is never saved as a fetched one.
            bean.setUsePresetCache(true);
            // Called synchronously, so the preset bean goes through requestPositionConfig exactly
            // like a network result.
            successCallback.onSuccess(bean);
            return;
        }
        adConfigClient.requestAdConfig(model, successCallback, catchCallback);
    }


    /**
     * A missing array and a network error both end in onFailure(null), so callers cannot tell them
     * apart.
     */
    public void fetchProdIdMappings(UpdateCallback<List<AdProdID2PosAdIDBean>> callback) {
        Callbacks3.SuccessCallback<JSONObject> successCallback = jsonObject -> {
            JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jsonArray == null) {
                callback.onFailure(null);
                return;
            }
            // The array is converted back to a string so fastjson can bind it to the mapping
            // beans.
            callback.onSuccess(JSON.parseArray(jsonArray.toString(), AdProdID2PosAdIDBean.class));
        };

        CatchCallback catchCallback = error -> callback.onFailure(null);

        adConfigClient.requestDefaultConfig(successCallback, catchCallback);
    }

    /**
     * Pool lists are normalized in parseHighEcpmConfig before the callback; a failure passes on
     * only the error's message.
     */
    public void fetchHighEcpmConfig(UpdateCallback<HighEcpmPositionConfigBean> callback) {
        Callbacks3.SuccessCallback<JSONObject> successCallback = jsonObject -> parseHighEcpmConfig(callback, jsonObject);
        CatchCallback catchCallback = error -> callback.onFailure(error.getMessage());
        adConfigClient.reportOperationCount(successCallback, catchCallback);
    }

    /**
     * A null parse result is reported as a failure with a fixed message rather than passed on as
     * success.
     */
    public void fetchPreLoadConfig(UpdateCallback<PreLoadBean> callback) {
        Callbacks3.SuccessCallback<JSONObject> successCallback = jsonObject -> {
            PreLoadBean bean = JSON.parseObject(jsonObject.toString(), PreLoadBean.class);
            if (bean != null) {
                callback.onSuccess(bean);
            } else {
                callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        CatchCallback catchCallback = error -> callback.onFailure(error.getMessage());
        adConfigClient.requestEmptyConfig(successCallback, catchCallback);
    }
}
