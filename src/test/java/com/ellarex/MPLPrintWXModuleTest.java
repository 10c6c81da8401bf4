/*
 * Drives MPLPrintWXModule, created by name after PhoneHookProxy registers it, against
 * Robolectric's Bluetooth shadows and checks the JSON answer each method hands its callback. Every
 * answer lands in the shared answers list, so tests read the newest through last() and wait for
 * the threaded connect answer with awaitAnswerAfter. setUp leaves Bluetooth on and grants nothing,
 * so tests that need Bluetooth off or the scan permissions arrange that themselves.
 */
package com.ellarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnovia.yagu.testplugin.PhoneHookProxy;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Each job through MPLPrintWXModule as PhoneHookProxy registers it; Robolectric's Bluetooth
 * shadows play the adapter and the printer.
 */
@RunWith(RobolectricTestRunner.class)
public class MPLPrintWXModuleTest {
    /**
     * The permissions bluetoothList needs before it starts discovery; tests grant all three up
     * front or pass grant results in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final String PRINTER = "00:11:22:33:44:55";

    /**
     * Every answer given to callback, in arrival order; synchronizedList puts each append and size
     * read under one lock.
     */
    private final List<JSONObject> answers = Collections.synchronizedList(new ArrayList<>());
    private final JSCallback callback = recordingInto(answers);
    private Activity activity;
    private BluetoothAdapter adapter;
    private MPLPrintWXModule module;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the hook as the host does at app start; createModule below throws WXException
        // unless this registered the name.
        new PhoneHookProxy().onCreate(activity.getApplication());
        module = (MPLPrintWXModule) WXSDKEngine.createModule("MPLPrintWXModule", new WXSDKInstance(activity));
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter switches at once, so each test begins with Bluetooth on.
        adapter.enable();
    }

    @After
    public void tearDown() {
        // destroyUnregistersTheScanAndClosesTheConnection has already called destroy once, so this
        // second call must not fail.
        module.destroy();
    }

    /**
     * Both methods append, so a callback kept alive for several scan answers records each one; an
     * answer that is not a JSONObject throws ClassCastException.
     */
    private static JSCallback recordingInto(List<JSONObject> list) {
        return new JSCallback() {
            @Override
            public void invoke(Object data) {
                list.add((JSONObject) data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                list.add((JSONObject) data);
            }
        };
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been answered yet.
     */
    private JSONObject last() {
        return answers.get(answers.size() - 1);
    }

    private static JSONObject args(String key, String value) {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return json;
    }

    private BluetoothDevice device(String address, String name, int majorClass) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // BluetoothClass is built by reflection through its int constructor, here given the major
        // device class.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, majorClass)));
        return device;
    }

    private void broadcast(Intent intent) {
        activity.sendBroadcast(intent);
        // Idling delivers the broadcast to the module's receiver before the caller's next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void found(BluetoothDevice device) {
        broadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    // bluetoothConnect answers from its worker thread through the UI thread.
    private JSONObject connect(String address) throws InterruptedException {
        int before = answers.size();
        module.bluetoothConnect(args("btAddress", address), callback);
        return awaitAnswerAfter(before);
    }

    private JSONObject awaitAnswerAfter(int before) throws InterruptedException {
        // At most 500 passes of 10 ms, about 5 s, each running main-looper tasks so a posted
        // answer can arrive; with none it returns the previous last answer and the caller's
        // assertion fails instead of hanging.
        for (int i = 0; i < 500 && answers.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return last();
    }

    private BluetoothSocket printerSocket() throws IOException {
        // The tests close this socket or read its output sink as the one the module connects
        // through for PRINTER.
        return adapter.getRemoteDevice(PRINTER).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
    }

    @Test
    public void isSupportAndIsOpenReportTheAdapter() {
        module.isSupport(callback);
        assertEquals(true, last().get("status"));
        module.isOpen(callback);
        assertEquals(true, last().get("status"));
    }

    @Test
    public void openBTAndCloseBTSwitchTheAdapter() {
        // Closed first because setUp left the adapter on; each call answers status true and the
        // adapter state follows at once.
        module.closeBT(callback);
        assertEquals(true, last().get("status"));
        assertFalse(adapter.isEnabled());
        module.openBT(callback);
        assertEquals(true, last().get("status"));
        assertTrue(adapter.isEnabled());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bluetoothListReportsFoundPrintersOnly() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        module.bluetoothList(new JSONObject(), callback);
        assertTrue(adapter.isDiscovering());

        found(device(PRINTER, "Printer A", BluetoothClass.Device.Major.IMAGING));
        found(device("00:11:22:33:44:66", null, BluetoothClass.Device.Major.IMAGING));
        found(device("00:11:22:33:44:77", "Phone", BluetoothClass.Device.Major.PHONE));
        // One code-2 answer per found broadcast, three here.
        assertEquals(3, answers.size());
        assertEquals(2, last().get("code"));
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));

        // On discovery finished the answer has code 0 and only the two imaging devices remain, the
        // nameless one listed as UnKnown.
        assertEquals(0, last().get("code"));
        List<String> names = new ArrayList<>();
        // Here list holds PrintBT objects, whereas listBondedBT answers JSON text.
        for (PrintBT printBT : (Collection<PrintBT>) last().get("list")) {
            names.add(printBT.getBtName());
        }
        Collections.sort(names);
        assertEquals(List.of("Printer A", "UnKnown"), names);
    }

    @Test
    public void bluetoothListAsksForPermissionsAndScansOnceAllAreGranted() {
        module.bluetoothList(new JSONObject(), callback);
        // Without the permissions the call requests them under PERMISSION_CODE_FIRST and does not
        // scan.
        assertEquals(MPLPrintWXModule.PERMISSION_CODE_FIRST, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(adapter.isDiscovering());

        int denied = PackageManager.PERMISSION_DENIED;
        // One grant and two denials: no scan, just one toast asking for the permissions by hand.
        module.onRequestPermissionsResult(MPLPrintWXModule.PERMISSION_CODE_FIRST, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, denied, denied});
        assertFalse(adapter.isDiscovering());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("请手动打开该应用需要的权限", ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // new int[3] is all zeros, that is three PERMISSION_GRANTED, but request code 19 is not
        // the module's, so nothing starts.
        module.onRequestPermissionsResult(19, PERMISSIONS, new int[3]);
        assertFalse(adapter.isDiscovering());
        // The same all-granted result under PERMISSION_CODE_FIRST starts discovery without a
        // second toast.
        module.onRequestPermissionsResult(MPLPrintWXModule.PERMISSION_CODE_FIRST, PERMISSIONS, new int[3]);
        assertTrue(adapter.isDiscovering());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void scanAndConnectAnswerTheirOwnCallbacksWhenOtherCallsComeBetween() throws Exception {
        List<JSONObject> other = new ArrayList<>();
        JSCallback otherCallback = recordingInto(other);
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        module.bluetoothList(new JSONObject(), callback);
        module.isOpen(otherCallback);
        found(device(PRINTER, "Printer A", BluetoothClass.Device.Major.IMAGING));
        assertEquals(2, last().get("code"));

        module.bluetoothConnect(args("btAddress", PRINTER), callback);
        module.isOpen(otherCallback);
        // answers holds only the one code-2 scan answer before the connect, so waiting past size 1
        // yields the connect result, not the interleaved isOpen answers.
        assertEquals("连接成功", awaitAnswerAfter(1).get("msg"));
        assertEquals(2, other.size());
    }

    @Test
    public void stopSearchEndsDiscovery() {
        adapter.startDiscovery();
        module.stopSearch(callback);
        assertEquals(true, last().get("state"));
        assertFalse(adapter.isDiscovering());
    }

    @Test
    public void listBondedBTGivesPairedPrintersAsJsonText() {
        shadowOf(adapter).setBondedDevices(Collections.singleton(device(PRINTER, "Printer A", BluetoothClass.Device.Major.IMAGING)));
        module.listBondedBT(callback);
        // list arrives as a JSON string, so it is parsed before its entries are checked.
        JSONArray list = JSON.parseArray(last().getString("list"));
        assertEquals(1, list.size());
        assertEquals(PRINTER, list.getJSONObject(0).getString("btAddress"));
        assertEquals("已配对", list.getJSONObject(0).getString("status"));

        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        module.listBondedBT(callback);
        // No bonded devices gives the text [] as list.
        assertEquals("[]", last().get("list"));
    }

    @Test
    public void everyAdapterJobAnswersMinus200WhenBluetoothIsOff() throws InterruptedException {
        adapter.disable();
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        module.bluetoothList(new JSONObject(), callback);
        module.listBondedBT(callback);
        module.bluetoothPrint(args("content", "x"), callback);
        // connect() waits for the threaded answer, so the count of 4 includes it.
        connect(PRINTER);
        assertEquals(4, answers.size());
        for (JSONObject answer : answers) {
            assertEquals(-200, answer.get("code"));
            assertEquals("蓝牙未打开", answer.get("msg"));
        }
        assertFalse(adapter.isDiscovering());
    }

    @Test
    public void bluetoothConnectConnectsAndBreakConnectCloses() throws Exception {
        JSONObject answer = connect(PRINTER);
        // Here code is the boolean true, while other jobs answer numeric codes.
        assertEquals(true, answer.get("code"));
        assertEquals("连接成功", answer.get("msg"));
        module.bluetoothConnectState(new JSONObject(), callback);
        assertEquals(true, last().get("state"));

        module.breakConnect(callback);
        assertEquals(true, last().get("status"));
        module.bluetoothConnectState(new JSONObject(), callback);
        assertEquals(false, last().get("state"));
    }

    @Test
    public void destroyUnregistersTheScanAndClosesTheConnection() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        module.bluetoothList(new JSONObject(), callback);
        connect(PRINTER);
        module.destroy();
        int before = answers.size();
        broadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // With the receiver unregistered by destroy, the finish broadcast adds no answer.
        assertEquals(before, answers.size());
        module.bluetoothConnectState(new JSONObject(), callback);
        assertEquals(false, last().get("state"));
    }

    @Test
    public void bluetoothConnectReportsBadAddressesAndFailedConnections() throws Exception {
        module.bluetoothConnect(args("btAddress", ""), callback);
        // An empty address is refused at once, so last() is read without waiting; the malformed
        // address goes through connect() and also gives -100.
        assertEquals(-100, last().get("code"));
        assertEquals("蓝牙地址不能为空", last().get("msg"));
        assertEquals(-100, connect("not a mac").get("code"));

        // The shadow's socket refuses to connect once it was closed.
        printerSocket().close();
        JSONObject answer = connect(PRINTER);
        // A failed connect answers code false and leaves the connection state false.
        assertEquals(false, answer.get("code"));
        assertEquals("连接异常", answer.get("msg"));
        module.bluetoothConnectState(new JSONObject(), callback);
        assertEquals(false, last().get("state"));
    }

    @Test
    public void bluetoothPrintSendsTheContentInItsCharset() throws Exception {
        connect(PRINTER);
        InputStream printer = shadowOf(printerSocket()).getOutputStreamSink();
        JSONObject json = args("content", "打印测试");
        json.put("charset", "UTF-8");
        module.bluetoothPrint(json, callback);
        assertEquals(0, last().get("code"));
        assertTrue(last().getString("msg").contains("指令已发送"));
        // available() counts only the bytes written so far, so each read drains exactly one
        // print's output before the next print.
        assertEquals("打印测试", new String(printer.readNBytes(printer.available()), "UTF-8"));

        module.bluetoothPrint(args("content", "打印测试"), callback);
        // Without charset the content goes out as GBK, shown by decoding this second write as GBK.
        assertEquals("打印测试", new String(printer.readNBytes(printer.available()), "GBK"));
    }

    @Test
    public void bluetoothPrintFailsWithoutConnectionOrWithAnUnknownCharset() throws Exception {
        module.bluetoothPrint(args("content", "x"), callback);
        assertEquals(-200, last().get("code"));
        assertEquals("打印机未连接", last().get("msg"));

        connect(PRINTER);
        JSONObject json = args("content", "x");
        json.put("charset", "NO-SUCH-CHARSET");
        module.bluetoothPrint(json, callback);
        assertEquals(-200, last().get("code"));
        // An unknown charset also answers -200, with the charset name in the message.
        assertTrue(last().getString("msg").contains("NO-SUCH-CHARSET"));
    }
}
