/*
 * A Scroller whose scrolls all run for durationMs (1500 ms unless changed), whatever duration a
 * caller asks for.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    // 默认滑动时长（1.5秒）
    private int durationMs = 1500;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // 暴露滑动时长配置方法
    public void setDurationMs(int durationMs) {
        // Takes effect at the next startScroll; a scroll already running keeps the duration it
        // started with.
        this.durationMs = durationMs;
    }

    // 获取当前滑动时长
    public int getDurationMs() {
        return durationMs;
    }

    // 重写1：带手动传入时长的滑动方法（替换duration为自定义值）
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 强制使用自定义的durationMs，忽略外部传入的duration
        super.startScroll(startX, startY, dx, dy, durationMs);
    }

    // 重写2：不带手动传入时长的滑动方法（补充工具，保证所有滑动时长统一）
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form would otherwise use Scroller's own default duration, so routing
        // it here keeps both overloads at durationMs.
        super.startScroll(startX, startY, dx, dy, durationMs);
    }
}
