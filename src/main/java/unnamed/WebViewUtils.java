/*
 * Static helpers for Android WebViews. They configure settings, keep a registry of configured
 * views so image loading can be switched for all live ones at once, post JSON bodies, run or probe
 * JavaScript, build call strings from templates, hand non-web URLs to other activities, and tear
 * views down. configureWebView feeds registerWebView, which fills the shared webViews list under
 * the class lock. setNetworkImagesBlocked reads that same list and prunes entries whose view is
 * gone. Every method also times itself and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

	/**
	 * Applies isBlocked to every registered WebView still reachable through its weak reference.
	 * Null entries and cleared references are gathered into readyToRemove during the loop. If
	 * nothing has been registered yet, the list is still null and the call does nothing.
	 */
	public static void setNetworkImagesBlocked(boolean isBlocked) {
		final long time = System.currentTimeMillis();
		// Takes the same class lock as registerWebView, so an addition cannot interleave with this
		// iteration and pruning.
		synchronized (WebViewUtils .class) {
			if (webViews  != null) {
				ArrayList<WeakReference<WebView>> readyToRemove = new ArrayList<WeakReference<WebView>>();
				for (WeakReference<WebView> weakReference : webViews ) {
					if (weakReference != null) {
						WebView webView = weakReference.get();
						if (webView != null) {
							WebSettings settings = webView.getSettings();
							if (settings != null) {
								settings.setBlockNetworkImage(isBlocked);
							}
						} else {
							readyToRemove.add(weakReference);
						}
					} else {
						readyToRemove.add(weakReference);
					}
				}
				// Removal waits until after the for-each, because removing from an ArrayList while
				// iterating it would throw ConcurrentModificationException.
				webViews.removeAll(readyToRemove);
			}
		}
		// Elapsed wall-clock time of the method; it is printed only past the threshold, so normal
		// calls produce no output.
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * Wraps object in an envelope JSON with two keys set to 0 and a third holding object, then
	 * POSTs the serialized text. If a put throws, the trace is printed and the partly filled
	 * envelope is still sent.
	 */
	public static void postJson(WebView webView, String url, JSONObject object) {
		final long time = System.currentTimeMillis();
		JSONObject param = new JSONObject();
		try {
			param.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
			param.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
			param.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), object);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getBytes() uses the platform default charset, which is UTF-8 on Android.
		byte[] postData = param.toString().getBytes();
		webView.postUrl(url, postData);
		// The analytics helper receives the same URL and body bytes that were just posted, so both
		// see identical data.
		SensorsDataAutoTrackHelper.postUrl2(webView, url,postData);
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Acts only below API 17 (JELLY_BEAN_MR1), where it removes three named JavaScript interfaces.
	 * On newer releases, and for a null view, it does nothing.
	 */
	public static void removeJavascriptInterfaces(WebView view) {
		final long time = System.currentTimeMillis();
		if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			view.removeJavascriptInterface(StringCipher.decrypt(new byte[]{}, new byte[]{}));
			view.removeJavascriptInterface(StringCipher.decrypt(new byte[]{}, new byte[]{}));
			view.removeJavascriptInterface(StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * Detaches the view from its parent (only on API 15 and later), clears its children and only
	 * then calls destroy(), so the view is out of the hierarchy before it is destroyed.
	 */
	public static void destroyWebView(WebView view)
	{
		final long time = System.currentTimeMillis();
		if (view != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				ViewGroup parent = (ViewGroup) view.getParent();
				if (parent != null) {
					parent.removeView(view);
				}
			}
			view.removeAllViews();
			view.destroy();
		}
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * Inserts the non-null params after the first character of the first marker match. String
	 * params are wrapped in a prefix and a suffix, and a separator goes between params. A null or
	 * blank template, null params or a missing marker returns the template unchanged. An empty
	 * params array also yields the template unchanged, because both substrings together rebuild
	 * it.
	 */
	public static String fillTemplate(String template, Object... params) {
		final long time = System.currentTimeMillis();
		String result = template;
		if (template != null && !TextUtils.isEmpty(template.trim())) {
			if (params != null) {
				int index = template.indexOf(StringCipher.decrypt(new byte[]{}, new byte[]{}));
				if (index != -1) {
					StringBuffer stringBuffer = new StringBuffer();
					// The postfix increment copies characters 0..index and then advances index.
					// For a marker found at 3, chars 0-3 are copied, index becomes 4, and the tail
					// from 4 is appended after the params. Any further marker characters therefore
					// follow the params.
					stringBuffer.append(template.substring(0, index++ + 1));
					int paramCount = 0;
					for (Object item : params) {
						// Null params are skipped and not counted, so no extra separator appears
						// for them.
						if (item != null) {
							Object param = item;
							if (param instanceof String) {
								param = StringCipher.decrypt(new byte[]{}, new byte[]{}) + param
										+ StringCipher.decrypt(new byte[]{}, new byte[]{});
							}
							// The separator goes before every counted param except the first;
							// three non-null params give p1 sep p2 sep p3.
							if (paramCount == 0) {
								stringBuffer.append(param);
							} else {
								stringBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
								stringBuffer.append(param);
							}
							paramCount++;
						}
					}
					stringBuffer.append(template.substring(index, template.length()));
					result = stringBuffer.toString();
				}
			}
		}
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Ignores a null view, a null script and a whitespace-only script. Any exception thrown by the
	 * bridge call is printed, not propagated.
	 */
	public static void evaluateScript(DWebView webView, String scicrpt) {
		final long time = System.currentTimeMillis();
		if (webView != null && scicrpt != null) {
			try {
				if (!TextUtils.isEmpty(scicrpt.trim())) {
					webView.evaluateJavascript(scicrpt);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Applies JavaScript, storage, zoom, cache and file-access settings, then registers the view
	 * so setNetworkImagesBlocked can reach it later. If getSettings() returns null, the method
	 * returns before registering, so that view never joins the registry.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(19)
	public static void configureWebView(Context context, WebView webView, boolean debug) {
		final long time = System.currentTimeMillis();
		if (webView != null && context != null) {
			// Only the application context is used afterwards, and only to resolve the private
			// database directory.
			context = context.getApplicationContext();
			// Enable webview debug
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// setWebContentsDebuggingEnabled is static and affects every WebView in the
				// process, not just this one.
				WebView.setWebContentsDebuggingEnabled(debug);
			}
			// Deal with javascript alert()
			webView.setWebChromeClient(new WebChromeClient());
			// Enable javascript
			WebSettings settings = webView.getSettings();
			if (settings == null) {
				long cost = System.currentTimeMillis() - time;
				if (cost > 1715053719011L) {
					System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
				return;
			}
			settings.setJavaScriptEnabled(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setAppCacheEnabled(true);
			settings.setDomStorageEnabled(true);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			// ZOOM
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setDisplayZoomControls(false);
			// SETTINGS
			settings.setAllowFileAccess(true);
			settings.setLoadsImagesAutomatically(true);
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			settings.setSupportMultipleWindows(false);
			// Enable Web Database.
			settings.setDatabaseEnabled(true);
			// Set database path.
			settings.setDatabasePath(context.getDir(StringCipher.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
			// Enable geolocation.
			settings.setGeolocationEnabled(true);
			// Fixes text scaling at 100 percent.
			settings.setTextZoom(100);
			// Pages loaded from file URLs may not reach other origins or other file URLs, even
			// though setAllowFileAccess(true) above still lets file URLs load.
			settings.setAllowUniversalAccessFromFileURLs(false);
			settings.setAllowFileAccessFromFileURLs(false);

			registerWebView(webView);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// Never let HTTPS pages load HTTP content
				settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
			}
			// After registration, the interface removal acts only on devices below API 17.
			removeJavascriptInterfaces(webView);
		}
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Reports to callback whether func names a JavaScript function. A null or empty func yields
	 * false immediately. On KitKat and later, the answer arrives asynchronously and is true only
	 * when the script result matches an expected string. An exception while starting the
	 * evaluation, or a device below KitKat, yields true without any check.
	 */
	public static void checkJsFunction(WebView webView, String func, final ValueCallback<Boolean> callback) {
		final long time = System.currentTimeMillis();
		if (TextUtils.isEmpty(func)) {
			if (callback != null) {
				callback.onReceiveValue(false);
			}
			long cost = System.currentTimeMillis() - time;
			if (cost > 1715053719011L) {
				System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				// replaceAll treats both patterns as regular expressions, not literal text.
				func = func.replaceAll(StringCipher.decrypt(new byte[]{}, new byte[]{}), "").replaceAll(StringCipher.decrypt(new byte[]{}, new byte[]{}), "");
				// The cleaned name fills both placeholders of the format string.
				String script = String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), func, func);
				webView.evaluateJavascript(script, new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String type) {
						final long time = System.currentTimeMillis();
						if (callback != null) {
							// evaluateJavascript returns the result JSON-encoded, so a JavaScript
							// string arrives with its quotes and the comparison text must include
							// them.
							callback.onReceiveValue(TextUtils.equals(StringCipher.decrypt(new byte[]{}, new byte[]{}), type));
						}
						long cost = System.currentTimeMillis() - time;
						if (cost > 1715053719011L) {
							System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
						}
					}
				});
			} catch (Exception e) {
				if (callback != null) {
					callback.onReceiveValue(true);
				}
			}
		} else {
			if (callback != null) {
				callback.onReceiveValue(true);
			}
		}
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * A null url is ignored. Otherwise a SpecificAdRequest is posted on the default EventBus, and
	 * each subscriber receives it on the thread its own ThreadMode selects.
	 */
	public static void postWebEvent(int specificType, String url) {
		final long time = System.currentTimeMillis();
		if (url == null) {
			long cost = System.currentTimeMillis() - time;
			if (cost > 1715053719011L) {
				System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
		}
		SpecificAdRequest request = new SpecificAdRequest(specificType, url);
		EventBus.getDefault().post(request);
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Null until the first registerWebView call and accessed only under the WebViewUtils.class
	 * lock. Weak references keep the registry from holding views alive after they are discarded.
	 */
	private static ArrayList<WeakReference<WebView>> webViews ;

	/**
	 * Adds webView once, comparing by identity. Null and cleared entries found before the append
	 * are removed first. If the view is already present, the method returns early and that pruning
	 * is skipped.
	 */
	public static void registerWebView(WebView webView) {
		final long time = System.currentTimeMillis();
		if (webView == null) {
			long cost = System.currentTimeMillis() - time;
			if (cost > 1715053719011L) {
				System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return;
		}
		synchronized (WebViewUtils.class) {
			if ( webViews == null) {
				webViews  = new ArrayList<WeakReference<WebView>>();
			}
			ArrayList<WeakReference<WebView>> list = new ArrayList<WeakReference<WebView>>();
			for (WeakReference<WebView> weakReference : webViews) {
				if (weakReference == null) {
					list.add(weakReference);
					continue;
				}
				if (weakReference.get() == null) {
					list.add(weakReference);
					continue;
				} else if (weakReference.get() == webView) {
					long cost = System.currentTimeMillis() - time;
					if (cost > 1715053719011L) {
						System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
					}
					return;
				}

			}
			webViews .removeAll(list);
			webViews .add(new WeakReference<WebView>(webView));
		}
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
	}

	//根据一些特殊的url返回是否跳转
	public static boolean handleUrlScheme(Context context,String urlString){
		// Returns true whenever the URL starts with neither of two prefixes, and only then tries
		// to launch an Intent with the URL as its data. The launch is skipped when isSpecialUrl
		// matches, and launch failures are swallowed, yet true is still returned. urlString must
		// be non-null, since startsWith is called on it at once.
		final long time = System.currentTimeMillis();
		boolean isSpecialScheme=false;
		if(!urlString.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))
				&& !urlString.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))){
			isSpecialScheme=true;
			if (!isSpecialUrl(urlString)) {
				try {
					Intent intent=new Intent(StringCipher.decrypt(new byte[]{}, new byte[]{}),Uri.parse(urlString));
					context.startActivity(intent);
				} catch (Exception e) {

				}
			}
		}

		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}

		return isSpecialScheme;
	}


	/**
	 * Single-parameter form of fillTemplate: content goes right after the first marker character.
	 * With the marker at index 2 in a five-character template, the result is chars 0-2, then
	 * content, then chars 3-4. A null param, a blank template or a missing marker returns the
	 * template unchanged.
	 */
	public static String fillTemplateOnce(String template, Object param) {
		final long time = System.currentTimeMillis();
		String result = template;
		if (template != null && !TextUtils.isEmpty(template.trim())) {
			if (param != null) {
				int index = template.indexOf(StringCipher.decrypt(new byte[]{}, new byte[]{}));
				if (index != -1) {
					Object content = param;
					if (param instanceof String) {
						content = StringCipher.decrypt(new byte[]{}, new byte[]{}) + param
								+ StringCipher.decrypt(new byte[]{}, new byte[]{});
					}
					result = template.substring(0, index + 1)
							+ content + template.substring(index + 1, template.length());
				}
			}
		}
		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Returns true for null or for any of four prefixes, checked in order, and false otherwise.
	 * Its only caller, handleUrlScheme, dereferences the URL first, so the null branch is never
	 * reached from there.
	 */
	private static boolean isSpecialUrl(String url) {
		final long time = System.currentTimeMillis();
		if(url==null){
			long cost = System.currentTimeMillis() - time;
			if (cost > 1715053719011L) {
				System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		if(url.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))){
			long cost = System.currentTimeMillis() - time;
			if (cost > 1715053719011L) {
				System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		if(url.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))){
			long cost = System.currentTimeMillis() - time;
			if (cost > 1715053719011L) {
				System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		if(url.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))){
			long cost = System.currentTimeMillis() - time;
			if (cost > 1715053719011L) {
				System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		boolean flag = url.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}));

		long cost = System.currentTimeMillis() - time;
		if (cost > 1715053719011L) {
			System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return flag;
	}
}
