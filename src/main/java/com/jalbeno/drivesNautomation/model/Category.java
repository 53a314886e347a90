/*
 * Mutable container that groups several lists with a nullable error flag: top-level Categories
 * entries, subcategory entries under two separate fields, image strings and SolutionCategory
 * groups. Every list is stored and returned by reference and stays null until its setter runs.
 */
package com.jalbeno.drivesNautomation.model;

import java.util.ArrayList;

public class Category {
    private Boolean error;
    private ArrayList<Categories> categories;
    private ArrayList<String> images;
    private ArrayList<Categories> subCategories;
    private ArrayList<Categories> subCatData;
    private ArrayList<SolutionCategory> solutions;

    /**
     * Reads the categories field; the accessor names drop the plural that the field carries.
     */
    public ArrayList<Categories> getCategory() {
        return categories;
    }

    public Boolean getError() {
        return error;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<SolutionCategory> getSolutions() {
        return solutions;
    }

    /**
     * subCatData and subCategories are separate fields of the same element type, and each is set
     * independently of the other.
     */
    public ArrayList<Categories> getSubCatData() {
        return subCatData;
    }

    public ArrayList<Categories> getSubCategory() {
        return subCategories;
    }

    public void setCategory(ArrayList<Categories> categories) {
        this.categories = categories;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setSolutions(ArrayList<SolutionCategory> solutions) {
        this.solutions = solutions;
    }

    public void setSubCatData(ArrayList<Categories> subCatData) {
        this.subCatData = subCatData;
    }

    public void setSubCategory(ArrayList<Categories> subCategories) {
        this.subCategories = subCategories;
    }
}
