/*
 * Binds ChangePasswordActivity's three password fields and its toolbar to the views found in
 * source. Debounced clicks on the change_password view are routed to target.changePassword. The
 * constructor fills the target's fields and keeps the clicked view so that unbind can detach its
 * listener. unbind works once; a second call throws because target has already been cleared.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class ChangePasswordActivityUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    protected T target;

    private View change;

    public ChangePasswordActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.oldPassword = finder.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);

        target.newPassword = finder.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
        target.confirmPassword = finder.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
        target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
        View view;


       // findRequiredView fails for a missing id, and the view is kept in change only so that
       // unbind can remove its listener.
       change = view = finder.findRequiredView(source, R.id.change_password, "method 'changePassword'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePassword(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Copying the target into a local lets the null check guard against a second call; after a
        // successful unbind both target and change are null, and the activity's fields no longer
        // point at views.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.oldPassword = null;
            target.newPassword = null;
            target.confirmPassword = null;
            target.toolBar = null;

            this.change.setOnClickListener(null);

            this.change = null;

            this.target = null;
        }
    }
}
