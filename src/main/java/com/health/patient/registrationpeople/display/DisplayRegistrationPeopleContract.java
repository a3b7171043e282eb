/*
 * Groups the three interfaces of the registration-people display screen. The presenter asks the
 * view whether the network is available, has the interactor run the fetch with a
 * NetworkRequestListener, and then drives the view's progress, empty, error and refresh states
 * from that listener's callbacks.
 */
package com.health.patient.registrationpeople.display;

import com.toogoo.mvp.base.NetworkRequestListener;
import com.toogoo.patientbase.bean.PersonModel;

public class DisplayRegistrationPeopleContract {

    public interface DisplayRegistrationPeopleView {
        void showProgress();

        void hideProgress();

        void hidePageNullOrErrorView();

        void showNoInternetView();

        void showErrorResponseView();

        void showEmptyDataView();

        void showErrorResponsePrompt(String error);

        /**
         * Checked before any request is made; when it returns false the presenter only shows the
         * no-internet view.
         */
        boolean isNetworkAvailable();

        void refreshUI(PersonModel personModel);
    }

    public interface DisplayRegistrationPeoplePresenter {
        void getRegistrationPeople();
    }

    public interface DisplayRegistrationPeopleInteractor {
        void getRegistrationPeople(NetworkRequestListener listener);
    }
}
