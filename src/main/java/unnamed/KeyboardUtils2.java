/*
 * Static helpers that show, hide or query the soft keyboard through the InputMethodManager taken
 * from the context's system services.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘相关工具类
 */

public class KeyboardUtils2 {

	/**
	 * 软键盘处于活动状态时隐藏软键盘。
	 */
	public static void hideKeyboardIfActive(Context context, View v) {
		// Hiding is skipped when isKeyboardActive reports false, which includes the case where no
		// manager could be obtained.
		if(isKeyboardActive(context)) {
			hideKeyboard(context, v);
		}
	}

	/**
	 * 显示软键盘。
	 */
	public static void showKeyboard(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		imm.showSoftInput(v, 0);
	}

	/**
	 * 判断软键盘是否处于活动状态。
	 */
	public static boolean isKeyboardActive(Context context) {

		InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// 当前软键盘是否开启
		return imm != null && imm.isActive();

	}

	/**
	 * 隐藏软键盘。
	 */

	public static void hideKeyboard(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// Hiding is keyed on the view's window token, so v must be attached to a window for this
		// to take effect.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

}
