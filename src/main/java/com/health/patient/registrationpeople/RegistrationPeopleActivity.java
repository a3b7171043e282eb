/*
 * Hosts the registration-people screen and answers the display fragment's listener calls. On first
 * creation it adds the display fragment to the content area, handing it the launch extras or, when
 * the intent carries none, an empty Bundle, so the fragment always has arguments to keep its
 * PersonModel in.
 */
package com.health.patient.registrationpeople;

import android.app.Activity;
import android.os.Bundle;

import com.health.patient.registrationpeople.display.DisplayRegistrationPeopleFragment;
import com.yht.util.Logger;

/**
 * The add, delete and set-default screens are not part of this code: their requests are logged.
 */
public class RegistrationPeopleActivity extends Activity implements
        DisplayRegistrationPeopleFragment.DisplayRegistrationPeopleListener {
    /**
     * Taken from the runtime class, so the tag reads RegistrationPeopleActivity here, which is the
     * tag the test collects logs under.
     */
    private final String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the earlier fragment itself, and adding
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, DisplayRegistrationPeopleFragment.newInstance(extras == null ? new Bundle() : extras))
                    .commit();
        }
    }

    @Override
    public void addRegistrationPeople() {
        Logger.d(TAG, "addRegistrationPeople");
    }

    @Override
    public void gotoDeleteRegistrationPeopleFragment(Bundle data) {
        Logger.d(TAG, "gotoDeleteRegistrationPeopleFragment:" + data);
    }

    @Override
    public void gotoSetDefaultRegistrationCardFragment(Bundle data) {
        Logger.d(TAG, "gotoSetDefaultRegistrationCardFragment:" + data);
    }
}
