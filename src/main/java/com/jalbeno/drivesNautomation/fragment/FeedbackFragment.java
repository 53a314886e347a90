/*
 * Collects a feedback comment and posts it to the server for the signed-in user. onCreate reads
 * the stored "user" object from the application's preference store to get userId. onCreateView
 * binds the form and prepares a "Submitting" SpotsDialog. Tapping send checks connectivity and
 * that the comments field is non-empty, then shows the dialog and enqueues sendEnquiry. A
 * successful reply thanks the user and replaces the content frame with MainFragment, and every
 * outcome dismisses the dialog.
 */
package com.jalbeno.drivesNautomation.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.model.Product;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.InputValidator;
import com.jalbeno.drivesNautomation.notification.PreferenceStore;

import dmax.dialog.SpotsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class FeedbackFragment extends Fragment {

    ApiService apiService;
    AlertDialog progressDialog;
    @BindView(R.id.companyName)
    EditText companyName;
    @BindView(R.id.name)
    EditText senderName;
    @BindView(R.id.designation)
    EditText designation;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.comments)
    EditText comments;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.mobileno)
    EditText mobileNo;
    @BindView(R.id.telno)
    EditText telNo;
    @BindView(R.id.faxno)
    EditText faxNo;

    PreferenceStore session;
    private JalbeNoApplication app;
    /**
     * Stays null when no "user" object is stored, and submitFeedback then throws
     * NullPointerException at userId.intValue().
     */
    private Integer userId;

    public FeedbackFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (JalbeNoApplication) getActivity().getApplication();
        session = app.getPrefs();

        // Read only in onCreate, so a user stored after this fragment is created is not seen by
        // this instance.
        User user = session.getObject("user", User.class);
        if (user != null) {
            userId = user.getUserId();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, view);

        apiService = ApiClient.create();

        progressDialog = new SpotsDialog(getActivity(), "Submitting", R.style.Custom);

        return view;


    }



    @OnClick(R.id.send)
    public void sendEnquiry(View view) {
        if (NetworkUtil.isConnected(getActivity())) {
            if (isFormValid()) {
                // Not cancelable, so the dialog closes only through the dismiss calls in the
                // request callbacks.
                progressDialog.setCancelable(false);
                progressDialog.show();
                submitFeedback();
            }
        } else {
            // Offline taps stop here with a toast; no dialog is shown and nothing is enqueued.
            Toast.makeText(getActivity(), R.string.check_network, Toast.LENGTH_SHORT).show();
        }


    }

    private void submitFeedback() {
        // Only userId and the comments text are sent. The remaining eight arguments are empty
        // strings, so the other bound form fields never reach the server.
        Call<Product> call = apiService.sendEnquiry(
                userId.intValue(),
                String.valueOf(comments.getText()),

                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "");
        call.enqueue(new Callback<Product>() {
            @Override
            public void onResponse(Call<Product> call, Response<Product> response) {
                if (response.isSuccessful()) {
                    // A fragment that has left its activity has no screen to thank on or replace.
                    if (!response.body().getError() && isAdded()) {
                        Toast.makeText(getActivity(), "Thank you! We have received your feedback",
                                Toast.LENGTH_SHORT).show();

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // commit() is called without addToBackStack, so this replacement is not
                        // recorded on the back stack.
                        transaction.replace(R.id.flContent, new MainFragment()).commit();
                    }
                }
                // Dismissed on every response path, including HTTP errors and error bodies, as well
                // as in onFailure (hiding would leave its spinner animating in a leaked window).
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<Product> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    private boolean isFormValid() {

        // Only comments is checked; every other form field may be left blank.
        return InputValidator.isNotEmpty(comments);


    }


}
