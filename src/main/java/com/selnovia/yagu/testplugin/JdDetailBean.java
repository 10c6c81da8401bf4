/*
 * Carries sixteen string fields read from a waybill-style JSON record. By name, they cover source
 * and target sort center ids, names and trolley codes; a site id, name and type; an aging code and
 * name; a slide number, a road and a source cross code; and two hide flags. objectFromData builds
 * an instance from JSON text with Gson, which maps JSON keys onto these field names by reflection.
 * The getters and setters only read and write the fields, with no checks or conversion.
 */
package com.selnovia.yagu.testplugin;

import com.google.gson.Gson;

/**
 * 快递单详情
 */
public class JdDetailBean {

    /**
     * Gson matches JSON keys to these field names exactly. If a field is renamed and the key is
     * not, that field stays null after parsing. JSON keys with no matching field are ignored.
     */
    private String slideNo;
    private String sourceTabletrolleyCode;
    private String sourceCrossCode;
    private String aging;
    private String sourceSortCenterName;
    /**
     * The hide flags are Strings, not booleans. Gson turns a JSON true into the text "true" and a
     * number 1 into "1", so callers compare text; a missing key leaves null.
     */
    private String isHideName;
    private String siteName;
    /**
     * A numeric JSON id such as 42 arrives as the text "42", and no range or format check is
     * applied.
     */
    private String siteId;
    private String targetSortCenterName;
    private String isHideContractNumbers;
    private String agingName;
    private String targetTabletrolleyCode;
    private String siteType;
    private String sourceSortCenterId;
    private String targetSortCenterId;
    private String road;

    public static JdDetailBean objectFromData(String str) {

        // A new Gson is built on each call. Null or empty input yields null rather than an object.
        // Malformed JSON throws Gson's JsonSyntaxException to the caller, because nothing here
        // catches it.
        return new Gson().fromJson(str, JdDetailBean.class);
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getSlideNo() {
        return slideNo;
    }

    public void setSlideNo(String slideNo) {
        this.slideNo = slideNo;
    }

    public String getSourceSortCenterId() {
        return sourceSortCenterId;
    }

    public void setSourceSortCenterId(String sourceSortCenterId) {
        this.sourceSortCenterId = sourceSortCenterId;
    }

    public String getSourceSortCenterName() {
        return sourceSortCenterName;
    }

    public void setSourceSortCenterName(String sourceSortCenterName) {
        this.sourceSortCenterName = sourceSortCenterName;
    }

    public String getSourceCrossCode() {
        return sourceCrossCode;
    }

    public void setSourceCrossCode(String sourceCrossCode) {
        this.sourceCrossCode = sourceCrossCode;
    }

    public String getSourceTabletrolleyCode() {
        return sourceTabletrolleyCode;
    }

    public void setSourceTabletrolleyCode(String sourceTabletrolleyCode) {
        this.sourceTabletrolleyCode = sourceTabletrolleyCode;
    }

    public String getTargetSortCenterId() {
        return targetSortCenterId;
    }

    public void setTargetSortCenterId(String targetSortCenterId) {
        this.targetSortCenterId = targetSortCenterId;
    }

    public String getTargetSortCenterName() {
        return targetSortCenterName;
    }

    public void setTargetSortCenterName(String targetSortCenterName) {
        this.targetSortCenterName = targetSortCenterName;
    }

    public String getTargetTabletrolleyCode() {
        return targetTabletrolleyCode;
    }

    public void setTargetTabletrolleyCode(String targetTabletrolleyCode) {
        this.targetTabletrolleyCode = targetTabletrolleyCode;
    }

    public String getAging() {
        return aging;
    }

    public void setAging(String aging) {
        this.aging = aging;
    }

    public String getAgingName() {
        return agingName;
    }

    public void setAgingName(String agingName) {
        this.agingName = agingName;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public String getIsHideName() {
        return isHideName;
    }

    public void setIsHideName(String isHideName) {
        this.isHideName = isHideName;
    }

    public String getIsHideContractNumbers() {
        return isHideContractNumbers;
    }

    public void setIsHideContractNumbers(String isHideContractNumbers) {
        this.isHideContractNumbers = isHideContractNumbers;
    }
}
