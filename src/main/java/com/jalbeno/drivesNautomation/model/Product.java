/*
 * Mutable container that mixes product-level text (brand name, subcategory info, product info)
 * with several lists and a nullable error flag. The lists hold Products entries, ProductItem
 * details, OrderDetail records and three size lists (sizeInMm, sizeInMtr, sizeInLtr). The class
 * fills none of these itself; what is present depends on who populates it.
 */
package com.jalbeno.drivesNautomation.model;

import java.util.ArrayList;

public class Product {
    private Boolean error;
    private String brandName;
    private String subCatInfo;
    private String productInfo;
    /**
     * The products field is exposed through getProduct and setProduct.
     */
    private ArrayList<Products> products;
    /**
     * The field name differs from its accessors: getProductItem and setProductItem read and write
     * productItemDetails.
     */
    private ArrayList<ProductItem> productItemDetails;
    /**
     * Sizes are strings, so sorting them compares text: "100" sorts before "20".
     */
    private ArrayList<String> sizeInMm;
    private ArrayList<String> sizeInMtr;
    private ArrayList<OrderDetail> orderDetails;
    private ArrayList<String> sizeInLtr;

    public String getBrandName() {
        return brandName;
    }

    public Boolean getError() {
        return error;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this Product.
     */
    public ArrayList<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public ArrayList<Products> getProduct() {
        return products;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public ArrayList<ProductItem> getProductItem() {
        return productItemDetails;
    }

    public ArrayList<String> getSizeInLtr() {
        return sizeInLtr;
    }

    public ArrayList<String> getSizeInMm() {
        return sizeInMm;
    }

    public ArrayList<String> getSizeInMtr() {
        return sizeInMtr;
    }

    public String getSubCatInfo() {
        return subCatInfo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setOrderDetails(ArrayList<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setProduct(ArrayList<Products> products) {
        this.products = products;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setProductItem(ArrayList<ProductItem> productItemDetails) {
        this.productItemDetails = productItemDetails;
    }

    public void setSizeInLtr(ArrayList<String> sizeInLtr) {
        this.sizeInLtr = sizeInLtr;
    }

    public void setSizeInMm(ArrayList<String> sizeInMm) {
        this.sizeInMm = sizeInMm;
    }

    public void setSizeInMtr(ArrayList<String> sizeInMtr) {
        this.sizeInMtr = sizeInMtr;
    }

    public void setSubCatInfo(String subCatInfo) {
        this.subCatInfo = subCatInfo;
    }
}
