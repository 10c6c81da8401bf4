/*
 * Wraps the default BluetoothAdapter for on/off checks and keeps one RFCOMM printer socket in a
 * static field. btConnect sets the field only after a successful connect, isConnect and print read
 * it, and breakConnect closes and clears it. The adapter switch methods answer false when the
 * device has no adapter. print returns the not-connected message unless a connect succeeded first.
 */
package com.ellarex;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 蓝牙工具: 适配器开关, 打印机连接与打印. One printer connection is kept at a time.
 */
public class BluetoothUtils {
    // 串口服务 (SPP)
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Shared by every caller of the class; null until the first successful btConnect and again
     * after a successful breakConnect.
     */
    private static BluetoothSocket socket;

    public static boolean isSupport() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean openBT() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // enable() only starts switching the adapter on, so the adapter may still be off when this
        // returns true.
        return adapter != null && adapter.enable();
    }

    public static boolean closeBT() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.disable();
    }

    /**
     * Connects to the printer at address and keeps the socket. An address that is no MAC throws
     * IllegalArgumentException.
     */
    public static boolean btConnect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // 搜索会拖慢连接
        adapter.cancelDiscovery();
        // Declared outside the try so the catch can close a socket that was created but then
        // failed to connect.
        BluetoothSocket btSocket = null;
        try {
            btSocket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            btSocket.connect();
            // Stored only after connect() returns, so a failed attempt leaves the previous value
            // of socket untouched.
            socket = btSocket;
            return true;
        } catch (IOException e) {
            if (btSocket != null) {
                try {
                    btSocket.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        }
    }

    public static boolean isConnect() {
        return socket != null && socket.isConnected();
    }

    /**
     * 断开连接, 返回之后是否已无连接
     */
    public static boolean breakConnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // If close throws, socket stays set and false is returned; after a successful
                // close it is cleared, so isConnect then reports false.
                return false;
            }
            socket = null;
        }
        return true;
    }

    /**
     * 发送打印内容; 成功时返回的信息含 "指令已发送"
     */
    public static String print(String content, String charset) {
        if (!isConnect()) {
            return "打印机未连接";
        }
        try {
            OutputStream out = socket.getOutputStream();
            // An unknown charset name ends in the UnsupportedEncodingException branch, which
            // echoes the name in its message.
            out.write(content.getBytes(charset));
            out.flush();
            return "指令已发送";
        } catch (UnsupportedEncodingException e) {
            return "不支持的字符集: " + charset;
        } catch (IOException e) {
            return "发送失败: " + e.getMessage();
        }
    }
}
