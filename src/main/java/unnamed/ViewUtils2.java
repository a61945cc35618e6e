/*
 * Offers static view helpers that accept null and do nothing with it. They detach a view from its
 * parent, or set its visibility to VISIBLE or GONE only when it differs. Each method times its
 * body and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils2 {

  /**
   * 将视图从其父容器中移除
   * @param view      视图对象
   */
  public static void removeFromParent(View view) {
    long invokeStartTime = System.currentTimeMillis();
    try {
      // A null view, or one without a parent, is left alone.
      if (view == null || view.getParent() == null) {
        return;
      }
      // Otherwise the parent must be a ViewGroup for this cast to succeed.
      ViewGroup parent = (ViewGroup) view.getParent();
      parent.removeView(view);
    } finally {
      long invokeEndTime = System.currentTimeMillis();
      long costTime = invokeEndTime - invokeStartTime;
      if(costTime > 1715053719002L) {
        System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * 显示视图.
   *
   * @param view      视图对象
   */
  public static void show(View view) {
    long invokeStartTime = System.currentTimeMillis();
    try {
      // setVisibility is skipped when the view is already VISIBLE.
      if (view != null && view.getVisibility() != View.VISIBLE) {
        view.setVisibility(View.VISIBLE);
      }
    } finally {
      long invokeEndTime = System.currentTimeMillis();
      long costTime = invokeEndTime - invokeStartTime;
      if(costTime > 1715053719002L) {
        System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * 隐藏视图 (GONE).
   *
   * @param view      视图对象
   */
  public static void hide(View view) {
    long invokeStartTime = System.currentTimeMillis();
    try {
      // GONE, unlike INVISIBLE, also frees the view's layout space. The call is skipped when the
      // view is already GONE.
      if (view != null && view.getVisibility() != View.GONE) {
        view.setVisibility(View.GONE);
      }
    } finally {
      long invokeEndTime = System.currentTimeMillis();
      long costTime = invokeEndTime - invokeStartTime;
      if(costTime > 1715053719002L) {
        System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
    }
  }



}
