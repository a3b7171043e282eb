/*
 * Sends the rebind request for one person. The id is URL-encoded and appended to a base URL built
 * once from the server_url resource, so an id a b goes out as person_id=a%20b, and characters such
 * as & cannot add query parameters.
 */
package com.health.patient.registrationpeople.refresh;

import android.content.Context;
import android.net.Uri;

import com.toogoo.mvp.base.NetworkRequest;
import com.toogoo.mvp.base.NetworkRequestListener;
import com.xuchang.center.R;

public class RefreshRegistrationPeopleInteractorImpl implements RefreshRegistrationPeopleContract.RefreshRegistrationPeopleInteractor {
    private final String mUrl;

    public RefreshRegistrationPeopleInteractorImpl(Context context) {
        mUrl = context.getString(R.string.server_url) + "people/rebind?person_id=";
    }

    @Override
    public void refreshRegistrationPeople(String personId, NetworkRequestListener listener) {
        NetworkRequest.get(mUrl + Uri.encode(personId), listener);
    }
}
