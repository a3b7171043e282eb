/*
 * Shows the registration people and their cards in an expandable list. It uses the data the base
 * fragment already holds or, when there is none, fetches it through the display presenter. The
 * host activity must implement DisplayRegistrationPeopleListener, and the add, delete and
 * set-default actions are forwarded to it. The title's right button stays disabled until people
 * are shown, and it opens a popup menu whose item position chooses delete or set-default. Tapping
 * a card opens a reused detail dialog, and the rebind listener sends the clicked view's person id
 * to the refresh presenter.
 */
package com.health.patient.registrationpeople.display;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.health.patient.registrationpeople.RefreshUIable;
import com.health.patient.registrationpeople.RegistrationPeopleBaseFragment;
import com.health.patient.registrationpeople.add.AddRegistrationPeopleListener;
import com.health.patient.registrationpeople.refresh.RefreshRegistrationPeopleContract;
import com.health.patient.registrationpeople.refresh.RefreshRegistrationPeoplePresenterImpl;
import com.health.patient.registrationpeople.view.PopupWindowAdapter;
import com.health.patient.registrationpeople.view.RegistrationCardItemView;
import com.toogoo.patientbase.bean.Person;
import com.toogoo.patientbase.bean.PersonModel;
import com.toogoo.patientbase.bean.RegistrationCard;
import com.xuchang.center.R;
import com.yht.util.Logger;
import com.yht.util.SystemFunction;

import java.util.Arrays;
import java.util.List;

