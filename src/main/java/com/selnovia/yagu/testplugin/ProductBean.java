/*
 * Holds one product line, a name and a quantity in each of two field pairs, one short-named and
 * one orderdetail_-prefixed. Gson fills them by field name.
 */
package com.selnovia.yagu.testplugin;

public class ProductBean {

    /**
     * cpmc : 腭板1
     * cpsl : 1.0
     * orderdetail_product_name : 腭板1
     * orderdetail_quantity : 1.0
     */

    private String cpmc;
    /**
     * The quantities are boxed Doubles, so an absent value stays null rather than 0.0, and a value
     * like 1.5 is kept. Unboxing a null quantity throws NullPointerException.
     */
    private Double cpsl;
    private String orderdetail_product_name;
    private Double orderdetail_quantity;

    public String getCpmc() {
        return cpmc;
    }

    public void setCpmc(String cpmc) {
        this.cpmc = cpmc;
    }

    public Double getCpsl() {
        return cpsl;
    }

    public void setCpsl(Double cpsl) {
        this.cpsl = cpsl;
    }

    public String getOrderdetail_product_name() {
        return orderdetail_product_name;
    }

    public void setOrderdetail_product_name(String orderdetail_product_name) {
        this.orderdetail_product_name = orderdetail_product_name;
    }

    public Double getOrderdetail_quantity() {
        return orderdetail_quantity;
    }

    public void setOrderdetail_quantity(Double orderdetail_quantity) {
        this.orderdetail_quantity = orderdetail_quantity;
    }
}
