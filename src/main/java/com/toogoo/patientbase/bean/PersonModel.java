/*
 * Wraps the person list that arrives as person_array in the response data.
 */
package com.toogoo.patientbase.bean;

import java.io.Serializable;
import java.util.List;

public class PersonModel implements Serializable {
    private List<Person> person_array;

    public List<Person> getPerson_array() {
        return person_array;
    }
}
