/*
 * A plain serializable bean with nine string fields and no checks, so any field is null until it
 * is set or parsed. Each getter and setter reads or writes its field directly, and two pairs of
 * aliases reach the same storage.
 */
package com.jalbeno.drivesNautomation.model;

import java.io.Serializable;

/**
 * One product of a listing, a search or the favourites table. It travels as the "detail_object"
 * extra, and ProductDetailActivity reads its Gson form by the keys productName, productImage,
 * productId and productDescription, so getName/getProductName share one field, as do
 * setDescription/setProductDescription.
 */
public class Products implements Serializable {
    /**
     * Serializable needs every field to be serializable as well; all of them are Strings now, so
     * adding a field of a non-serializable type would break passing this object as an extra.
     */
    private String productId;
    private String productName;
    private String productImage;
    private String productDescription;
    private String subCatId;
    private String subCatName;
    private String colour;
    private String dimension;
    private String productType;

    public String getProductId() {
        return productId;
    }

    /**
     * Gives the same value as getProductName.
     */
    public String getName() {
        return productName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public String getColour() {
        return colour;
    }

    public String getDimension() {
        return dimension;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Writes productName, the same field as setProductName, so whichever of the two runs last
     * wins.
     */
    public void setName(String name) {
        this.productName = name;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    /**
     * Writes productDescription, the same field as setProductDescription, so whichever runs last
     * wins.
     */
    public void setDescription(String description) {
        this.productDescription = description;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
