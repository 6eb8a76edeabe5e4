package am.aztre.ensitech.recaudacion.activities;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.helpers.ActivityHelper;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.helpers.FragmentHelper;
import am.aztre.ensitech.recaudacion.utils.AppCompatActivityExt;
import am.aztre.ensitech.recaudacion.utils.FragmentType;
import am.aztre.ensitech.recaudacion.utils.NavigationInterface;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Shell shared by the drawer activities: toolbar, DrawerLayout with the NavigationView and its
 * item handler, the back button, the options menu and R.id.fl_new_launch holding one fragment.
 * A subclass only says which fragment it hosts, and its title when it uses activity_launch; on
 * activity_launch_account the hosted fragment draws its own header and back button.
 */
public abstract class DrawerActivity extends AppCompatActivityExt
        implements NavigationView.OnNavigationItemSelectedListener {

    NavigationView navigationView;
    /**
     * The fragment added to fl_new_launch in onCreate; null when the subclass hosts none.
     */
    Fragment fragment;

    /**
     * Built once in onCreate, after the layout and the title are in place.
     */
    protected abstract Fragment createFragment();

    /**
     * activity_launch carries the title bar (title_tv, back_btn, continue_layout, continue_btn);
     * activity_launch_account only the drawer and the container.
     */
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    /**
     * Text for title_tv. Null leaves the title bar as it is, for activity_launch_account or for a
     * fragment that sets the title itself.
     */
    protected String getActivityTitle() {
        return null;
    }

    /**
     * True adds the next_to item, which calls onContinue on a NavigationInterface fragment and
     * otherwise reaches the fragment's own onOptionsItemSelected.
     */
    protected boolean hasNextMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getActivityTitle();
        mScreenName = title != null ? title : getClass().getSimpleName();
        setContentView(getLayoutId());

        Toolbar toolbar = findViewById(R.id.toolbar);
        ActivityHelper.configDefaultActionBar(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Doubles the size of toolbar image buttons, such as the drawer toggle, after syncState
        // has created them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).setScaleX(2.0f);
                toolbar.getChildAt(i).setScaleY(2.0f);
            }
        }

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Account items are shown only for a non-empty API key.
        navigationView.getMenu().setGroupVisible(R.id.nav_account_items, !CurrentUserHelper.getCurrentUser().getApiKey().equals(""));

        // Only activity_launch has a back_btn at this point; on activity_launch_account the
        // fragment binds its own once its view exists.
        View backBtn = findViewById(R.id.back_btn);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (title != null) {
            ActivityHelper.changeTitleActivity(this, title, R.color.title_purple, true);
        }

        fragment = createFragment();
        if (fragment != null) {
            FragmentHelper.addFragment(this, fragment, R.id.fl_new_launch);
        }
    }

    @Override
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
        if (hasNextMenu()) {
            getMenuInflater().inflate(R.menu.next_to, menu);
        }
        return true;
    }

    /**
     * Returning false for an unhandled item lets the framework pass it on to fragments that
     * called setHasOptionsMenu(true).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.next_to && fragment instanceof NavigationInterface) {
            ((NavigationInterface) fragment).onContinue();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Separate ifs; any selection closes the drawer and returns true.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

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

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void signOut() {
        CurrentUserHelper.destroyCurrentUser();
        navigationView.getMenu().setGroupVisible(R.id.nav_account_items, !CurrentUserHelper.getCurrentUser().getApiKey().equals(""));
        // Selects the first menu item so the drawer shows the main entry as active.
        navigationView.getMenu().getItem(0).setChecked(true);
        ActivityHelper.goToMainView(this, true);
    }
}
