package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a banner video mode (how its video plays).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
