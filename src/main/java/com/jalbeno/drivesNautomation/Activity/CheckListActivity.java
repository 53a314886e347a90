/*
 * Walks the user through a yes/no troubleshooting checklist whose steps arrive in the intent
 * bundle, showing one cause at a time as HTML in a WebView. Each cause names the checklist values
 * of its Yes and No successors. The button handlers turn these into list indices with
 * findCauseIndex and push them onto stepStack. showCause then redraws the screen and decides
 * whether the step is terminal. Every Yes, No or Back click is recorded in logHistory, which is
 * sent as JSON inside troubleLogs, along with the stored user's details, when the email entry of
 * the care dialog is tapped. The same dialog can place a phone call once CALL_PHONE is granted.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.api.ApiClient;
import com.jalbeno.drivesNautomation.api.ApiService;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.model.JsonResponse;
import com.jalbeno.drivesNautomation.model.LogHistory;
import com.jalbeno.drivesNautomation.model.TroubleLogs;
import com.jalbeno.drivesNautomation.model.TroubleShoot.Causes;
import com.jalbeno.drivesNautomation.model.TroubleShoot.CheckList;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.PermissionHelper;
import com.jalbeno.drivesNautomation.notification.PreferenceStore;
import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.vlonjatg.progressactivity.ProgressActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class CheckListActivity extends AppCompatActivity
{
    @BindView(R.id.webview_data)
    WebView webview;
    @BindView(R.id.prev_btn)
    Button prev_btn;
    @BindView(R.id.cause)
    TextView cause;
    @BindView(R.id.sub_header)
    TextView sub_header;
    @BindView(R.id.error_image)
    ImageView error_image;
    @BindView(R.id.error_image_layout)
    LinearLayout error_image_layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;
    @BindView(R.id.btn_info)
    ImageView btn_info;
    @BindView(R.id.no_btn)
    Button no_btn;
    @BindView(R.id.yes_btn)
    Button yes_btn;
    /**
     * Ordered steps from the bundle's "TITLES" entry; stepStack and findCauseIndex work with
     * positions in this list, and index 0 is always the starting step.
     */
    ArrayList<Causes> causes;
    String checklistId;
    String topicName;
    String currentTitle;
    String productName;
    /**
     * Checklist values of the current cause's successors, refreshed by showCause; "0" or "" means
     * there is no successor in that direction.
     */
    String yesStep = "0";
    String noStep = "0";
    /**
     * Kept as text from the cause; a value that parses to more than zero makes showCause open the
     * care dialog.
     */
    String finalStep = null;
    String otherInfoHint;
    String safetyNorms;
    String errorImage;
    /**
     * Each click appends the current title with a "|Yes", "|No" or "|Back" suffix, giving the
     * route taken as strings.
     */
    ArrayList<String> pathTrail;
    /**
     * Indices of steps reached by Yes or No; the starting step is never pushed, so an empty stack
     * means the first step is showing and Prev is hidden.
     */
    ArrayList<Integer> stepStack;
    ProgressDialog progressDialog;
    CheckList checkList;
    @BindView(R.id.display_err)
    TextView display_err;
    /**
     * Set to 1 by showCause when the step has no successors; Yes or No (relabelled Close) then
     * finishes the activity instead of moving on.
     */
    int isTerminal = 0;
    private int userId;
    String userEmail, userName, userMobile;
    private JalbeNoApplication application;
    Call<JsonResponse> request;

    private ApiService apiService;
    private PreferenceStore dataStore;
    LogHistory logEntry;

    /**
     * Keyed by clickCount; every entry points to the same pendingActions list, so each value holds
     * all actions up to the latest click.
     */
    Map<Integer, List<String>> clickHistory = new HashMap<>();
    List<String> pendingActions = new ArrayList<>();

    TroubleLogs troubleLogs = new TroubleLogs();

    ArrayList<LogHistory> logHistory = new ArrayList<>();
    /**
     * Incremented before each logged Yes, No or Back, so the first key in clickHistory is 1.
     */
    int clickCount = 0;
    /**
     * Remembers which number was chosen across the asynchronous permission request, so
     * callCareLine still dials the right one from onRequestPermissionsResult.
     */
    boolean useLandline = false;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list);
        // Must follow setContentView, because the @BindView fields are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        application = (JalbeNoApplication) getApplication();
        apiService = ApiClient.create();
        setSupportActionBar(toolbar);

        dataStore = application.getPrefs();

        // Without a stored "user" object, troubleLogs is sent with no user fields filled.
        User user = dataStore.getObject("user", User.class);
        if (user != null)
            fillUserInfo(user);

        pathTrail = new ArrayList<>();
        stepStack = new ArrayList<>();
        // One dialog is reused by PageWebViewClient for every link load inside the step text.
        progressDialog = new ProgressDialog(CheckListActivity.this);
        // -------------------Action Bar----------------------//
        setTitle("Cause");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        if (getIntent() != null) {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("BUNDLE");
            checklistId = intent.getStringExtra("ID");
            topicName = intent.getStringExtra("NAME");
            productName = intent.getStringExtra("PRODUCT_NAME");

            // The bundle is read without a null check, so callers must always supply "BUNDLE";
            // checkList is kept only for the checklist 18 hand-off in yesBtn.
            causes = (ArrayList<Causes>) bundle.getSerializable("TITLES");
            checkList =  (CheckList) bundle.getSerializable("CHECKLIST");
            cause.setText(topicName);

            // With an empty cause list nothing is shown, and the buttons keep their layout
            // defaults.
            if (causes.size() > 0) {
                troubleLogs.setTopicName(topicName);
                troubleLogs.setProductName(productName);

                showCause(causes.get(0));
            }
        }
    }

    @OnClick(R.id.prev_btn)
    public void back(View view)
    {
        Log.d("Total Count ", "" + stepStack.size());
        // With nothing pushed, Back is not logged; only the Prev button visibility is refreshed.
        if (stepStack.size() > 0) {

            clickCount++;
            logEntry = new LogHistory();
            logEntry.setAction("BACK");
            logEntry.setIssue("" + currentTitle);
            logHistory.add(logEntry);

            pendingActions.add(currentTitle + "|Back Clicked");

            clickHistory.put(clickCount, pendingActions);
            // The suffix is added to the title of the step being left, before showCause replaces
            // currentTitle with the next title.
            currentTitle = currentTitle + "|Back";
            pathTrail.add(currentTitle);
            // Pops the current step, then shows the step now on top (the first step when the
            // stack is empty): on the path 0, 3, 7 Back from 7 shows step 3.
            stepStack.remove(stepStack.size() - 1);
            showCause(causes.get(stepStack.isEmpty() ? 0 : stepStack.get(stepStack.size() - 1)));
        }

        updatePrevButton();
    }

    @OnClick(R.id.btn_info)
    public void infoClick()
    {
        showInfoDialog(otherInfoHint, safetyNorms);
    }

    @OnClick(R.id.no_btn)
    public void noBtn(View view)
    {
        // On a terminal step this button reads "Close", so it ends the screen without logging.
        if (isTerminal == 1) {
            exitActivity();
        } else {
            clickCount++;
            logEntry = new LogHistory();
            logEntry.setAction("NO");
            logEntry.setIssue("" + currentTitle);
            logHistory.add(logEntry);

            pendingActions.add(currentTitle + "|No Clicked");

            clickHistory.put(clickCount, pendingActions);
            currentTitle = currentTitle + "|No";
            pathTrail.add(currentTitle);
            // If noStep matches no cause, the click stays logged but the screen does not change
            // and nothing is pushed.
            int index = findCauseIndex(noStep);
            if (index != -1) {
                showCause(causes.get(index));
                stepStack.add(index);
                updatePrevButton();
            }
        }
    }

    /**
     * Linear search by checklist value. Duplicates resolve to the earliest match, and a value not
     * present gives -1. Example: values "1", "2", "5" and step "5" return 2.
     */
    private int findCauseIndex(String step)
    {
        for (int i = 0; i < causes.size(); i++) {
            if (causes.get(i).getCheclist_value().equals(step))
                return i;
        }
        return -1;
    }

    @OnClick(R.id.yes_btn)
    public void yesBtn(View view)
    {
        if (isTerminal == 1) {
            exitActivity();
        } else {
            // checklist 18 continues in the "F5 & Motor" troubleshooting topic
            if(checklistId == "18" || checklistId.equals("18")){
                try {
                    Intent intent = new Intent(CheckListActivity.this, TroubleShootStepFirstActivity.class);
                    intent.putExtra("ID", "22");
                    intent.putExtra("ShowHeaderText", "1");
                    intent.putExtra("NAME", "F5 & Motor");
                Bundle bundle = new Bundle();
                bundle.putSerializable("TITLES", this.checkList.getTitles());
                intent.putExtra("BUNDLE", bundle);
                startActivity(intent);
                finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // Same logging as the No path, except that clickHistory is updated after the title
                // gets its "|Yes" suffix.
                clickCount++;
                logEntry = new LogHistory();
                logEntry.setAction("YES");
                logEntry.setIssue("" + currentTitle);
                logHistory.add(logEntry);

                pendingActions.add(currentTitle + "|Yes Clicked");
                currentTitle = currentTitle + "|Yes";
                pathTrail.add(currentTitle);

                clickHistory.put(clickCount, pendingActions);
                int index = findCauseIndex(yesStep);
                if (index != -1) {
                    showCause(causes.get(index));
                    stepStack.add(index);
                    updatePrevButton();
                }
            }
        }
    }

    /**
     * Prev appears once at least one Yes or No move has been pushed.
     */
    private void updatePrevButton()
    {
        if (stepStack.size() > 0)
            prev_btn.setVisibility(View.VISIBLE);
        else
            prev_btn.setVisibility(View.GONE);
    }

    /**
     * Loads one cause into the screen and all per-step fields. The Yes, No and Close buttons, and
     * the isTerminal flag, are all driven by its is_yes and is_no values.
     */
    private void showCause(Causes cause)
    {
        currentTitle = "";
        otherInfoHint = cause.getOther_information_hint();
        safetyNorms = cause.getSafety_norms();
        errorImage = cause.getError_image();

        // The info button is hidden only when both the hint and the safety norms are empty
        // strings.
        if (cause.getOther_information_hint().equals("") && cause.getSafety_norms().equals(""))
            btn_info.setVisibility(View.GONE);
        else
            btn_info.setVisibility(View.VISIBLE);


        yesStep = cause.getIs_yes_option();
        noStep = cause.getIs_no_option();
        finalStep = cause.getFinal_step();

        String causeTitle = cause.getChecklist_title();
        currentTitle = cause.getChecklist_title();

        // The asset base URL lets the relative style.css link resolve from the app's assets; the
        // title is placed raw in the body, so any markup in it renders.
        webview.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" +causeTitle+ "</body></HTML>", "text/html", "utf-8", null);
        webview.getSettings().setJavaScriptEnabled(true);
        // Link taps inside the step text go through PageWebViewClient, which shows a progress
        // dialog while they load.
        webview.setWebViewClient(new PageWebViewClient());

        // Rejects null, empty and the literal text "null" before parsing; for example "1" opens
        // the care dialog while "0" does not.
        if (finalStep != null && !finalStep.isEmpty() && !finalStep.equals("null")) {
            if (Integer.valueOf(finalStep) > 0) {
                showCareDialog();
            }
        }

        // The same three-way guard decides whether Picasso loads an image or the image area is
        // hidden.
        if (errorImage != null && !errorImage.isEmpty() && !errorImage.equals("null")) {
            error_image_layout.setVisibility(View.VISIBLE);
            Picasso.with(getApplicationContext()).load(errorImage).into(error_image);
        } else
            error_image_layout.setVisibility(View.GONE);


        Log.d("Yes Data =>", yesStep + " , " + noStep + " , ");
        // A successor exists only when the value is neither "0" nor ""; finding one clears
        // isTerminal left over from an earlier step.
        if (yesStep.equals("0") == false && yesStep.equals("") == false) {
            isTerminal = 0;
            yes_btn.setVisibility(View.VISIBLE);
        } else
            yes_btn.setVisibility(View.GONE);

        if (noStep.equals("0") == false && noStep.equals("") == false) {
            isTerminal = 0;
            no_btn.setVisibility(View.VISIBLE);
            // The label is reset because a previous terminal step may have changed it to "Close".
            no_btn.setText("No");
        } else
            no_btn.setVisibility(View.GONE);


        // When both values are "0", or both are "", Yes is hidden and No becomes the Close button
        // that finishes the activity.
        if ((yesStep.equals("0") && noStep.equals("0")) || (yesStep.equals("") && noStep.equals(""))) {
            Log.d("Inside =>", "close ");
            yes_btn.setVisibility(View.GONE);
            isTerminal = 1;
            no_btn.setVisibility(View.VISIBLE);
            no_btn.setText("Close");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The up arrow leaves without sending anything.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // ---------------useful methods------------------//
    private void exitActivity()
    {
        finish();
    }

    private void fillUserInfo(User user)
    {
        userId = user.getUserId();
        userEmail = user.getUserEmailId();
        userName = user.getUserName();
        userMobile = user.getUserMobile();

        // Concatenating with "" turns a null field into the text "null" rather than leaving it
        // null in the JSON.
        troubleLogs.setUserId("" + String.valueOf(userId));
        troubleLogs.setEmailId("" + userEmail);
        troubleLogs.setUserName("" + userName);
        troubleLogs.setUserNumber("" + userMobile);

    }

    /**
     * The email entry submits the log only when a connection is available. The two call entries
     * first set useLandline. When requestCallPermission returns false, the call can start only
     * from onRequestPermissionsResult.
     */
    private void showCareDialog()
    {
        final Dialog dialog = new Dialog(CheckListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_care_actioin_dailog);

        Toolbar toolbar = (Toolbar) dialog.findViewById(R.id.toolbar);
        TextView landline = (TextView) dialog.findViewById(R.id.landline);
        TextView mobile = (TextView) dialog.findViewById(R.id.mobile);
        TextView email = (TextView) dialog.findViewById(R.id.email);

        toolbar.setTitle("Acme Service LINE");

        email.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (NetworkUtil.isConnected(CheckListActivity.this))
                    submitTroubleLog();
                else
                    showNoConnection();
            }
        });

        landline.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                useLandline = true;
                if (PermissionHelper.requestCallPermission(CheckListActivity.this))
                    callCareLine();
            }
        });

        mobile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                useLandline = false;
                if (PermissionHelper.requestCallPermission(CheckListActivity.this))
                    callCareLine();
            }
        });


        Button okBtn = (Button) dialog.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Slides the WebView in from the left; onPageFinished uses it after a link load.
     */
    private void animateView(WebView webView)
    {
        Animation animFadein = AnimationUtils.loadAnimation(getBaseContext(),
                android.R.anim.slide_in_left);
        webView.startAnimation(animFadein);
    }

    private void showInfoDialog(String otherHint, String safetyNorms)
    {
        final Dialog dialog = new Dialog(CheckListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_info_dailog);

        Toolbar toolbar = (Toolbar) dialog.findViewById(R.id.toolbar);
        CardView otherHintLayout = (CardView) dialog.findViewById(R.id.other_hint_view);
        CardView safetyNormsLayout = (CardView) dialog.findViewById(R.id.safety_norm_view);
        TextView otherHintTextView = (TextView) dialog.findViewById(R.id.other_hint_text);
        TextView safetyNormsTextView = (TextView) dialog.findViewById(R.id.safety_norm_text);

        toolbar.setTitle("Information");

        // Each card is made visible only for a value that is non-null, non-empty and not "null";
        // otherwise it keeps its layout visibility.
        if (otherHint != null && !otherHint.isEmpty() && !otherHint.equals("null")) {
            otherHintLayout.setVisibility(View.VISIBLE);
            otherHintTextView.setText(otherHint);
        }

        if (safetyNorms != null && !safetyNorms.isEmpty() && !safetyNorms.equals("null")) {
            safetyNormsLayout.setVisibility(View.VISIBLE);
            safetyNormsTextView.setText(safetyNorms);
        }

        Button okBtn = (Button) dialog.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the loading state, serialises troubleLogs with Gson into a JSON string and sends it
     * asynchronously; the callbacks either restore the content or show the retry screen.
     */
    private void submitTroubleLog()
    {
        progressLoader.showLoading();


        // Attaches the live click list, so the payload includes every Yes, No and Back recorded up
        // to this moment.
        troubleLogs.setLogHistory(logHistory);

        Gson gson = new Gson();
        String jsonString = gson.toJson(troubleLogs);


        request = apiService.sendTroubleshootEmail(jsonString);
        request.enqueue(new Callback<JsonResponse>()
        {
            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t)
            {
                // A transport failure leaves the loading state for the error screen, whose button
                // resubmits through retryListener.
                showNoConnection();

            }

            @Override
            public void onResponse(Call<JsonResponse> call, retrofit2.Response<JsonResponse> response)
            {
                progressLoader.showContent();

                // A response without error finishes the screen. Otherwise the server message is
                // shown and the user can try again; an HTTP error has no message and offers a retry.
                if (!response.isSuccessful()) {
                    showNoConnection();
                } else if (response.body().getError() == false) {
                    Toast.makeText(CheckListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else
                    Toast.makeText(CheckListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // An empty grantResults, as when the request is cancelled, or a denial leaves the call
        // unplaced.
        if (requestCode == PermissionHelper.CALL_PERMISSION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d("called", "yes");
            callCareLine();
        }
    }

    /**
     * Builds an ACTION_CALL intent for the number picked by useLandline; this action needs
     * CALL_PHONE, so without the grant it returns without calling.
     */
    private void callCareLine()
    {
        Intent intent;
        if (useLandline) {
            intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + "02200000000"));
            if (ActivityCompat.checkSelfPermission(CheckListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        } else {
            intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + "09100000000"));
            if (ActivityCompat.checkSelfPermission(CheckListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        startActivity(intent);
    }

    /**
     * Restores the content view and submits again; submitTroubleLog switches back to the loading
     * state itself.
     */
    private View.OnClickListener retryListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            progressLoader.showContent();
            submitTroubleLog();
        }
    };


    /**
     * Replaces the content with an error state whose button runs retryListener.
     */
    private void showNoConnection()
    {
        progressLoader.showError(getResources().getDrawable(R.drawable.ic_no_internet), "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.",
                "Try Again", retryListener);
    }


    /**
     * Hides the WebView and shows the shared progress dialog while a tapped link loads, then fades
     * it back in with animateView.
     */
    private class PageWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Returning false below leaves the load to the WebView itself, so onPageFinished later
            // undoes this hiding.
            view.setVisibility(View.GONE);
            progressDialog.setTitle("Loading");
            progressDialog.show();
            progressDialog.setMessage("Loading " + url);

            return false; // let the WebView load the URL itself
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            progressDialog.dismiss();
            animateView(view);
            view.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    }

}
