/*
 * Base for fragments that list registration people and their cards. onCreateView inflates the
 * shared layout, binds its views, then calls initTitle, initView and initData in that order, so an
 * override of any hook finds the views bound, and initData builds an adapter wired to the
 * subclass's rebind listener. The current PersonModel is read from and written to the fragment's
 * arguments, which must be set before getData or refreshUI runs. The public show and hide methods
 * switch the progress view and one shared page view.
 */
package com.health.patient.registrationpeople;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.health.patient.registrationpeople.view.RegistrationPeopleAdapter;
import com.toogoo.patientbase.bean.Person;
import com.toogoo.patientbase.bean.PersonModel;
import com.toogoo.patientbase.bean.RegistrationCard;
import com.xuchang.center.R;
import com.yht.view.SystemTitle;

import java.util.List;

/** Shows the people, kept as a PersonModel in the arguments, in an expandable list. */
public abstract class RegistrationPeopleBaseFragment extends Fragment implements ExpandableListView.OnChildClickListener {
    /**
     * Also the intent extra key under which a model can be handed to the activity, which passes
     * its extras on to the display fragment.
     */
    public static final String KEY_PERSON_MODEL = "person_model";
    protected final String TAG = this.getClass().getSimpleName();
    protected Activity mActivity;
    protected RegistrationPeopleAdapter mAdapter;
    protected SystemTitle mSystemTitle;
    protected Button mButton;
    protected ExpandableListView mListView;
    protected View mProgressView;
    protected TextView mPageView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_people, container, false);
        // Binding has to come before the init hooks because they use the bound fields; the
        // unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        initTitle();
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView the view fields are null.
        mUnbinder.unbind();
    }

    protected void initTitle() {
    }

    protected void initView() {
        // The class leaves onChildClick to concrete subclasses, which receive the clicks on card
        // rows.
        mListView.setOnChildClickListener(this);
    }

    protected void initData() {
        // A new adapter for each created view; it stays empty until it is given a list through
        // alertData.
        mAdapter = new RegistrationPeopleAdapter(mActivity, getRebindListener());
        mListView.setAdapter(mAdapter);
    }

    protected abstract View.OnClickListener getRebindListener();

    public abstract void onBackBtnPressed();

    /**
     * Returns null when nothing has been stored under the key.
     */
    protected PersonModel getData() {
        return (PersonModel) getArguments().getSerializable(KEY_PERSON_MODEL);
    }

    public void refreshUI(PersonModel personModel) {
        // Only stores the model. The arguments Bundle outlives the view, so the model is still
        // there when the view is rebuilt.
        getArguments().putSerializable(KEY_PERSON_MODEL, personModel);
    }

    /**
     * Needs a stored model whose person_array is non-null, or this throws.
     */
    protected List<Person> getRegistrationPeopleList() {
        return getData().getPerson_array();
    }

    protected void clearCardSelectedStatus() {
        // Each person's card_array must be non-null as well.
        for (Person person : getRegistrationPeopleList()) {
            for (RegistrationCard card : person.getCard_array()) {
                card.setSelected(false);
            }
        }
    }

    protected void clearPersonSelectedStatus() {
        for (Person person : getRegistrationPeopleList()) {
            person.setSelected(false);
        }
    }

    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    public void hidePageNullOrErrorView() {
        mPageView.setVisibility(View.GONE);
    }

    public void showNoInternetView() {
        showPage(R.string.no_internet);
    }

    public void showErrorResponseView() {
        showPage(R.string.error_response);
    }

    public void showEmptyDataView() {
        showPage(R.string.empty_data);
    }

    /**
     * All three messages share this one view, so the last call wins.
     */
    private void showPage(int text) {
        mPageView.setText(text);
        mPageView.setVisibility(View.VISIBLE);
    }

    public void showErrorResponsePrompt(String error) {
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network this is null, which counts as offline.
        return info != null && info.isConnected();
    }
}
