/*
 * Fetches the registration people for the display view. getRegistrationPeople checks connectivity,
 * hides old error pages, shows progress and starts the interactor with this object as its
 * listener. onSuccess parses the response's "data" object into a PersonModel and sends the view to
 * the error, empty or refreshed state, while onFailure shows the error view and a prompt. The view
 * and the interactor are fixed when the object is constructed.
 */
package com.health.patient.registrationpeople.display;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.peachvalley.utils.JSonUtils;
import com.toogoo.mvp.base.NetworkRequestListener;
import com.toogoo.patientbase.bean.PersonModel;
import com.yht.util.Logger;

public class DisplayRegistrationPeoplePresenterImpl implements DisplayRegistrationPeopleContract.DisplayRegistrationPeoplePresenter, NetworkRequestListener {
    private final String TAG = this.getClass().getSimpleName();
    private final DisplayRegistrationPeopleContract.DisplayRegistrationPeopleView mView;
    private final DisplayRegistrationPeopleContract.DisplayRegistrationPeopleInteractor mInteractor;

    public DisplayRegistrationPeoplePresenterImpl(DisplayRegistrationPeopleContract.DisplayRegistrationPeopleView view, Context context) {
        mView = view;
        // The interactor is built here from the context rather than passed in, so this presenter
        // always uses DisplayRegistrationPeopleInteractorImpl.
        mInteractor = new DisplayRegistrationPeopleInteractorImpl(context);
    }

    @Override
    public void getRegistrationPeople() {
        if (mView.isNetworkAvailable()) {
            mView.hidePageNullOrErrorView();
            mView.showProgress();
            // The result comes back through onSuccess or onFailure on this same object.
            mInteractor.getRegistrationPeople(this);
        } else {
            // No request is sent when offline, and progress is never shown.
            mView.showNoInternetView();
        }
    }

    @Override
    public void onSuccess(String response) {
        // Progress is hidden first, so every outcome leaves it hidden. A response with no "data"
        // object or person array throws NullPointerException, which shows the error view.
        try {
            mView.hideProgress();

            JSONObject jsonObject = JSONObject.parseObject(response);
            JSONObject data = jsonObject.getJSONObject("data");

            // A null result means the data could not be parsed into a PersonModel and is shown as
            // an error response.
            PersonModel personModel = JSonUtils.parseObjectWithoutException(data.toJSONString(), PersonModel.class);
            if (personModel == null) {
                mView.showErrorResponseView();
            } else {
                // An empty person array shows the empty view, and refreshUI is not called.
                if (personModel.getPerson_array().isEmpty()) {
                    mView.showEmptyDataView();
                } else {
                    mView.hidePageNullOrErrorView();
                    mView.refreshUI(personModel);
                }
            }
        } catch (NullPointerException e) {
            Logger.e(TAG, "exception:" + e.getMessage());
            mView.showErrorResponseView();
        }
    }

    @Override
    public void onFailure(String error) {
        mView.showErrorResponseView();
        mView.showErrorResponsePrompt(error);
        // Progress is hidden after the error view and the prompt are shown.
        mView.hideProgress();
    }
}
