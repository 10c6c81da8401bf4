/*
 * Gson parses a JSON document into a top-level object (code, msg, count, diy, expand) with one
 * nested data record of parcel fields. Gson matches JSON keys to field names exactly, so the field
 * names, underscores included, must not change. The getters and setters only read and write the
 * fields. objectFromData on either class is the entry point, and nothing here checks the parsed
 * values.
 */
package com.selnovia.yagu.testplugin;

import com.google.gson.Gson;

import java.io.Serializable;

public class JDBackBean{

	/**
	 * A key missing from the JSON leaves an int field at 0 and a String field at null.
	 */
	private int code;
	private String msg;
	private int count;
	/**
	 * Filled from the nested data object; stays null when the key is absent or null.
	 */
	private  DataBean  data;
	private String diy;
	private String expand;

	/**
	 * Builds a new Gson on each call. Malformed JSON makes Gson throw JsonSyntaxException, and
	 * null or empty input returns null instead of a bean.
	 */
	public static JDBackBean objectFromData(String str) {

		return new Gson().fromJson(str, JDBackBean.class);
	}
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}



	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getDiy() {
		return diy;
	}

	public void setDiy(String diy) {
		this.diy = diy;
	}

	public String getExpand() {
		return expand;
	}

	public void setExpand(String expand) {
		this.expand = expand;
	}




	/**
	 * Only this nested class implements Serializable; the outer JDBackBean does not.
	 */
	public static class DataBean  implements Serializable {

		private String parcel_adddate;
		private String parcel_company;
		/**
		 * Object fields take whatever Gson's default mapping gives: null stays null, text becomes
		 * String, a number becomes Double (12 becomes 12.0), and a nested object becomes a map.
		 */
		private Object parcel_custid;
		private String parcel_d_address;
		private String parcel_d_city;
		private Object parcel_d_company;
		private String parcel_d_contact;
		private String parcel_d_mobile;
		private String parcel_d_province;
		private Object parcel_destRouteLabel;
		/**
		 * Kept as raw text; if the JSON holds an object instead of a string under this key,
		 * parsing fails.
		 */
		private String parcel_expressjson;
		/**
		 * int fields accept whole numbers and quoted digits such as "7"; a fractional value such
		 * as 3.5 makes Gson throw.
		 */
		private int parcel_factoryid;
		private String parcel_guid;
		private String parcel_hospital_guid;
		private Object parcel_inspectiondate;
		private int parcel_isdelete;
		private String parcel_j_address;
		private String parcel_j_city;
		private String parcel_j_contact;
		private String parcel_j_mobile;
		private String parcel_j_province;
		private String parcel_mailno;
		private String parcel_orderno;
		private int parcel_packagestatus;
		private int parcel_pay_method;
		private Object parcel_remark;
		private Object parcel_sendadate;
		private Object parcel_sendernumber;
		private Object parcel_sendstarttime;
		private String parcel_staff_guid;
		private Object parcel_temphospital_name;
		private Object parcel_tookadate;
		private Object parcel_twoDimensionCode;
		private int parcel_type;

		/**
		 * Parses a JSON string holding just the data object, without the outer code and msg
		 * wrapper.
		 */
		public static DataBean objectFromData(String str) {

			return new Gson().fromJson(str, DataBean.class);
		}

		/**
		 * Accessors follow a different order than the field list; each returns or stores the field
		 * as is, with no conversion.
		 */
		public String getParcel_guid() {
			return parcel_guid;
		}

		public void setParcel_guid(String parcel_guid) {
			this.parcel_guid = parcel_guid;
		}

		public int getParcel_factoryid() {
			return parcel_factoryid;
		}

		public void setParcel_factoryid(int parcel_factoryid) {
			this.parcel_factoryid = parcel_factoryid;
		}

		public Object getParcel_sendernumber() {
			return parcel_sendernumber;
		}

		public void setParcel_sendernumber(Object parcel_sendernumber) {
			this.parcel_sendernumber = parcel_sendernumber;
		}

		public String getParcel_orderno() {
			return parcel_orderno;
		}

		public void setParcel_orderno(String parcel_orderno) {
			this.parcel_orderno = parcel_orderno;
		}

		public String getParcel_mailno() {
			return parcel_mailno;
		}

		public void setParcel_mailno(String parcel_mailno) {
			this.parcel_mailno = parcel_mailno;
		}

		public String getParcel_adddate() {
			return parcel_adddate;
		}

		public void setParcel_adddate(String parcel_adddate) {
			this.parcel_adddate = parcel_adddate;
		}

		public Object getParcel_tookadate() {
			return parcel_tookadate;
		}

		public void setParcel_tookadate(Object parcel_tookadate) {
			this.parcel_tookadate = parcel_tookadate;
		}

		public Object getParcel_sendadate() {
			return parcel_sendadate;
		}

		public void setParcel_sendadate(Object parcel_sendadate) {
			this.parcel_sendadate = parcel_sendadate;
		}

		public Object getParcel_inspectiondate() {
			return parcel_inspectiondate;
		}

		public void setParcel_inspectiondate(Object parcel_inspectiondate) {
			this.parcel_inspectiondate = parcel_inspectiondate;
		}

		public String getParcel_j_province() {
			return parcel_j_province;
		}

		public void setParcel_j_province(String parcel_j_province) {
			this.parcel_j_province = parcel_j_province;
		}

		public String getParcel_j_city() {
			return parcel_j_city;
		}

		public void setParcel_j_city(String parcel_j_city) {
			this.parcel_j_city = parcel_j_city;
		}

		public String getParcel_j_address() {
			return parcel_j_address;
		}

		public void setParcel_j_address(String parcel_j_address) {
			this.parcel_j_address = parcel_j_address;
		}

		public String getParcel_j_contact() {
			return parcel_j_contact;
		}

		public void setParcel_j_contact(String parcel_j_contact) {
			this.parcel_j_contact = parcel_j_contact;
		}

		public String getParcel_j_mobile() {
			return parcel_j_mobile;
		}

		public void setParcel_j_mobile(String parcel_j_mobile) {
			this.parcel_j_mobile = parcel_j_mobile;
		}

		public String getParcel_d_province() {
			return parcel_d_province;
		}

		public void setParcel_d_province(String parcel_d_province) {
			this.parcel_d_province = parcel_d_province;
		}

		public String getParcel_d_city() {
			return parcel_d_city;
		}

		public void setParcel_d_city(String parcel_d_city) {
			this.parcel_d_city = parcel_d_city;
		}

		public String getParcel_d_address() {
			return parcel_d_address;
		}

		public void setParcel_d_address(String parcel_d_address) {
			this.parcel_d_address = parcel_d_address;
		}

		public String getParcel_d_contact() {
			return parcel_d_contact;
		}

		public void setParcel_d_contact(String parcel_d_contact) {
			this.parcel_d_contact = parcel_d_contact;
		}

		public String getParcel_d_mobile() {
			return parcel_d_mobile;
		}

		public void setParcel_d_mobile(String parcel_d_mobile) {
			this.parcel_d_mobile = parcel_d_mobile;
		}

		public int getParcel_packagestatus() {
			return parcel_packagestatus;
		}

		public void setParcel_packagestatus(int parcel_packagestatus) {
			this.parcel_packagestatus = parcel_packagestatus;
		}

		public String getParcel_hospital_guid() {
			return parcel_hospital_guid;
		}

		public void setParcel_hospital_guid(String parcel_hospital_guid) {
			this.parcel_hospital_guid = parcel_hospital_guid;
		}

		public Object getParcel_temphospital_name() {
			return parcel_temphospital_name;
		}

		public void setParcel_temphospital_name(Object parcel_temphospital_name) {
			this.parcel_temphospital_name = parcel_temphospital_name;
		}

		public String getParcel_staff_guid() {
			return parcel_staff_guid;
		}

		public void setParcel_staff_guid(String parcel_staff_guid) {
			this.parcel_staff_guid = parcel_staff_guid;
		}

		public Object getParcel_custid() {
			return parcel_custid;
		}

		public void setParcel_custid(Object parcel_custid) {
			this.parcel_custid = parcel_custid;
		}

		public int getParcel_pay_method() {
			return parcel_pay_method;
		}

		public void setParcel_pay_method(int parcel_pay_method) {
			this.parcel_pay_method = parcel_pay_method;
		}

		public Object getParcel_sendstarttime() {
			return parcel_sendstarttime;
		}

		public void setParcel_sendstarttime(Object parcel_sendstarttime) {
			this.parcel_sendstarttime = parcel_sendstarttime;
		}

		public int getParcel_isdelete() {
			return parcel_isdelete;
		}

		public void setParcel_isdelete(int parcel_isdelete) {
			this.parcel_isdelete = parcel_isdelete;
		}

		public int getParcel_type() {
			return parcel_type;
		}

		public void setParcel_type(int parcel_type) {
			this.parcel_type = parcel_type;
		}

		public String getParcel_company() {
			return parcel_company;
		}

		public void setParcel_company(String parcel_company) {
			this.parcel_company = parcel_company;
		}

		public Object getParcel_remark() {
			return parcel_remark;
		}

		public void setParcel_remark(Object parcel_remark) {
			this.parcel_remark = parcel_remark;
		}

		/**
		 * Like the other Object getters, this returns the raw Gson value, so callers must check
		 * its type before casting.
		 */
		public Object getParcel_twoDimensionCode() {
			return parcel_twoDimensionCode;
		}

		public void setParcel_twoDimensionCode(Object parcel_twoDimensionCode) {
			this.parcel_twoDimensionCode = parcel_twoDimensionCode;
		}

		public Object getParcel_destRouteLabel() {
			return parcel_destRouteLabel;
		}

		public void setParcel_destRouteLabel(Object parcel_destRouteLabel) {
			this.parcel_destRouteLabel = parcel_destRouteLabel;
		}

		public String getParcel_expressjson() {
			return parcel_expressjson;
		}

		/**
		 * Stores the string unchanged; nothing in this class parses it.
		 */
		public void setParcel_expressjson(String parcel_expressjson) {
			this.parcel_expressjson = parcel_expressjson;
		}

		public Object getParcel_d_company() {
			return parcel_d_company;
		}

		/**
		 * Any Object may be set here, but only values Gson can map back round-trip through JSON.
		 */
		public void setParcel_d_company(Object parcel_d_company) {
			this.parcel_d_company = parcel_d_company;
		}
	}
}
