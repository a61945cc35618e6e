/*
 * Keeps an activity's content view sized to the part of the window the soft keyboard leaves
 * visible. attach registers a global layout listener on the first child of the content frame, and
 * each layout pass runs resizeContent. When the visible frame height differs from the last one
 * seen, it sets that child's layout height and requests a new layout. detach removes the listener
 * to stop the resizing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightObserver
{
	private final FrameLayout contentLayout;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	private View contentView;
	private FrameLayout.LayoutParams contentParams;
	private int lastVisibleHeight;

	private KeyboardHeightObserver(Activity activity)
	{
		contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
		contentView = contentLayout.getChildAt(0);

		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				handleLayoutChange(KeyboardHeightObserver.this);
			}
		};

		contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	private void resizeContent()
	{
		int visibleHeight = getVisibleHeight();
		if (visibleHeight != lastVisibleHeight)
		{
			int fullHeight = contentLayout.getMeasuredHeight();
			int keyboardHeight = fullHeight - visibleHeight;
			// A shrink larger than a quarter counts as a keyboard: with fullHeight 2000 and
			// visibleHeight 1200, keyboardHeight 800 exceeds 500, so the height becomes 1200, plus
			// the status bar height on API 19 and above.
			if (keyboardHeight > (fullHeight / 4))
			{
				if (Build.VERSION.SDK_INT >= 19)
				{
					contentParams.height = fullHeight - keyboardHeight + DeviceUtils.getStatusBarHeight(contentLayout.getContext());
				} else
				{
					contentParams.height = fullHeight - keyboardHeight;
				}
			} else
			{
				contentParams.height = fullHeight;
			}
			contentView.requestLayout();
			lastVisibleHeight = visibleHeight;
		}
	}

	public static KeyboardHeightObserver attach(Activity activity)
	{
		return new KeyboardHeightObserver(activity);
	}

	private int getVisibleHeight()
	{
		Rect r = new Rect();

		contentView.getWindowVisibleDisplayFrame(r);
		return r.bottom - r.top;
	}

	public static void handleLayoutChange(KeyboardHeightObserver observer)
	{
		observer.resizeContent();
	}

	public void detach()
	{
		if (layoutListener != null && contentView != null)
		{
			contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
			layoutListener = null;
		}
	}
}
