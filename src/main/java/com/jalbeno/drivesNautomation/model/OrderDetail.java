/*
 * Mutable record for one order: date, number, status and item count as strings, plus the list of
 * Products lines it contains; Product keeps a list of these.
 */
package com.jalbeno.drivesNautomation.model;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetail implements Serializable {
    private String orderDate;
    private String orderNumber;
    private String status;
    /**
     * Held as a string, so it is never checked against the size of order_detail_list, and the two
     * can disagree.
     */
    private String totalItems;
    /**
     * Serializing an OrderDetail also writes this list and each of its elements.
     */
    private ArrayList<Products> order_detail_list;

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public ArrayList<Products> getOrder_detail_list() {
        return order_detail_list;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrder_detail_list(ArrayList<Products> order_detail_list) {
        this.order_detail_list = order_detail_list;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }
}
