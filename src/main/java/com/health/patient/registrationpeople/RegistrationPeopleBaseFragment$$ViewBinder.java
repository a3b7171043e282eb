/*
 * Binds the base fragment's five view fields from an inflated layout and clears them again. bind
 * looks up each required id, casts the view to the field's declared type and stores it on the
 * target, then returns an unbinder holding that target. Unbinding nulls the same five fields and
 * drops the target, so a second unbind call fails.
 */
package com.health.patient.registrationpeople;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xuchang.center.R;

public class RegistrationPeopleBaseFragment$$ViewBinder<T extends RegistrationPeopleBaseFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.system_title, "field 'mSystemTitle'");
        target.mSystemTitle = finder.castView(view, R.id.system_title, "field 'mSystemTitle'");
        view = finder.findRequiredView(source, R.id.button, "field 'mButton'");
        target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
        // The progress field is a plain View, so the found view is stored without a cast.
        target.mProgressView = finder.findRequiredView(source, R.id.progress, "field 'mProgressView'");
        view = finder.findRequiredView(source, R.id.page, "field 'mPageView'");
        target.mPageView = finder.castView(view, R.id.page, "field 'mPageView'");
        return unbinder;
    }

    /**
     * Protected so a binder for a subclass can return its own unbinder whose unbind(T) also clears
     * that subclass's fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RegistrationPeopleBaseFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means this unbinder has already run.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mSystemTitle = null;
            target.mButton = null;
            target.mListView = null;
            target.mProgressView = null;
            target.mPageView = null;
        }
    }
}
