/*
 * Shows the titles of one troubleshooting checklist, received as a serialized list under "TITLES"
 * inside the "BUNDLE" extra, together with "ID", "NAME" and a "ShowHeaderText" flag. When the flag
 * is "1", the header layout is shown and titles with id "18" are removed in place before the list
 * is displayed. A tap reaches onCount, which opens CheckListActivity with that title's causes.
 * Because the filtered list is the one object given to both the adapter and onCount, positions
 * match the rows on screen.
 */
package com.jalbeno.drivesNautomation.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeno.drivesNautomation.R;
import com.jalbeno.drivesNautomation.adapter.TroubleShootChildAdapter;
import com.jalbeno.drivesNautomation.listeners.OnCountListener;
import com.jalbeno.drivesNautomation.model.TroubleShoot;

import java.util.ArrayList;

public class TroubleShootStepFirstActivity extends AppCompatActivity implements OnCountListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.HeaderLayout)
    LinearLayout HeaderLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    TroubleShootChildAdapter adapter;


    /**
     * Single list shared with the adapter; removeExcludedTitles edits it in place before
     * showTitles runs.
     */
    ArrayList<TroubleShoot.Title> titles;

    String checkListId, productName, showHeaderText;

    /**
     * Decrementing i after a removal re-checks the index that the next element slid into. Example:
     * ids "5", "18", "18", "7": removing at i=1 sets i back to 0, the loop moves to 1, finds the
     * second "18" and removes it, which leaves "5", "7".
     */
    private void removeExcludedTitles(){
        for(int i=0; i<titles.size(); i++){
            if(titles.get(i).getTitle_id().equals("18")){
                titles.remove(i--);
            }
        }
    }

    private void showTitles(ArrayList<TroubleShoot.Title> titles){
        adapter = new TroubleShootChildAdapter(this, titles, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onCount(int position) {

        // The position comes from the adapter built on this same, already filtered list.
        TroubleShoot.Title title = titles.get(position);


        ArrayList<TroubleShoot.Causes> causes = title.getCauses();

        Intent intent = new Intent(TroubleShootStepFirstActivity.this, CheckListActivity.class);
        intent.putExtra("ID", title.getTitle_id());
        intent.putExtra("NAME", title.getTopic_name());
        intent.putExtra("PRODUCT_NAME", productName);
        Bundle bundle = new Bundle();
        // The causes of the tapped title travel under "TITLES", the same key used for cause lists
        // in TroubleShootActivity.
        bundle.putSerializable("TITLES", causes);
        // This path sends no checklist, unlike openCauses in TroubleShootActivity.
        bundle.putSerializable("CHECKLIST", null);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Calligraphy wraps the base context so its custom fonts apply to this screen.
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trouble_shoot_step_sec);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if(getIntent()!=null){
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("BUNDLE");
            checkListId = intent.getStringExtra("ID");
            productName = intent.getStringExtra("NAME");
            showHeaderText = intent.getStringExtra("ShowHeaderText");
            // The unchecked cast trusts the sender to put an ArrayList of Title under "TITLES".
            titles = (ArrayList<TroubleShoot.Title>) bundle.getSerializable("TITLES");
            if (productName != null) {
                setTitle(productName);
            }
            // The flag is "1" only on the Yes branch of the display-on dialog; the direct route
            // sends "0", which keeps the header hidden and every title.
            if(showHeaderText.equals("1")){
                HeaderLayout.setVisibility(View.VISIBLE);
                if(titles.size()>0){
                    removeExcludedTitles();
                }
            }

            // An empty list, possibly after filtering, gets a toast instead of an adapter, so the
            // screen stays blank.
            if(titles.size()>0){
                showTitles(titles);
            }
            else{
                Toast.makeText(this, "No Title Available", Toast.LENGTH_SHORT).show();
            }

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's Up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
