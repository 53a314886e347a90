/*
 * Mutable container for two filter lists, one of Brand and one of Type entries, each pairing a
 * name with a product count string, plus a nullable error flag.
 */
package com.jalbeno.drivesNautomation.model;

import java.util.ArrayList;

public class Filter {
    private Boolean error;
    private ArrayList<Brand> brands;
    private ArrayList<Type> types;

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public Boolean getError() {
        return error;
    }

    public ArrayList<Type> getTypes() {
        return types;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setTypes(ArrayList<Type> types) {
        this.types = types;
    }
}
