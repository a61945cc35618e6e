package unnamed;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** The slide animations of bottom sheets: up to show, down to hide. */
public final class AnimationHelper {
    private static final long DURATION_MS = 300L;

    private AnimationHelper() {
    }

    public static AnimationSet slideUpAnimation(Context context) {
        // true makes the children share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // The sheet starts one full height of itself below and ends in place.
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION_MS);
        return set;
    }

    public static AnimationSet slideDownAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION_MS);
        // The sheet keeps its end state, moved down and transparent, after the hide ends, so it
        // does not flash back before it is removed.
        set.setFillAfter(true);
        return set;
    }
}
