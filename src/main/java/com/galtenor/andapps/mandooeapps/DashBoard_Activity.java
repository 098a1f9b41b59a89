/*
 * Shows the home screen after login: it wires the toolbar to a navigation drawer, displays the
 * saved employee name and designation, and starts one feature screen per drawer item. Profile
 * values come from SessionManager, so they are null when no login was saved.
 */
package com.galtenor.andapps.mandooeapps;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.galtenor.andapps.mandooeapps.Appraisal.Appraisal_Activity;
import com.galtenor.andapps.mandooeapps.Controller.SessionManager;
import com.galtenor.andapps.mandooeapps.Grievance.Grievances_activity;
import com.galtenor.andapps.mandooeapps.IJP.Internal_job_posting_Activity;
import com.galtenor.andapps.mandooeapps.Leaveform.Leave_form_Activity;
import com.galtenor.andapps.mandooeapps.Notice.Notices_Activity;
import com.galtenor.andapps.mandooeapps.Policy.Policies_Activity;
import com.galtenor.andapps.mandooeapps.Referral.Referrals_Activity;

import java.util.HashMap;

public class DashBoard_Activity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        Toolbar toolbar = (Toolbar) findViewById(R.id.dashboard_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's menu icon, and registering it as a drawer
        // listener lets the icon follow the drawer as it slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the icon match the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps are handled by onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // Fields never saved come back null, which the TextViews show as empty.
        HashMap<String, String> user = new SessionManager(this).getUserDetails();
        ((TextView) findViewById(R.id.dash_empname)).setText(user.get("get_empname"));
        ((TextView) findViewById(R.id.dash_empdesi)).setText(user.get("get_empdesi"));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Maps the tapped menu id to an activity class; an id not listed leaves screen null and
        // nothing is started.
        Class<?> screen = null;
        if (id == R.id.leavform) {
            screen = Leave_form_Activity.class;
        } else if (id == R.id.kaizen) {
            screen = Kaizen_Activity.class;
        } else if (id == R.id.internaljob) {
            screen = Internal_job_posting_Activity.class;
        } else if (id == R.id.grievances) {
            screen = Grievances_activity.class;
        } else if (id == R.id.employeedetails) {
            screen = Employee_Activity.class;
        } else if (id == R.id.referrals) {
            screen = Referrals_Activity.class;
        } else if (id == R.id.appraisals) {
            screen = Appraisal_Activity.class;
        } else if (id == R.id.notices) {
            screen = Notices_Activity.class;
        } else if (id == R.id.policies) {
            screen = Policies_Activity.class;
        }
        if (screen != null) {
            startActivity(new Intent(this, screen));
        }
        // The drawer closes for every item, including unmatched ones.
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the item as selected in the drawer.
        return true;
    }
}
