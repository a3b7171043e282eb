/*
 * Runs one rebind and turns its outcome into view updates. Without a network only the offline page
 * is shown and no request is made. Otherwise the page is cleared and progress shown before the
 * interactor is called with this presenter as listener; NetworkRequest posts both callbacks to the
 * main thread.
 */
package com.health.patient.registrationpeople.refresh;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.peachvalley.utils.JSonUtils;
import com.toogoo.mvp.base.NetworkRequestListener;
import com.toogoo.patientbase.bean.PersonModel;

public class RefreshRegistrationPeoplePresenterImpl implements RefreshRegistrationPeopleContract.RefreshRegistrationPeoplePresenter, NetworkRequestListener {
    private final RefreshRegistrationPeopleContract.RefreshRegistrationPeopleView mView;
    private final RefreshRegistrationPeopleContract.RefreshRegistrationPeopleInteractor mInteractor;

    public RefreshRegistrationPeoplePresenterImpl(RefreshRegistrationPeopleContract.RefreshRegistrationPeopleView view, Context context) {
        mView = view;
        mInteractor = new RefreshRegistrationPeopleInteractorImpl(context);
    }

    @Override
    public void refreshRegistrationPeople(String personId) {
        if (mView.isNetworkAvailable()) {
            mView.hidePageNullOrErrorView();
            mView.showProgress();
            mInteractor.refreshRegistrationPeople(personId, this);
        } else {
            mView.showNoInternetView();
        }
    }

    @Override
    public void onSuccess(String response) {
        mView.hideProgress();
        // A body without a data object, such as {}, leaves data null and leads to the error page.
        JSONObject data = JSONObject.parseObject(response).getJSONObject("data");
        // Re-serialising data lets JSonUtils fill the private bean fields and return null rather
        // than throw on a mismatch; {"person_array":[]} still passes and refreshes with an empty
        // list.
        PersonModel personModel = data == null ? null : JSonUtils.parseObjectWithoutException(data.toJSONString(), PersonModel.class);
        if (personModel == null || personModel.getPerson_array() == null) {
            mView.showErrorResponseView();
        } else {
            mView.refreshUI(personModel);
        }
    }

    @Override
    public void onFailure(String error) {
        // The page gets the fixed error text, while the toast carries the raw failure text from
        // the request.
        mView.showErrorResponseView();
        mView.showErrorResponsePrompt(error);
        mView.hideProgress();
    }
}
