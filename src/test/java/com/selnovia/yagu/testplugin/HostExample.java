/*
 * Plays the uni-app host end to end under Robolectric: runs PhoneHookProxy, creates modules by
 * their registered names, stages a phone with Bluetooth off, one bonded printer and one printer in
 * range, then calls the module's methods in a realistic order. Each callback comes from script(),
 * which prints the answer and stores it in lastAnswer; the only wait is for the connect answer,
 * which arrives through the main looper. Nothing is asserted, so the run shows behaviour rather
 * than checking it.
 */
package com.selnovia.yagu.testplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellarex.MPLPrintWXModule;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

/**
 * The start: does the uni-app host's part, under Robolectric as the phone, and prints each answer
 * the plug-in gives script code. Run: mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Newest answer from any script callback; set back to null before the connect so the wait loop
     * sees only that answer.
     */
    private Object lastAnswer;

    // A script callback that prints what it gets.
    private JSCallback script(final String call) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                lastAnswer = data;
                System.out.println(call + " -> " + JSON.toJSONString(data));
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                // Delegating prints answers sent with keep-alive, such as scan answers, the same
                // way.
                invoke(data);
            }
        };
    }

    private static void idle() {
        // Runs tasks posted to the main looper, where broadcasts are delivered and the connect
        // answer is posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BluetoothDevice printer(BluetoothAdapter adapter, String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.IMAGING)));
        return device;
    }

    @Test
    public void run() throws Exception {
        // App start: the host calls the hook, then creates modules by their registered names.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new PhoneHookProxy().onCreate(activity.getApplication());
        WXSDKInstance instance = new WXSDKInstance(activity);
        // Prints the class the host gets for the name TestModule; an unregistered name would throw
        // WXException here.
        System.out.println("TestModule -> " + WXSDKEngine.createModule("TestModule", instance).getClass().getName());
        MPLPrintWXModule module = (MPLPrintWXModule) WXSDKEngine.createModule("MPLPrintWXModule", instance);

        // The phone: Bluetooth off, one paired printer, one more printer in range.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth starts off so openBT has something to switch on.
        adapter.disable();
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer(adapter, "00:11:22:33:44:01", "Paired Printer")));
        // Not bonded: this printer shows up only through the found broadcast below.
        BluetoothDevice nearby = printer(adapter, "00:11:22:33:44:02", "MPL Printer");

        module.isSupport(script("isSupport"));
        module.openBT(script("openBT"));
        module.isOpen(script("isOpen"));
        module.listBondedBT(script("listBondedBT"));

        module.bluetoothList(new JSONObject(), script("bluetoothList"));
        // No permissions are granted yet, so bluetoothList asked for them; granting exactly those
        // and forwarding an all-zero, that is all-granted, result under its request code starts
        // the scan.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("permission request " + request.requestCode + " -> " + Arrays.toString(request.requestedPermissions));
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        module.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, nearby));
        // Each broadcast is followed by idle() so the module's receiver handles it before the next
        // step.
        idle();
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        module.stopSearch(script("stopSearch"));

        JSONObject noAddress = new JSONObject();
        noAddress.put("btAddress", "");
        module.bluetoothConnect(noAddress, script("bluetoothConnect (empty btAddress)"));
        JSONObject connect = new JSONObject();
        String btAddress = nearby.getAddress();
        connect.put("btAddress", btAddress);
        lastAnswer = null;
        module.bluetoothConnect(connect, script("bluetoothConnect " + btAddress));
        // At most 500 passes of 10 ms; if no answer comes the run goes on and the state and print
        // answers show the failure.
        for (int i = 0; i < 500 && lastAnswer == null; i++) {
            Thread.sleep(10);
            idle();
        }
        module.bluetoothConnectState(new JSONObject(), script("bluetoothConnectState"));

        JSONObject print = new JSONObject();
        print.put("content", "打印测试 MPL\n");
        print.put("charset", "GBK");
        module.bluetoothPrint(print, script("bluetoothPrint"));
        InputStream received = shadowOf(nearby.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        // The shadow hands back the socket for this device and UUID that the module wrote to; trim
        // drops the trailing newline of the content.
        System.out.println("printer received (GBK) -> " + new String(received.readNBytes(received.available()), "GBK").trim());

        // The connection is broken before Bluetooth is switched off, and destroy comes last.
        module.breakConnect(script("breakConnect"));
        module.closeBT(script("closeBT"));
        module.destroy();
        System.out.println("destroy -> done");
    }
}
