/*
 * Bridges Weex JS calls to Bluetooth work: turning the adapter on or off, listing bonded devices,
 * scanning for imaging-class devices, connecting by address and printing text, with most device
 * work handed to BluetoothUtils. A scan runs bluetoothList, then PermissionUtils; if the
 * permissions are already held, init runs at once, otherwise onRequestPermissionsResult runs it
 * later. init registers mReceiver and starts discovery, and the receiver streams deviceMap to
 * scanCallback. deviceMap is shared between scanning and listBondedBT. destroy unregisters the
 * receiver and drops the connection.
 */
package com.ellarex;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Weex module that gives JS access to Bluetooth discovery, connection and printing. Every JS
 * method answers its own callback. Scan broadcasts, which arrive later, go to the callback of the
 * most recent bluetoothList call, and a connect result to that of its own call.
 */
public class MPLPrintWXModule extends WXSDKEngine.DestroyableModule {
    /**
     * Replaced on every JS call, so it always holds the most recent caller's callback.
     */
    private JSCallback callback;
    /**
     * Set only by bluetoothList and read by init and mReceiver; the receiver uses
     * invokeAndKeepAlive so this one callback can fire once per found device and again when the
     * scan finishes.
     */
    private JSCallback scanCallback;
    /**
     * Limits the manual-permission toast to one per onRequestPermissionsResult call even when
     * several permissions are denied; reset to true at the end of that method.
     */
    private boolean isToast = true;
    /**
     * Passed to PermissionUtils as the request code and matched in onRequestPermissionsResult, so
     * only this module's request restarts the scan.
     */
    public static final int PERMISSION_CODE_FIRST = 18;//第一次

