package com.selnovia.yagu.testplugin;

import com.taobao.weex.common.WXModule;

/**
 * 测试模块, PhoneHookProxy 以 "TestModule" 注册
 */
public class TestModule extends WXModule {
}
