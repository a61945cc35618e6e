package com.syvetor.drama.play.inner;

import android.content.Context;

import androidx.annotation.NonNull;

/** The video view of the inner (own-source) drama player. */
public class InnerVideoView extends BaseVideoView {

    /**
     * Only the context constructor: this view is made in code, not inflated from XML.
     */
    public InnerVideoView(@NonNull Context context) {
        super(context);
    }
}
