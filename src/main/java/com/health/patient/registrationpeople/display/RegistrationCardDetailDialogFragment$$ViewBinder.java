/*
 * Butter Knife-style binder for the card detail dialog. bind finds the barcode image and the name,
 * card-number and phone text views in source and assigns them to the target's fields, then wires
 * the close button to onCancelBtnClicked. The unbinder it returns holds the target and the close
 * view. Unbinding sets the four fields to null and removes the click listener, and it may run only
 * once.
 */
package com.health.patient.registrationpeople.display;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xuchang.center.R;

public class RegistrationCardDetailDialogFragment$$ViewBinder<T extends RegistrationCardDetailDialogFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Made through an overridable hook so that a subclass binder can supply its own unbinder
        // that holds more views.
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is missing, and the description string names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.bar_code, "field 'mBarCodeView'");
        // castView checks that the found view has the field's type, in this case an ImageView.
        target.mBarCodeView = finder.castView(view, R.id.bar_code, "field 'mBarCodeView'");
        // The name id comes from a library R class, unlike the other ids here.
        view = finder.findRequiredView(source, com.xbcx.library.R.id.name, "field 'mNameView'");
        target.mNameView = finder.castView(view, com.xbcx.library.R.id.name, "field 'mNameView'");

        view = finder.findRequiredView(source, R.id.card_number, "field 'mCardNumberView'");
        target.mCardNumberView = finder.castView(view, R.id.card_number, "field 'mCardNumberView'");

        view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneView'");
        target.mPhoneView = finder.castView(view, R.id.phone, "field 'mPhoneView'");

        view = finder.findRequiredView(source, R.id.close_btn, "method 'onCancelBtnClicked'");
        // Kept so that unbind can remove the click listener later.
        unbinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelBtnClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RegistrationCardDetailDialogFragment> implements Unbinder {
        private T target;
        View closeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one set target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Setting target to null lets a repeated call be detected and drops the reference to
            // the fragment.
            target = null;
        }

        /**
         * Protected so that subclasses can clear their own bindings; overrides should call this
         * method too.
         */
        protected void unbind(T target) {
            target.mBarCodeView = null;
            target.mNameView = null;
            target.mCardNumberView = null;
            target.mPhoneView = null;
            this.closeView.setOnClickListener(null);
        }
    }
}
