/*
 * Loads the troubleshooting checklists once on creation, after a connectivity check, and lists
 * them through a TroubleShootHeaderAdapter. A tap reaches onCount. A checklist whose product id is
 * "22" first gets a yes/no dialog: Yes opens TroubleShootStepFirstActivity with the header flag
 * "1", and No opens CheckListActivity with the causes of the title whose id is "18". Every other
 * checklist goes straight to TroubleShootStepFirstActivity with the flag "0". Each launch sends
 * the product id and name as "ID" and "NAME" plus a "BUNDLE" extra holding serialized lists, with
 * the titles or causes always under "TITLES".
 */
package com.jalbeno.drivesNautomation.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.TroubleShootHeaderAdapter;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.TroubleShoot;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TroubleShootActivity extends AppCompatActivity implements OnCountListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    ApiService apiService;

    /**
     * Holds the most recent issues-list request; each fetch replaces it.
     */
    Call<TroubleShoot> checkListCall;

    private TroubleShootHeaderAdapter adapter;
    /**
     * Set from the fetched response; onCount indexes it by the adapter position, and it is the
     * same list object the adapter displays.
     */
    private ArrayList<TroubleShoot.CheckList> checkLists;

    /**
     * Returns from the error screen to content, then loadOrShowError chooses loading or error
     * again.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            progressLoader.showContent();
            loadOrShowError();
        }
    };

    private void loadOrShowError(){
        if(NetworkUtil.isConnected(this)) {
            progressLoader.showLoading();
            fetchCheckLists();
        }
        else{
            showNoConnection();
        }
    }

    private void showCheckLists(ArrayList<TroubleShoot.CheckList> fetchedCheckLists){
        checkLists = new ArrayList<>();
        this.checkLists = fetchedCheckLists;
        // A fresh adapter and layout manager are installed on every successful load, so a retry
        // replaces the list instead of appending to it.
        adapter = new TroubleShootHeaderAdapter(this, checkLists, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }


    private void fetchCheckLists(){

        checkListCall = apiService.getIssuesList();
        checkListCall.enqueue(new Callback<TroubleShoot>() {
            @Override
            public void onResponse(Call<TroubleShoot> call, Response<TroubleShoot> response) {
                // Only a successful response with its error flag unset builds the list. Otherwise
                // showContent below still runs, and the screen keeps whatever list it had, or
                // none.
                if(response.isSuccessful() && !response.body().isError()){
                    showCheckLists(response.body().getChecklists());
                }
                progressLoader.showContent();
            }

            @Override
            public void onFailure(Call<TroubleShoot> call, Throwable t) {
                // Any transport failure shows the retryable no-connection screen.
                showNoConnection();
            }
        });
    }

    /**
     * The answer chooses the route: Yes leads to the step list with the header shown, and No leads
     * straight to the causes of the title with id "18".
     */
    private void showStartDialog(final TroubleShoot.CheckList checkList){
        new AlertDialog.Builder(this)
                .setMessage("Is Drive Operator Display ON?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        openStepsFirst(checkList);
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        openCauses(checkList);
                    }
                })
                .show();
    }

    private void showNoConnection(){
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet), "No Connection", "We could not establish a connection with our servers. Please try again when you are connected to the internet.", "Try Again", retryListener );
    }


    private void openCauses(TroubleShoot.CheckList checkList){
        ArrayList<TroubleShoot.Causes> causes = new ArrayList<>();
        String causesTitleId = null, causesTopicName = null;
        // Scans every title, so if several share id "18" the last one's causes, id and topic win.
        // Example: ids "3", "18", "18" take the values of the third title.
        for(int i=0; i< checkList.getTitles().size(); i++){
             if(checkList.getTitles().get(i).getTitle_id().equals("18")){
                 causes = checkList.getTitles().get(i).getCauses();
                 causesTitleId = checkList.getTitles().get(i).getTitle_id();
                 causesTopicName = checkList.getTitles().get(i).getTopic_name();
             }
        }
        // With no matching title, or a match whose causes list is empty, nothing is opened and the
        // user stays on this screen.
        if(causes.size()>0) {
            Intent intent = new Intent(TroubleShootActivity.this, CheckListActivity.class);
            intent.putExtra("ID", causesTitleId);
            intent.putExtra("NAME", causesTopicName);
            intent.putExtra("PRODUCT_NAME", checkList.getProduct_name());
            Bundle bundle = new Bundle();
            // The causes list goes under "TITLES" and the whole checklist under "CHECKLIST", both
            // stored as Serializable values inside the "BUNDLE" extra.
            bundle.putSerializable("TITLES", causes);
            bundle.putSerializable("CHECKLIST", checkList);
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
        }
    }
    @Override
    public void onCount(int position) {
        TroubleShoot.CheckList checkList = checkLists.get(position);
        // Product id "22" is the only one that gets the display-on question; every other id skips
        // the dialog.
        if(checkList.getProduct_id().equals("22")){
            showStartDialog(checkList);
        }else {
            ArrayList<TroubleShoot.Title> titles = checkList.getTitles();
            Intent intent = new Intent(TroubleShootActivity.this, TroubleShootStepFirstActivity.class);
            intent.putExtra("ID", checkList.getProduct_id());
            intent.putExtra("NAME", checkList.getProduct_name());
            // "0" keeps the header hidden and keeps all titles, including id "18", in the next
            // screen.
            intent.putExtra("ShowHeaderText", "0");
            Bundle bundle = new Bundle();
            bundle.putSerializable("TITLES", titles);
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
        }
    }

    public void openStepsFirst(TroubleShoot.CheckList checkList){
        ArrayList<TroubleShoot.Title> titles = checkList.getTitles();
        Intent intent = new Intent(TroubleShootActivity.this, TroubleShootStepFirstActivity.class);
        intent.putExtra("ID", checkList.getProduct_id());
        // "1" makes the next screen show its header and drop titles with id "18", since those
        // causes are reached through the No answer instead.
        intent.putExtra("ShowHeaderText", "1");
        intent.putExtra("NAME", checkList.getProduct_name());
        Bundle bundle = new Bundle();
        bundle.putSerializable("TITLES", titles);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troubleshoot);
        ButterKnife.bind(this);
        apiService = ApiClient.create();

        setSupportActionBar(toolBar);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle("Troubleshooting");


        // The checklists are requested only here and from the retry button, not again on resume.
        loadOrShowError();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow takes the same path as the back key.
        onBackPressed();
        return true;
    }
}
