/*
 * When the host application is created, registers two Weex module classes under the names that
 * scripts use to reach them. A short toast appears if either registration reports failure or
 * throws.
 */
package com.selnovia.yagu.testplugin;

import android.app.Application;
import android.widget.Toast;

import com.ellarex.MPLPrintWXModule;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import io.dcloud.weex.AppHookProxy;

/**
 * 应用启动时注册 TestModule 和 MPLPrintWXModule 模块
 */
public class PhoneHookProxy implements AppHookProxy {

    @Override
    public void onCreate(Application application) {
        try {
            boolean result = WXSDKEngine.registerModule("TestModule", TestModule.class);
            // &= is not short-circuit, so the second module is still registered after the first
            // fails. result ends up false if either call failed.
            result &= WXSDKEngine.registerModule("MPLPrintWXModule", MPLPrintWXModule.class);
            if (!result) {
                Toast.makeText(application, "11111111111111=========", Toast.LENGTH_SHORT).show();
            }
        } catch (WXException e) {
            Toast.makeText(application, "====" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
