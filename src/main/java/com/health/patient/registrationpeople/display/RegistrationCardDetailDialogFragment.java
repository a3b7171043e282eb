/*
 * Shows one registration card in a dialog with no title bar. The caller passes the card through
 * setData before showing the dialog. Once the view exists, the name, card number and phone are
 * each shown after a localized label, and the barcode image is loaded from the card's URL. The
 * close button dismisses the dialog.
 */
package com.health.patient.registrationpeople.display;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peachvalley.utils.ImageUtils;
import com.toogoo.patientbase.bean.RegistrationCard;
import com.xuchang.center.R;
import com.yht.app.BaseDialogFragment;

public class RegistrationCardDetailDialogFragment extends BaseDialogFragment {
    @BindView(R.id.bar_code)
    ImageView mBarCodeView;
    @BindView(com.xbcx.library.R.id.name)
    TextView mNameView;
    @BindView(R.id.card_number)
    TextView mCardNumberView;
    @BindView(R.id.phone)
    TextView mPhoneView;
    /**
     * Must be set before the view is created, because initView reads it without a null check.
     */
    private RegistrationCard mData;

    public static RegistrationCardDetailDialogFragment newInstance() {
        return new RegistrationCardDetailDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested before the content view is returned, since a dialog
        // accepts window features only before its content is set.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_registration_card_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // Each text is its label, a space, then the value. A null value is shown as the literal
        // text "null".
        String name = getString(R.string.detail_label_name) + " " + mData.getName();
        String cardNumber = getString(com.health.im.R.string.ebpay_card_no) + " " + mData.getDisplay_card_no();
        String phone = getString(R.string.mobile) + " " + mData.getTelephone();

        mNameView.setText(name);
        mCardNumberView.setText(cardNumber);
        mPhoneView.setText(phone);
        // The barcode is loaded from the card's URL into the image view.
        ImageUtils.setHospitalImage(mData.getBarcode_url(), mBarCodeView);
    }

    public void setData(RegistrationCard data) {
        mData = data;
    }

    @OnClick(R.id.close_btn)
    public void onCancelBtnClicked() {
        // Closes the dialog; the same fragment instance can be shown again later with new data.
        this.dismiss();
    }
}
