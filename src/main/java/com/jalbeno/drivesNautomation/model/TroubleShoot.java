/*
 * Serializable tree of troubleshooting data: a TroubleShoot holds CheckList entries, each
 * CheckList holds Title entries, and each Title holds Causes entries. A Causes entry carries
 * question text, yes/no options, an image, safety norms and a hint. The three nested types are
 * non-static inner classes, so each instance keeps a hidden reference to an enclosing TroubleShoot
 * and must be created with outer.new CheckList() and so on. Nothing here walks or validates the
 * tree; it only stores what setters receive.
 */
package com.jalbeno.drivesNautomation.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TroubleShoot implements Serializable {

    /**
     * Primitive boolean, so unlike the Boolean flags in the other model classes it defaults to
     * false and can never be null.
     */
    boolean error;
    ArrayList<CheckList> checklists;

    public ArrayList<CheckList> getChecklists() {
        return checklists;
    }

    public void setChecklists(ArrayList<CheckList> checklists) {
        this.checklists = checklists;
    }

    /**
     * Serializing a CheckList also writes its enclosing TroubleShoot through the implicit outer
     * reference. That would fail with NotSerializableException if the outer class were not
     * Serializable.
     */
    public class CheckList implements Serializable
    {
        String product_id;
        String product_name;

        /**
         * The field name starts with a capital letter, so setTitles assigns it without this.; the
         * parameter name differs from it only in case.
         */
        ArrayList<Title>Titles;

        public ArrayList<Title> getTitles() {
            return Titles;
        }

        public void setTitles(ArrayList<Title> titles) {
            Titles = titles;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public class Title implements Serializable
    {
        String title_id;
        String topic_name;
        ArrayList<Causes>causes;

        public String getTitle_id() {
            return title_id;
        }

        public void setTitle_id(String title_id) {
            this.title_id = title_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public ArrayList<Causes> getCauses() {
            return causes;
        }

        public void setCauses(ArrayList<Causes> causes) {
            this.causes = causes;
        }
    }

    public class Causes implements Serializable
    {
        String topic_checklist_master_id;
        String checklist_title;
        String checlist_value;
        String error_image;
        /**
         * final_step and the option fields are strings, not booleans. The class gives their values
         * no meaning, so whoever reads them decides what marks a final step or an available
         * option.
         */
        String final_step;
        String Is_yes_option;

        public String getChecklist_title() {
            return checklist_title;
        }

        public void setChecklist_title(String checklist_title) {
            this.checklist_title = checklist_title;
        }

        public String getCheclist_value() {
            return checlist_value;
        }

        public void setCheclist_value(String checlist_value) {
            this.checlist_value = checlist_value;
        }

        public String getError_image() {
            return error_image;
        }

        public void setError_image(String error_image) {
            this.error_image = error_image;
        }

        public String getFinal_step() {
            return final_step;
        }

        public void setFinal_step(String final_step) {
            this.final_step = final_step;
        }

        public String getIs_yes_option() {
            return Is_yes_option;
        }

        public void setIs_yes_option(String is_yes_option) {
            Is_yes_option = is_yes_option;
        }

        public String getIs_no_option() {
            return Is_no_option;
        }

        public void setIs_no_option(String is_no_option) {
            Is_no_option = is_no_option;
        }

        public String getSafety_norms() {
            return safety_norms;
        }

        public void setSafety_norms(String safety_norms) {
            this.safety_norms = safety_norms;
        }

        /**
         * These fields are declared after the methods that use them; Java allows this, because
         * field order within a class does not affect access from methods.
         */
        String Is_no_option;
        String safety_norms;

        public String getOther_information_hint() {
            return other_information_hint;
        }

        public void setOther_information_hint(String other_information_hint) {
            this.other_information_hint = other_information_hint;
        }

        String other_information_hint;

        public String getTopic_checklist_master_id() {
            return topic_checklist_master_id;
        }

        public void setTopic_checklist_master_id(String topic_checklist_master_id) {
            this.topic_checklist_master_id = topic_checklist_master_id;
        }


    }

}
