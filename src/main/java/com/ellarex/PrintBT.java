/*
 * Plain holder for one printer row: a name, an address and a status string, each read and written
 * through its getter and setter without checks.
 */
package com.ellarex;

/**
 * 打印机: 搜索结果和已配对列表中的一行
 */
public class PrintBT {
    private String btName;
    private String btAddress;
    private String status;

    public String getBtName() {
        return btName;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public String getBtAddress() {
        return btAddress;
    }

    public void setBtAddress(String btAddress) {
        this.btAddress = btAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
