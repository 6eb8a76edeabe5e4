/*
 * Shows the concepts list for the carrier contract type inside a drawer layout with a purple
 * titled header. Unlike the alcohol concepts screen, its screen name comes from the fixed
 * ContractType.CARRIER, so nothing has to be set up beforehand. Drawer selections open other
 * screens through ActivityHelper or sign out, and the on-screen back button is bound by
 * ButterKnife to the same onBackPressed that handles the system back key.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.CarrierConceptsFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.helpers.FragmentHelper;
import am.aztre.ensitech.recaudacion.utils.AppCompatActivityExt;
import am.aztre.ensitech.recaudacion.utils.ContractType;
import am.aztre.ensitech.recaudacion.utils.FragmentType;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

public class CarrierConceptsActivity extends AppCompatActivityExt
        implements NavigationView.OnNavigationItemSelectedListener {

    NavigationView navigationView;
    CarrierConceptsFragment carrierConceptsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from a constant type, so the name is the same on every visit: CARRIER's short
        // description followed by "Detalle".
        mScreenName = ContractType.CARRIER.getShortDescription() + "Detalle";
        setContentView(R.layout.activity_launch);

        // Must follow setContentView so that back_btn exists when the generated binding looks it
        // up.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ActivityHelper.configDefaultActionBar(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Doubles the size of each toolbar ImageButton, which includes the drawer toggle created
        // just above.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).setScaleX(2.0f);
                toolbar.getChildAt(i).setScaleY(2.0f);
            }
        }

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The account group stays hidden when the current user's API key is empty; the user and
        // key must not be null.
        navigationView.getMenu().setGroupVisible(R.id.nav_account_items, !CurrentUserHelper.getCurrentUser().getApiKey().equals(""));
        ActivityHelper.changeTitleActivity(this, getResources().getString(R.string.carrier_concepts), R.color.title_purple, true);

        carrierConceptsFragment = CarrierConceptsFragment.newInstance();
        FragmentHelper.addFragment(this, carrierConceptsFragment, R.id.fl_new_launch);
    }

    @Override
    @OnClick(R.id.back_btn)
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dash, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // An item has one id, so at most one of these independent branches runs.
        if (id == R.id.nav_taxes_alters) {
            ActivityHelper.goToMainView(this, false);
        }
        if (id == R.id.nav_taxes) {
            ActivityHelper.goToMainView(this, true);
        }
        if (id == R.id.nav_find_folio) {
            ActivityHelper.launchNewFragmentContainerActivity(this, FragmentType.FOLIO_PAYMENT, true);
        }
        if (id == R.id.nav_edit_user) {
            ActivityHelper.launchNewActivity(this, EditUserActivity.class, true);
        }
        if (id == R.id.nav_logout) {
            this.signOut();
        }

        // The drawer closes for every item, including ids that no branch handles.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void signOut() {
        // Clears the user before the menu is recomputed, so the account group is hidden, provided
        // getCurrentUser() still returns an object with an API key.
        CurrentUserHelper.destroyCurrentUser();
        navigationView.getMenu().setGroupVisible(R.id.nav_account_items, !CurrentUserHelper.getCurrentUser().getApiKey().equals(""));
        navigationView.getMenu().getItem(0).setChecked(true);
        ActivityHelper.goToMainView(this, true);
    }
}
