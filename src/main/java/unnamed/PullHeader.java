package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 下拉头部
 */
public interface PullHeader extends RefreshStateListener {

    /**
     * 获取真实视图
     *
     * @return 真实视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     *
     * @return 变换方式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 是否支持水平拖动
     *
     * @return 是否支持水平拖动
     */
    boolean supportsHorizontalDrag();

    /**
     * 尺寸定义[px]
     *
     * @param refreshLayout RefreshLayout
     * @param height        Header标准高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 拖动下拉
     *
     * @param isDragging    是否正在拖动
     * @param percent       下拉的百分比
     * @param offset        下拉的像素偏移量
     * @param height        Header标准高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 释放
     *
     * @param refreshLayout RefreshLayout
     * @param height        Header标准高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 准备刷新的时候
     *
     * @param kernel    RefreshKernel
     * @param height    Header标准高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshLayoutApi kernel, int height, int maxDragHeight);

    /**
     * 刷新结束
     *
     * @param refreshLayout RefreshLayout
     * @param success       数据是否成功刷新或加载
     * @return 延迟多少毫秒
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /**
     * 水平拖动
     *
     * @param percentX  水平拖动的百分比
     * @param offsetX   水平拖动的像素偏移量
     * @param offsetMax 最大偏移量
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 设置主题颜色
     *
     * @param colors 颜色
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);
}
