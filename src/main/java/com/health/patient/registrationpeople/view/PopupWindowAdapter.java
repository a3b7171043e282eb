/*
 * Backs a one-line text list. alertData clears before adding, so repeated calls replace the items
 * rather than append to them.
 */
package com.health.patient.registrationpeople.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class PopupWindowAdapter extends ArrayAdapter<String> {
    public PopupWindowAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public void alertData(List<String> items) {
        clear();
        addAll(items);
    }
}
