/*
 * Routes login token results and raw SDK responses to lists of WxLoginCallback listeners, using
 * one of two strategies that getCallback picks by an integer type. Both inner callbacks treat a
 * token alike: a null or non-empty Project, or an empty one that is enabled, is dispatched at
 * once. An empty Project that is not enabled is sent through a UserManager request instead, and
 * its success or failure is dispatched later from the request callbacks. Each dispatch notifies
 * every non-null listener and then clears the list, so listeners must register again to hear a
 * later token. The lists are stored by reference, so that clearing also empties the caller's
 * lists.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Builds both strategies once in the constructor and hands out the same instances on every
 * getCallback call, so state kept in them is shared by all callers.
 */
public class CallbackHub {

    /**
     * Notifies only the listeners list passed to the constructor.
     */
    private final WxLoginCallback listCallback;
    /**
     * Notifies the single callback first and then the appendWhenPending list.
     */
    private final WxLoginCallback chainedCallback;

    /**
     * The two lists are kept, not copied, and dispatch clears them, so callers that add to them
     * later are adding to the lists these strategies read.
     */
    public CallbackHub(List<WxLoginCallback> appendWhenPending, List<WxLoginCallback> listeners, WxLoginCallback callback) {
        listCallback = new ListCallback(listeners);
        chainedCallback = new ChainedCallback(callback, appendWhenPending);
    }

