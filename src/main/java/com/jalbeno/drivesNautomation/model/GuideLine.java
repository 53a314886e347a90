/*
 * Mutable record that holds guideline fields and solution fields side by side, with a nullable
 * error flag; Categories and SolutionCategory both keep lists of it. It is Serializable and has
 * only String, Integer and Boolean fields, so Java serialization can write an instance as it
 * stands.
 */
package com.jalbeno.drivesNautomation.model;

import java.io.Serializable;

public class GuideLine implements Serializable {
    private Boolean error;
    private String guideLineDescription;
    /**
     * Ids are nullable Integer, so an unset id reads as null rather than 0. Compare them with
     * equals, since == on Integer compares references outside the small cached range.
     */
    private Integer guideLineId;
    private String guideLineName;
    private Integer solutionId;
    private String solutionInfo;
    private String solutionName;

    public Boolean getError() {
        return error;
    }

    public String getGuideLineDescription() {
        return guideLineDescription;
    }

    public Integer getGuideLineId() {
        return guideLineId;
    }

    public String getGuideLineName() {
        return guideLineName;
    }

    public Integer getSolutionId() {
        return solutionId;
    }

    public String getSolutionInfo() {
        return solutionInfo;
    }

    public String getSolutionName() {
        return solutionName;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public void setGuideLineDescription(String guideLineDescription) {
        this.guideLineDescription = guideLineDescription;
    }

    public void setGuideLineId(Integer guideLineId) {
        this.guideLineId = guideLineId;
    }

    public void setGuideLineName(String guideLineName) {
        this.guideLineName = guideLineName;
    }

    public void setSolutionId(Integer solutionId) {
        this.solutionId = solutionId;
    }

    public void setSolutionInfo(String solutionInfo) {
        this.solutionInfo = solutionInfo;
    }

    public void setSolutionName(String solutionName) {
        this.solutionName = solutionName;
    }
}