public class DisplayRegistrationPeopleFragment extends RegistrationPeopleBaseFragment implements
        DisplayRegistrationPeopleContract.DisplayRegistrationPeopleView,
        View.OnClickListener,
        RefreshRegistrationPeopleContract.RefreshRegistrationPeopleView,
        RefreshUIable {
    /**
     * Tag under which the card detail dialog is added to the fragment manager.
     */
    private static final String FRAGMENT_TAG_DETAIL = "detail";
    /**
     * These positions must match the order of the entries in the registration_card_pop_menu string
     * array: item 0 deletes and item 1 changes the default card.
     */
    private static final int ITEM_DELETE_CARD = 0;
    private static final int ITEM_MODIFY_DEFAULT_CARD = 1;
    private DisplayRegistrationPeopleListener mListener;
    private DisplayRegistrationPeopleContract.DisplayRegistrationPeoplePresenter mDisplayRegistrationPeoplePresenter;
    private RefreshRegistrationPeopleContract.RefreshRegistrationPeoplePresenter mRefreshPresenter;
    /**
     * Built on the first tap of the manage button and reused after that, together with its content
     * view.
     */
    private PopupWindow mManagePopupWindow;
    private View mPopupWindowView;
    /**
     * Created lazily in showCardDetail, and the same instance is reused for every card.
     */
    private RegistrationCardDetailDialogFragment mDialogFragment;

    public static DisplayRegistrationPeopleFragment newInstance(Bundle bundle) {
        DisplayRegistrationPeopleFragment fragment = new DisplayRegistrationPeopleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException, not later on the first click.
        if (context instanceof DisplayRegistrationPeopleListener) {
            mListener = (DisplayRegistrationPeopleListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement DisplayRegistrationPeopleListener");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // mButton is inherited from the base fragment; here it becomes the add-card button that is
        // bound to onAddBtnClicked.
        mButton.setText(R.string.summary_my_cards_add_card);
        mButton.setTextColor(getResources().getColor(com.health.im.R.color.white));
        mButton.setBackgroundResource(com.yht.R.drawable.attention_bg);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        initSystemRightBtn();
    }

    public void initSystemRightBtn() {
        mSystemTitle.setRightBtn(mActivity.getString(R.string.manager), this);
        // Kept disabled until a non-empty list is shown; initData and refreshUI enable it.
        mSystemTitle.setRightBtnEnable(false);
    }

    @Override
    protected void initData() {
        // Both presenters are created before super.initData, so syncData and getRebindListener can
        // use them as soon as the base initialisation has run.
        mRefreshPresenter = new RefreshRegistrationPeoplePresenterImpl(this, mActivity);
        mDisplayRegistrationPeoplePresenter = new DisplayRegistrationPeoplePresenterImpl(this, mActivity);

        super.initData();
        PersonModel personModel = getData();
        // With no data held yet, the list is fetched from the network. The presenter checks
        // connectivity first.
        if (personModel == null) {
            syncData();
        } else {
            List<Person> people = personModel.getPerson_array();
            // An empty list shows the empty view and leaves the manage button disabled, since
            // there is nothing to delete.
            if (people.isEmpty()) {
                showEmptyDataView();
            } else {
                // Selection states are cleared before the list reaches the adapter, so cards or
                // people that were marked earlier do not stay highlighted.
                clearCardSelectedStatus();
                clearPersonSelectedStatus();
                mAdapter.alertData(people);
                mSystemTitle.setRightBtnEnable(true);
            }
        }
    }

    @Override
    public void syncData() {
        // Called from initData when no data is held; the result arrives later through refreshUI or
        // one of the error views.
        mDisplayRegistrationPeoplePresenter.getRegistrationPeople();
    }

    @Override
    public void refreshUI(PersonModel personModel) {
        // The base call runs first, then the adapter is refilled from getRegistrationPeopleList()
        // and the manage button is enabled.
        super.refreshUI(personModel);
        mAdapter.alertData(getRegistrationPeopleList());
        mSystemTitle.setRightBtnEnable(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped when detached. The delete and set-default paths check for null, but
        // onAddBtnClicked does not.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // Only the title's right button is registered with this listener (see initSystemRightBtn),
        // so any other id is ignored.
        if (com.health.im.R.id.system_title_right == view.getId()) {
            showManageMenu();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (v instanceof RegistrationCardItemView) {
            showCardDetail(((RegistrationCardItemView) v).getRegistrationCard());
        }
        // Returns true so the click is consumed even when the child is not a card view.
        return true;
    }

    @OnClick(R.id.system_title_left)
    @Override
    public void onBackBtnPressed() {
        mActivity.finish();
    }

    @OnClick(R.id.button)
    public void onAddBtnClicked() {
        mListener.addRegistrationPeople();
    }

    @Override
    protected View.OnClickListener getRebindListener() {
        // A new listener is made on each call. It holds only the refresh presenter, not the
        // fragment.
        return new RebindListener(mRefreshPresenter);
    }

    private void showManageMenu() {
        if (mManagePopupWindow == null) {
            mPopupWindowView = mActivity.getLayoutInflater().inflate(com.health.im.R.layout.registration_card_conversation_pop_menu, null);
            // The window is focusable, and together with the transparent background drawable this
            // lets a touch outside the window dismiss it.
            mManagePopupWindow = new PopupWindow(mPopupWindowView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mManagePopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.toogoo.appbase.R.color.transparent)));

            ListView lv = mPopupWindowView.findViewById(com.health.im.R.id.menu);
            PopupWindowAdapter adapter = new PopupWindowAdapter(mActivity);
            lv.setAdapter(adapter);

            List<String> items = Arrays.asList(getResources().getStringArray(R.array.registration_card_pop_menu));
            adapter.alertData(items);
            lv.setOnItemClickListener(new PopupMenuItemClickListener());

            // Any touch that reaches the menu's root view dismisses the window. Returning false
            // leaves the event unconsumed.
            mPopupWindowView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mManagePopupWindow.dismiss();
                    return false;
                }
            });

            // Anchored at the top right, offset from the right edge by square_menu_x_offset and
            // placed vertically below the status bar plus the title bar. For example, a 24 px
            // status bar and a 48 px title give y = 72.
            mManagePopupWindow.showAtLocation(mPopupWindowView, Gravity.TOP
                            | Gravity.RIGHT,
                    (int) getResources().getDimension(com.xbcx.library.R.dimen.square_menu_x_offset),
                    SystemFunction.getStatusBarHeight(mActivity)
                            + (int) getResources().getDimension(com.yht.R.dimen.title_height)
            );
        } else {
            // Later taps reuse the menu view that was already built and show it at the same place.
            mManagePopupWindow.showAtLocation(mPopupWindowView, Gravity.TOP
                            | Gravity.RIGHT,
                    (int) getResources().getDimension(com.xbcx.library.R.dimen.square_menu_x_offset),
                    SystemFunction.getStatusBarHeight(mActivity)
                            + (int) getResources().getDimension(com.yht.R.dimen.title_height)
            );
        }
    }

    public void onDeleteBtnClicked() {
        if (mListener != null) {
            // Passes the fragment's own arguments to the next screen unchanged.
            mListener.gotoDeleteRegistrationPeopleFragment(getArguments());
        }
    }

    public void onSetDefaultCardClicked() {
        if (mListener != null) {
            mListener.gotoSetDefaultRegistrationCardFragment(getArguments());
        }
    }

    /**
     * Static, so each listener keeps only the presenter and holds no reference to the fragment.
     */
    private static final class RebindListener implements View.OnClickListener {
        private final String TAG = this.getClass().getSimpleName();
        private final RefreshRegistrationPeopleContract.RefreshRegistrationPeoplePresenter presenter;

        RebindListener(RefreshRegistrationPeopleContract.RefreshRegistrationPeoplePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onClick(View v) {
            // The tag must hold a String, since any other type throws ClassCastException here. A
            // null tag counts as empty and is only logged.
            String personId = (String) v.getTag();
            if (TextUtils.isEmpty(personId)) {
                Logger.d(TAG, "RebindListener:personId is empty!");
            } else {
                presenter.refreshRegistrationPeople(personId);
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface DisplayRegistrationPeopleListener extends AddRegistrationPeopleListener {
        void gotoDeleteRegistrationPeopleFragment(Bundle data);

        void gotoSetDefaultRegistrationCardFragment(Bundle data);
    }

    /**
     * An inner class, because it calls the fragment's methods and dismisses its popup window.
     */
    private class PopupMenuItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 goes to delete and position 1 goes to set-default. Any other position
            // only dismisses the menu.
            switch (position) {
                case ITEM_DELETE_CARD:
                    onDeleteBtnClicked();
                    break;
                case ITEM_MODIFY_DEFAULT_CARD:
                    onSetDefaultCardClicked();
                    break;
                default:
                    break;
            }
            // Dismissed after every item, whichever one was chosen.
            mManagePopupWindow.dismiss();
        }
    }

    public void showCardDetail(RegistrationCard card) {
        // A null card is logged and no dialog is shown.
        if (card == null) {
            Logger.e(TAG, "showCardDetail,RegistrationCard is null");
        } else {
            if (mDialogFragment == null) {
                mDialogFragment = RegistrationCardDetailDialogFragment.newInstance();
            }

            // The data is set before show, because the dialog reads it when its view is created.
            mDialogFragment.setData(card);
            mDialogFragment.show(getFragmentManager(), FRAGMENT_TAG_DETAIL);
        }
    }
}
