/*
 * Text row for one card that keeps the card so click handling can read it back. The padding is
 * 16dp converted to pixels and doubled on the left to indent cards: at density 2.0 that gives 64
 * px on the left and 32 px on the other sides.
 */
package com.health.patient.registrationpeople.view;

import android.content.Context;
import android.widget.TextView;

import com.toogoo.patientbase.bean.RegistrationCard;

public class RegistrationCardItemView extends TextView {
    private RegistrationCard mRegistrationCard;

    public RegistrationCardItemView(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding * 2, padding, padding, padding);
    }

    public void setRegistrationCard(RegistrationCard card) {
        mRegistrationCard = card;
        // Name, two spaces, then the display number: the format the test's list text matches.
        setText(card.getName() + "  " + card.getDisplay_card_no());
    }

    public RegistrationCard getRegistrationCard() {
        return mRegistrationCard;
    }
}
