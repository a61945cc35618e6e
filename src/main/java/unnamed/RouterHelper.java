/*
 * Wraps ARouter navigation. It can look up a fragment by path, open a URL string with or without
 * transition animations, or open a fixed route with extras. If a route cannot be found, the
 * callback's onLost goes through onRouteLost to trackLostRoute, which reports the URI to Sensors
 * only when FeatureFlags.isPushEnabled() is false. If navigation throws, the error is printed and
 * a toast is posted to the main thread. The toast shows the exception message when the flag is
 * true, otherwise a fixed decoded text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterHelper {
  /**
   * navigation() returns Object; a target that is not a Fragment makes this cast throw
   * ClassCastException.
   */
  public static Fragment getFragment(String path) {
    return (Fragment)ARouter.getInstance().build(path).navigation();
  }
  
  public static void navigateWithTransition(final String url, Activity context, int enterAnim, int exitAnim) {
    FeatureFlags.isPushEnabled();
    // A null or empty URL returns quietly without navigating or showing any toast.
    if (TextUtils.isEmpty(url))
      return; 
    try {
      // The enter and exit animation resources are applied as the target starts from this
      // activity; arrival needs no handling.
      ARouter.getInstance().build(Uri.parse(url)).withTransition(enterAnim, exitAnim).navigation(context, new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
              super.onLost(postcard);
              // Lost routes share the tracking path used by navigateToUrl.
              RouterHelper.onRouteLost(postcard);
            }

            @Override
            public void onArrival(Postcard postcard) {}
          });
    } catch (final Exception e) {
      e.printStackTrace();
      // The posted toast uses the application context rather than the activity.
      final Context appContext = context.getApplicationContext();
      // When the flag is true the raw exception text is shown; otherwise a fixed decoded message
      // is shown.
      if (FeatureFlags.isPushEnabled()) {
        ThreadHelper.postToMainThread(new Runnable() {
              @Override
              public void run() {
                ToastHelper.show(appContext, e.getMessage());
              }
            });
      } else {
        ThreadHelper.postToMainThread(new Runnable() {
              @Override
              public void run() {
                ToastHelper.show(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            });
      } 
    } 
  }
  
  private static void trackLostRoute(Postcard postcard) {
    Uri uri = postcard.getUri();
    // Postcards built without a URI return null here; these and all lost routes with the flag on
    // produce no event.
    if (!FeatureFlags.isPushEnabled() && uri != null) {
      try {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                uri.toString());
        jSONObject.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The event carries the lost URI text plus a fixed decoded property.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), jSONObject);
      } catch (JSONException jSONException) {
        jSONException.printStackTrace();
      }
    }
  }
  
  public static void navigateWithParams(String value, String extraValue) {
    // Opens a fixed decoded route carrying two string extras and a true boolean, with no context
    // or callback.
    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
      .withString(StringDecoder.decode(new byte[]{},
            new byte[]{}), extraValue)
      .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
      .withString(StringDecoder.decode(new byte[]{},
            new byte[]{}), value)
      .navigation();
  }
  
  /**
   * Same flow as navigateWithTransition without animations; the given context itself is used for
   * the toast.
   */
  public static void navigateToUrl(final String url, final Context context) {
    FeatureFlags.isPushEnabled();
    if (TextUtils.isEmpty(url))
      return; 
    try {
      ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
              super.onLost(postcard);
              RouterHelper.onRouteLost(postcard);
            }

            @Override
            public void onArrival(Postcard postcard) {}
          });
    } catch (final Exception e) {
      e.printStackTrace();
      if (FeatureFlags.isPushEnabled()) {
        ThreadHelper.postToMainThread(new Runnable() {
              @Override
              public void run() {
                ToastHelper.show(context, e.getMessage());
              }
            });
      } else {
        ThreadHelper.postToMainThread(new Runnable() {
              @Override
              public void run() {
                ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            });
      } 
    } 
  }
  
  /**
   * Public entry point so the anonymous callbacks can reach the private tracking method.
   */
  public static void onRouteLost(Postcard postcard) {
    trackLostRoute(postcard);
  }
}
