/*
 * Displays the user stored in the application's PreferenceStore under the key user, and offers a
 * change-password button and an edit-profile menu item. onCreateView binds the views and keeps the
 * Unbinder, sets the title and enables the options menu. It then fills the views through showUser
 * when a stored user exists, and onDestroyView releases the bindings. Choosing edit sets
 * editRequested, so the next onResume reads the stored user again and redraws it.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalbeno.drivesNautomation.Activity.ChangePasswordActivity;
import com.jalbeno.drivesNautomation.Activity.EditProfileActivity;
import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.PreferenceStore;
import com.squareup.picasso.Picasso;

public class MyProfile extends Fragment {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.email_id)
    TextView emailId;
    @BindView(R.id.contact_no)
    TextView contactNo;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.profile_pic)
    ImageView profile_pic;
    private JalbeNoApplication application;
    private PreferenceStore userStore;
    private Boolean editRequested = false;
    /**
     * Copied from the last user shown and sent to ChangePasswordActivity; it stays 0 if no user
     * was stored.
     */
    private int userId;
    private Unbinder unbinder;

    /**
     * Touches the bound views, so it may only run between onCreateView and onDestroyView.
     */
    private void showUser(User user) {
        userId = user.getUserId();

        emailId.setText(user.getUserEmailId());
        name.setText(user.getUserName());
        dob.setText(user.getUserDob());
        contactNo.setText(user.getUserMobile());
        // Loading is skipped only when the image value equals the empty string; any other value,
        // null included, goes to Picasso. fit then sizes the image to profile_pic and centerCrop
        // fills it.
        if(!"".equals(user.getUserImage())){
            // load the profile picture with a placeholder into the image view
            Picasso.with(getActivity()).load(user.getUserImage())
                    .placeholder(R.drawable.navdrawer_profile)
                    .fit()
                    .centerCrop()
                    .into(profile_pic);
        }
        companyName.setText(user.getCompanyName());
        city.setText(user.getCityName());
    }

    @OnClick(R.id.change_password)
    public void change(View view) {

        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        // Sent as a String extra, so an id of 42 arrives as "42".
        intent.putExtra("userId", String.valueOf(userId));
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_profile_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_profile, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, root);
        getActivity().setTitle("My Profile");
        // Without this, onCreateOptionsMenu is not called for this fragment and the edit item
        // never appears.
        setHasOptionsMenu(true);
        // Throws ClassCastException unless the application class is JalbeNoApplication.
        application = (JalbeNoApplication) getActivity().getApplicationContext();
        userStore = application.getPrefs();
        // If no user is stored, the views keep their layout defaults and userId stays 0.
        User user = userStore.getObject("user", User.class);
        if (user != null) {
            showUser(user);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so showUser must wait until onCreateView binds
        // again.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit_profile:
                // Marks that onResume should reload the user when this screen comes back into
                // view.
                editRequested = true;
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                startActivity(intent);
                return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh happens only after the edit screen was opened, not on every resume.
        if (editRequested) {
            editRequested = false;
            User user = userStore.getObject("user", User.class);
            if (user != null) {
                showUser(user);
            }
        }
    }
}
