/*
 * Butter Knife-style binder for the registration-people display fragment. It extends the base
 * fragment's binder: super.bind binds the inherited fields first, and then this class wires the
 * title's left button to onBackBtnPressed and the add button to onAddBtnClicked. Both views are
 * kept on the returned unbinder so that unbind can detach their click listeners after the base
 * unbinding has run.
 */
package com.health.patient.registrationpeople.display;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.health.im.R;
import com.health.patient.registrationpeople.RegistrationPeopleBaseFragment$$ViewBinder;

public class DisplayRegistrationPeopleFragment$$ViewBinder<T extends DisplayRegistrationPeopleFragment>
        extends RegistrationPeopleBaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds only if the base bind builds its unbinder through createUnbinder, which
        // this class overrides to return its own InnerUnbinder.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error when the id is missing from source, and the
        // description string names the bound method in that error.
        view = finder.findRequiredView(source, R.id.system_title_left, "method 'onBackBtnPressed'");
        unbinder.backButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not finish the
        // activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnPressed();
            }
        });

        // This id comes from a different R class than the back button's id, so both resources must
        // exist in the layout that is bound.
        view = finder.findRequiredView(source, com.xuchang.center.R.id.button, "method 'onAddBtnClicked'");
        unbinder.addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddBtnClicked();
            }
        });
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends DisplayRegistrationPeopleFragment>
            extends RegistrationPeopleBaseFragment$$ViewBinder.InnerUnbinder<T> {
        View backButtonView;
        View addButtonView;

        /**
         * The target is passed up so that the base unbinder can clear the fields it bound.
         */
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            // Runs after the base unbinding. Both views must have been set by bind, otherwise this
            // throws NullPointerException.
            this.backButtonView.setOnClickListener(null);
            this.addButtonView.setOnClickListener(null);
        }
    }
}
