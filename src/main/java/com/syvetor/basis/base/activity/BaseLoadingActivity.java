package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Activity of the app that sets its own content and shows loading states in it; its route extras
 * ({@code @Autowired} fields) are injected when it is created.
 */
public class BaseLoadingActivity extends BaseTitleBarActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses that call super first can read their injected
        // fields right away.
        ARouter.getInstance().inject(this);
    }
}
