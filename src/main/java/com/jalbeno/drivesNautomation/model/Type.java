/*
 * Mutable holder pairing a type name with its product count string; Filter keeps a list of these
 * next to the Brand list.
 */
package com.jalbeno.drivesNautomation.model;

public class Type {
    private String productCount;
    private String typeName;

    public String getProductCount() {
        return productCount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
