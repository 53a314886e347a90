/*
 * Drives the catalogue screens end to end under Robolectric against the server TestSupport
 * provides: the home banners and tiles, category and product listings with the type filter,
 * product detail, name and item-code search, the filter screen, and the favourites list and its
 * database helper. Each screen is built the way the app reaches it, from the Intent the previous
 * screen started, and results are read by laying out RecyclerViews and reading row text. The main
 * looper is idled by hand, and TestSupport.await polls until asynchronous loads land, often with
 * later() moving the clock on each poll. The homeScreen field is shared so the favourites test can
 * pause and resume the same home activity around a detail screen.
 */
package com.jalbeno.drivesNautomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.Activity.FilterActivity;
import com.jalbeno.drivesNautomation.Activity.MainActivity;
import com.jalbeno.drivesNautomation.Activity.ProductDetailActivity;
import com.jalbeno.drivesNautomation.Activity.ProductListingActivity;
import com.jalbeno.drivesNautomation.Activity.SearchActivity;
import com.jalbeno.drivesNautomation.Activity.SearchItemCodeActivity;
import com.jalbeno.drivesNautomation.adapter.ImageSliderAdapter;
import com.jalbeno.drivesNautomation.adapter.ProductAdapter;
import com.jalbeno.drivesNautomation.database.FavouritesDbHelper;
import com.jalbeno.drivesNautomation.fragment.CategoryFragment;
import com.jalbeno.drivesNautomation.fragment.ConfirmElectricalFragment;
import com.jalbeno.drivesNautomation.fragment.ConfirmPreventiveFragment;
import com.jalbeno.drivesNautomation.fragment.ConfirmationTroubleShootFragment;
import com.jalbeno.drivesNautomation.fragment.MainFragment;
import com.jalbeno.drivesNautomation.fragment.MyFavourites;
import com.jalbeno.drivesNautomation.fragment.SolutionsFragment;
import com.jalbeno.drivesNautomation.model.Products;
import com.jalbeno.drivesNautomation.model.User;
import com.jalbeno.drivesNautomation.notification.StatusPreferences;
import com.like.LikeButton;
import com.vlonjatg.progressactivity.ProgressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 10-17 (home, categories, listing + filter, detail, searches, filter screen, favourites) and their rules. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    /**
     * The application context, fetched again before every test; home() casts it to
     * JalbeNoApplication to reach its prefs.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Obtains the shared server before any activity is built; the returned value is only
        // needed where a test uses its base URL.
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Kept from the latest home() call so a test can pause and resume that same MainActivity; it
     * stays null in tests that never call home().
     */
    private ActivityController<MainActivity> homeScreen;

    /**
     * The status and a user with id 1 are written to prefs before setup(), so they are already
     * stored when the activity is created; the looper is then idled so anything setup() posted has
     * run before the caller inspects the screen.
     */
    private MainActivity home() {
        new StatusPreferences(app).setStatus("3");
        User user = new User();
        user.setUserId(1);
        ((JalbeNoApplication) app).getPrefs().putObject("user", user);
        homeScreen = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return homeScreen.get();
    }

    /**
     * The fragment now in the flContent container, or null if none has been added.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * Goes through the activity's own listener with the real MenuItem from nav_view, then idles so
     * the fragment change it causes is done before the next assertion.
     */
    private static void navigate(MainActivity main, int itemId) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the list's row at position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 1080 by 4000 pixels on every call; without it
        // findViewHolderForAdapterPosition would return null. Only rows that fit in those 4000
        // pixels get a holder, which suits the short lists these tests load.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of viewId in every row of the list. */
    private static List<String> texts(RecyclerView list, int viewId) {
        List<String> out = new ArrayList<>();
        // Calls row() for each position, so the list is laid out again per row; a position with no
        // holder would fail here with a NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(viewId)).getText().toString());
        }
        return out;
    }

    private static Products opened(Activity from) {
        // Consumes the next started Intent, so a later call sees only what was started after this
        // one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product travels as a Serializable extra under detail_object, the same key the
        // broken-image test uses to build a detail screen by hand.
        return (Products) next.getSerializableExtra("detail_object");
    }

    private ProductListingActivity listing(String categoryId, String categoryName) {
        // Mirrors what a category card starts: category_id as a String and category_name, which
        // becomes the title.
        Intent intent = new Intent(app, ProductListingActivity.class)
                .putExtra("category_id", categoryId).putExtra("category_name", categoryName);
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Blocks until fetched products are bound, so a category whose listing is empty would
        // never satisfy this wait.
        TestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Opens the product that a listing row shows and taps the heart on its detail screen. */
    private ProductDetailActivity likeFromListing(String categoryId, String categoryName, int position) {
        ProductListingActivity activity = listing(categoryId, categoryName);
        // The row's click starts the detail activity, which is then built from that very Intent,
        // so the detail shows the product the row held.
        TestSupport.click(row((RecyclerView) activity.findViewById(R.id.recyclerview), position));
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Tapping the heart is what stores the favourite; the favourites test relies on two calls
        // storing in the order made.
        TestSupport.click(detail.findViewById(R.id.like_button));
        return detail;
    }

    /** A motor product as the server lists it, its description a paragraph of its name. */
    private static Products product(String productId, String name, String subCategory, String image) {
        Products product = new Products();
        product.setProductId(productId);
        product.setName(name);
        product.setSubCatName(subCategory);
        product.setProductImage(image);
        // The description is HTML wrapping the name, e.g. a name of Spare fan gives <p>Spare
        // fan</p>.
        product.setDescription("<p>" + name + "</p>");
        product.setProductType("Motor");
        return product;
    }

    /** Stores a favourite with the helper's insert, as the detail screen's heart does. */
    private void addFavourite(String productId, String name, String subCategory) {
        // A helper per call, closed after the insert, so these writes can be mixed with reads from
        // other helper instances.
        FavouritesDbHelper helper = new FavouritesDbHelper(app);
        helper.addFavourite(product(productId, name, subCategory, ""));
        helper.close();
    }

    private List<String> favouriteIds() {
        List<String> ids = new ArrayList<>();
        // Reads the table directly in ascending fav_id order, unlike getFavourites whose first
        // entry is the newest; tests use it to check what is stored rather than what the screen
        // shows.
        SQLiteDatabase db = new FavouritesDbHelper(app).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT product_id FROM my_favourites ORDER BY fav_id", null);
        while (c.moveToNext()) ids.add(c.getString(0));
        c.close();
        db.close();
        return ids;
    }

    /** Lets the screen's clock run on (layout frames, Picasso's batching) while TestSupport.await waits. */
    private static boolean later() {
        // Moves the main looper on by 100 ms per poll; returning true lets it sit at the head of
        // an && chain in an await condition, so the clock advances before the rest is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    private static boolean loaded(View page) {
        // A page counts as loaded only when its loader has switched to content and its ImageView
        // actually holds a drawable, so a loader dismissed over an empty image would not pass.
        return ((ProgressActivity) page.findViewById(R.id.progress_loader)).isContent()
                && ((ImageView) page.findViewById(R.id.image)).getDrawable() != null;
    }

    // Job 10
    @Test
    public void homeShowsServerBannersAndTilesOpenTheirScreens() {
        // Counted before the home screen exists, so the final check measures only what this test
        // leaves running.
        long timers = slideTimers();
        MainActivity main = home();
        assertTrue(shown(main) instanceof MainFragment);
        ViewPager pager = main.findViewById(R.id.pager);
        TestSupport.await(() -> pager.getAdapter() != null);
        // The server returns two banners, so the pager holds two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((ProgressActivity) main.findViewById(R.id.progressActivity)).isContent());
        // Each banner page shows its loader until the server's image has arrived.
        TestSupport.await(() -> later() && pager.getChildCount() == 2 && loaded(pager.getChildAt(0)) && loaded(pager.getChildAt(1)));

        // tiles and screens are parallel arrays: tapping tiles[i] must show screens[i] in
        // flContent, and the drawer's home item must bring MainFragment back before the next tile.
        int[] tiles = {R.id.ll_product_container, R.id.ll_solution_container, R.id.ll_installation_container,
                R.id.ll_preventive_container, R.id.ll_troubleshoot_container};
        Class<?>[] screens = {CategoryFragment.class, SolutionsFragment.class, ConfirmElectricalFragment.class,
                ConfirmPreventiveFragment.class, ConfirmationTroubleShootFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            TestSupport.click(main.findViewById(tiles[i]));
            // The message names the expected fragment, so a failure says which tile went wrong.
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(shown(main)));
            // Each return builds a new MainFragment, so five round trips would leave extra timers
            // if a replaced home kept its own running.
            navigate(main, R.id.nav_home);
            assertTrue(shown(main) instanceof MainFragment);
        }
        // Only the shown home's banners keep a slide timer running.
        TestSupport.await(() -> slideTimers() == timers + 1);
    }

    /**
     * java.util.Timer names its thread Timer- followed by a number by default, so this counts
     * every live Timer thread in the JVM, not only this activity's.
     */
    private static long slideTimers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    // Job 11
    @Test
    public void categoriesFromServerOpenTheirProductListing() {
        MainActivity main = home();
        TestSupport.click(main.findViewById(R.id.ll_product_container));
        // The tile retitles the activity to Products.
        assertEquals("Products", main.getTitle().toString());
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Three categories come back in server order; row 1 is Motors, with id 2 and the sub
        // header checked below.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("AC Drives", "Motors", "Automation"), texts(list, R.id.name));
        assertEquals("Energy efficient induction and brake motors",
                ((TextView) row(list, 1).findViewById(R.id.sub_header)).getText().toString());

        // The click is on card_view inside the row; the started Intent carries the category's id
        // as a String and its name.
        TestSupport.click(row(list, 1).findViewById(R.id.card_view));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductListingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("category_id"));
        assertEquals("Motors", next.getStringExtra("category_name"));
    }

    // Job 12
    @Test
    public void listingShowsTheCategoryAndOnlyTheFilteredTypes() {
        // Category 3 holds two products, neither of type Motor.
        ProductListingActivity activity = listing("3", "Automation");
        assertEquals("Automation", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        ProgressActivity loader = activity.findViewById(R.id.progressActivity);
        assertEquals(Arrays.asList("Micro PLC 16 I/O", "Touch HMI 7 inch"), texts(list, R.id.name));
        // Waits until the second row's image has loaded so its loader is done before the filter
        // changes the list.
        TestSupport.await(() -> later() && ((ProgressActivity) row(list, 1).findViewById(R.id.progress_loader)).isContent());

        // The filter screen, opened from the menu, hands back "Motor": no product of this category is one.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        ShadowActivity.IntentForResult filter = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        FilterActivity filterScreen = Robolectric.buildActivity(FilterActivity.class, filter.intent).setup().get();
        RecyclerView types = filterScreen.findViewById(R.id.rv_type);
        TestSupport.await(() -> types.getAdapter().getItemCount() == 3);
        // Row 1 of the type list is Motor, given the order AC Drive, Motor, Controller that the
        // filter screen test checks.
        TestSupport.click(row(types, 1).findViewById(R.id.checkbox));
        TestSupport.click(filterScreen.findViewById(R.id.btn_filter_apply));
        // The listing is handed the filter screen's result Intent as onActivityResult would
        // receive it.
        shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK, shadowOf(filterScreen).getResultIntent());
        // Nothing matches, so the list is emptied and the loader switches to its empty view with
        // the message below.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(TestSupport.screenText(loader).contains("No products of the chosen type"));

        // "Controller" keeps both; nothing checked shows every product again.
        for (String[] checked : new String[][]{{"Controller", "Motor"}, {}}) {
            // The same request Intent is reused and only the types list changes: a product stays
            // if its type is among the checked ones, and an empty list clears the filter.
            shadowOf(activity).receiveResult(filter.intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("types", new ArrayList<>(Arrays.asList(checked))));
            assertTrue(loader.isContent());
            assertEquals(Arrays.asList("Micro PLC 16 I/O", "Touch HMI 7 inch"), texts(list, R.id.name));
        }
    }

    // Job 13
    @Test
    public void productDetailShowsTheProductTheListingOpens() {
        // Row 1 of category 1 is the 5.5 kW drive.
        ProductListingActivity activity = listing("1", "AC Drives");
        TestSupport.click(row((RecyclerView) activity.findViewById(R.id.recyclerview), 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();

        assertEquals("Variable Frequency Drive 5.5 kW", detail.getTitle().toString());
        assertEquals("Variable Frequency Drive 5.5 kW", ((TextView) detail.findViewById(R.id.product_name)).getText().toString());
        // The description is loaded into a WebView with the app's asset folder as base URL, so
        // relative references in the HTML resolve to bundled assets.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) detail.findViewById(R.id.product_desc)).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains("<p>Three phase 415 V input, 5.5 kW output.</p>"));
        ProgressActivity loader = detail.findViewById(R.id.progress_loader);
        // Both conditions must hold together: the loader gone and the product image actually set.
        TestSupport.await(() -> later() && loader.isContent() && ((ImageView) detail.findViewById(R.id.product_image)).getDrawable() != null);

        // Back only finishes the detail; it starts no other screen.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** An image the server doesn't have: the detail screen, a listing row and a banner page each drop their loader. */
    @Test
    public void imagesThatFailToLoadLeaveNoLoaderShowing() throws Exception {
        // A path on the test server that it does not serve, so every load of this image fails.
        String missing = TestSupport.server().baseUrl() + "images/missing.png";
        Products product = product("999", "Spare fan", "Fans", missing);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(app, ProductDetailActivity.class).putExtra("detail_object", product)).setup().get();
        ProgressActivity loader = detail.findViewById(R.id.progress_loader);
        // The wait passes only once the loader has switched to content despite the failed image.
        TestSupport.await(() -> later() && loader.isContent());

        ProductListingActivity activity = listing("3", "Automation");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The listing's adapter is swapped for one holding only the broken product, with a click
        // listener that does nothing, so row 0 is that product.
        list.setAdapter(new ProductAdapter(new ArrayList<>(Arrays.asList(product)), activity, position -> { }));
        TestSupport.await(() -> later() && ((ProgressActivity) row(list, 0).findViewById(R.id.progress_loader)).isContent());

        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.pager);
        TestSupport.await(() -> pager.getAdapter() != null);
        // Likewise the pager gets a one-page slider whose only URL is the missing image.
        pager.setAdapter(new ImageSliderAdapter(main, new ArrayList<>(Arrays.asList(missing))));
        TestSupport.await(() -> later() && pager.getChildCount() == 1
                && ((ProgressActivity) pager.getChildAt(0).findViewById(R.id.progress_loader)).isContent());
    }

    // Job 14
    @Test
    public void searchByNameListsMatchesAndOpensOne() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText query = activity.findViewById(R.id.search_query);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        ProgressActivity loader = activity.findViewById(R.id.progressActivity);
        assertTrue(TestSupport.screenText(loader).contains("Search Products by product or brand name"));

        // Setting the text alone starts the search; nothing is submitted.
        query.setText("automa");
        TestSupport.await(() -> loader.isContent());
        assertEquals(Arrays.asList("Micro PLC 16 I/O", "Touch HMI 7 inch"), texts(list, R.id.product_name));
        // Each row also shows its product's sub category, in the same order.
        assertEquals(Arrays.asList("Controllers", "Operator panels"), texts(list, R.id.sub_category_name));

        query.setText("brake");
        TestSupport.await(() -> loader.isContent());
        assertEquals(Arrays.asList("Brake Motor 3.7 kW"), texts(list, R.id.product_name));
        TestSupport.click(row(list, 0));
        // Tapping the only match opens detail for product 203.
        assertEquals("203", opened(activity).getProductId());

        query.setText("gearbox");
        // An unmatched query empties the list and the loader shows No Products found.
        TestSupport.await(() -> TestSupport.screenText(loader).contains("No Products found"));
        assertEquals(0, list.getAdapter().getItemCount());
        query.setText("");
        // Clearing the query brings the hint back at once, with no wait.
        assertTrue(TestSupport.screenText(loader).contains("Search Products by product or brand name"));
    }

    // Job 15
    @Test
    public void searchByItemCodeFindsThatProduct() {
        SearchItemCodeActivity activity = Robolectric.buildActivity(SearchItemCodeActivity.class).setup().get();
        EditText query = activity.findViewById(R.id.search_query);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        ProgressActivity loader = activity.findViewById(R.id.progressActivity);

        // With a two-character code the item-code hint is still showing.
        query.setText("HM");
        assertTrue(TestSupport.screenText(loader).contains("Search Products by item code"));
        // A lowercase code still finds the HMI, product 302.
        query.setText("hmi-7");
        TestSupport.await(() -> loader.isContent());
        assertEquals(Arrays.asList("Touch HMI 7 inch"), texts(list, R.id.product_name));
        TestSupport.click(row(list, 0));
        assertEquals("302", opened(activity).getProductId());

        // A prefix that matches nothing shows No Products found; clearing the query then empties
        // the list and brings back the hint.
        query.setText("HMI-");
        TestSupport.await(() -> TestSupport.screenText(loader).contains("No Products found"));
        query.setText("");
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(TestSupport.screenText(loader).contains("Search Products by item code"));
    }

    // Job 16
    @Test
    public void filterScreenShowsCountsAndReturnsTheCheckedNames() {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        RecyclerView types = activity.findViewById(R.id.rv_type);
        RecyclerView brands = activity.findViewById(R.id.rv_brand);
        // Waiting on both counts means both fetches have been bound.
        TestSupport.await(() -> types.getAdapter().getItemCount() == 3 && brands.getAdapter().getItemCount() == 3);
        // The loading dialog has been dismissed by the time the lists are bound.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("AC Drive", "Motor", "Controller"), texts(types, R.id.name));
        // Counts are shown in brackets beside each name, in the same row order.
        assertEquals(Arrays.asList("(3)", "(3)", "(2)"), texts(types, R.id.count));
        assertEquals(Arrays.asList("Acme", "Voltora", "Automa"), texts(brands, R.id.name));
        assertEquals(Arrays.asList("(4)", "(2)", "(2)"), texts(brands, R.id.count));

        // Motor, then Controller, then Motor again: a second click unticks a box, so only
        // Controller is returned; brands return Voltora.
        TestSupport.click(row(types, 1).findViewById(R.id.checkbox));
        TestSupport.click(row(types, 2).findViewById(R.id.checkbox));
        TestSupport.click(row(types, 1).findViewById(R.id.checkbox));
        TestSupport.click(row(brands, 1).findViewById(R.id.checkbox));
        TestSupport.click(activity.findViewById(R.id.btn_filter_apply));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList("Controller"), result.getStringArrayListExtra("types"));
        assertEquals(Arrays.asList("Voltora"), result.getStringArrayListExtra("brands"));

        // Closing instead of applying finishes with RESULT_CANCELED and sets no result Intent.
        FilterActivity closed = Robolectric.buildActivity(FilterActivity.class).setup().get();
        TestSupport.click(closed.findViewById(R.id.close_button));
        assertTrue(closed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(closed).getResultCode());
        assertNull(shadowOf(closed).getResultIntent());
    }

    /** A checked row bound again to another type or brand shows that one's own check; the checked names stay. */
    @Test
    public void filterRowsBoundAgainShowTheirOwnCheck() {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        RecyclerView types = activity.findViewById(R.id.rv_type);
        RecyclerView brands = activity.findViewById(R.id.rv_brand);
        TestSupport.await(() -> types.getAdapter().getItemCount() == 3 && brands.getAdapter().getItemCount() == 3);
        for (RecyclerView list : new RecyclerView[]{types, brands}) {
            // Called only to lay the list out so row 0 has a holder.
            row(list, 0);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            CheckBox box = holder.itemView.findViewById(R.id.checkbox);
            TestSupport.click(box);
            // Binding the ticked holder to row 1 must clear the box, since that row was never
            // checked; binding it back to row 0 must restore the tick.
            list.getAdapter().bindViewHolder(holder, 1);
            assertFalse(box.isChecked());
            list.getAdapter().bindViewHolder(holder, 0);
            assertTrue(box.isChecked());
        }
        // Rebinding changed no choice: the result still holds only the first name of each list.
        TestSupport.click(activity.findViewById(R.id.btn_filter_apply));
        assertEquals(Arrays.asList("AC Drive"), shadowOf(activity).getResultIntent().getStringArrayListExtra("types"));
        assertEquals(Arrays.asList("Acme"), shadowOf(activity).getResultIntent().getStringArrayListExtra("brands"));
    }

    // Job 17
    @Test
    public void favouritesListOpenAndRemove() throws Exception {
        MainActivity main = home();
        // Two likes from two listings: the HMI from Automation, then the induction motor from
        // Motors.
        likeFromListing("3", "Automation", 1);
        likeFromListing("2", "Motors", 0);
        navigate(main, R.id.nav_my_favourites);
        assertTrue(shown(main) instanceof MyFavourites);
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Newest first, so the motor liked last is row 0.
        assertEquals(Arrays.asList("IE3 Induction Motor 1.5 kW", "Touch HMI 7 inch"), texts(list, R.id.name));
        assertEquals(Arrays.asList("Induction motors", "Operator panels"), texts(list, R.id.catName));
        // The stored image is the full server URL.
        assertEquals(TestSupport.server().baseUrl() + "images/motor.png", new FavouritesDbHelper(app).getFavourites().get(0).getProductImage());

        // Unliked on the detail screen it opens, the product is gone from the list rebuilt on return.
        TestSupport.click(row(list, 1).findViewById(R.id.image));
        Intent next = shadowOf(main).getNextStartedActivity();
        // Pausing the home first lets resume() below bring it back as returning from the detail
        // would.
        homeScreen.pause();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, next).setup().get();
        assertEquals("Touch HMI 7 inch", ((TextView) detail.findViewById(R.id.product_name)).getText().toString());
        LikeButton heart = detail.findViewById(R.id.like_button);
        // The heart starts liked because the product is already stored.
        assertTrue(heart.isLiked());
        TestSupport.click(heart);
        assertFalse(heart.isLiked());
        detail.onBackPressed();
        homeScreen.resume();
        // Lets work posted on resume finish before the list is read again.
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again because the rebuilt list may be a new view.
        RecyclerView rebuilt = main.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("IE3 Induction Motor 1.5 kW"), texts(rebuilt, R.id.name));

        // Unliking straight from the list removes the favourite with a toast and leaves the table
        // empty.
        TestSupport.click(row(rebuilt, 0).findViewById(R.id.like_button));
        assertEquals("Removed from My Favourites", ShadowToast.getTextOfLatestToast());
        assertTrue(favouriteIds().isEmpty());
    }

    @Test
    public void favouritesHelperListsNewestFirstAndRemovesByProduct() {
        FavouritesDbHelper helper = new FavouritesDbHelper(app);
        // A fresh database starts with no favourites.
        assertTrue(helper.getFavourites().isEmpty());
        addFavourite("101", "Variable Frequency Drive 0.75 kW", "Low voltage drives");
        addFavourite("202", "IE3 Induction Motor 11 kW", "Induction motors");
        // Adding 101 again makes a second row rather than updating the first, so three are stored.
        addFavourite("101", "Variable Frequency Drive 0.75 kW", "Low voltage drives");
        List<Products> all = helper.getFavourites();
        assertEquals(3, all.size());
        // getFavourites lists newest first: the repeated 101, then 202, then the first 101.
        assertEquals("101", all.get(0).getProductId());
        assertEquals("202", all.get(1).getProductId());
        assertEquals("IE3 Induction Motor 11 kW", all.get(1).getName());
        assertEquals("Induction motors", all.get(1).getSubCatName());
        // Fields read back come from the stored row, including the Motor type that product() sets.
        assertEquals("Motor", all.get(1).getProductType());

        // Removal returns false for a null or unknown id and true when something matched; removing
        // 101 deletes both of its rows, leaving only 202.
        assertFalse(helper.removeFavourite(null));
        assertFalse(helper.removeFavourite("999"));
        assertTrue(helper.removeFavourite("101"));
        assertEquals(Arrays.asList("202"), favouriteIds());
        helper.close();
    }

    /** After one unlike the rows move up: the next unlike and the next tap must act on the row now shown there. */
    @Test
    public void favouritesRemovalKeepsRowsAndProductsInStep() {
        addFavourite("101", "Variable Frequency Drive 0.75 kW", "Low voltage drives");
        addFavourite("201", "IE3 Induction Motor 1.5 kW", "Induction motors");
        addFavourite("301", "Micro PLC 16 I/O", "Controllers");
        // Home is built after the inserts, so the favourites list loads all three, newest first:
        // 301, 201, 101.
        MainActivity main = home();
        navigate(main, R.id.nav_my_favourites);
        RecyclerView list = main.findViewById(R.id.recyclerview);

        // The first unlike removes 301; rows shift up, so the same position now shows 201 and the
        // second unlike must remove that one.
        TestSupport.click(row(list, 0).findViewById(R.id.like_button));
        assertEquals(Arrays.asList("101", "201"), favouriteIds());
        TestSupport.click(row(list, 0).findViewById(R.id.like_button));
        assertEquals(Arrays.asList("101"), favouriteIds());
        assertEquals(Arrays.asList("Variable Frequency Drive 0.75 kW"), texts(list, R.id.name));
        // The image in the row now at position 0 must open 101, the product shown there, not one
        // that used to be there.
        TestSupport.click(row(list, 0).findViewById(R.id.image));
        assertEquals("101", opened(main).getProductId());
        TestSupport.click(row(list, 0).findViewById(R.id.like_button));
        assertTrue(favouriteIds().isEmpty());
        // With the last favourite gone, the screen shows its empty message.
        assertTrue(TestSupport.screenText(main.findViewById(R.id.progressActivity)).contains("No favourites added"));
    }
}
