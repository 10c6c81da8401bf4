package com.taobao.weex.bridge;

/**
 * Stand-in for the Weex host's callback into script code. invoke answers once;
 * invokeAndKeepAlive answers and leaves the callback open for more answers.
 */
public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
