/*
 * Shows a screen with a navigation drawer whose content is an AlcoholFragment, titled from the
 * launching intent. onCreate reads the "ACTIVITY_TITLE" extra, uses it as the screen name and the
 * fragment title, wires the drawer toggle and shows the account menu group only when the current
 * user has a non-empty API key. Drawer item selections either open other screens through
 * ActivityHelper or sign the user out; the drawer closes after every selection. Back first closes
 * an open drawer and only then leaves the screen.
 */
package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.fragments.AlcoholFragment;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.helpers.FragmentHelper;
import am.aztre.ensitech.recaudacion.utils.AppCompatActivityExt;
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

import com.google.android.material.navigation.NavigationView;

public class AlcoholActivity extends AppCompatActivityExt
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field because signOut must update the menu after onCreate has returned.
     */
    NavigationView navigationView;
    AlcoholFragment alcoholFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras; if it has none, getExtras() returns null and
        // this line throws.
        String title = getIntent().getExtras().getString("ACTIVITY_TITLE");
        mScreenName = title;
        setContentView(R.layout.activity_launch_account);

        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ActivityHelper.configDefaultActionBar(this);
        // Cleared before the toolbar becomes the action bar so no default title shows;
        // ActivityHelper.configDefaultActionBar runs first on the activity.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Runs after syncState so the drawer toggle's button already exists; each ImageButton
        // child of the toolbar, which includes that button, is drawn at twice its size.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).setScaleX(2.0f);
                toolbar.getChildAt(i).setScaleY(2.0f);
            }
        }

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Account items show only for a signed-in user: an empty API key hides them.
        // getCurrentUser() and its API key must not be null here.
        navigationView.getMenu().setGroupVisible(R.id.nav_account_items, !CurrentUserHelper.getCurrentUser().getApiKey().equals(""));

        alcoholFragment = AlcoholFragment.newInstance();
        // The title is handed over before the fragment is added, so the fragment has it by the
        // time it is attached.
        alcoholFragment.setTitleActivity(title);
        FragmentHelper.addFragment(this, alcoholFragment, R.id.fl_new_launch);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer consumes the first back press; only a second press finishes the activity.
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
        // Adds no handling of its own, so every toolbar item goes to the default behavior.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The checks are independent ifs rather than else-ifs; since an item has one id, at most
        // one branch runs, and an unknown id runs none.
        if (id == R.id.nav_taxes_alters) {
            // The two tax entries open the same main view and differ only in the boolean passed.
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
        if(id == R.id.nav_logout) {
            this.signOut();
        }

        // The drawer is closed whichever item was chosen, and returning true marks the item as
        // selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void signOut() {
        // After destroying the user, getCurrentUser() must still return an object, because the
        // next line reads its API key to hide the account group.
        CurrentUserHelper.destroyCurrentUser();
        navigationView.getMenu().setGroupVisible(R.id.nav_account_items, !CurrentUserHelper.getCurrentUser().getApiKey().equals(""));
        // Marks the first drawer item as checked before the main view is opened.
        navigationView.getMenu().getItem(0).setChecked(true);
        ActivityHelper.goToMainView(this, true);
    }
}
