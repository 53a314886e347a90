/*
 * Mutable holder pairing a brand name with its product count, both kept as strings; Filter keeps a
 * list of these.
 */
package com.jalbeno.drivesNautomation.model;

public class Brand {
    private String brandName;
    private String productCount;

    public String getBrandName() {
        return brandName;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
