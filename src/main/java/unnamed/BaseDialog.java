package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the app's full-screen dialogs: the subclass names its layout and binds its views; the dialog
 * calls its hooks around showing and dismissing, keeps the data it shows, and calls the close, confirm,
 * cancel and "I see" listeners that its screens hand it (a Runnable or a Kotlin function).
 */
public abstract class BaseDialog extends Dialog {
    protected final Activity activity;
    private Object data;
    private Object onCloseListener;
    private Object onOpenListener;
    private Object onISeeListener;
    private Object onConfirmListener;
    private Object onCancelListener;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutId();
        if (layout == 0) layout = getLayoutRes();
        if (layout != 0) setContentView(layout);
        initViews();
        onInitViews();
        onInitView();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutRes() {
        return 0;
    }

    public void initViews() {
    }

    public void onInitViews() {
    }

    public void onInitView() {
    }

    public void onPrepare() {
    }

    public void onPreShow() {
    }

    public void onShow() {
    }

    public void onPageShown() {
    }

    public void onDismiss() {
    }

    public void onDismissed() {
    }

    public void onClose() {
    }

    @Override
    public void show() {
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
        onPrepare();
        onPreShow();
        super.show();
        onShow();
        onPageShown();
        call(onOpenListener);
    }

    @Override
    public void dismiss() {
        onDismiss();
        super.dismiss();
        onDismissed();
        onClose();
        call(onCloseListener);
    }

    public void callDismiss() {
        dismiss();
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void refreshUserInfo(Object data) {
        setData(data);
    }

    public void setMovieTicketBalance(Object data) {
        setData(data);
    }

    public void setOnCloseListener(Object listener) {
        this.onCloseListener = listener;
    }

    public void setOnOpenListener(Object listener) {
        this.onOpenListener = listener;
    }

    public void setOnISeeListener(Object listener) {
        this.onISeeListener = listener;
    }

    public void setOnConfirmListener(Object listener) {
        this.onConfirmListener = listener;
    }

    public void setOnCancelListener(Object listener) {
        this.onCancelListener = listener;
    }

    /** The "I see" button was pressed. */
    public void onISee() {
        call(onISeeListener);
        dismiss();
    }

    public void onConfirm() {
        call(onConfirmListener);
        dismiss();
    }

    public void onCancelled() {
        call(onCancelListener);
        dismiss();
    }

    @SuppressWarnings("unchecked")
    private void call(Object listener) {
        if (listener instanceof Runnable) {
            ((Runnable) listener).run();
        } else if (listener instanceof Function0) {
            ((Function0<Object>) listener).invoke();
        } else if (listener instanceof Function1) {
            ((Function1<Object, Object>) listener).invoke(this);
        }
    }
    /** The data shown, when it is the user's balance ({@link UserInfo4}), else null. */
    public UserInfo4 getUserInfo() {
        return data instanceof UserInfo4 ? (UserInfo4) data : null;
    }

    /** The listener that the "go" button hands the reward icons' positions to: the confirm, "I see" or open listener set. */
    public kotlin.jvm.functions.Function2<int[], int[], kotlin.Unit> buildConfirmCallback() {
        return positionsListener(onConfirmListener != null ? onConfirmListener
                : onISeeListener != null ? onISeeListener : onOpenListener);
    }

    /** The listener that the close button hands the reward icons' positions to: the cancel or close listener set. */
    public kotlin.jvm.functions.Function2<int[], int[], kotlin.Unit> buildCancelCallback() {
        return positionsListener(onCancelListener != null ? onCancelListener : onCloseListener);
    }

    @SuppressWarnings("unchecked")
    private static kotlin.jvm.functions.Function2<int[], int[], kotlin.Unit> positionsListener(Object listener) {
        return listener instanceof kotlin.jvm.functions.Function2
                ? (kotlin.jvm.functions.Function2<int[], int[], kotlin.Unit>) listener : null;
    }
}
