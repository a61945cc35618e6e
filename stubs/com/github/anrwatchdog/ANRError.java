// Stand-in for ANRError of ANR-WatchDog (com.github.anrwatchdog): the served 1.4.0 keeps its factories
// package-private, and the app's own watchdog (outside that package) calls them.
package com.github.anrwatchdog;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An application-not-responding report: the main thread's stack, then (optionally) other threads' as causes. */
public class ANRError extends Error {
    public final long duration;

    private ANRError(String message, Throwable cause, long duration) {
        super(message, cause);
        this.duration = duration;
    }

    private static Throwable threadTrace(Thread thread, StackTraceElement[] stack, Throwable cause) {
        Throwable t = new Throwable(thread.getName() + " (state = " + thread.getState() + ")", cause);
        t.setStackTrace(stack);
        return t;
    }

    /** Threads whose name starts with prefix (all with a null prefix); those without stack only if asked. */
    public static ANRError New(long duration, String prefix, boolean logThreadsWithoutStackTrace) {
        Thread main = Looper.getMainLooper().getThread();
        List<Thread> others = new ArrayList<>();
        Map<Thread, StackTraceElement[]> stacks = Thread.getAllStackTraces();
        for (Map.Entry<Thread, StackTraceElement[]> e : stacks.entrySet()) {
            Thread t = e.getKey();
            // A null prefix takes every thread in this stub, unlike ANR-WatchDog, which calls
            // startsWith on the prefix, where null throws.
            if (t != main && (prefix == null || t.getName().startsWith(prefix))
                    && (logThreadsWithoutStackTrace || e.getValue().length > 0)) {
                others.add(t);
            }
        }
        Throwable chain = null;
        for (Thread t : others) {
            chain = threadTrace(t, stacks.get(t), chain);
        }
        chain = threadTrace(main, main.getStackTrace(), chain);
        return new ANRError("Application Not Responding for at least " + duration + " ms.", chain, duration);
    }

    public static ANRError NewMainOnly(long duration) {
        Thread main = Looper.getMainLooper().getThread();
        return new ANRError("Application Not Responding for at least " + duration + " ms.",
                threadTrace(main, main.getStackTrace(), null), duration);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
