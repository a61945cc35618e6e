package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the ad and content layer's own pages.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
