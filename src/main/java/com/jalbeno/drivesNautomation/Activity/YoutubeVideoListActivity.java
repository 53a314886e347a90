/*
 * Shows a channel's YouTube search results in a RecyclerView and plays a tapped video in an
 * embedded player box. onCreate sets up an OAuth credential and calls loadVideosIfReady, which
 * checks Play services, the selected account and the network in turn, and starts a recovery step
 * for the first one that is missing. The results of those steps come back through onActivityResult
 * or the EasyPermissions callback and re-enter loadVideosIfReady. FetchVideosTask queries the
 * YouTube Data API off the UI thread, appends each result to the shared videos list and hands that
 * list to the adapter; later pages are fetched on scroll, using the token stored on the last
 * video. updateLayout resizes the list and the player box for portrait, landscape and fullscreen.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbeno.drivesNautomation.JalbeNoApplication;
import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.VideoAdapter;
import com.jalbeno.drivesNautomation.api.util.NetworkUtil;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.model.YoutubeVideo;
import com.jalbeno.drivesNautomation.notification.PreferenceStore;
import com.jalbeno.drivesNautomation.paging.EndlessScrollListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.YouTubeScopes;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class YoutubeVideoListActivity extends AppCompatActivity
        implements YouTubePlayer.OnFullscreenListener, EasyPermissions.PermissionCallbacks {

    private JalbeNoApplication app;
    private PreferenceStore preferenceStore;
    /**
     * One dialog is shared by every FetchVideosTask: it is shown in onPreExecute and hidden when
     * results arrive or the task is cancelled.
     */
    ProgressDialog progressDialog;

    /**
     * The account is only asked for read-only YouTube access.
     */
    private static final String[] SCOPES = {
            YouTubeScopes.YOUTUBE_READONLY};

    /**
     * Holds the chosen Google account, which has no name until pickAccount or the account chooser
     * sets one; each FetchVideosTask signs its requests with it.
     */
    GoogleAccountCredential credential;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.video_box)
    View videoBox;

    @BindView(R.id.close_button)
    View closeButton;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.progressActivity)
    ProgressActivity progressLoader;


    private VideoFragment videoFragment;
    private VideoAdapter adapter;

    /**
     * Shared by every FetchVideosTask and the adapter: pages are appended here in place, and both
     * onCount and onLoadMore index into this list.
     */
    private ArrayList<YoutubeVideo> videos = new ArrayList<>();
    private YoutubeVideo currentVideo;

    /**
     * Set by the player's fullscreen callback and cleared by onBackPressed; updateLayout reads it
     * to hide the list and let the player fill the screen.
     */
    private boolean fullscreen;
    private EndlessScrollListener scrollListener;

    /**
     * Token used for the first request; it starts empty.
     */
    private String pageToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Calling YouTube Data API ...");

        setContentView(R.layout.activity_youtube_video_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle("Video List");

        app = (JalbeNoApplication) getApplication();
        preferenceStore = app.getPrefs();

        User user = preferenceStore.getObject("user", User.class);

        // Initialize credentials and service object.
        credential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(), Arrays.asList(SCOPES))
                .setBackOff(new ExponentialBackOff());

        // Depending on the checks in loadVideosIfReady, this either starts a fetch or starts a
        // recovery step instead.
        loadVideosIfReady();

        videoFragment = (VideoFragment) getFragmentManager().findFragmentById(R.id.video_fragment_container);

        // The player box stays hidden until a row is tapped and onCount reveals it.
        videoBox.setVisibility(View.INVISIBLE);

        // updateLayout reads videoFragment's view, so it has to run after the fragment lookup
        // above.
        updateLayout();
        checkYouTubeApiAvailability();
    }

    private void checkYouTubeApiAvailability() {
        // A user-fixable problem shows the library's error dialog under request code 1, which
        // falls into the default case of onActivityResult; any other failure only shows a toast
        // containing the result name.
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        } else if (result != YouTubeInitializationResult.SUCCESS) {
            Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()), Toast.LENGTH_LONG).show();
        }
    }

    private static void setViewSize(View v, int width, int height) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = width;
        params.height = height;
        v.setLayoutParams(params);
    }

    /**
     * The cast means videoBox must sit inside a FrameLayout, or a ClassCastException is thrown.
     */
    private static void setViewSizeAndGravity(View v, int width, int height, int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        v.setLayoutParams(params);
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, 3 dp gives 3*1.5+0.5 = 5.0, so 5 px; at density
     * 2, 5 dp gives 10.5, which truncates to 10.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Runs before each fetch, and the first unmet condition wins; every branch except the last
     * starts a step whose result later calls this method again. If Play services fails with a code
     * that cannot be resolved, checkPlayServices shows nothing and loading stops.
     */
    private void loadVideosIfReady() {
        if (!isGooglePlayServicesAvailable()) {
            checkPlayServices();
        } else if (credential.getSelectedAccountName() == null) {
            pickAccount();
        } else if (!isNetworkAvailable()) {
            showNoConnection();
        } else {
            Log.d("TAG", "mCredential : " + credential);
            new FetchVideosTask(credential).execute();
        }
    }


    /**
     * EasyPermissions reruns this method once request 1003 is granted, because
     * onRequestPermissionsResult forwards results to it. A name saved by an earlier pick is reused
     * without showing the chooser; otherwise the chooser's result arrives in onActivityResult
     * under code 1000.
     */
    @AfterPermissionGranted(1003)
    private void pickAccount() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.GET_ACCOUNTS)) {
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            String accountName = preferences.getString("accountName", null);

            if (accountName != null) {
                credential.setSelectedAccountName(accountName);
                loadVideosIfReady();
            } else {
                startActivityForResult(credential.newChooseAccountIntent(), 1000);
            }
        } else {
            EasyPermissions.requestPermissions(this, "This app needs to access your Google account (via Contacts).", 1003, Manifest.permission.GET_ACCOUNTS);
        }
    }

    /**
     * Returns true only when there is an active network and it is connected; with no active
     * network the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }


    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    private void checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this);

        // Only resolvable codes get a dialog; for any other code the method returns without
        // showing anything.
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showPlayServicesErrorDialog(connectionStatusCode);
        }
    }

    /**
     * Called when an activity launched here (the account picker, authorization
     * and the Google Play services error dialog) exits, giving you the requestCode
     * you started it with, the resultCode it returned, and any additional data from it.
     *
     * @param requestCode code indicating which activity result is incoming.
     * @param resultCode  code indicating the result of the incoming
     *                    activity result.
     * @param data        Intent (containing result data) returned by incoming
     *                    activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes match the launches in this class: 1000 is the account chooser, 1001 the
        // authorization intent from onCancelled, and 1002 the Play services dialog. A break reruns
        // loadVideosIfReady; a return leaves the screen as it is, as happens for a cancelled step
        // or an unknown code.
        switch (requestCode) {
            case 1002:
                if (resultCode != RESULT_OK) {
                    return;
                }
                break;
            case 1000:
                if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
                    return;
                }
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                if (accountName != null) {
                    // The name is saved in this activity's private preferences, so pickAccount can
                    // reuse it next time without showing the chooser.
                    SharedPreferences settings = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("accountName", accountName);
                    editor.apply();
                    credential.setSelectedAccountName(accountName);
                    break;
                }
                return;
            case 1001:
                if (resultCode != RESULT_OK) {
                    return;
                }
                break;
            default:
                return;
        }
        loadVideosIfReady();
    }


    @Override
    public void onBackPressed() {
        // Fullscreen is left by locking the screen to portrait and restarting this activity with
        // its own intent, instead of going back; the restarted activity loads its list again.
        if (videoFragment.isVisible() && fullscreen) {
            fullscreen = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            finish();
            startActivity(getIntent());
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.close_button)
    public void onClickClose(View v) {
        // The fragment keeps its videoId, so tapping the same row again shows the box without
        // cueing the video a second time.
        recyclerView.clearFocus();
        videoFragment.pauseVideo();
        videoBox.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what lets it rerun pickAccount after a
        // grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A grant needs no handling here, because the annotation on pickAccount reruns it; a denial
     * leaves the list unloaded.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        fullscreen = isFullscreen;
        updateLayout();
    }

    private void updateLayout() {
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        recyclerView.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
        // The close button is shown only in portrait, and never in fullscreen.
        closeButton.setVisibility(portrait ? View.VISIBLE : View.GONE);
        if (fullscreen) closeButton.setVisibility(View.GONE);

        // Three layouts: fullscreen fills the screen with the player; portrait keeps the list at
        // full size and docks the player box at the bottom; landscape gives the list a quarter of
        // the width and the player the rest, less 5 dp.
        if (fullscreen) {
            videoBox.setTranslationY(0); // Reset any translation that was applied in portrait.
            setViewSize(videoFragment.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setViewSizeAndGravity(videoBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
        } else if (portrait) {
            setViewSize(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setViewSize(videoFragment.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setViewSizeAndGravity(videoBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else {
            videoBox.setTranslationY(0); // Reset any translation that was applied in portrait.

            int width = getResources().getConfiguration().screenWidthDp;
            int otherWidth = dpToPx(width) / 4;

            setViewSize(recyclerView, otherWidth, ViewGroup.LayoutParams.MATCH_PARENT);

             // Example at 640 dp wide and density 2: the screen is 1280 px, the list gets 320 px,
             // and the player gets 1280-320-10 = 950 px.
             width = dpToPx(width) - otherWidth - (dpToPx(5));
            setViewSize(videoFragment.getView(), width, ViewGroup.LayoutParams.WRAP_CONTENT);
            setViewSizeAndGravity(videoBox, width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }


    /**
     * Fetches one search page in the background. onPreExecute shows the progress dialog, a success
     * goes through onPostExecute to displayVideos, and any failure cancels the task so that
     * onCancelled handles recovery instead. The task is also the OnCountListener given to
     * VideoAdapter, so row taps come back to onCount.
     */
    private class FetchVideosTask extends AsyncTask<Void, Void, List<YoutubeVideo>>
            implements OnCountListener {

        private YouTube youTubeService = null;
        /**
         * Written on the worker thread when a request fails, and read in onCancelled on the UI
         * thread to choose a recovery step.
         */
        private Exception exception = null;

        /**
         * Each task builds its own YouTube client from the given credential; the youtube.api.url
         * system property can override the root URL.
         */
        FetchVideosTask(GoogleAccountCredential credential) {
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            youTubeService = new com.google.api.services.youtube.
                    YouTube.Builder(transport, jsonFactory, credential).
                    setApplicationName("YouTube Data API Android Quickstart")
                    .setRootUrl(System.getProperty("youtube.api.url", YouTube.DEFAULT_ROOT_URL))
                    .build();
        }

        /**
         * Requests up to 50 results and appends one YoutubeVideo per result to the activity's
         * videos list, then returns that same accumulated list rather than a new page. Every video
         * of a page carries that page's nextPageToken, so after a non-empty page the last video in
         * the list holds the token for the next page.
         */
        private List<YoutubeVideo> fetchVideoPage(String pageToken) throws IOException {

            Map<String, String> parameters = new HashMap<>();
            parameters.put("part", "snippet");
            parameters.put("maxResults", "50");
            parameters.put("channelId", "YOUR_CHANNEL_ID");
            parameters.put("pageToken", pageToken);

            // The map is only read back into the request builder: part selects the snippet data,
            // and channelId and pageToken are applied only when they are present.
            YouTube.Search.List search = youTubeService.search().list(parameters.get("part").toString());

            if (parameters.containsKey("maxResults")) {
                search.setMaxResults(Long.parseLong(parameters.get("maxResults").toString()));
            }

            if (parameters.containsKey("channelId") && parameters.get("channelId") != "") {
                search.setChannelId(parameters.get("channelId").toString());
            }

            if (parameters.containsKey("pageToken") && parameters.get("pageToken") != "") {
                search.setPageToken(parameters.get("pageToken").toString());
            }

            SearchListResponse searchResponse = search.execute();

            String resultPageToken = searchResponse.getNextPageToken();
            List<SearchResult> searchResultList = searchResponse.getItems();

            // A null item list adds nothing, but the whole accumulated list is still returned.
            if (searchResultList != null) {
                for (SearchResult result : searchResultList) {
                    currentVideo = new YoutubeVideo();
                    currentVideo.setVideoID(result.getId().getVideoId());
                    currentVideo.setVideoTitle(result.getSnippet().getTitle());
                    currentVideo.setVideoDescription(result.getSnippet().getDescription());
                    currentVideo.setVideoPublishDate(result.getSnippet().getPublishedAt().toString());
                    currentVideo.setVideoImgURL(result.getSnippet().getThumbnails().getDefault().getUrl());
                    currentVideo.setNextPageToken(resultPageToken);

                    videos.add(currentVideo);
                }
                System.out.println(searchResponse);
            }
            return videos;
        }

        /**
         * Used for pages after the first: on failure it stores the exception and cancels the task,
         * so onCancelled handles the error and onPostExecute is skipped.
         */
        List<YoutubeVideo> fetchVideosSafely(String token) {
                try {
                    return fetchVideoPage(token);
                } catch (Exception e) {
                    exception = e;
                    cancel(true);
                    return null;
                }
            }

            @Override
        protected List<YoutubeVideo> doInBackground(Void... params) {
                try {
                    return fetchVideoPage(pageToken);
                } catch (Exception e) {
                    exception = e;
                    Log.d("TAG", "Exception" + e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(YoutubeVideoListActivity.this, "Youtube Login Exception :" + e, Toast.LENGTH_SHORT).show();
                        }
                    });

                }

                cancel(true);
                return null;
            }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        /**
         * Hides the dialog, then offers the matching fix: a Play services problem shows its error
         * dialog (code 1002), and an authorization problem starts the consent screen (code 1001).
         * Both lead back to loadVideosIfReady on success; any other exception gets no recovery
         * step here.
         */
        @Override
        protected void onCancelled() {
            progressDialog.hide();
            if (exception != null) {
                if (exception instanceof GooglePlayServicesAvailabilityIOException) {

                    showPlayServicesErrorDialog(((GooglePlayServicesAvailabilityIOException) exception)
                            .getConnectionStatusCode());
                } else if (exception instanceof UserRecoverableAuthIOException) {
                    startActivityForResult(
                            ((UserRecoverableAuthIOException) exception).getIntent(),
                            1001);
                }
            }
        }

        @Override
        protected void onPostExecute(List<YoutubeVideo> output) {

            displayVideos(output);
        }

        /**
         * position is the tapped row and must be a valid index into videos.
         */
        @Override
        public void onCount(int position) {

            // The fragment is looked up again instead of reusing the activity's field, and the id
            // is only cued, not played.
            videoFragment = (VideoFragment) getFragmentManager().findFragmentById(R.id.video_fragment_container);

            videoFragment.cueVideo(videos.get(position).getVideoID());

            // In portrait, a hidden box is first shifted down by its own height, so the animation
            // below slides it up into place; in landscape the box simply appears.
            if (videoBox.getVisibility() != View.VISIBLE) {
                if (getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT) {
                    videoBox.setTranslationY(videoBox.getHeight());
                }
                videoBox.setVisibility(View.VISIBLE);
            }

            if (videoBox.getTranslationY() > 0) {
                videoBox.animate().translationY(0).setDuration(300);
            }

        }

        /**
         * When the list is null or empty, this only hides the dialog. Otherwise it builds a new
         * adapter over the shared list, a vertical LinearLayoutManager, a scroll listener for
         * further pages and a divider, then attaches the adapter.
         */
        protected void displayVideos(List<YoutubeVideo> output) {
            progressDialog.hide();

            if (output != null && output.size() != 0) {
                // Drops the channel's own result, which has no video id, when it comes first.
                if (videos.size() > 1 && videos.get(0).getVideoID() == null) {
                    videos.remove(0);
                }

                adapter = new VideoAdapter(videos, YoutubeVideoListActivity.this, this);

                LinearLayoutManager layoutManager = new LinearLayoutManager(YoutubeVideoListActivity.this);
                recyclerView.setLayoutManager(layoutManager);
                // Pages after the first are fetched by a subclass of this task. It keeps the
                // task's dialog and error handling, but reads its token from the list and only
                // refreshes the adapter on success.
                scrollListener = new EndlessScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        // The last video carries the newest page's token, null after the last page.
                        final String token = videos.get(videos.size() - 1).getNextPageToken();
                        if (token != null) new FetchVideosTask(credential) {
                            @Override
                            protected List<YoutubeVideo> doInBackground(Void... params) {
                                return fetchVideosSafely(token);
                            }

                            @Override
                            protected void onPostExecute(List<YoutubeVideo> output) {
                                // The page was appended to the shown list, so the rows are only refreshed.
                                progressDialog.hide();
                                adapter.notifyDataSetChanged();
                            }
                        }.execute();
                    }
                };
                recyclerView.addOnScrollListener(scrollListener);

                recyclerView.setItemAnimator(new DefaultItemAnimator());
                android.support.v7.widget.DividerItemDecoration dividerItemDecoration = new android.support.v7.widget.DividerItemDecoration(recyclerView.getContext(),
                        layoutManager.getOrientation());

                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setAdapter(adapter);
            }


        }


    }

    /**
     * The toolbar's up arrow closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows the loader's error state in place of the content; the Try Again button runs
     * retryClickListener.
     */
    private void showNoConnection() {
        progressLoader.showError(
                getResources().getDrawable(R.drawable.ic_no_internet),
                "No Connection",
                "We could not establish a connection with our servers. Please try again when you are connected to the internet.",
                "Try Again",
                retryClickListener
        );
    }

    /**
     * Field initializers run when the activity is constructed, so this listener is ready before
     * showNoConnection uses it. A retry checks the network again and, if connected, restores the
     * content and fetches directly, skipping the Play services and account checks in
     * loadVideosIfReady.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetworkUtil.isConnected(YoutubeVideoListActivity.this)) {
                Toast.makeText(YoutubeVideoListActivity.this, R.string.check_network,
                        Toast.LENGTH_SHORT).show();
            } else {
                progressLoader.showContent();
                new FetchVideosTask(credential).execute();
            }
        }
    };

    /**
     * Request code 1002 sends the dialog's outcome back to onActivityResult, where an OK result
     * reloads the list.
     */
    void showPlayServicesErrorDialog(int connectionStatusCode) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        Dialog dialog = apiAvailability.getErrorDialog(YoutubeVideoListActivity.this, connectionStatusCode, 1002);

        dialog.show();
    }


    /**
     * Player fragment embedded in the layout. It initializes the YouTube player when created and
     * remembers the last cued id, so a cue made before the player is ready is applied in
     * onInitializationSuccess.
     */
    public static final class VideoFragment extends YouTubePlayerFragment implements YouTubePlayer.OnInitializedListener {

        private YouTubePlayer player;
        private String videoId;

        public void pauseVideo() {
            if (player != null) {
                player.pause();
            }
        }

        /**
         * A null id, or the id that is already cued, is ignored, so repeated taps on one row do
         * not restart its video.
         */
        public void cueVideo(String videoId) {
            if (videoId == null || videoId.equals(this.videoId)) {
                return;
            }

            this.videoId = videoId;
            if (player != null) {
                player.cueVideo(videoId);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            initialize("YOUR_YOUTUBE_API_KEY", this);
        }

        @Override
        public void onDestroy() {
            // Releasing the player frees its resources before the fragment goes away.
            if (player != null) {
                player.release();
            }
            super.onDestroy();
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            // With player null, pauseVideo does nothing and cueVideo only stores the id.
            player = null;
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
            this.player = player;
            // The custom-layout flag leaves fullscreen layout to the activity, which learns of the
            // change through onFullscreen; the cast requires the host to be a
            // YoutubeVideoListActivity.
            player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
            player.setOnFullscreenListener((YoutubeVideoListActivity) getActivity());
            // When the player restores its own earlier state, that state is kept and nothing is
            // cued again.
            if (!wasRestored && videoId != null) {
                player.cueVideo(videoId);
            }
        }

    }
}
