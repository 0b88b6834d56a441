/*
 * Wraps one page of partner products returned by getPartners, together with the paging numbers the
 * server reports for that page.
 */
package com.cylero.yjfq.app.main.bean;

import java.util.List;

public class PartnersPageBean {

    private  int total_pager;
    private  int count;
    private  int pager_index;
    /**
     * Products for the page numbered by pager_index; PartnersAdapter renders each PartnersBean
     * here as one row.
     */
    private List<PartnersBean> list;


    public int getTotal_pager() {
        return total_pager;
    }

    public void setTotal_pager(int total_pager) {
        this.total_pager = total_pager;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPager_index() {
        return pager_index;
    }

    public void setPager_index(int pager_index) {
        this.pager_index = pager_index;
    }

    public  List<PartnersBean> getList() {
        return  list;
    }

    public void setList( List<PartnersBean> list) {
        this.list = list;
    }
}
