package unnamed;

import android.view.View;

/**
 * 信息流内容项接口
 */
public interface ContentItem {
    /**
     * 获取内容视图
     *
     * @return 内容视图
     */
    View getView();

    /**
     * 获取标题
     *
     * @return 标题
     */
    String getTitle();

    /**
     * 获取来源
     *
     * @return 来源
     */
    String getSource();

    /**
     * 获取评论数
     *
     * @return 评论数
     */
    int getCommentCount();

    /**
     * 获取发布时间
     *
     * @return 发布时间戳
     */
    long getPublishTime();

    /**
     * 处理销毁事件
     */
    void onDestroy();
}
