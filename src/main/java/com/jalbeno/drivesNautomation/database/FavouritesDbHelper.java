/*
 * Keeps favourite products in a local SQLite table, one row per addFavourite call, with an
 * auto-increment id that orders them. getFavourites first reads the ids newest first, then fetches
 * each row by id into a Products object. removeFavourite deletes by product id. Raising the schema
 * version drops this table and one other, then recreates only the favourites table, so stored
 * favourites are lost on upgrade.
 */
package com.jalbeno.drivesNautomation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalbeno.drivesNautomation.model.Products;

import java.util.ArrayList;

/**
 * Stores, reads and removes rows of the my_favourites table in the bharat_bijlee_db database.
 */
public class FavouritesDbHelper extends SQLiteOpenHelper {

    protected static final String DATABASE_NAME = "bharat_bijlee_db";
    /**
     * An installed database with a lower version number goes through onUpgrade when it is next
     * opened.
     */
    private static final int DATABASE_VERSION = 3;
    private static final String tag = null;
    /**
     * Reassigned to a new list on each getFavourites call, so a list returned earlier is not
     * changed by a later call.
     */
    ArrayList<Products> favourites;

    public FavouritesDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE my_favourites (fav_id INTEGER PRIMARY KEY AUTOINCREMENT, product_name TEXT, "
                + "sub_category_name TEXT, colour TEXT, description TEXT, dimension TEXT, image_path TEXT, "
                + "product_id TEXT, sub_category_id TEXT, product_type_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade drops the data instead of migrating it. my_cart is dropped here and not
        // recreated by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "my_favourites");
        db.execSQL("DROP TABLE IF EXISTS " + "my_cart");
        onCreate(db);
    }

    public ArrayList<Products> getFavourites() {
        try {
            favourites = new ArrayList<>();
            ArrayList<Integer> favIds = new ArrayList<>();
            // Newest first, because fav_id grows with each insert: rows with ids 1, 2 and 3 are
            // read as 3, 2, 1.
            String selectFav = "SELECT fav_id FROM my_favourites order by fav_id DESC ";
            Log.d("query", selectFav);
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery(selectFav, null);
            if (c.moveToFirst()) {
                do {
                    favIds.add(c.getInt(0));
                    Log.d("favId", "" + c.getInt(0));
                } while (c.moveToNext());
            }
            c.close();
            if (!favIds.isEmpty()) {
                for (int i = 0; i < favIds.size(); i++) {
                    Products products = new Products();
                    String selectQuery = "SELECT product_name,sub_category_name,colour,description, " +
                            "dimension,image_path,product_id,sub_category_id,product_type_id FROM my_favourites" +
                            " where fav_id = " + favIds.get(i);
                    Log.d("query", selectQuery);
                    Cursor cursor = db.rawQuery(selectQuery, null);
                    // fav_id is the primary key, so each query matches at most one row. If no row
                    // matches, the Products object is still added, with its fields left unset.
                    if (cursor.moveToFirst()) {
                        do {
                            products.setName(cursor.getString(0));
                            products.setSubCatName(cursor.getString(1));
                            products.setColour(cursor.getString(2));
                            products.setDescription(cursor.getString(3));
                            products.setDimension(cursor.getString(4));
                            products.setProductImage(cursor.getString(5));
                            products.setProductId(cursor.getString(6));
                            products.setSubCatId(cursor.getString(7));
                            products.setProductType(cursor.getString(8));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    favourites.add(products);

                }
            }
            db.close();
        } catch (Exception e) {
            // Any exception is logged and swallowed, and the method returns the entries collected
            // up to that point.
            Log.d("image ", "" + e);
        }
        return favourites;
    }

    /**
     * Stores the product as the newest favourite, in the columns getFavourites reads back.
     */
    public void addFavourite(Products product) {
        ContentValues values = new ContentValues();
        values.put("product_name", product.getName());
        values.put("sub_category_name", product.getSubCatName());
        values.put("colour", product.getColour());
        values.put("description", product.getProductDescription());
        values.put("dimension", product.getDimension());
        values.put("image_path", product.getProductImage());
        values.put("product_id", product.getProductId());
        values.put("sub_category_id", product.getSubCatId());
        values.put("product_type_id", product.getProductType());
        // Nothing checks for duplicates, so adding the same product twice stores two rows, and
        // getFavourites returns it twice.
        this.getWritableDatabase().insert("my_favourites", null, values);
    }

    public boolean removeFavourite(String productId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null product id returns false without touching the table. Otherwise the result is true
        // when at least one row was deleted, and every row with that product id goes at once.
        if (productId == null) {
            return false;
        }
        return db.delete("my_favourites", "product_id" + " = ?", new String[]{productId}) > 0;
    }
}
