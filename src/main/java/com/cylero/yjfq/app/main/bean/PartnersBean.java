/*
 * Holds one partner loan product as sent by the backend, plus the client-only isDivision flag that
 * controls grouping in the home list. Amounts, day counts and the monthly rate are all kept as
 * strings. PartnersAdapter prints them as received, and nothing here validates or converts them.
 * Field names follow the backend's underscore style, and the getters and setters mirror them.
 */
package com.cylero.yjfq.app.main.bean;

public class PartnersBean {

    private String  product_month_rate;	//	月利率
    private String product_apply_info; //申请条件
    private String product_join_url; //产品路径
    /**
     * Relative path; PartnersAdapter puts ApiModule.baseUrl() in front of it to load the icon.
     */
    private String  product_icon_path;	//	产品商标路径
    /**
     * Shown together with product_max_day as a min-max range followed by 天.
     */
    private  String product_min_day;	//	最低借款天数
    private String  product_detail;	//	产品描述
    /**
     * Shown together with product_max_amount as a min-max range followed by 元.
     */
    private  String    product_min_amount;	//	最低借款额度
    private  String product_order;
    private  String  product_max_day;	//	最大借款天数
    private String id;
    private String  product_name;	//	产品名称
    private String  product_max_amount;	//	最大借款额度
    /**
     * The default false gives a row the top-only background with no gap. True gives the fully
     * rounded background and a 10 dp top margin in PartnersAdapter.
     */
    private  boolean isDivision = false ;

    public String getProduct_month_rate() {
        return product_month_rate;
    }

    public void setProduct_month_rate(String product_month_rate) {
        this.product_month_rate = product_month_rate;
    }

    public String getProduct_apply_info() {
        return product_apply_info;
    }

    public void setProduct_apply_info(String product_apply_info) {
        this.product_apply_info = product_apply_info;
    }

    public String getProduct_join_url() {
        return product_join_url;
    }

    public void setProduct_join_url(String product_join_url) {
        this.product_join_url = product_join_url;
    }

    public String getProduct_icon_path() {
        return product_icon_path;
    }

    public void setProduct_icon_path(String product_icon_path) {
        this.product_icon_path = product_icon_path;
    }

    public String getProduct_min_day() {
        return product_min_day;
    }

    public void setProduct_min_day(String product_min_day) {
        this.product_min_day = product_min_day;
    }

    public String getProduct_detail() {
        return product_detail;
    }

    public void setProduct_detail(String product_detail) {
        this.product_detail = product_detail;
    }

    public String getProduct_min_amount() {
        return product_min_amount;
    }

    public void setProduct_min_amount(String product_min_amount) {
        this.product_min_amount = product_min_amount;
    }

    public String getProduct_order() {
        return product_order;
    }

    public void setProduct_order(String product_order) {
        this.product_order = product_order;
    }

    public String getProduct_max_day() {
        return product_max_day;
    }

    public void setProduct_max_day(String product_max_day) {
        this.product_max_day = product_max_day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_max_amount() {
        return product_max_amount;
    }

    public void setProduct_max_amount(String product_max_amount) {
        this.product_max_amount = product_max_amount;
    }
    /**
     * Accessors are named isDivision and setDivision under the boolean bean naming rule, not after
     * the field name.
     */
    public boolean isDivision() {
        return isDivision;
    }

    public void setDivision(boolean division) {
        isDivision = division;
    }
}
