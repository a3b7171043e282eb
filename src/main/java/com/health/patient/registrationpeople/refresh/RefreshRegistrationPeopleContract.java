/*
 * Splits the rebind flow into three roles. The presenter takes a person id, consults
 * isNetworkAvailable, passes the id with a listener to the interactor, and reports the outcome
 * through the view's progress, page, prompt and refreshUI methods.
 */
package com.health.patient.registrationpeople.refresh;

import com.toogoo.mvp.base.NetworkRequestListener;
import com.toogoo.patientbase.bean.PersonModel;

/** Rebinds one person and shows the people that come back. */
public class RefreshRegistrationPeopleContract {

    public interface RefreshRegistrationPeopleView {
        void showProgress();

        void hideProgress();

        void hidePageNullOrErrorView();

        void showNoInternetView();

        void showErrorResponseView();

        void showErrorResponsePrompt(String error);

        boolean isNetworkAvailable();

        void refreshUI(PersonModel personModel);
    }

    public interface RefreshRegistrationPeoplePresenter {
        void refreshRegistrationPeople(String personId);
    }

    public interface RefreshRegistrationPeopleInteractor {
        void refreshRegistrationPeople(String personId, NetworkRequestListener listener);
    }
}
