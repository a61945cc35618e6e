package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's own activities (the activity stack and the overlays tell them apart by this type).
 */
public class BaseActivity extends AppCompatActivity {
}
