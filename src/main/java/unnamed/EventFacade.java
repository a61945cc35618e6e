/*
 * Forwards each static call, with its arguments unchanged, to the shared AdReporter from
 * getInstance(), so callers need no reporter reference; every method notes the start time and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.List;

// AdReporter 单例的静态调用入口
public class EventFacade {

    /**
     * The reporter's int result is returned as is; the timing check runs after the call and does
     * not touch the value.
     */
    public static int evaluate(String templateIdListJson, String firstArrayName, String materialIdListByType, boolean updateLocalFile, boolean redirect) {
        long t = System.currentTimeMillis();int ret = AdReporter.getInstance().evaluate(templateIdListJson, firstArrayName, materialIdListByType, updateLocalFile, redirect);
if ((System.currentTimeMillis() - t)> 1715053718812L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
return ret;
    }

    /**
     * Nothing is returned; the three strings go to the reporter in the same order.
     */
    public static void submit(String var, String data, String sign) {
        long t = System.currentTimeMillis();AdReporter.getInstance().submit(var, data, sign);
        if ((System.currentTimeMillis() - t)> 1715053718812L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

    /**
     * Unlike evaluate, redirect here is an int, and the list reference is handed straight on.
     */
    public static void reportBatch(int redirect, int value, int itemId, List<String> list) {
        long t = System.currentTimeMillis();AdReporter.getInstance().reportBatch(redirect, value, itemId, list);
if ((System.currentTimeMillis() - t)> 1715053718812L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

    /**
     * The altId, key, value, code and extra arguments keep their order in the call to the
     * reporter.
     */
    public static void reportEvent(String altId, String key, String value, int code, String extra) {
        long t = System.currentTimeMillis();AdReporter.getInstance().reportEvent(altId, key, value, code, extra);
if ((System.currentTimeMillis() - t)> 1715053718812L){
				System.out.println((System.currentTimeMillis() - t)
				                + StringDecoder.decode(new byte[]{}, new byte[]{})
);
			}
}

}
