/*
 * Mutable group pairing a solution category id and name with its list of GuideLine details;
 * Category holds a list of these. The detail list is stored and returned by reference and stays
 * null until it is set.
 */
package com.jalbeno.drivesNautomation.model;

import java.util.ArrayList;

public class SolutionCategory {
    private String solutionCatId;
    private String solutionCatName;
    private ArrayList<GuideLine> solutionDetail;

    public String getSolutionCatId() {
        return solutionCatId;
    }

    public String getSolutionCatName() {
        return solutionCatName;
    }

    public ArrayList<GuideLine> getSolutionDetail() {
        return solutionDetail;
    }

    public void setSolutionCatId(String solutionCatId) {
        this.solutionCatId = solutionCatId;
    }

    public void setSolutionCatName(String solutionCatName) {
        this.solutionCatName = solutionCatName;
    }

    public void setSolutionDetail(ArrayList<GuideLine> solutionDetail) {
        this.solutionDetail = solutionDetail;
    }
}
