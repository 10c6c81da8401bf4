package com.taobao.weex;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weex host's engine: keeps each registered module class under its name, and
 * creates a module by that name as the host does when script code first calls it.
 */
public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            return false;
        }
        modules.put(moduleName, moduleClass);
        return true;
    }

    /**
     * The host's side: a new instance of the class registered under moduleName, bound to instance.
     */
    public static WXModule createModule(String moduleName, WXSDKInstance instance) throws WXException {
        Class<? extends WXModule> moduleClass = modules.get(moduleName);
        if (moduleClass == null) {
            throw new WXException("module not registered: " + moduleName);
        }
        try {
            WXModule module = moduleClass.getDeclaredConstructor().newInstance();
            module.mWXSDKInstance = instance;
            return module;
        } catch (ReflectiveOperationException e) {
            throw new WXException("cannot create module " + moduleName + ": " + e);
        }
    }

    public static abstract class DestroyableModule extends WXModule {
        public abstract void destroy();
    }
}
