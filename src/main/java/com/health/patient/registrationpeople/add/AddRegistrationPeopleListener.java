/*
 * Declares a single no-argument callback named addRegistrationPeople, which returns nothing.
 */
package com.health.patient.registrationpeople.add;

public interface AddRegistrationPeopleListener {
    void addRegistrationPeople();
}
