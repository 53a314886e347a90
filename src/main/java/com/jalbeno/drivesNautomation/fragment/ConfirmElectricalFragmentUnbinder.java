/*
 * Wires a ConfirmElectricalFragment to two views. The start_troubleshoot Button and the
 * disclaimer_checkbox CheckBox are cast into the target's fields, and each view's clicks are
 * routed through a debouncing listener to the target's start_troubleshoot or checkBoxClicled
 * method. The raw views are also kept in private fields so unbind can remove those listeners after
 * clearing the target's fields.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;

public class ConfirmElectricalFragmentUnbinder<T extends ConfirmElectricalFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view; it is null after unbind.
   */
  private View startTroubleshootView;

  private View disclaimerView;

  public ConfirmElectricalFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // find each required view, cast it into its field and route its clicks to the target
    view = finder.findRequiredView(source, R.id.start_troubleshoot, "field 'start_troubleshoot' and method 'start_troubleshoot'");
    target.start_troubleshoot = finder.castView(view, R.id.start_troubleshoot, "field 'start_troubleshoot'", Button.class);
    startTroubleshootView = view;
    // DebouncingOnClickListener keeps rapid repeat taps from each reaching start_troubleshoot.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.start_troubleshoot(view);
      }
    });
    view = finder.findRequiredView(source, R.id.disclaimer_checkbox, "field 'disclaimerCheckbox' and method 'checkBoxClicled'");
    target.disclaimerCheckbox = finder.castView(view, R.id.disclaimer_checkbox, "field 'disclaimerCheckbox'", CheckBox.class);
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.checkBoxClicled(view);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.start_troubleshoot = null;
    target.disclaimerCheckbox = null;

    // Each anonymous listener captures target, so the listeners are removed here; otherwise the
    // views would keep the fragment reachable after unbind.
    startTroubleshootView.setOnClickListener(null);
    startTroubleshootView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;

    this.target = null;
  }
}
