/*
 * Covers the vehicle screens against the Backend: the group list with paging, switching groups and
 * the choice after a new login, new vehicles, the file detail tabs, file search, device unbinding,
 * and the redirect to login on an unknown session. Each test logs in first and resets the static
 * SelectionState, which would otherwise carry a chosen group from one test to the next in the same
 * process. listOf takes the fragment root's last child as its list, row scrolls to a position and
 * waits until its holder is bound, and resources opens the resources tab and waits for the group
 * fragment.
 */
package com.prilevio.monitor.file.ui.fragment;

import static com.prilevio.monitor.AppTestSupport.fragment;
import static com.prilevio.monitor.AppTestSupport.nextStarted;
import static com.prilevio.monitor.AppTestSupport.scrollToEnd;
import static com.prilevio.monitor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.monitor.AppTestSupport;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.common.ui.activity.HomeActivity;
import com.prilevio.monitor.file.selection.SelectionState;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;
import com.prilevio.monitor.file.ui.activity.GroupSwitchActivity;
import com.prilevio.monitor.risk.ui.activity.MapDataActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VehicleFilesTest {

    /**
     * The seeded vehicle whose file is opened; the tests expect two devices and three warnings on
     * it.
     */
    private static final String VIN = "LSVAU2180N2000001";

    @Rule
    public final AppTestSupport.BackendRule backend = new AppTestSupport.BackendRule();

    @Before
    public void start() {
        backend.login("admin", "admin123");
        // Clearing the item and setting position 0 return the selection to its starting state
        // before the activity reads it.
        SelectionState.selectedItem = null;
        SelectionState.selectedPosition = 0;
    }

    private static CoreRecyclerView listOf(android.support.v4.app.Fragment fragment) {
        ViewGroup root = (ViewGroup) fragment.getView();
        // Relies on the layout keeping the CoreRecyclerView as the root's last child; a
        // ClassCastException here means that layout changed.
        return (CoreRecyclerView) root.getChildAt(root.getChildCount() - 1);
    }

    private static View row(CoreRecyclerView list, int position) {
        list.getRecyclerView().scrollToPosition(position);
        // A row only gets a holder once laid out, so the wait covers the layout pass after the
        // scroll.
        waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(position) != null);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position).itemView;
    }

    private HomeActivity resources(ActivityController<HomeActivity> controller) {
        HomeActivity home = controller.setup().get();
        // rd_menu_poi is the resources bottom tab; the group fragment appears after the click is
        // handled, hence the wait.
        home.findViewById(R.id.rd_menu_poi).performClick();
        waitFor(() -> fragment(home.getSupportFragmentManager(), VehicleGroupFragment.class) != null);
        return home;
    }

    @Test
    public void groupListShowsTheFirstGroupWithPagingAndOpensMapAndFile() {
        HomeActivity home = resources(Robolectric.buildActivity(HomeActivity.class));
        VehicleGroupFragment group = fragment(home.getSupportFragmentManager(), VehicleGroupFragment.class);
        CoreRecyclerView list = listOf(group);
        // The first page shows 10 of the group's 12 vehicles; scrolling to the end loads the other
        // 2, so 10 then 12 prove one page plus one further request.
        waitFor(() -> list.getAdapter().getData().size() == 10);
        assertEquals("上海一组(12)", ((TextView) group.getView().findViewById(R.id.tv_group)).getText().toString());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getData().size() == 12);

        View first = row(list, 0);
        assertEquals("王强", ((TextView) first.findViewById(R.id.tv_file_name)).getText().toString());
        // The monitor and file areas of a row start different activities; the file intent carries
        // the VIN under the ownerVIN extra.
        first.findViewById(R.id.layout_vehicle_monitor).performClick();
        assertEquals(MapDataActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        first.findViewById(R.id.layout_vehicle_file).performClick();
        Intent file = nextStarted(home);
        assertEquals(FileDetailActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(VIN, file.getStringExtra("ownerVIN"));
    }

    @Test
    public void switchedGroupIsShownAfterASearchUntilLogout() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);
        HomeActivity home = resources(controller);
        VehicleGroupFragment group = fragment(home.getSupportFragmentManager(), VehicleGroupFragment.class);
        waitFor(() -> listOf(group).getAdapter().getData().size() == 10);
        group.getView().findViewById(R.id.layout_search).performClick();
        assertTrue(nextStarted(home).getComponent().getClassName().endsWith("SearchVehicleActivity"));
        // The search screen is not run: the activity is paused and stopped, the result arrives
        // while it is stopped and it comes back, as on return from a real search; result code 0 is
        // Activity.RESULT_CANCELED.
        controller.pause().stop();
        group.onActivityResult(1, 0, null);
        controller.restart().start().resume();

        group.getView().findViewById(R.id.layout_switch).performClick();
        assertEquals(GroupSwitchActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The activity the intent named is built directly; it is expected to list the user's two
        // groups.
        GroupSwitchActivity switcher = Robolectric.buildActivity(GroupSwitchActivity.class).setup().get();
        RecyclerView groups = switcher.findViewById(R.id.recyview_group);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        // Measuring and laying out in a fixed 480 by 800 box gives the RecyclerView a real size,
        // so its holders are bound and clickable.
        groups.measure(0, 0);
        groups.layout(0, 0, 480, 800);
        // Picking position 1 selects the second group and closes the switcher; the stop and
        // restart below let the group fragment reload with the new choice.
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(switcher.isFinishing());
        controller.pause().stop().restart().start().resume();

        // The second group has two vehicles, which fit in one page.
        waitFor(() -> listOf(group).getAdapter().getData().size() == 2);
        assertEquals("上海二组(2)", ((TextView) group.getView().findViewById(R.id.tv_group)).getText().toString());

        home.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(home::isFinishing);
        // A different operator logs in after logout; the list must show that user's own group
        // rather than the switch made before.
        backend.login("south", "south123");
        HomeActivity south = resources(Robolectric.buildActivity(HomeActivity.class));
        VehicleGroupFragment southGroup = fragment(south.getSupportFragmentManager(), VehicleGroupFragment.class);
        waitFor(() -> listOf(southGroup).getAdapter().getData().size() == 1);
        assertEquals("广州一组(1)", ((TextView) southGroup.getView().findViewById(R.id.tv_group)).getText().toString());
    }

    @Test
    public void newVehiclesListTheOperatorsNewCars() {
        HomeActivity home = resources(Robolectric.buildActivity(HomeActivity.class));
        // btn_right on the resources bar opens the new vehicle list.
        fragment(home.getSupportFragmentManager(), com.prilevio.monitor.fragment.ResourceManageFragment.class)
                .getView().findViewById(R.id.btn_right).performClick();
        waitFor(() -> fragment(home.getSupportFragmentManager(), NewAddVehicleFragment.class) != null);
        CoreRecyclerView list = listOf(fragment(home.getSupportFragmentManager(), NewAddVehicleFragment.class));

        waitFor(() -> list.getAdapter().getData().size() == 3);
    }

    @Test
    public void vehicleFileShowsOwnerAndItsFourTabs() {
        Intent intent = new Intent().putExtra("ownerVIN", VIN);
        FileDetailActivity file = Robolectric.buildActivity(FileDetailActivity.class, intent).setup().get();
        Toolbar toolbar = file.findViewById(R.id.toolbar);
        waitFor(() -> "王强".equals(String.valueOf(toolbar.getTitle())));
        assertEquals(4, ((TabLayout) file.findViewById(R.id.file_detail_tabs)).getTabCount());

        BasicInfoFragment basic = fragment(file.getSupportFragmentManager(), BasicInfoFragment.class);
        assertEquals("备注：重点关注车辆", text(basic.getView(), R.id.file_basic_info_descp));
        DeviceInfoFragment devices = fragment(file.getSupportFragmentManager(), DeviceInfoFragment.class);
        assertEquals(2, listOf(devices).getAdapter().getData().size());
        ((android.support.v4.view.ViewPager) file.findViewById(R.id.file_detail_viewPager)).setCurrentItem(3);
        waitFor(() -> fragment(file.getSupportFragmentManager(), WarnInfoFragment.class) != null);
        assertTrue(text(fragment(file.getSupportFragmentManager(), DriveInfoFragment.class).getView(), R.id.tv_travel_distance).length() > 0);
        assertTrue(text(fragment(file.getSupportFragmentManager(), WarnInfoFragment.class).getView(), R.id.tv_warn_total).contains("3"));
    }

    @Test
    public void vehicleWithoutDescriptionShowsItsText() {
        Intent intent = new Intent().putExtra("ownerVIN", "LSVAU2180N2000002");
        FileDetailActivity file = Robolectric.buildActivity(FileDetailActivity.class, intent).setup().get();
        waitFor(() -> fragment(file.getSupportFragmentManager(), BasicInfoFragment.class) != null
                && fragment(file.getSupportFragmentManager(), BasicInfoFragment.class).getView() != null);

        // A vehicle without a description fills the same format string with the no-description
        // text, so the whole formatted line is compared.
        assertEquals(String.format(file.getString(R.string.file_basic_info_descp), file.getString(R.string.file_basic_info_no_descp)),
                text(fragment(file.getSupportFragmentManager(), BasicInfoFragment.class).getView(), R.id.file_basic_info_descp));
    }

    @Test
    public void fileListSearchesAndOpensAFile() {
        // The file list is hosted alone in a bare activity instead of being reached through the
        // home screen.
        VehicleFileFragment files = new VehicleFileFragment();
        AppCompatActivity host = AppTestSupport.host(files);
        CoreRecyclerView list = listOf(files);
        waitFor(() -> list.getAdapter().getData().size() == 10);

        EditText text = files.getView().findViewById(R.id.edit_search_view);
        text.setText("韩梅");
        // Sends the search action the keyboard's search key would send, which is expected to
        // filter the list to one match.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getData().size() == 1);
        row(list, 0).performClick();

        assertEquals("LSVAU2180N2000013", nextStarted(host).getStringExtra("ownerVIN"));
    }

    @Test
    public void unbindingADeviceReloadsTheFileWithOneDeviceFewer() throws Exception {
        FileDetailActivity file = Robolectric.buildActivity(FileDetailActivity.class, new Intent().putExtra("ownerVIN", VIN)).setup().get();
        waitFor(() -> fragment(file.getSupportFragmentManager(), DeviceInfoFragment.class) != null
                && fragment(file.getSupportFragmentManager(), DeviceInfoFragment.class).getView() != null);
        DeviceInfoFragment devices = fragment(file.getSupportFragmentManager(), DeviceInfoFragment.class);

        // Calls the presenter directly with the parameters an unbind sends; a known equipment id
        // succeeds and the device list reloads one shorter.
        AppTestSupport.<com.prilevio.monitor.file.presenter.FileDetailPresenter>presenter(devices).getResult(params("equipmentId", "102"));
        waitFor(() -> listOf(devices).getAdapter().getData().size() == 1);
        assertEquals(file.getString(R.string.file_device_info_unbind_success), ShadowToast.getTextOfLatestToast());

        // An id the Backend does not know is expected to fail, shown by the failure toast.
        AppTestSupport.<com.prilevio.monitor.file.presenter.FileDetailPresenter>presenter(devices).getResult(params("equipmentId", "999"));
        waitFor(() -> file.getString(R.string.file_device_info_unbind_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutNewVehiclesOpenTheLoginScreen() {
        // A session key the Backend does not recognise; the fragment's first request is expected
        // to be rejected and send the user to login.
        PanoDemoApplication.getInstance().setAuthKey("expired");
        AppCompatActivity host = AppTestSupport.host(NewAddVehicleFragment.newInstance(""));

        // The host finishing and the next Intent naming LoginActivity together show the redirect.
        waitFor(host::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    private static Map<String, String> params(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        // Every call carries the current session key alongside the given parameter.
        map.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        return map;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
