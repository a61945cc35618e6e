/*
 * Base for helpers tied to a GamePage. It caches the page's Application when built, so that value
 * stays available after destroy clears the page.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

/**
 * Base class for components attached to a GamePage.
 */
public abstract class PageComponent {

	private Application mApplication;
	public GamePage mGamePage;

	public PageComponent(GamePage page) {
		mGamePage = page;
		mApplication = page.getActivity().getApplication();
	}
	
	public void destroy() {
		mGamePage = null;
	}

	public Activity getActivity() {

		// Returns null once destroy has run.
		return mGamePage != null ? mGamePage.getActivity() : null;
	}

	public Application getApplication() {
		return mApplication;
	}

}
