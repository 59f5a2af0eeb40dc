/*
 * Drives HomeActivity after logging in at the Backend before each test. It covers the drawer's
 * user header, location permission handling, the logout dialog, the contact dialog, and switching
 * between tab fragments, including after recreation. open() builds the activity and waits until
 * the drawer header's name is filled, which marks the user request as answered. only() searches a
 * parent's child fragments at any depth and fails if a type appears twice, so every lookup also
 * guards against duplicated fragments.
 */
package com.prilevio.monitor.common.ui.activity;

import static com.prilevio.monitor.AppTestSupport.nextStarted;
import static com.prilevio.monitor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.prilevio.monitor.AppTestSupport;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.dialog.DialogFragmentContact;
import com.prilevio.monitor.fragment.BusinessFragment;
import com.prilevio.monitor.fragment.ResourceManageFragment;
import com.prilevio.monitor.fragment.RiskManageFragment;
import com.prilevio.monitor.fragment.RiskTabFragment;
import com.prilevio.monitor.risk.ui.fragment.RiskWarnTabFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Both location permissions, in the order the grant results below are given.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Rule
    public final AppTestSupport.BackendRule backend = new AppTestSupport.BackendRule();

    @Before
    public void start() {
        backend.login("admin", "admin123");
    }

    @After
    public void stop() {
        // The fix setting is a process-wide system property, so it is cleared to keep one test's
        // location from leaking into the next.
        System.clearProperty(LocationClient.FIX_SETTING);
    }

    private HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // An empty name means the user request has not been answered yet.
        waitFor(() -> ((TextView) home.navigationView.getHeaderView(0).findViewById(R.id.tv_name)).length() > 0);
        return home;
    }

    @Test
    public void drawerShowsTheUserInfo() {
        HomeActivity home = open();

        assertEquals("张伟", ((TextView) home.navigationView.getHeaderView(0).findViewById(R.id.tv_name)).getText().toString());
        // Menu items 0 and 1 carry the department and phone from the user info; item 2 is used
        // further down for the location.
        assertEquals("华东运营部", home.navigationView.getMenu().getItem(0).getTitle().toString());
        assertEquals("13800000001", home.navigationView.getMenu().getItem(1).getTitle().toString());
    }

    @Test
    public void locationAddressShowsOnceAfterPermissionsAreGranted() {
        System.setProperty(LocationClient.FIX_SETTING, "31.2304,121.4737,gps,上海市黄浦区人民大道");
        HomeActivity home = open();
        // Before any grant, the location client must not be running.
        assertFalse(home.locationClient.isStarted());

        // Grants at the shadow application first, so any permission check made while handling the
        // result also sees them granted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Robolectric shows no system dialog, so the result callback is called directly with the
        // request code the activity is expected to have used.
        home.onRequestPermissionsResult(0x7f, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> "上海市黄浦区人民大道".equals(home.navigationView.getMenu().getItem(2).getTitle().toString()));

        // After the address appears the client is expected to be stopped again, so a single fix is
        // taken and updates end.
        assertFalse(home.locationClient.isStarted());
    }

    @Test
    public void deniedPermissionsLeaveTheLocationClientStopped() {
        System.setProperty(LocationClient.FIX_SETTING, "31.2304,121.4737,gps,上海市黄浦区人民大道");
        HomeActivity home = open();

        home.onRequestPermissionsResult(0x7f, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // An always-true condition just drains the main looper once, letting posted work run
        // before the assertions.
        waitFor(() -> true);

        assertFalse(home.locationClient.isStarted());
        assertEquals(home.getString(R.string.menu_location), home.navigationView.getMenu().getItem(2).getTitle().toString());
    }

    @Test
    public void confirmedLogoutReturnsToLogin() {
        HomeActivity home = open();
        home.findViewById(R.id.btn_logout).performClick();
        // The logout button is expected to show an AlertDialog; getLatestDialog returns the most
        // recent one shown.
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming ends at the login screen, and the home activity finishing is the signal to
        // check.
        waitFor(home::isFinishing);

        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void cancelledLogoutChangesNothing() {
        HomeActivity home = open();
        home.findViewById(R.id.btn_logout).performClick();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);

        assertFalse(home.isFinishing());
        // String.valueOf keeps a null component from throwing while checking that the last started
        // activity is not the login screen.
        assertFalse(String.valueOf(nextStarted(home).getComponent()).contains("LoginActivity"));
    }

    @Test
    public void contactDialogIsMadeOnceAndShownAgain() {
        HomeActivity home = open();
        home.findViewById(R.id.btn_contact).performClick();
        waitFor(() -> true);
        // The dialog is found by its tag, so the test relies on the activity adding it under
        // "DialogFragmentContact".
        Fragment first = home.getSupportFragmentManager().findFragmentByTag("DialogFragmentContact");
        assertTrue(first instanceof DialogFragmentContact);
        ((DialogFragmentContact) first).dismiss();
        waitFor(() -> true);

        home.findViewById(R.id.btn_contact).performClick();
        waitFor(() -> true);

        // The same instance comes back after the second click, so the activity keeps one dialog
        // fragment and shows it again rather than making a new one.
        assertSame(first, home.getSupportFragmentManager().findFragmentByTag("DialogFragmentContact"));
        assertTrue(first.isAdded());
    }

    @Test
    public void bottomTabsAndSegmentsSwitchPagesAndMenuOpensTheDrawer() {
        HomeActivity home = open();
        // The fragment in fl_container holds the tab fragments as its children, which is where
        // only() searches.
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RiskManageFragment risk = only(homeFragment, RiskManageFragment.class);
        assertNotNull(only(homeFragment, RiskWarnTabFragment.class));

        // btn_right in the risk fragment's bar switches its segment from the warning tab to the
        // level tab.
        risk.getView().findViewById(R.id.btn_right).performClick();
        waitFor(() -> true);
        RiskTabFragment levels = only(homeFragment, RiskTabFragment.class);
        assertTrue(levels.isVisible());
        assertFalse(only(homeFragment, RiskWarnTabFragment.class).isVisible());

        // rd_menu_poi opens the resources tab; the risk fragment stays added but becomes hidden.
        homeFragment.getView().findViewById(R.id.rd_menu_poi).performClick();
        waitFor(() -> true);
        assertTrue(only(homeFragment, ResourceManageFragment.class).isVisible());
        assertTrue(risk.isHidden());
        // Going through the more tab and back to deal checks that hidden fragments are reused: the
        // same RiskManageFragment returns visible and BusinessFragment is hidden.
        homeFragment.getView().findViewById(R.id.rd_menu_more).performClick();
        homeFragment.getView().findViewById(R.id.rd_menu_deal).performClick();
        waitFor(() -> true);
        assertSame(risk, only(homeFragment, RiskManageFragment.class));
        assertTrue(risk.isVisible());
        assertTrue(only(homeFragment, BusinessFragment.class).isHidden());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // left_menu in the risk fragment's bar opens the navigation drawer.
        risk.getView().findViewById(R.id.left_menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes it instead of finishing the activity.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
    }

    @Test
    public void recreatedHomeKeepsOneFragmentPerTab() {
        // Keeps the controller, because recreate() is called on it later.
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Fragment before = controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        before.getView().findViewById(R.id.rd_menu_poi).performClick();
        waitFor(() -> true);

        // recreate() saves state, destroys the activity and builds a new one from that state, so
        // restored fragments must not be added a second time.
        controller.recreate();
        waitFor(() -> true);

        Fragment homeFragment = controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The selected resources tab survives recreation, and only() failing on a second instance
        // is what checks one fragment per tab.
        assertTrue(only(homeFragment, ResourceManageFragment.class).isVisible());
        assertTrue(only(homeFragment, com.prilevio.monitor.file.ui.fragment.VehicleGroupFragment.class).isVisible());
        assertTrue(only(homeFragment, RiskManageFragment.class).isHidden());
        assertNotNull(only(homeFragment, RiskWarnTabFragment.class));
    }

    /** Lets the drawer's slide run to its end, frame by frame. */
    private static void settle(DrawerLayout drawer) {
        // 100 frames of 20 ms cover two seconds of animation; computeScroll advances the drawer's
        // scroller after each idle.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static <T extends Fragment> T only(Fragment parent, Class<T> type) {
        // Null when no child of that type exists; a second match fails the assertion, naming the
        // type.
        T found = null;
        for (Fragment f : AppTestSupport.fragments(parent.getChildFragmentManager())) {
            if (type.isInstance(f)) {
                assertNull("one " + type.getSimpleName(), found);
                found = type.cast(f);
            }
        }
        return found;
    }

}
