/*
 * Binds a troubleshooting-confirmation fragment's start button and disclaimer checkbox to its
 * fields, and wires a debounced click handler to each. The constructor finds each view in the
 * source, casts it, stores it on the target and keeps its own reference for later cleanup.
 * unbind() reverses each of these steps once.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

/**
 * Binds the views and click handlers of {@link ConfirmationTroubleShootFragment}.
 */
public class ConfirmationTroubleshootUnbinder<T extends ConfirmationTroubleShootFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  private View startTroubleshootView;

  private View disclaimerCheckboxView;

  public ConfirmationTroubleshootUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.start_troubleshoot, "field 'start_troubleshoot' and method 'start_troubleshoot'");
    target.start_troubleshoot = finder.castView(view, R.id.start_troubleshoot, "field 'start_troubleshoot'", Button.class);
    startTroubleshootView = view;
    // The debouncing listener runs doClick once for a burst of rapid taps, so a double tap does
    // not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.start_troubleshoot(view);
      }
    });
    view = finder.findRequiredView(source, R.id.disclaimer_checkbox, "field 'disclaimerCheckbox' and method 'checkBoxClicled'");
    target.disclaimerCheckbox = finder.castView(view, R.id.disclaimer_checkbox, "field 'disclaimerCheckbox'", CheckBox.class);
    disclaimerCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkBoxClicled(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.start_troubleshoot = null;
    target.disclaimerCheckbox = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    startTroubleshootView.setOnClickListener(null);
    startTroubleshootView = null;
    disclaimerCheckboxView.setOnClickListener(null);
    disclaimerCheckboxView = null;

    this.target = null;
  }
}
