/*
 * Binds a main fragment's progress container, image pager and page indicator, and routes debounced
 * clicks on five container views to five separate fragment methods. The three display views go to
 * target fields. The five clickable containers are stored only in this class, because the fragment
 * has no fields for them. unbind() nulls the target fields, detaches and drops each container
 * listener, then clears target so that a second call throws.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.Introductory.ViewpagerLibrary.ViewPagerIndicator;
import com.jalbeno.drivesNautomation.R;
import com.vlonjatg.progressactivity.ProgressActivity;

/**
 * Binds the views and click handlers of {@link MainFragment}.
 */
public class MainUnbinder<T extends MainFragment> implements Unbinder {
  /**
   * Set once in the constructor and cleared last in unbind(); null means the bindings are gone.
   */
  protected T target;

  /**
   * The five container fields exist only so unbind() can reach these views to remove their
   * listeners.
   */
  private View troubleshootContainerView;

  private View installationContainerView;

  private View productContainerView;

  private View solutionContainerView;

  private View preventiveContainerView;

  public MainUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ViewPagerIndicator is an app class, but it is looked up and type-checked the same way as the
    // platform views.
    target.progressLoader = finder.findRequiredViewAsType(source, R.id.progressActivity, "field 'progressLoader'", ProgressActivity.class);
    target.imgSlider = finder.findRequiredViewAsType(source, R.id.pager, "field 'imgSlider'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicator.class);
    // Each container reuses the local view variable. It is found, saved in its own field and given
    // a listener before the next lookup overwrites the variable.
    view = finder.findRequiredView(source, R.id.ll_troubleshoot_container, "method 'troubleshootContainer'");
    troubleshootContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.troubleshootContainer(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_installation_container, "method 'installationContainer'");
    installationContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.installationContainer(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_container, "method 'productContainer'");
    productContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.productContainer(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_solution_container, "method 'solutionContainer'");
    solutionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.solutionContainer(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_preventive_container, "method 'preventiveContainer'");
    preventiveContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.preventiveContainer(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressLoader = null;
    target.imgSlider = null;
    target.indicator = null;

    // Each listener is removed before its view is forgotten, because once the field is nulled this
    // class can no longer reach the view.
    troubleshootContainerView.setOnClickListener(null);
    troubleshootContainerView = null;
    installationContainerView.setOnClickListener(null);
    installationContainerView = null;
    productContainerView.setOnClickListener(null);
    productContainerView = null;
    solutionContainerView.setOnClickListener(null);
    solutionContainerView = null;
    preventiveContainerView.setOnClickListener(null);
    preventiveContainerView = null;

    this.target = null;
  }
}
