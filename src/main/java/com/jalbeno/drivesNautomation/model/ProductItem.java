/*
 * Mutable record of one product variant's specification: item code, status, sizes, dimensions,
 * pressure class, stiffness, material, socket type, schedule, box quantity and ordered quantity.
 * Product keeps a list of these. Every field except productQuantity is a String, so values arrive
 * and leave exactly as supplied. Units show only in the field names, and the class does no
 * conversion or range check anywhere.
 */
package com.jalbeno.drivesNautomation.model;

public class ProductItem {
    /**
     * The three chamber values are separate strings; nothing relates them to each other or
     * requires all three to be present.
     */
    private String chamberD1;
    private String chamberD2;
    private String chamberD3;
    /**
     * Numeric-looking values held as text keep whatever formatting they were given, such as "1.50"
     * versus "1.5", which a numeric type would merge.
     */
    private String diameterInMeter;
    private String dischargeLPM;
    private String materialGread;
    private String nominalRingStiffness;
    private String pressureClassKgfCm2;
    /**
     * Box quantity is a String while productQuantity is an Integer, so arithmetic between them
     * needs parsing first. For example, Integer.parseInt("12") * 3 = 36, and parseInt throws
     * NumberFormatException on blank or non-numeric text.
     */
    private String productBoxQty;
    private String productHeightInMM;
    private String productItemCode;
    /**
     * Status is free text; the class attaches no meaning to any value.
     */
    private String productItemStatus;
    private String productLength;
    /**
     * The only non-string field. It is nullable, so an unset quantity returns null, and unboxing
     * it (for example int q = getProductQuantity()) throws NullPointerException.
     */
    private Integer productQuantity;
    /**
     * The three productSize fields are independent; a variant may fill one, several or none of
     * them.
     */
    private String productSizeInInch;
    private String productSizeInLtrs;
    private String productSizeInMM;
    private String productSocketType;
    private String schedule;

    public String getChamberD1() {
        return chamberD1;
    }

    public String getChamberD2() {
        return chamberD2;
    }

    public String getChamberD3() {
        return chamberD3;
    }

    public String getDiameterInMeter() {
        return diameterInMeter;
    }

    public String getDischargeLPM() {
        return dischargeLPM;
    }

    public String getMaterialGread() {
        return materialGread;
    }

    public String getNominalRingStiffness() {
        return nominalRingStiffness;
    }

    public String getPressureClassKgfCm2() {
        return pressureClassKgfCm2;
    }

    public String getProductBoxQty() {
        return productBoxQty;
    }

    public String getProductHeightInMM() {
        return productHeightInMM;
    }

    public String getProductItemCode() {
        return productItemCode;
    }

    public String getProductItemStatus() {
        return productItemStatus;
    }

    public String getProductLength() {
        return productLength;
    }

    /**
     * Returns the Integer object, so compare it with equals; == only matches by value inside the
     * Integer cache range of -128 to 127.
     */
    public Integer getProductQuantity() {
        return productQuantity;
    }

    public String getProductSizeInInch() {
        return productSizeInInch;
    }

    public String getProductSizeInLtrs() {
        return productSizeInLtrs;
    }

    public String getProductSizeInMM() {
        return productSizeInMM;
    }

    public String getProductSocketType() {
        return productSocketType;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setChamberD1(String chamberD1) {
        this.chamberD1 = chamberD1;
    }

    public void setChamberD2(String chamberD2) {
        this.chamberD2 = chamberD2;
    }

    public void setChamberD3(String chamberD3) {
        this.chamberD3 = chamberD3;
    }

    public void setDiameterInMeter(String diameterInMeter) {
        this.diameterInMeter = diameterInMeter;
    }

    public void setDischargeLPM(String dischargeLPM) {
        this.dischargeLPM = dischargeLPM;
    }

    public void setMaterialGread(String materialGread) {
        this.materialGread = materialGread;
    }

    public void setNominalRingStiffness(String nominalRingStiffness) {
        this.nominalRingStiffness = nominalRingStiffness;
    }

    public void setPressureClassKgfCm2(String pressureClassKgfCm2) {
        this.pressureClassKgfCm2 = pressureClassKgfCm2;
    }

    public void setProductBoxQty(String productBoxQty) {
        this.productBoxQty = productBoxQty;
    }

    public void setProductHeightInMM(String productHeightInMM) {
        this.productHeightInMM = productHeightInMM;
    }

    public void setProductItemCode(String productItemCode) {
        this.productItemCode = productItemCode;
    }

    public void setProductItemStatus(String productItemStatus) {
        this.productItemStatus = productItemStatus;
    }

    public void setProductLength(String productLength) {
        this.productLength = productLength;
    }

    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setProductSizeInInch(String productSizeInInch) {
        this.productSizeInInch = productSizeInInch;
    }

    public void setProductSizeInLtrs(String productSizeInLtrs) {
        this.productSizeInLtrs = productSizeInLtrs;
    }

    public void setProductSizeInMM(String productSizeInMM) {
        this.productSizeInMM = productSizeInMM;
    }

    public void setProductSocketType(String productSocketType) {
        this.productSocketType = productSocketType;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}
