package com.jalbeno.drivesNautomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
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
import android.widget.EditText;
import android.widget.TextView;

import com.jalbeno.drivesNautomation.Activity.FilterActivity;
import com.jalbeno.drivesNautomation.Activity.MainActivity;
import com.jalbeno.drivesNautomation.Activity.ProductDetailActivity;
import com.jalbeno.drivesNautomation.Activity.ProductListingActivity;
import com.jalbeno.drivesNautomation.Activity.SearchActivity;
import com.jalbeno.drivesNautomation.Activity.SearchItemCodeActivity;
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
import com.vlonjatg.progressactivity.ProgressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 10-17 (home, categories, listing + filter, detail, searches, filter screen, favourites) and their rules. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    private MainActivity home() {
        new StatusPreferences(app).setStatus("3");
        User user = new User();
        user.setUserId(1);
        user.setUserName("Asha");
        ((JalbeNoApplication) app).getPrefs().putObject("user", user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static void navigate(MainActivity main, int itemId) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the list's row at position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of viewId in every row of the list. */
    private static List<String> texts(RecyclerView list, int viewId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(viewId)).getText().toString());
        }
        return out;
    }

    private static Products opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        return (Products) next.getSerializableExtra("detail_object");
    }

    private ProductListingActivity listing(String categoryId, String categoryName) {
        Intent intent = new Intent(app, ProductListingActivity.class)
                .putExtra("category_id", categoryId).putExtra("category_name", categoryName);
        ProductListingActivity activity = Robolectric.buildActivity(ProductListingActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TestSupport.await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** A row of my_favourites with every column the helper's queries read. */
    private void addFavourite(String productId, String name, String subCategory) {
        ContentValues row = new ContentValues();
        row.put("product_name", name);
        row.put("sub_category_name", subCategory);
        row.put("colour", "Blue");
        row.put("description", "<p>" + name + "</p>");
        row.put("dimension", "Frame 90S");
        row.put("image_path", "");
        row.put("product_id", productId);
        row.put("sub_category_id", "21");
        row.put("product_type_id", "Motor");
        SQLiteDatabase db = new FavouritesDbHelper(app).getWritableDatabase();
        db.insert("my_favourites", null, row);
        db.close();
    }

    private List<String> favouriteIds() {
        List<String> ids = new ArrayList<>();
        SQLiteDatabase db = new FavouritesDbHelper(app).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT product_id FROM my_favourites ORDER BY fav_id", null);
        while (c.moveToNext()) ids.add(c.getString(0));
        c.close();
        db.close();
        return ids;
    }

    // Job 10
    @Test
    public void homeShowsServerBannersAndTilesOpenTheirScreens() {
        MainActivity main = home();
        assertTrue(shown(main) instanceof MainFragment);
        ViewPager pager = main.findViewById(R.id.pager);
        TestSupport.await(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((ProgressActivity) main.findViewById(R.id.progressActivity)).isContent());

        int[] tiles = {R.id.ll_product_container, R.id.ll_solution_container, R.id.ll_installation_container,
                R.id.ll_preventive_container, R.id.ll_troubleshoot_container};
        Class<?>[] screens = {CategoryFragment.class, SolutionsFragment.class, ConfirmElectricalFragment.class,
                ConfirmPreventiveFragment.class, ConfirmationTroubleShootFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            TestSupport.click(main.findViewById(tiles[i]));
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(shown(main)));
            navigate(main, R.id.nav_home);
            assertTrue(shown(main) instanceof MainFragment);
        }
    }
}
