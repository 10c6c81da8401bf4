package com.taobao.weex;

import android.content.Context;

/**
 * Stand-in for the Weex host's page instance: the Context its modules run in.
 */
public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
