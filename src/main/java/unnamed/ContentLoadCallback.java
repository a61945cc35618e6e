package unnamed;

import java.util.List;

public interface ContentLoadCallback {

    /**
     * 资讯内容加载回调
     *
     * @param channel  频道id
     * @param infoList 成功获得的内容列表 {@link ContentInfo2} 列表
     **/
    void onLoadedContent(String channel, List<ContentInfo2> infoList);

    /**
     * 加载资讯数据失败
     *
     * @param channel 频道id
     */
    void onLoadedContentError(String channel);
}
