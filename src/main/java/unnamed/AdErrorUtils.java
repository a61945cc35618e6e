/*
 * Converts failures into VolleyError values that callers can show or pass on. toVolleyError maps a
 * caught exception to a YGServerError with a fixed negative code and a decoded message, or to null
 * for cancellation. toUserFacingError replaces null and network-type Volley errors with errors
 * that carry localized resource strings. The two connection getters choose between two decoded
 * strings by whether the SdkConfig retry count is zero. Every method is static and they share no
 * state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class AdErrorUtils {

    /**
     * The constructor throws, so an instance can't be created even through reflection.
     */
    private AdErrorUtils() {
        throw new RuntimeException(AdErrorUtils.class.getSimpleName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Branches are tested in order and the first match wins. ConnectException is a subclass of
     * SocketException, so its branch must come before the SocketException test; otherwise a
     * refused connection would get -11110005 instead of -11110003. A null argument matches no
     * instanceof test, so it falls through to the unknown code -11110001.
     */
    @Nullable
    public static VolleyError toVolleyError(final Exception e) {
        long startTime = System.currentTimeMillis();
        
        VolleyError result;
        if (e instanceof YGServerError) {
            // An existing YGServerError is returned unchanged, with its own code and message.
            result = (YGServerError) e;
        } else if (e instanceof JSONException) {
            String YG_SERVER_ERROR_JSON = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError error = new YGServerError();
            // Each cause gets its own code in the range -11110001 to -11110005, so callers can
            // tell causes apart by code alone.
            error.setErrorCode(-11110002);
            error.setMessage(YG_SERVER_ERROR_JSON);
            result = error;
        } else if (e instanceof ConnectException) {
            String YG_SERVER_ERROR_CONNECT = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            YGServerError error = new YGServerError();
            error.setErrorCode(-11110003);
            error.setMessage(YG_SERVER_ERROR_CONNECT);
            result = error;
        } else if (e instanceof SocketTimeoutException) {
            String YG_SERVER_ERROR_TIMEOUT = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError error = new YGServerError();
            error.setErrorCode(-11110004);
            error.setMessage(YG_SERVER_ERROR_TIMEOUT);
            result = error;
        } else if (e instanceof CancellationException) {
            // Cancellation yields null. That is why the method is @Nullable, and callers must
            // check the result before using it.
            result = null;
        } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException
                || e instanceof SocketException) {
            // UnknownHostException, UnknownServiceException and any SocketException other than
            // ConnectException all share code -11110005.
            String YG_SERVER_ERROR_NO_NETWORK = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError error = new YGServerError();
            error.setErrorCode(-11110005);
            error.setMessage(YG_SERVER_ERROR_NO_NETWORK);
            result = error;
        } else {
            // This branch catches every exception not matched above, including a null argument.
            String YG_SERVER_ERROR_UNKNOWN = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError error = new YGServerError();
            error.setErrorCode(-11110001);
            error.setMessage(YG_SERVER_ERROR_UNKNOWN);
            result = error;
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Returns the first decoded string when SdkConfig's retry count is exactly zero, and the
     * second for any other count, negative ones included. ModuleManager must hold an SdkConfig,
     * because its result is used without a null check.
     */
    public static String getConnectionTip() {
        long startTime = System.currentTimeMillis();
        
        SdkConfig sdkConfig = ModuleManager.get(SdkConfig.class);
        String result;
        if (sdkConfig.getRetryCount() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Uses the same zero-retry test as getConnectionTip but decodes its own pair of strings, so
     * changing one method does not affect the other.
     */
    public static String getConnectionHint() {
        long startTime = System.currentTimeMillis();
        
        SdkConfig config = ModuleManager.get(SdkConfig.class);
        String result;
        if (config.getRetryCount() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Null becomes the generic error message. NoConnectionError is a subclass of NetworkError, so
     * it must be tested first to get the no-network message instead of the general network one.
     * Any other VolleyError, such as a YGServerError, comes back as the same object. A replacement
     * is a new VolleyError built from a string only, so it carries neither the original cause nor
     * the original response. The context is fetched before the null check, so the module registry
     * must be ready even for null input.
     */
    @NonNull
    public static VolleyError toUserFacingError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        
        Context ctx = SceneModuleRegistry.getModule(ExtendedListable.class).getApplicationContent();
        if (error == null) {
            error = new VolleyError(ctx.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(ctx.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(ctx.getString(R.string.content_sdk_error_message_network_error));
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return error;
    }
}