    /**
     * Type 1 gives the list strategy and type 2 the chained one.
     */
    public WxLoginCallback getCallback(int type) {
        long time = System.currentTimeMillis();

        try {
            if (type == 1) {
                return listCallback;
            } else if (type == 2) {
                return chainedCallback;
            }

            // Any other type, including 0 or a negative one, falls back to the list strategy
            // rather than failing.
            return listCallback;
        } finally {
            long currentTime = System.currentTimeMillis() - time;
            if (currentTime > 1715053718124L) {
                System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like ListCallback, but it also forwards to one fallback callback ahead of the list. That
     * fallback is never cleared, so it receives every token and response.
     */
    public static final class ChainedCallback implements WxLoginCallback {

        private final List<WxLoginCallback> listeners;
        /**
         * May be null, in which case only the list is notified.
         */
        private WxLoginCallback fallback;

        public ChainedCallback(WxLoginCallback callback, List<WxLoginCallback> list) {
            listeners = list;
            fallback = callback;
        }

        @Override
        public void onTokenReceived(Project Project) {
            long time = System.currentTimeMillis();

            // Null and non-empty Projects need no server lookup and go straight to dispatch.
            if (Project == null || !Project.isEmpty()) {
                // A null token becomes a Project with count -1, so listeners never receive null
                // from this path.
                if (Project == null) {
                    Project = new Project();
                    Project.setCount(-1);
                    Project.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatch(Project);
                long timeEnd = System.currentTimeMillis() - time;
                if (timeEnd > 1715053718124L) {
                    System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Reached only by an empty Project; when it is enabled, it is dispatched without a
            // request.
            if (Project.isEnabled()) {
                dispatch(Project);
                long timeEnd = System.currentTimeMillis() - time;
                if (timeEnd > 1715053718123L) {
                    System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The lambda needs an effectively final copy, because the parameter may have been
            // reassigned above.
            Project finalProject = Project;
            // The dispatch happens asynchronously in one of the two lambdas, so listeners are not
            // notified before this method returns.
            ModuleManager.get(UserManager.class).sendRequest(Project, info -> handleUserInfo(finalProject, info), error -> handleError(error));

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718124L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfoReceived(UserInfo info) {
            long time = System.currentTimeMillis();

            try {
            } finally {
                long timeEnd = System.currentTimeMillis() - time;
                if (timeEnd > 1715053718124L) {
                    System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * On success the fetched info is only logged. Listeners get the original Project, not data
         * built from info.
         */
        private void handleUserInfo(Project Project, UserInfo info) {
            long time = System.currentTimeMillis();

            TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatch(Project);

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718124L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Turns a failed request into a Project so that listeners learn of errors through the same
         * onTokenReceived call.
         */
        private void handleError(VolleyError error) {
            long time = System.currentTimeMillis();

            Project project = new Project();
            // A server error passes its own code through as the count, while any other Volley
            // error (for example a timeout) gets -1, the same count used for a null token.
            if (error instanceof YGServerError) {
                YGServerError ygServerError = (YGServerError) error;
                project.setCount(ygServerError.getErrorCode());
            } else {
                project.setCount(-1);
            }
            // The error message becomes the name and may be null if the error carries none.
            project.setName(error.getMessage());
            dispatch(project);

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718124L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Fallback runs before the list, so its side effects are visible by the time listeners are
         * notified.
         */
        private void dispatch(Project Project) {
            long time = System.currentTimeMillis();

            if (fallback != null) {
                fallback.onTokenReceived(Project);
            }
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onTokenReceived(Project);
                }
            }
            // Emptying the list makes each registered listener one-shot; a second token reaches
            // only the fallback and any listeners added since.
            listeners.clear();

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718124L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Responses go to the fallback and then to the list, but the list is not cleared here, so
         * listeners stay registered until a token is dispatched.
         */
        @Override
        public void onResp(BaseResp response) {
            long time = System.currentTimeMillis();

            if (fallback != null) {
                fallback.onResp(response);
            }
            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(response);
                }
            }

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718124L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same token and response handling as ChainedCallback, but with no fallback; every
     * notification goes only to the list.
     */
    public static final class ListCallback implements WxLoginCallback {

        private final List<WxLoginCallback> listeners;

        public ListCallback(List<WxLoginCallback> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onTokenReceived(Project Project) {
            long time = System.currentTimeMillis();

            // Null or non-empty Projects are dispatched at once, and a null one is first replaced
            // by a Project with count -1.
            if (Project == null || !Project.isEmpty()) {
                if (Project == null) {
                    Project = new Project();
                    Project.setCount(-1);
                    Project.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatch(Project);
                long timeEnd = System.currentTimeMillis() - time;
                if (timeEnd > 1715053718123L) {
                    System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // An empty but enabled Project also skips the request.
            if (Project.isEnabled()) {
                dispatch(Project);
                long timeEnd = System.currentTimeMillis() - time;
                if (timeEnd > 1715053718123L) {
                    System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Project finalProject = Project;
            // Only an empty, not enabled Project reaches the request; dispatch then happens later
            // from the success or error lambda.
            ModuleManager.get(UserManager.class).sendRequest(Project, info -> handleUserInfo(finalProject, info), error -> handleError(error));

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718123L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfoReceived(UserInfo info) {
            long time = System.currentTimeMillis();

            try {
            } finally {
                long timeEnd = System.currentTimeMillis() - time;
                if (timeEnd > 1715053718123L) {
                    System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private void handleUserInfo(Project Project, UserInfo info) {
            long time = System.currentTimeMillis();

            TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatch(Project);

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718123L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Error codes from a server error become the count; other errors use -1, and the error
         * message becomes the name.
         */
        private void handleError(VolleyError error) {
            long time = System.currentTimeMillis();

            Project project = new Project();
            if (error instanceof YGServerError) {
                YGServerError ygServerError = (YGServerError) error;
                project.setCount(ygServerError.getErrorCode());
            } else {
                project.setCount(-1);
            }
            project.setName(error.getMessage());
            dispatch(project);

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718123L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Null entries in the list are skipped rather than causing a failure.
         */
        private void dispatch(Project Project) {
            long time = System.currentTimeMillis();

            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onTokenReceived(Project);
                }
            }
            // After this, the caller's list is empty until new listeners are added.
            listeners.clear();

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718123L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Forwards the response without clearing, unlike dispatch.
         */
        @Override
        public void onResp(BaseResp response) {
            long time = System.currentTimeMillis();

            for (WxLoginCallback listener : listeners) {
                if (listener != null) {
                    listener.onResp(response);
                }
            }

            long timeEnd = System.currentTimeMillis() - time;
            if (timeEnd > 1715053718123L) {
                System.out.println(timeEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
