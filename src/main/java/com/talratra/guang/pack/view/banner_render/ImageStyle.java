package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a banner image style (how its picture is laid out).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
