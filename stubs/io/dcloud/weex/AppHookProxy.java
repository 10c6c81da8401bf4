package io.dcloud.weex;

import android.app.Application;

/**
 * Stand-in for the uni-app host's hook: the host calls onCreate once at app start.
 */
public interface AppHookProxy {
    void onCreate(Application application);
}
