package com.jalbeno.drivesNautomation.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.database.FavouritesDbHelper;
import com.jalbeno.drivesNautomation.model.Products;
import com.google.gson.Gson;
import com.like.IconType;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.vlonjatg.progressactivity.ProgressActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**This activity is to render product detail to the user
 *
 */
public class ProductDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @BindView(R.id.product_desc)
    WebView p_desc;

    @BindView(R.id.product_name)
    TextView p_name;

    @BindView(R.id.product_image)
    ImageView productImage;

    @BindView(R.id.progress_loader)
    ProgressActivity progressLoader;

    @BindView(R.id.like_button)
    LikeButton likeButton;

    private String productName;
    private String productImageUrl;
    private String productId;
    private String productDescription;
    private String detailJson;
    /**
     * Set from the "go_home" extra. It decides where Back leads.
     */
    Boolean goHome          = false;

    /**
     * This method updates page with product details
     */
    private void showDetails() {
        setTitle(productName);
        p_name.setText(productName);
        // org.json getString throws when the key is missing, so the URL is never null here. An
        // empty URL skips the image load and the loader.
        if(!productImageUrl.isEmpty()) {
            progressLoader.showLoading();
            com.squareup.picasso.Picasso.with(getApplicationContext())
                    .load(productImageUrl)
                    .error(R.drawable.bbl_logo)
                    .fit()
                    .centerInside()
                    .into(productImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            progressLoader.showContent();
                        }

                        @Override
                        public void onError() {
                            progressLoader.showContent();
                        }
                    });
        }
        // The description loads whether or not there is an image.
        loadDescription();
    }
    /**
     * This method is to load description in webview
     */
    private void loadDescription() {
        // The description is inserted as raw HTML. Using the asset base URL lets the relative
        // style.css resolve against the app's assets folder.
        String text = productDescription;
        String htmlStart =  "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>";
        String htmlEnd   = "</body></HTML>";

        String htmlFull  = htmlStart + text + htmlEnd;
        p_desc.loadDataWithBaseURL ( "file:///android_asset/", htmlFull, "text/html", "utf-8", null);
    }

    /**
     * Method is to parse data thrown from product listing activity and load details
     */
    private void parseProductJson() {
        try {
            // Keys are the field names Gson wrote for the serialized product. Any missing key
            // throws, and the exception is only logged, so the screen stays unfilled.
            JSONObject object = new JSONObject(detailJson);
            productName        = object.getString("productName");
            productImageUrl    = object.getString("productImage");
            productId          = object.getString("productId");
            productDescription = object.getString("productDescription");
            showDetails();
        }catch (JSONException e) {e.printStackTrace();}
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        p_desc.getSettings().setBuiltInZoomControls(true);
        Gson gson      = new Gson();
        goHome         = getIntent().getBooleanExtra("go_home",false);
        // The Serializable extra is turned into JSON so fields can be read by key. A missing extra
        // becomes "null", and parsing that fails in parseProductJson.
        detailJson     = gson.toJson(getIntent().getSerializableExtra("detail_object"));
        parseProductJson();
        showFavourite((Products) getIntent().getSerializableExtra("detail_object"));
    }

    /**
     * The heart starts liked when the product is among the favourites; liking stores the product
     * and unliking removes it.
     */
    private void showFavourite(final Products product) {
        final FavouritesDbHelper favouritesDao = new FavouritesDbHelper(this);
        likeButton.setIcon(IconType.Heart);
        likeButton.setLikeDrawableRes(R.drawable.ic_fav_red);
        likeButton.setUnlikeDrawableRes(R.drawable.ic_fav_gray);
        for (Products favourite : favouritesDao.getFavourites()) {
            if (favourite.getProductId().equals(productId)) likeButton.setLiked(true);
        }
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                favouritesDao.addFavourite(product);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                favouritesDao.removeFavourite(productId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When opened with go_home, Back starts MainActivity as a fresh task and clears the back
        // stack instead of returning.
        if (goHome) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up always finishes, bypassing the go_home redirect in onBackPressed.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
