package com.syvetor.basis.base.activity;

/**
 * Activity of the app that shows a title bar (its title is the activity title).
 */
public class BaseTitleBarActivity extends BaseActivity {
}
