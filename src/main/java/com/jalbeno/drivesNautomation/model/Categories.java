/*
 * Mutable record for one category or subcategory entry, carrying names, ids, images and
 * descriptions for both levels, plus two GuideLine lists and an error flag. Category holds lists
 * of these under several fields. Each instance only stores and returns what its setters were
 * given.
 */
package com.jalbeno.drivesNautomation.model;

import java.util.ArrayList;

public class Categories {
    /**
     * Stored as a nullable Integer rather than a flag, so callers must check for null before
     * comparing or unboxing it.
     */
    private Integer hasSubCategory;
    private String subCatName;
    private String subCatImage;
    private String catDescription;
    private String catId;
    private String catImage;
    private String catName;
    private String subCatId;
    private String subCatDescription;
    /**
     * Both this list and solutions hold GuideLine objects, which keep guideline fields and
     * solution fields side by side.
     */
    private ArrayList<GuideLine> guideLineList;
    private ArrayList<GuideLine> solutions;
    /**
     * Nullable wrapper: unboxing it in a condition while it is unset throws NullPointerException.
     */
    private Boolean error;

    /**
     * Image reference kept as a plain string, like catImage and subCatImage; nothing checks it
     * when it is set.
     */
    private String doImage;

    public String getDoImage() {
        return doImage;
    }

    public void setDoImage(String doImage) {
        this.doImage = doImage;
    }

    public String getCatDescription() {
        return catDescription;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatImage() {
        return catImage;
    }

    public String getCatName() {
        return catName;
    }

    public Boolean getError() {
        return error;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object. It is
     * null until setGuideLineList has been called.
     */
    public ArrayList<GuideLine> getGuideLineList() {
        return guideLineList;
    }

    public Integer getHasSubCategory() {
        return hasSubCategory;
    }

    public ArrayList<GuideLine> getSolutions() {
        return solutions;
    }

    public String getSubCatDescription() {
        return subCatDescription;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getSubCatImage() {
        return subCatImage;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public void setCatDescription(String catDescription) {
        this.catDescription = catDescription;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatImage(String catImage) {
        this.catImage = catImage;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setGuideLineList(ArrayList<GuideLine> guideLineList) {
        this.guideLineList = guideLineList;
    }

    public void setHasSubCategory(Integer hasSubCategory) {
        this.hasSubCategory = hasSubCategory;
    }

    public void setSolutions(ArrayList<GuideLine> solutions) {
        this.solutions = solutions;
    }

    public void setSubCatDescription(String subCatDescription) {
        this.subCatDescription = subCatDescription;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setSubCatImage(String subCatImage) {
        this.subCatImage = subCatImage;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }
}
