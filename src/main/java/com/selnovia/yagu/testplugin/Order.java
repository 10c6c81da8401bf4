/*
 * Holds one order record as plain fields with getters and setters, suited to reflective JSON
 * mapping such as Gson in JsonUtil. Nothing here validates, derives or links values. ordernumber,
 * orderguid, guid and the orderassociation_ fields with similar names are independent and are
 * never copied or compared. Field names use underscores and no serialization annotations, so each
 * name must equal its JSON key exactly.
 */
package com.selnovia.yagu.testplugin;

/**
 * Only the implicit no-argument constructor exists, which reflective deserializers can use before
 * filling fields one by one.
 */
public class Order {
    /**
     * Each field's name is its JSON key, so renaming one silently drops that value on parsing
     * unless the key changes as well.
     */
    private String guid;
    private String ordernumber;//订单编号
    private String hsname;
    private String orderguid;
    private String doctor_name;
    private String hospital_name;
    /**
     * Stored as a String. Under Gson, a JSON string here stays unparsed text, while a JSON object
     * or array in this position fails to deserialize. Any nested content must be parsed separately
     * by the caller.
     */
    private String orderassociation_attachedfilejson;
    private String orderassociation_boxnumber;
    private String orderassociation_designrequirements;
    /**
     * Times are kept as Strings in whatever format the source supplies. No date parsing or
     * ordering happens here, so comparisons must parse them first.
     */
    private String orderassociation_expecteddeliverytime;
    /**
     * This is a primitive int, so a missing value reads as 0 instead of null. A caller cannot tell
     * an absent factory id from an actual 0.
     */
    private int orderassociation_factoryid;
    private String orderassociation_guid;
    /**
     * As with the factory id, an absent value reads as 0. Only the numbers given by the source
     * have any meaning, and no range is enforced.
     */
    private int orderassociation_istrystate;
    private String orderassociation_ordernumber;
    private String orderassociation_patient;
    private String orderassociation_receivemodeltime;
    private String orderassociation_remark;
    /**
     * Like the attached-file field, this holds text, not a parsed structure. It is independent of
     * the detailtext field below and is not built from it.
     */
    private String orderassociation_orderassociationproductdetailjson;
    /**
     * A single String with no parsing or splitting here, whatever positions or format it lists.
     */
    private String orderassociation_producttotaltoothposition;
    private String orderassociation_orderassociationproductdetailtext;
    private String  staff_name;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getHsname() {
        return hsname;
    }

    public void setHsname(String hsname) {
        this.hsname = hsname;
    }

    public String getOrderguid() {
        return orderguid;
    }

    public void setOrderguid(String orderguid) {
        this.orderguid = orderguid;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getOrderassociation_attachedfilejson() {
        return orderassociation_attachedfilejson;
    }

    public void setOrderassociation_attachedfilejson(String orderassociation_attachedfilejson) {
        this.orderassociation_attachedfilejson = orderassociation_attachedfilejson;
    }

    public String getOrderassociation_boxnumber() {
        return orderassociation_boxnumber;
    }

    public void setOrderassociation_boxnumber(String orderassociation_boxnumber) {
        this.orderassociation_boxnumber = orderassociation_boxnumber;
    }

    public String getOrderassociation_designrequirements() {
        return orderassociation_designrequirements;
    }

    public void setOrderassociation_designrequirements(String orderassociation_designrequirements) {
        this.orderassociation_designrequirements = orderassociation_designrequirements;
    }

    public String getOrderassociation_expecteddeliverytime() {
        return orderassociation_expecteddeliverytime;
    }

    public void setOrderassociation_expecteddeliverytime(String orderassociation_expecteddeliverytime) {
        this.orderassociation_expecteddeliverytime = orderassociation_expecteddeliverytime;
    }

    public String getOrderassociation_orderassociationproductdetailjson() {
        return orderassociation_orderassociationproductdetailjson;
    }

    public void setOrderassociation_orderassociationproductdetailjson(String orderassociation_orderassociationproductdetailjson) {
        this.orderassociation_orderassociationproductdetailjson = orderassociation_orderassociationproductdetailjson;
    }

    /**
     * Returns 0 when the field was never set or was missing from the parsed JSON.
     */
    public int getOrderassociation_factoryid() {
        return orderassociation_factoryid;
    }

    public void setOrderassociation_factoryid(int orderassociation_factoryid) {
        this.orderassociation_factoryid = orderassociation_factoryid;
    }

    public String getOrderassociation_guid() {
        return orderassociation_guid;
    }

    public void setOrderassociation_guid(String orderassociation_guid) {
        this.orderassociation_guid = orderassociation_guid;
    }

    /**
     * Returns 0 when unset, for the same reason as the factory id.
     */
    public int getOrderassociation_istrystate() {
        return orderassociation_istrystate;
    }

    public void setOrderassociation_istrystate(int orderassociation_istrystate) {
        this.orderassociation_istrystate = orderassociation_istrystate;
    }

    public String getOrderassociation_ordernumber() {
        return orderassociation_ordernumber;
    }

    public void setOrderassociation_ordernumber(String orderassociation_ordernumber) {
        this.orderassociation_ordernumber = orderassociation_ordernumber;
    }

    public String getOrderassociation_patient() {
        return orderassociation_patient;
    }

    public void setOrderassociation_patient(String orderassociation_patient) {
        this.orderassociation_patient = orderassociation_patient;
    }

    public String getOrderassociation_receivemodeltime() {
        return orderassociation_receivemodeltime;
    }

    public void setOrderassociation_receivemodeltime(String orderassociation_receivemodeltime) {
        this.orderassociation_receivemodeltime = orderassociation_receivemodeltime;
    }

    public String getOrderassociation_remark() {
        return orderassociation_remark;
    }

    public void setOrderassociation_remark(String orderassociation_remark) {
        this.orderassociation_remark = orderassociation_remark;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getOrderassociation_producttotaltoothposition() {
        return orderassociation_producttotaltoothposition;
    }

    public void setOrderassociation_producttotaltoothposition(String orderassociation_producttotaltoothposition) {
        this.orderassociation_producttotaltoothposition = orderassociation_producttotaltoothposition;
    }

    public String getOrderassociation_orderassociationproductdetailtext() {
        return orderassociation_orderassociationproductdetailtext;
    }

    public void setOrderassociation_orderassociationproductdetailtext(String orderassociation_orderassociationproductdetailtext) {
        this.orderassociation_orderassociationproductdetailtext = orderassociation_orderassociationproductdetailtext;
    }
}
