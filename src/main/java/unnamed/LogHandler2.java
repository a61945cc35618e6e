/*
 * A Handler that writes queued log records to the shared BundleUtils.alog logger on its looper's
 * thread. A message with what 1 carries an AlogDispatcher.LogItem. The handler turns the item's
 * text into a string according to its format type and passes it on with the level lowered by two.
 * It then clears the item and pushes it back onto the LogItem pool. A message with what 2 calls
 * li1llI1ll on the logger, and any other what value is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ad.android.alog.Alog;
import com.pangrowth.adclog.t;

public class LogHandler2 extends Handler {
    public LogHandler2(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        Alog alog;
        String msg;
        int what = message.what;
        // Only what 1 carries a payload, and what 2 does nothing when no logger is installed.
        if (what != 1) {
            if (what == 2 && (alog = BundleUtils.alog) != null) {
                alog.li1llI1ll();
                return;
            }
            return;
        }
        Object obj = message.obj;
        // A null payload or one that is not a LogItem is dropped, and nothing is recycled.
        if (obj != null && (obj instanceof AlogDispatcher.LogItem)) {
            AlogDispatcher.LogItem item = (AlogDispatcher.LogItem) obj;
            // Item levels are shifted down by two before reaching the logger, so an item level of
            // 6 is passed to lIii1i as 4.
            int level = item.level - 2;
            t.a formatType = item.formatType;
            // Plain items use their text as is. When there is a throwable, its stack trace is
            // appended after a newline, and a null message leaves only the stack trace.
            if (formatType == null) {
                msg = item.throwable == null ? item.message : (item.message == null ? "" : item.message + "\n") + AlogLogger.getStackTraceString(item.throwable);
            } else {
                t.a borderType = t.a.BORDER;
                if (formatType == borderType) {
                    msg = t.li1llI1ll(borderType, item.message);
                } else {
                    t.a jsonType = t.a.JSON;
                    if (formatType == jsonType) {
                        msg = t.li1llI1ll(jsonType, item.message);
                    } else {
                        t.a bundleType = t.a.BUNDLE;
                        if (formatType == bundleType) {
                            // For BUNDLE the formatArg must be a Bundle, and the text comes from
                            // AlogLogger.bundleToString.
                            Bundle bundle = (Bundle) item.formatArg;
                            ((BundleFormatter) t.li1llI1ll.get(bundleType)).getClass();
                            msg = AlogLogger.bundleToString(bundle);
                        } else {
                            t.a intentType = t.a.INTENT;
                            if (formatType == intentType) {
                                // INTENT, THROWABLE and THREAD use the formatter registered in
                                // t.li1llI1ll and cast formatArg to the matching type, so a
                                // mismatched argument throws ClassCastException.
                                msg = t.li1llI1ll.get(intentType).a((Intent) item.formatArg);
                            } else {
                                t.a throwableType = t.a.THROWABLE;
                                if (formatType == throwableType) {
                                    msg = t.li1llI1ll.get(throwableType).a((Throwable) item.formatArg);
                                } else {
                                    t.a threadType = t.a.THREAD;
                                    if (formatType == threadType) {
                                        msg = t.li1llI1ll.get(threadType).a((Thread) item.formatArg);
                                    } else {
                                        t.a stackTraceType = t.a.STACKTRACE;
                                        // Any format type not matched above yields an empty
                                        // message.
                                        msg = formatType == stackTraceType ? t.li1llI1ll.get(stackTraceType).a((StackTraceElement[]) item.formatArg) : "";
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // These values are copied out before the item is reset below.
            String tag = item.tag;
            long threadId = item.threadId;
            long timeMillis = item.timeMillis;
            Alog logger = BundleUtils.alog;
            // Without a logger the text is formatted but discarded, and the item is still
            // recycled.
            if (logger != null) {
                logger.lIii1i(level, tag, msg, threadId, timeMillis);
            }
            // Every field is reset so that a pooled item holds no stale references or values when
            // it is taken again.
            item.tag = null;
            item.message = null;
            item.throwable = null;
            item.formatType = null;
            item.formatArg = null;
            item.threadId = -1L;
            item.timeMillis = 0L;
            item.next = null;
            // return the item to the recycling pool (at most 50 entries)
            synchronized (AlogDispatcher.LogItem.sPoolSync) {
                // The item is pushed onto the head of the singly linked pool through next. When 50
                // items are already held, it is simply not kept.
                int poolSize = AlogDispatcher.LogItem.sPoolSize;
                if (poolSize < 50) {
                    item.next = AlogDispatcher.LogItem.sPool;
                    AlogDispatcher.LogItem.sPool = item;
                    AlogDispatcher.LogItem.sPoolSize = poolSize + 1;
                }
            }
        }
    }
}
