/*
 * Declares a single callback, syncData, which takes no arguments and returns nothing.
 */
package com.health.patient.registrationpeople;

public interface RefreshUIable {
    void syncData();
}
