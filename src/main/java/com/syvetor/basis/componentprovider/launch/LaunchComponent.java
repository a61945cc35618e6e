package com.syvetor.basis.componentprovider.launch;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import unnamed.ResultCallback4;
import unnamed.ThreadHelper;

/**
 * The app's start gate: the start is "launching" until the SDKs are initialized ({@link #finishLaunch()}); work
 * queued with the run-when-ready calls runs on the main thread once the launch is done (at once if it already is),
 * and launch listeners hear {@code false} ("no longer launching") then. Also holds the background executor that
 * the pages post their tracking work to.
 */
public class LaunchComponent implements Executor {

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private final List<ResultCallback4<Boolean>> launchListeners = new CopyOnWriteArrayList<>();
    /**
     * volatile for the unlocked reads in isReady and isLaunching; writes happen under lock.
     */
    private volatile boolean ready;
    /**
     * Created on first use, under the instance lock of getWorkHandler.
     */
    private Handler workHandler;

    public boolean isReady() {
        return ready;
    }

    public boolean isLaunching() {
        return !ready;
    }

    /** Marks the launch done: runs the queued work and tells the launch listeners. */
    public void finishLaunch() {
        List<Runnable> toRun;
        synchronized (lock) {
            // Runs only once: a second call finds ready set and repeats neither the queued work
            // nor the notifications.
            if (ready) {
                return;
            }
            ready = true;
            // Copied under the lock and posted outside it, so a queued action that calls
            // runWhenReady does not wait on the lock.
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            ThreadHelper.postToMainThread(runnable);
        }
        for (ResultCallback4<Boolean> listener : launchListeners) {
            // Listeners hear false, meaning no longer launching. A listener added after this call
            // never hears it.
            ThreadHelper.postToMainThread(() -> listener.onResult(false));
        }
    }

    /** Runs the action on the main thread once the launch is done. */
    public void runWhenReady(Runnable action) {
        if (action == null) {
            return;
        }
        // The check and the queueing share the lock with finishLaunch, so an action is never
        // queued after the queue was drained.
        synchronized (lock) {
            if (!ready) {
                pending.add(action);
                return;
            }
        }
        // Even once ready, the action is posted rather than run inline.
        ThreadHelper.postToMainThread(action);
    }

    public void runWhenReady(Context context, Runnable action) {
        runWhenReady(action);
    }

    public void post(Runnable action) {
        runWhenReady(action);
    }

    public void postTask(Runnable action) {
        runWhenReady(action);
    }

    public void runTask(Runnable action) {
        runWhenReady(action);
    }

    public void onGuideReady(Runnable action) {
        runWhenReady(action);
    }

    public void addOnReady(Runnable action) {
        runWhenReady(action);
    }

    public void postAfterLoad(Runnable action) {
        runWhenReady(action);
    }

    public void whenInitialized(Runnable action) {
        runWhenReady(action);
    }

    public void addLaunchListener(ResultCallback4<Boolean> listener) {
        // null is ignored, and a listener already present is not added twice.
        if (listener != null && !launchListeners.contains(listener)) {
            launchListeners.add(listener);
        }
    }

    public void removeLaunchListener(ResultCallback4<Boolean> listener) {
        launchListeners.remove(listener);
    }

    /** Background handler for short work off the main thread. */
    public synchronized Handler getWorkHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("component-work");
            thread.start();
            // getLooper waits until the new thread's looper exists, so the handler is always bound
            // to it.
            Looper looper = thread.getLooper();
            workHandler = new Handler(looper);
        }
        return workHandler;
    }

    @Override
    public void execute(Runnable command) {
        // All commands run one after another on the single work thread.
        getWorkHandler().post(command);
    }
}
