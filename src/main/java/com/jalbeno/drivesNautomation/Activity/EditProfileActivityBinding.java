/*
 * Fills the edit-profile activity's input and image fields from a view source. It also wires the
 * date-of-birth field and the large profile image to the activity's datepicker and capturePic
 * handlers. The constructor keeps those two clicked views in private fields so that unbind, called
 * once, can clear their listeners along with every field it set.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalbeno.drivesNautomation.R;
import com.hbb20.CountryCodePicker;

public class EditProfileActivityBinding<T extends EditProfileActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, which holds the activity through its
   * captured target.
   */
  private View dobView;

  private View profilePicView;

  public EditProfileActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.emailId = finder.findRequiredViewAsType(source, R.id.email_id, "field 'emailId'", EditText.class);
    // Using findRequiredView and then castView, instead of findRequiredViewAsType, gives one View
    // object for both the EditText field and the click listener. The description names both uses,
    // so a missing id reports each.
    view = finder.findRequiredView(source, R.id.dob, "field 'dob' and method 'datepicker'");
    target.dob = finder.castView(view, R.id.dob, "field 'dob'", EditText.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.datepicker(view);
      }
    });
    target.mobileNo = finder.findRequiredViewAsType(source, R.id.contact_no, "field 'mobileNo'", EditText.class);
    view = finder.findRequiredView(source, R.id.profile_pic, "field 'profile_pic' and method 'capturePic'");
    target.profile_pic = finder.castView(view, R.id.profile_pic, "field 'profile_pic'", ImageView.class);
    profilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.capturePic(view);
      }
    });
    target.small_profile_pic = finder.findRequiredViewAsType(source, R.id.small_profile_pic, "field 'small_profile_pic'", ImageView.class);
    target.countryCodePicker = finder.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
    target.companyName = finder.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.emailId = null;
    target.dob = null;
    target.mobileNo = null;
    target.profile_pic = null;
    target.small_profile_pic = null;
    target.countryCodePicker = null;
    target.companyName = null;
    target.city = null;

    // Listeners are cleared before the view references are dropped; otherwise the views would keep
    // holding, and calling into, the unbound activity.
    dobView.setOnClickListener(null);
    dobView = null;
    profilePicView.setOnClickListener(null);
    profilePicView = null;

    this.target = null;
  }
}
