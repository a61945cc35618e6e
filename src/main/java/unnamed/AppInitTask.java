/*
 * Abstract base for app startup initialization tasks: each subclass gets the Application at
 * construction and does its work in execute().
 */
package unnamed;

import android.app.Application;

/**
 * App启动初始化任务基类
 */
public abstract class AppInitTask {
    public Application application;

    public AppInitTask(Application application) {
        this.application = application;
    }

    public abstract void execute();
}
