package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/**
 * 参数存储器
 * 作用：管理设备本地数据的持久化存储与读取，支持多种数据类型，封装 SharedPreferences 操作
 */
public final class PreferenceStore {
    private static volatile PreferenceStore instance;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PreferenceStore() {

    }

    /**
     * 获取缓存存储器
     * @param context 上下文
     * @return 缓存存储器
     */
    public static PreferenceStore getCacheStore(Context context) {
        return open(
                context,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                Context.MODE_PRIVATE
        );
    }

    /**
     * 获取设置存储器
     * @param context 上下文
     * @return 设置存储器
     */
    public static PreferenceStore getSettingsStore(Context context) {
        return open(
                context,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                Context.MODE_PRIVATE
        );
    }

    /**
     * 清除所有存储器数据
     * @param context 上下文对象
     */
    public static void clearAllStores(Context context) {
        getConfigStore(context).clear2();
        getSessionStore(context).clear2();
        getCacheStore(context).clear2();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    /**
     * 获取配置存储器
     * @param context 上下文
     * @return 配置存储器
     */
    public static PreferenceStore getConfigStore(Context context) {
        return open(
                context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE
        );
    }

    /**
     * 清除WebView存储
     */
    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    /**
     * 打开所有存储器
     */
    public static void openAllStores() {
        getCacheStore(AppHelper.getApplication());
        getConfigStore(AppHelper.getApplication());
        getSessionStore(AppHelper.getApplication());
    }

    /**
     * 获取会话存储器
     * @param context 上下文
     * @return 会话存储器
     */
    public static PreferenceStore getSessionStore(Context context) {
        return open(
                context,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE
        );
    }

    /**
     * 异步提交编辑器修改
     * @param editor SharedPreferences编辑器
     */
    private static void commitEditorAsync(final SharedPreferences.Editor editor) {
        ThreadHelper.postToWorker(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * 打开指定名称和模式的SharedPreferences
     * @param context 上下文
     * @param name 首选项名称
     * @param mode 操作模式
     * @return PreferenceStore实例
     */
    public static PreferenceStore open(Context context, String name, int mode) {
        if (context != null) {
            try {
                PreferenceStore instance = new PreferenceStore();
                instance.prefs = context.getSharedPreferences(name, mode);
                instance.editor = instance.prefs.edit();
                return instance;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取首选项存储实例
     * @param context 上下文
     * @return PreferenceStore实例
     */
    public static PreferenceStore getInstance(Context context)
    {
        if(instance == null)
        {
            synchronized(PreferenceStore.class)
            {
                if(instance == null)
                {
                    instance = open(
                            context,
                            StringDecoder.decode(new byte[]{},new byte[]{}),
                            0
                    );
                }
            }
        }
        return instance;
    }

    /**
     * 使用SharedPreferences的Editor存储字符串集合
     * @param key 存储键名
     * @param values 字符串集合
     */
    @TargetApi(11)
    public void putStringSet(String key, Set<String> values)
    {
        if(editor != null)
        {
            editor.putStringSet(key, values);
        }
    }

    /**
     * 获取所有存储的首选项
     * @return 包含所有首选项的映射
     */
    public Map<String, ?> getAll()
    {
        return prefs.getAll();
    }

    /**
     * 存储字符串类型值
     * @param key 键名
     * @param value 字符串值
     */
    public void putString(String key, String value)
    {
        if(editor != null)
        {
            editor.putString(key, value);
        }
    }

    /**
     * 获取字符串集合
     * @param key 键名
     * @param defVal 默认值
     * @return 字符串集合或默认值
     */
    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defVal)
    {
        if(prefs != null)
            return prefs.getStringSet(key, defVal);
        else
            return defVal;
    }

    /**
     * 注册首选项变化监听器
     * @param listener 监听器实例
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 存储整型值
     * @param key 键名
     * @param value 整型值
     */
    public void putInt(String key, int value)
    {
        if(editor != null)
        {
            editor.putInt(key, value);
        }
    }

    /**
     * 获取长整型值
     * @param key 键名
     * @param defVal 默认值
     * @return 长整型值或默认值
     */
    public long getLong(String key, long defVal)
    {
        if(prefs != null)
            return prefs.getLong(key, defVal);
        else
            return defVal;
    }

    /**
     * 异步提交所有编辑操作
     */
    public void commitAsync()
    {
        if(editor != null)
        {
            commitEditorAsync(editor);
        }
    }

    /**
     * 移除指定键的首选项
     * @param key 要移除的键
     */
    public void remove2(String key) {
        prefs.edit().remove(key).commit();
    }

    /**
     * 存储长整型值
     * @param key 键名
     * @param value 长整型值
     */
    public void putLong(String key, long value)
    {
        if(editor != null)
        {
            editor.putLong(key, value);
        }
    }

    /**
     * 存储浮点型值
     * @param key 键名
     * @param value 浮点型值
     */
    public void putFloat(String key, float value)
    {
        if(editor != null)
        {
            editor.putFloat(key, value);
        }
    }

    /**
     * 存储布尔值
     * @param key 键名
     * @param value 布尔值
     */
    public void putBoolean(String key, boolean value)
    {
        if(editor != null)
        {
            editor.putBoolean(key, value);
        }
    }

    /**
     * 获取浮点型值
     * @param key 键名
     * @param defVal 默认值
     * @return 浮点型值或默认值
     */
    public float getFloat(String key, float defVal)
    {
        if(prefs != null)
            return prefs.getFloat(key, defVal);
        else
            return defVal;
    }

    /**
     * 同步提交所有编辑操作
     * @return 提交是否成功
     */
    public boolean commit2()
    {
        if(editor != null)
        {
            return editor.commit();
        }
        return false;
    }

    /**
     * 注销首选项变化监听器
     * @param listener 要注销的监听器
     */
    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
    {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 获取布尔值
     * @param key 键名
     * @param defVal 默认值
     * @return 布尔值或默认值
     */
    public boolean getBoolean(String key, boolean defVal)
    {
        if(prefs != null)
            return prefs.getBoolean(key, defVal);
        else
            return defVal;
    }

    /**
     * 获取字符串值
     * @param key 键名
     * @param defVal 默认值
     * @return 字符串值或默认值
     */
    public String getString(String key, String defVal)
    {
        if(prefs != null)
            return prefs.getString(key, defVal);
        else
            return defVal;
    }

    /**
     * 获取整型值
     * @param key 键名
     * @param defVal 默认值
     * @return 整型值或默认值
     */
    public int getInt(String key, int defVal)
    {
        if(prefs != null)
            return prefs.getInt(key, defVal);
        else
            return defVal;
    }

    /**
     * 清空所有首选项
     */
    public void clear2()
    {
        if(editor != null)
        {
            editor.clear().commit();
        }
        else if(prefs != null)
        {
            editor = prefs.edit();
            editor.clear().commit();
        }
    }

    /**
     * 确保编辑器已初始化
     */
    @SuppressLint("CommitPrefEdits")
    public void ensureEditor()
    {
        if(editor == null)
        {
            if(prefs != null)
                editor = prefs.edit();
        }
    }

    /**
     * 检查是否包含指定键
     * @param key 要检查的键
     * @return 是否包含该键
     */
    public boolean contains(String key)
    {
        if(prefs != null && key != null)
            return prefs.contains(key);
        return false;
    }
}
