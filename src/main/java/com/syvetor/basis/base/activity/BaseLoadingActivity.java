package com.syvetor.basis.base.activity;

/**
 * Activity of the app that sets its own content and shows loading states in it.
 */
public class BaseLoadingActivity extends BaseTitleBarActivity {
}