    @JSMethod
    public void bluetoothList(JSONObject json, JSCallback callback) {
        this.scanCallback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            if (PermissionUtils.checkPermissionFirst(mWXSDKInstance.getContext(), PERMISSION_CODE_FIRST, new String[]{Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION})) {
                init();
            }
        }
    }

    //停止搜索
    @JSMethod
    public void stopSearch(JSCallback callback) {
        this.callback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            JSONObject jsonParams = new JSONObject();
            BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
            // cancelDiscovery's boolean is reported as state; when no discovery is running there
            // is nothing to stop, so true is reported.
            if (mAdapter.isDiscovering()) {
                jsonParams.put("state", mAdapter.cancelDiscovery());
            } else {
                jsonParams.put("state", true);
            }
            this.callback.invoke(jsonParams);
        }
    }

    /**
     * Keyed by MAC address, so a device found twice replaces its entry instead of adding one.
     * Scans never clear it, but listBondedBT does; as a result, scan results also include entries
     * left by an earlier bonded listing or scan.
     */
    private Map<String, PrintBT> deviceMap = new HashMap<>();

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // code 0 marks the end of a scan and carries the full collected list.
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("msg", "搜索完成");
                    jsonParams.put("code", 0);
                    jsonParams.put("list", deviceMap.values());
                    scanCallback.invokeAndKeepAlive(jsonParams);
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    JSONObject foundParams = new JSONObject();
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only devices whose major class is IMAGING are stored. Any other found device
                    // still triggers a code 2 callback carrying the unchanged list.
                    int majorClass = device.getBluetoothClass().getMajorDeviceClass();
                    if (majorClass == BluetoothClass.Device.Major.IMAGING) {
                        // Devices that report no name are listed as UnKnown rather than null or
                        // empty.
                        String name = TextUtils.isEmpty(device.getName()) ? "UnKnown" : device.getName();
                        String MAC = device.getAddress();
                        PrintBT printBT = new PrintBT();
                        printBT.setBtAddress(MAC);
                        printBT.setBtName(name);
                        deviceMap.put(MAC, printBT);
                    }
                    foundParams.put("msg", "搜索中...");
                    foundParams.put("code", 2);
                    foundParams.put("list", deviceMap.values());
                    scanCallback.invokeAndKeepAlive(foundParams);
                    break;
                // Bond-state changes are registered in the filter but fall through with no action.
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                default:
                    break;
            }
        }
    };

    @JSMethod
    public void listBondedBT(JSCallback callback) {
        this.callback = callback;
        JSONObject jsonParams = new JSONObject();
        if (BluetoothUtils.isOpen()) {
            deviceMap.clear();
            BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = mAdapter.getBondedDevices();
            for (BluetoothDevice device : pairedDevices) {
                PrintBT printBT = new PrintBT();
                printBT.setBtName(device.getName());
                printBT.setBtAddress(device.getAddress());
                printBT.setStatus("已配对");
                deviceMap.put(device.getAddress(), printBT);
            }
            jsonParams.put("msg", "已配对列表");
            if (deviceMap.size() == 0) {
                jsonParams.put("list", "[]");
            } else {
                jsonParams.put("list", JSON.toJSONString(deviceMap.values()));
            }
        } else {
            jsonParams.put("msg", "蓝牙未打开");
            jsonParams.put("code", -200);
        }
        this.callback.invoke(jsonParams);
    }

    @JSMethod
    public void bluetoothConnectState(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("state", BluetoothUtils.isConnect());
            this.callback.invoke(jsonParams);
        }
    }

    @JSMethod
    public void isSupport(JSCallback callback) {
        this.callback = callback;
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("status", BluetoothUtils.isSupport());
        this.callback.invoke(jsonParams);
    }

    @JSMethod
    public void isOpen(JSCallback callback) {
        this.callback = callback;
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("status", BluetoothUtils.isOpen());
        this.callback.invoke(jsonParams);
    }

    @JSMethod
    public void openBT(JSCallback callback) {
        this.callback = callback;
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("status", BluetoothUtils.openBT());
        this.callback.invoke(jsonParams);
    }

    @JSMethod
    public void closeBT(JSCallback callback) {
        this.callback = callback;
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("status", BluetoothUtils.closeBT());
        this.callback.invoke(jsonParams);
    }

    @JSMethod
    public void breakConnect(JSCallback callback) {
        this.callback = callback;
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("status", BluetoothUtils.breakConnect());
        this.callback.invoke(jsonParams);
    }

    @JSMethod
    public void bluetoothConnect(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            String btAddress = jsonObject.getString("btAddress");
            final JSONObject result = new JSONObject();
            if (TextUtils.isEmpty(btAddress)) {
                result.put("code", -100);
                result.put("msg", "蓝牙地址不能为空");
                this.callback.invoke(result);
            } else {
                if (BluetoothUtils.isOpen()) {
                    // The attempt runs on a new thread so the JS call returns at once. The result
                    // is posted back with runOnUiThread, and it goes to this call's callback
                    // parameter rather than the shared field.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                final boolean code = BluetoothUtils.btConnect(btAddress);
                                ((Activity) mWXSDKInstance.getContext()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (code) {
                                            result.put("msg", "连接成功");
                                        } else {
                                            result.put("msg", "连接异常");
                                        }
                                        // On this path code holds a boolean (true or false), while
                                        // the failure paths use the numbers -100 and -200.
                                        result.put("code", code);
                                        callback.invoke(result);
                                    }
                                });
                            } catch (Exception e) {
                                // On an exception, the callback is invoked directly from the
                                // worker thread, not through runOnUiThread.
                                result.put("code", -100);
                                result.put("msg", "连接异常");
                                callback.invoke(result);
                            }
                        }
                    }.start();
                } else {
                    result.put("code", -200);
                    result.put("msg", "蓝牙未打开");
                    this.callback.invoke(result);
                }
            }
        }
    }

    @JSMethod
    public void bluetoothPrint(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            JSONObject jsonParams = new JSONObject();
            if (BluetoothUtils.isOpen()) {
                String charset = jsonObject.getString("charset");
                String charSetParam = TextUtils.isEmpty(charset) ? "GBK" : charset;
                String message = BluetoothUtils.print(jsonObject.getString("content"), charSetParam);
                // Success is decided only by whether the returned message contains 指令已发送: code 0
                // if it does, -200 otherwise.
                if (message.contains("指令已发送")) {
                    jsonParams.put("code", 0);
                } else {
                    jsonParams.put("code", -200);
                }
                jsonParams.put("msg", message);
            } else {
                jsonParams.put("msg", "蓝牙未打开");
                jsonParams.put("code", -200);
            }
            this.callback.invoke(jsonParams);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays true only if no permission was denied; only then, and only for this module's
        // request code, does the scan start.
        boolean isRequest = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isRequest = false;
                // Per Android, a false rationale after a denial means the system will not prompt
                // again, so the user is told to enable the permission by hand.
                if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mWXSDKInstance.getContext(), permissions[i])) {
                    if (isToast) {
                        Toast.makeText(mWXSDKInstance.getContext(), "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        isToast = false;
                    }
                }
            }
        }
        isToast = true;
        if (isRequest && requestCode == PERMISSION_CODE_FIRST) {
            init();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        if (BluetoothUtils.isOpen()) {
            BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
            registerBroadcast();
            if (mAdapter.isDiscovering()) {
                mAdapter.cancelDiscovery();
            }
            mAdapter.startDiscovery();
        } else {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("msg", "蓝牙未打开");
            jsonParams.put("code", -200);
            scanCallback.invoke(jsonParams);
        }
    }

    /**
     * 注册广播方法
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mWXSDKInstance.getContext().registerReceiver(mReceiver, filter);
    }

    @Override
    public void destroy() {
        // Unregistering comes before breaking the connection, so a missing registration, which is
        // caught below, does not stop the disconnect.
        try {
            mWXSDKInstance.getContext().unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            // receiver was never registered (no search started)
        }
        BluetoothUtils.breakConnect();
    }
}
