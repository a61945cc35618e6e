package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告记录存储接口
 */
public interface AdRecordStore {
    /**
     * 从其他存储中复制指定queryName的记录到当前存储
     * @param queryName 查询名称
     * @param fromStore 源存储
     */
    void copyFrom(String queryName, AdRecordStore fromStore);

    /**
     * 获取指定queryName的显示名称
     * @param queryName 查询名称
     * @return 显示名称
     */
    String getName(String queryName);

    /**
     * 获取指定queryName的广告记录
     * @param queryName 查询名称
     * @return 广告记录集合
     */
    Set<CachedLoader> getRecords(String queryName);

    /**
     * 获取所有已排序的广告记录集合
     * @return 所有记录集合的集合
     */
    Collection<? extends SortedSet<CachedLoader>> getAllRecordSets();

    /**
     * 过滤指定queryName的记录
     *
     * @param queryName 查询名称
     * @param finished 是否包含已完成的记录
     * @return 过滤后的记录集合
     */
    Set<CachedLoader> getFilteredRecords(String queryName, boolean finished);

    /**
     * 添加广告加载器到指定queryName
     * @param queryName 查询名称
     * @param adLoader 广告加载器
     */
    void addLoader(String queryName, AdLoader adLoader);

    /**
     * 查找广告加载器
     * @param adLoaderResolveType AdLoader的类型标识
     * @param position 广告位置标识
     * @param lowVersionIndex 索引
     * @return 广告加载器
     */
    AdLoader findLoader(String adLoaderResolveType, String position, int lowVersionIndex);
}
