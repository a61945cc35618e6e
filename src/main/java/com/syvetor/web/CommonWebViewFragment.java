package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.web.view.QuanWebView;

/**
 * A tab or page that shows one web page of the app in a {@link QuanWebView} with the app's JavaScript interface.
 * The page's address is the fragment's string argument; a back press goes back in the page first.
 */
public class CommonWebViewFragment extends LayoutBaseFragment {

    public QuanWebView mQuanWebView;

    @Override
    public int layoutResID() {
        // No layout resource: onCreateView below builds the view.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // One web view per fragment view: onDestroyView destroys and clears it, so the next view
        // gets a fresh one.
        if (mQuanWebView == null) {
            mQuanWebView = new QuanWebView(inflater.getContext());
            // With no touch-area handler, the page's back-press and touch-area calls do nothing
            // here.
            mQuanWebView.setCallbacks(ComponentManager.Companion.getInstance().getWebService().createWebInterface(), null);
        }
        return mQuanWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts a new back history. A null address shows the error line and reports a failed
        // load.
        mQuanWebView.loadPage(getUrl(), true);
    }

    /** The address that the fragment was opened with (its string argument). */
    public String getUrl() {
        Bundle args = getArguments();
        if (args != null) {
            // Takes the first String argument found. Bundle key order is not fixed, so with more
            // than one string argument the pick is arbitrary.
            for (String key : args.keySet()) {
                Object value = args.get(key);
                if (value instanceof String) {
                    return (String) value;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onBackPressed() {
        // True while the page has history to go back to; otherwise the activity handles the back
        // press.
        if (mQuanWebView != null && mQuanWebView.getWebView().canGoBack()) {
            mQuanWebView.getWebView().goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Done before super, so the interface and the web view end with the fragment's view.
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
            mQuanWebView = null;
        }
        super.onDestroyView();
    }
}
