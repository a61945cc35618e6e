package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Activity over a transparent window: sets the layout of {@link #layoutResID()}, paints the window with
 * {@link #activityBackgroundColor()} and the content with {@link #backgroundColor()}, then calls {@link #initView()}.
 */
public abstract class BaseTransparentActivity extends BaseActivity {

    public abstract int layoutResID();

    public abstract void initView();

    /** Colour resource of the window. */
    public int activityBackgroundColor() {
        return android.R.color.transparent;
    }

    /** Colour resource of the content behind the layout. */
    public int backgroundColor() {
        return android.R.color.transparent;
    }

    /** Runs before the content view is set (window flags, bars). */
    public void initBeforeContentView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, because window features must be requested before content is
        // set.
        initBeforeContentView();
        // Both colour methods return colour resource ids, not colour values;
        // ContextCompat.getColor resolves them.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        setContentView(layoutResID());
        // The content root is the parent of the layout, so its background shows behind the layout.
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        }
        // Runs last, so the layout's views can be found here.
        initView();
    }

    /** The content root that holds the layout. */
    public ViewGroup getBaseContentMain() {
        return findViewById(android.R.id.content);
    }
}
