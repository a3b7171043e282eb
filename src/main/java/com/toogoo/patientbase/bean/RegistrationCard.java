/*
 * One card as parsed from JSON, including a barcode image URL. Only selected can change after
 * parsing, and Serializable lets a card travel in a Bundle with its person.
 */
package com.toogoo.patientbase.bean;

import java.io.Serializable;

public class RegistrationCard implements Serializable {
    private String name;
    private String display_card_no;
    private String telephone;
    private String barcode_url;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getDisplay_card_no() {
        return display_card_no;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getBarcode_url() {
        return barcode_url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
