package unnamed;

import android.app.Activity;
import android.text.TextUtils;

/** Recognises the special new-user code and tells the user about it. */
public final class SpecialCodeHandler {
    private static final SpecialCodeHandler INSTANCE = new SpecialCodeHandler();
    private static final String SPECIAL_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SpecialCodeHandler() {
    }

    public static SpecialCodeHandler instance() {
        return INSTANCE;
    }

    public boolean isSpecialCode(String code) {
        return !TextUtils.isEmpty(code) && !TextUtils.isEmpty(SPECIAL_CODE) && SPECIAL_CODE.equals(code);
    }

    public void show(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            ToastUtils2.showText(activity, message);
        }
    }

    public boolean isSpecialCode(int code) {
        return isSpecialCode(String.valueOf(code));
    }
}
