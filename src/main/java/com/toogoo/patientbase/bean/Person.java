/*
 * One person as parsed from JSON. Only selected has a setter, so id, name and card_array are
 * filled by parsing private fields; Serializable lets a Person travel in a Bundle.
 */
package com.toogoo.patientbase.bean;

import java.io.Serializable;
import java.util.List;

public class Person implements Serializable {
    private String id;
    private String name;
    private List<RegistrationCard> card_array;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RegistrationCard> getCard_array() {
        return card_array;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
