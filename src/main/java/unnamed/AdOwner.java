package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The settings of one app-update run: which task and request classes run it, where, and who hears of it. */
public class AdOwner {
    private Class<?> taskClass;
    private Class<?> requestClass;
    /**
     * There is one pool per owner, made with it and never replaced, since it has no setter. Every
     * run of this owner shares its threads.
     */
    private final TaskPool executor = new TaskPool();
    private AdDialogHolder dialogHolder;
    private DialogPolicy dialogPolicy;
    /**
     * There are two listeners of the same type, kept apart. Setting one leaves the other as it
     * was.
     */
    private AdStateListener listener;
    private AdStateListener stateListener;
    private Callback callback;
    private Installer installer;
    private CompleteListener completeListener;

    public Class<?> getTaskClass() {
        return taskClass;
    }

    /**
     * The setters return this, so an owner can be configured in one chain.
     */
    public AdOwner setTaskClass(Class<?> taskClass) {
        this.taskClass = taskClass;
        return this;
    }

    public Class<?> getRequestClass() {
        return requestClass;
    }

    public AdOwner setRequestClass(Class<?> requestClass) {
        this.requestClass = requestClass;
        return this;
    }

    public TaskPool getExecutor() {
        return executor;
    }

    public AdDialogHolder getDialogHolder() {
        return dialogHolder;
    }

    public AdOwner setDialogHolder(AdDialogHolder dialogHolder) {
        this.dialogHolder = dialogHolder;
        return this;
    }

    public DialogPolicy getDialogPolicy() {
        return dialogPolicy;
    }

    public AdOwner setDialogPolicy(DialogPolicy dialogPolicy) {
        this.dialogPolicy = dialogPolicy;
        return this;
    }

    public AdStateListener getListener() {
        return listener;
    }

    public AdOwner setListener(AdStateListener listener) {
        this.listener = listener;
        return this;
    }

    public AdStateListener getStateListener() {
        return stateListener;
    }

    public AdOwner setStateListener(AdStateListener stateListener) {
        this.stateListener = stateListener;
        return this;
    }

    public Callback getCallback() {
        return callback;
    }

    public AdOwner setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public Installer getInstaller() {
        return installer;
    }

    public AdOwner setInstaller(Installer installer) {
        this.installer = installer;
        return this;
    }

    public CompleteListener getCompleteListener() {
        return completeListener;
    }

    public AdOwner setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
        return this;
    }

    /** Checks for an update again (the daemon calls this every interval). */
    public void requestUpdate(long intervalSeconds) {
        TaskExecutor.getInstance().execute(this);
    }

    /** The threads that the update tasks run on. */
    public static class TaskPool {
        /**
         * A cached pool starts threads on demand and reuses idle ones, so tasks never wait in a
         * queue. The pool is never shut down here.
         */
        private final ExecutorService pool = Executors.newCachedThreadPool();

        public ExecutorService getPool() {
            return pool;
        }
    }

    public interface DialogPolicy {
        boolean shouldShowDialog(AdConfig11 config);
    }

    public interface Callback {
        void onFinished(AdConfig11 config);

        /**
         * This is called with no config, since a cancelled run has no result to hand over.
         */
        void onCancelled();
    }

    public interface Installer {
        void install(Context context, String filePath, AdConfig11 config);
    }

    public interface CompleteListener {
        void onComplete(Activity activity);
    }
}
