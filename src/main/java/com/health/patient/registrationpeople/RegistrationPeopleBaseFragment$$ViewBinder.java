package com.health.patient.registrationpeople;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xuchang.center.R;
import com.yht.view.SystemTitle;

public class RegistrationPeopleBaseFragment$$ViewBinder<T extends RegistrationPeopleBaseFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        view = (View) finder.findRequiredView(source, R.id.system_title, "field 'mSystemTitle'");
        target.mSystemTitle = (SystemTitle) finder.castView(view, R.id.system_title, "field 'mSystemTitle'");
        view = (View) finder.findRequiredView(source, R.id.button, "field 'mButton'");
        target.mButton = (Button) finder.castView(view, R.id.button, "field 'mButton'");
        view = (View) finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = (ExpandableListView) finder.castView(view, R.id.list, "field 'mListView'");
        target.mProgressView = (View) finder.findRequiredView(source, R.id.progress, "field 'mProgressView'");
        view = (View) finder.findRequiredView(source, R.id.page, "field 'mPageView'");
        target.mPageView = (TextView) finder.castView(view, R.id.page, "field 'mPageView'");
        return unbinder;
    }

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
