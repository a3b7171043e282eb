/*
 * Fetches the whole people list. The URL is built once from the server_url string resource plus
 * people, and each call sends a GET whose outcome NetworkRequest delivers to the listener on the
 * main thread.
 */
package com.health.patient.registrationpeople.display;

import android.content.Context;

import com.toogoo.mvp.base.NetworkRequest;
import com.toogoo.mvp.base.NetworkRequestListener;
import com.xuchang.center.R;

public class DisplayRegistrationPeopleInteractorImpl implements DisplayRegistrationPeopleContract.DisplayRegistrationPeopleInteractor {
    private final String mUrl;

    public DisplayRegistrationPeopleInteractorImpl(Context context) {
        mUrl = context.getString(R.string.server_url) + "people";
    }

    @Override
    public void getRegistrationPeople(NetworkRequestListener listener) {
        NetworkRequest.get(mUrl, listener);
    }
}
