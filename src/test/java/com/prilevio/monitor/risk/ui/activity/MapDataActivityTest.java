/*
 * Robolectric tests that drive MapDataActivity through its location, usual-places, trace, warning
 * and fence tabs against the backend held by the rule, and check the Baidu map overlays, panel
 * texts, toasts, dialogs and started intents. Each test depends on start having logged in first,
 * because params puts that session id on every direct backend query the tests make to compare the
 * screen with the data. open and openVehicle build the activity and return only once a 当前位置 or
 * 告警位置 marker is on the map. overlays and marker re-read the map's overlay list on every call, so
 * waitFor conditions see each change as it happens.
 */
package com.prilevio.monitor.risk.ui.activity;

import static com.prilevio.monitor.AppTestSupport.nextStarted;
import static com.prilevio.monitor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.monitor.AppTestSupport;
import com.prilevio.monitor.R;
import com.prilevio.monitor.file.ui.activity.FileDetailActivity;
import com.prilevio.monitor.risk.bean.MapDataBean;
import com.prilevio.monitor.risk.bean.RespLocationDataBean;
import com.prilevio.monitor.risk.bean.RespUsuallyDataBean;
import com.prilevio.monitor.risk.bean.RespWarnBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MapDataActivityTest {

    /**
     * Vehicle that most tests open; its VIN is also expected in the panel text and in the extra of
     * the file intent.
     */
    private static final String VIN = "LSVAU2180N2000001";

    /**
     * Rule whose login gives the session id and whose get() gives the backend object the tests
     * query through route and feed a position to through report.
     */
    @Rule
    public final AppTestSupport.BackendRule backend = new AppTestSupport.BackendRule();
    /**
     * Set before each test; params puts it under sessionId so that direct queries run as the
     * logged-in user.
     */
    private String session;

    @Before
    public void start() {
        // Runs before every test, so session is set before any helper builds params.
        session = backend.login("admin", "admin123");
    }

    /**
     * Builds and sets up the activity, then waits for the first marker: 当前位置 for a plain vehicle
     * start, or 告警位置, which the warning test expects. A test therefore never starts before the
     * first position has been drawn.
     */
    private MapDataActivity open(Intent intent) {
        MapDataActivity activity = Robolectric.buildActivity(MapDataActivity.class, intent).setup().get();
        waitFor(() -> marker(activity, "当前位置") != null || marker(activity, "告警位置") != null);
        return activity;
    }

    private MapDataActivity openVehicle() {
        // Intent used by most tests: a MapDataBean with only the VIN set, plus an ownerName extra.
        return open(new Intent().putExtra("data", new MapDataBean.Builder().setVin(VIN).build()).putExtra("ownerName", "王强"));
    }

    private static BaiduMap map(MapDataActivity activity) {
        return ((MapView) activity.findViewById(R.id.bmapView)).getMap();
    }

    private static <T> List<T> overlays(MapDataActivity activity, Class<T> type) {
        // Filters by runtime class, so a caller gets only the Marker, Polyline or Circle overlays.
        // The list is built anew on each call and shows the map as it is at that moment.
        return map(activity).getOverlays().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private static Marker marker(MapDataActivity activity, String titlePrefix) {
        // Returns null instead of throwing when no marker matches, which lets waitFor conditions
        // test for a marker that has not appeared yet. Markers without a title are skipped.
        return overlays(activity, Marker.class).stream()
                .filter(m -> m.getTitle() != null && m.getTitle().startsWith(titlePrefix)).findFirst().orElse(null);
    }

    private static String text(MapDataActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a tab and passes waitFor a condition that already holds, so the step lasts only as
     * long as waitFor takes to check it once. Each test still waits separately, on its own
     * condition, for data the tab loads.
     */
    private void tab(MapDataActivity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * A plain vehicle start is expected to place exactly two 黑网点 markers and to check btn_info in
     * rd_group. In the device popup opened from the toolbar, the first entry must be coloured with
     * base_tab_selected as the device in use.
     */
    @Test
    public void startPicksTheWiredDevicePutsBlackDotsAndOpensTheLocationTab() {
        MapDataActivity activity = openVehicle();

        waitFor(() -> overlays(activity, Marker.class).stream().filter(m -> m.getTitle().startsWith("黑网点")).count() == 2);
        assertEquals(R.id.btn_info, ((android.widget.RadioGroup) activity.findViewById(R.id.rd_group)).getCheckedRadioButtonId());
        activity.findViewById(R.id.toolbar_btn_car_info).performClick();
        // Robolectric records the last PopupWindow shown; its content view is the device list,
        // whose first child holds tv_car_info.
        View popup = org.robolectric.Shadows.shadowOf((android.app.Application) org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(activity.getResources().getColor(R.color.base_tab_selected),
                ((TextView) ((android.view.ViewGroup) popup).getChildAt(0).findViewById(R.id.tv_car_info)).getCurrentTextColor());
    }

    /**
     * NATIVE graphics gives bitmaps decoded from resources their real pixels, which the centre
     * colour comparisons need. The test then expects the location panel and the car marker to
     * follow a position reported later.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void locationTabShowsTheCarAndPanelAndFollowsALaterPosition() {
        MapDataActivity activity = openVehicle();
        // Captured right after open, so this is the first position's marker, the one the map is
        // expected to be centred on.
        Marker car = marker(activity, "当前位置");
        waitFor(() -> text(activity, R.id.tv_risk_car_vin).length() > 0);
        assertTrue(text(activity, R.id.tv_risk_car_vin).contains(VIN));
        assertTrue(text(activity, R.id.tv_risk_speed).contains("km/h"));
        // The map target must equal the car marker's latitude to 1e-9, meaning the location tab
        // centres on the car.
        assertEquals(car.getPosition().latitude, map(activity).getMapStatus().target.latitude, 1e-9);
        // On the location tab, btn_essential must show the fragment tagged EditNameDialog.
        activity.findViewById(R.id.btn_essential).performClick();
        assertTrue(dialogShown(activity));

        // The backend's accStatus for the vehicle's device decides which icon is expected: "1"
        // expects icon_green_car, and any other value expects icon_grey_car.
        boolean accOn = "1".equals(((Map<?, ?>) backend.get().route("system/home/getPoLocationData.do",
                params("sin", "860000000000101"))).get("accStatus"));
        assertEquals(centre(activity, accOn ? R.mipmap.icon_green_car : R.mipmap.icon_grey_car), centre(car.getIcon()));

        // Reports a new position with the opposite ACC state, so the icon expectation flips below.
        // The backend stores the report as stopped, at the current time.
        backend.get().report("860000000000101", 31.3, 121.5, accOn ? 0 : 1);
        tab(activity, R.id.btn_usually);
        tab(activity, R.id.btn_info);
        // The round trip through btn_usually is expected to reload the location tab, which must
        // then move the marker to latitude 31.3.
        waitFor(() -> marker(activity, "当前位置").getPosition().latitude == 31.3);
        // Exactly one 当前位置 marker may remain, so the reload must replace the old marker rather
        // than add a second one.
        assertEquals(1, overlays(activity, Marker.class).stream().filter(m -> m.getTitle().startsWith("当前位置")).count());
        assertEquals(centre(activity, accOn ? R.mipmap.icon_grey_car : R.mipmap.icon_green_car), centre(marker(activity, "当前位置").getIcon()));
    }

    /**
     * Reads the pixel at the bitmap's centre, halving with integer division, so a 40 by 40 bitmap
     * gives (20, 20) and a 41 wide one gives x 20. The test relies on the green and grey icons
     * differing in that one ARGB value.
     */
    private static int centre(BitmapDescriptor icon) {
        return icon.getBitmap().getPixel(icon.getBitmap().getWidth() / 2, icon.getBitmap().getHeight() / 2);
    }

    /**
     * Decodes the resource and wraps it with BitmapDescriptorFactory.fromBitmap, so the expected
     * colour is read the same way as the marker's icon.
     */
    private static int centre(MapDataActivity activity, int drawable) {
        return centre(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), drawable)));
    }

    /**
     * The usual-places tab must show 家, 单位 and 户籍地 markers. The seven-day query must then show the
     * first of two places in a one-row summary, keeping the full list hidden until btn_expand is
     * clicked.
     */
    @Test
    public void usualPlacesListStopsCentreAPlaceAndShowHomeWorkAndLocal() {
        MapDataActivity activity = openVehicle();
        tab(activity, R.id.btn_usually);
        waitFor(() -> marker(activity, "家") != null && marker(activity, "单位") != null && marker(activity, "户籍地") != null);
        activity.findViewById(R.id.rd_seven_day).performClick();
        // The summary layout must be shown with exactly one child before its text is compared with
        // the first adapter item.
        waitFor(() -> activity.findViewById(R.id.layout_usually_item) != null && activity.findViewById(R.id.layout_usually_item).isShown()
                && ((android.view.ViewGroup) activity.findViewById(R.id.layout_usually_item)).getChildCount() == 1);
        CoreRecyclerView places = activity.findViewById(R.id.core_recycler_view);
        assertEquals(2, places.getAdapter().getData().size());
        // The summary must show the cqlocation of the first adapter item.
        assertEquals(((RespUsuallyDataBean.UsusallyData.UsuallyDataItem) places.getAdapter().getData().get(0)).getCqlocation(),
                text(activity, R.id.tv_usually_loc));
        assertFalse(places.isShown());
        activity.findViewById(R.id.btn_expand).performClick();
        assertTrue(places.isShown());
        assertFalse(activity.findViewById(R.id.layout_usually_item).isShown());
        // RecyclerView creates holders only after layout, so the test waits until position 1 has a
        // view holder before reading its stop count.
        waitFor(() -> places.getRecyclerView().findViewHolderForAdapterPosition(1) != null);
        View second = places.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        assertTrue(((TextView) second.findViewById(R.id.tv_usually_stop_count_val)).getText().toString().contains("次"));
        second.performClick();
        // Clicking the second place must centre the map on that place's latitude, checked to 1e-4.
        assertEquals(31.2397, map(activity).getMapStatus().target.latitude, 1e-4);
        // Kept so that the new adapter the one-month query is expected to install can be detected
        // by identity.
        Object sevenDays = places.getAdapter();
        activity.findViewById(R.id.rd_one_month).performClick();
        waitFor(() -> places.getAdapter() != sevenDays);
        // Only one item decoration may remain after the reload, so switching period must not add
        // another.
        assertEquals(1, places.getRecyclerView().getItemDecorationCount());

        activity.findViewById(R.id.btn_essential).performClick();
        assertTrue(dialogShown(activity));
        // Choosing rd_custom must bring up the start date field.
        activity.findViewById(R.id.rd_custom).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_track_start_date).isShown());
    }

    /**
     * A second vehicle, opened without an ownerName extra, is expected to have no frequent places
     * and no trace. Each of those queries must end in a toast, and btn_essential must then show no
     * dialog.
     */
    @Test
    public void vehicleWithoutStopsOrTraceShowsTheMessagesAndNoTraceDetail() {
        MapDataActivity activity = open(new Intent().putExtra("data", new MapDataBean.Builder().setVin("LSVAU2180N2000006").build()));
        tab(activity, R.id.btn_usually);
        activity.findViewById(R.id.rd_seven_day).performClick();

        // ShadowToast keeps the text of the latest toast; the test waits until it equals the
        // expected message for an empty places query.
        waitFor(() -> "\u6ca1\u6709\u67e5\u8be2\u5230\u5e38\u53bb\u5730\u5740".equals(ShadowToast.getTextOfLatestToast()));

        tab(activity, R.id.btn_trace);
        // The trace tab's empty query must replace that toast with its own message.
        waitFor(() -> "\u6ca1\u6709\u67e5\u8be2\u5230\u8f68\u8ff9".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.btn_essential).performClick();
        assertFalse(dialogShown(activity));
    }

    /**
     * The trace tab must draw the trail with start and end markers, and playback must advance,
     * pause, and after a tab change continue in 10-minute steps.
     */
    @Test
    public void traceDrawsTheTrailAndPlaybackResumesAfterAPauseAndATabChange() {
        MapDataActivity activity = openVehicle();
        tab(activity, R.id.btn_trace);
        // A polyline on the map shows the trail has been drawn; the 起点 and 终点 markers show its two
        // ends.
        waitFor(() -> !overlays(activity, Polyline.class).isEmpty());
        assertNotNull(marker(activity, "起点"));
        assertNotNull(marker(activity, "终点"));

        // btn_play_next is clicked before the time is read, so start holds the time shown after
        // that step.
        activity.findViewById(R.id.btn_play_next).performClick();
        String start = text(activity, R.id.tv_risk_trace_data_time);
        activity.findViewById(R.id.btn_play).performClick();
        // sleep always returns false, so the condition holds only once the shown time has changed.
        // Each failed check pauses 50 ms, giving playback real time to run between checks.
        waitFor(() -> !start.equals(text(activity, R.id.tv_risk_trace_data_time)) || sleep());
        // A second click pauses playback, and btn_play must then no longer be selected.
        activity.findViewById(R.id.btn_play).performClick();
        assertFalse(activity.findViewById(R.id.btn_play).isSelected());

        // After the trace tab is left and reopened the trail is drawn again, and playback must
        // carry on from the time then shown.
        tab(activity, R.id.btn_info);
        tab(activity, R.id.btn_trace);
        waitFor(() -> !overlays(activity, Polyline.class).isEmpty());
        // Expects the next step 600_000 ms (10 minutes) after the shown time. Backend.parseTime
        // reads the time and Backend.format writes it back as yyyy-MM-dd HH:mm:ss, so 08:10:00
        // becomes 08:20:00.
        String second = Backend.format(Backend.parseTime(text(activity, R.id.tv_risk_trace_data_time)) + 600_000);
        activity.findViewById(R.id.btn_play).performClick();
        waitFor(() -> second.equals(text(activity, R.id.tv_risk_trace_data_time)) || sleep());
        activity.findViewById(R.id.btn_play).performClick();

        // On the trace tab, btn_essential must show the EditNameDialog fragment.
        activity.findViewById(R.id.btn_essential).performClick();
        assertTrue(dialogShown(activity));
    }

    /**
     * The dialog is committed through the framework FragmentManager. executePendingTransactions
     * attaches it at once, so findFragmentByTag can see it in the same call.
     */
    private static boolean dialogShown(MapDataActivity activity) {
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentByTag("EditNameDialog") != null;
    }

    /**
     * Used only inside waitFor conditions, as a pause that never satisfies them. An interrupt is
     * flagged on the thread again rather than lost.
     */
    private static boolean sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /**
     * Opens the screen the way a warning would: type 35, the warning bean, and a MapDataBean
     * carrying the warning's device and the VIN.
     */
    @Test
    public void warningStartShowsItsPositionTrailAndTheDevicesWarnings() {
        // Queries the warning list for the VIN. Turning the returned map into JSON and back gives
        // a RespWarnBean, and the backend sorts rows by hoursAgo, so get(0) is the newest warning.
        @SuppressWarnings("unchecked")
        Map<String, Object> warnings = (Map<String, Object>) backend.get().route("warn/QueryWarn.do", params("keyWord", VIN));
        RespWarnBean bean = new Gson().fromJson(new Gson().toJson(warnings), RespWarnBean.class);
        RespWarnBean.WarnItemBean warn = bean.getList().get(0);
        MapDataActivity activity = open(new Intent().putExtra("type", 35).putExtra("warn_data", warn)
                .putExtra("data", new MapDataBean.Builder().setSn(warn.getSnnumber()).setVin(VIN).build()));

        assertNotNull(marker(activity, "告警位置"));
        CoreRecyclerView list = activity.findViewById(R.id.warn_list);
        // The warning list must hold two warnings for the device, and a trail must be drawn.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getData().size() == 2);
        waitFor(() -> !overlays(activity, Polyline.class).isEmpty());
        assertTrue(text(activity, R.id.tv_warn_startTime).contains(warn.getShowTime()));

        // Kept so that the data reloaded on returning to the warning tab can be detected by
        // identity.
        List<?> first = list.getAdapter().getData();
        tab(activity, R.id.btn_info);
        tab(activity, R.id.btn_warn);
        waitFor(() -> list.getAdapter().getData() != first);
        // The reload must leave one item decoration on the list.
        assertEquals(1, list.getRecyclerView().getItemDecorationCount());
    }

    /**
     * The fence tab must list two fences for the device while drawing a single Circle. Adding and
     * withdrawing a fence must change both the rows and the backend's count, the map keeps one
     * Circle throughout, and leaving the tab removes it.
     */
    @Test
    public void fencesAreListedAddedAndWithdrawn() {
        MapDataActivity activity = openVehicle();
        tab(activity, R.id.btn_fence);
        android.widget.LinearLayout items = activity.findViewById(R.id.layout_fence_item);
        waitFor(() -> items.getChildCount() == 2);
        assertEquals(1, overlays(activity, Circle.class).size());

        // tv_fence_add opens DialogFragmentFence through the support FragmentManager. Selecting
        // wheel item 1 of wv_wheel_radius and confirming submits a new fence.
        activity.findViewById(R.id.tv_fence_add).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogFragmentFence") != null);
        android.app.Dialog dialog = ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("DialogFragmentFence")).getDialog();
        ((com.jzxiang.pickerview.wheel.WheelView) dialog.findViewById(R.id.wv_wheel_radius)).setCurrentItem(1);
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> items.getChildCount() == 3);
        // fenceCount asks the backend, so the add must have reached it and not only the list on
        // screen.
        assertEquals(3, fenceCount());
        assertEquals(1, overlays(activity, Circle.class).size());

        // Withdrawing the first row must remove that fence on screen and in the backend.
        items.getChildAt(0).findViewById(R.id.tv_fence_withdraw).performClick();
        waitFor(() -> items.getChildCount() == 2);
        assertEquals(2, fenceCount());
        assertEquals(1, overlays(activity, Circle.class).size());
        // Leaving the fence tab must clear the fence circle from the map.
        tab(activity, R.id.btn_info);
        assertTrue(overlays(activity, Circle.class).isEmpty());
    }

    /**
     * Counts the rows in the list entry that findCarZone.do returns for the vehicle's device sn,
     * one row per fence.
     */
    @SuppressWarnings("unchecked")
    private int fenceCount() {
        return ((List<Object>) ((Map<String, Object>) backend.get().route("system/home/findCarZone.do",
                params("sn", "860000000000101"))).get("list")).size();
    }

    /**
     * Choosing the second entry in the device popup must reload the open fence tab for that
     * device. With no fences, the tab is expected to show no rows and no circle.
     */
    @Test
    public void deviceSwitchReloadsTheOpenTabForTheChosenDevice() {
        MapDataActivity activity = openVehicle();
        tab(activity, R.id.btn_fence);
        android.widget.LinearLayout items = activity.findViewById(R.id.layout_fence_item);
        waitFor(() -> items.getChildCount() == 2);

        activity.findViewById(R.id.toolbar_btn_car_info).performClick();
        android.view.ViewGroup popup = (android.view.ViewGroup) org.robolectric.Shadows.shadowOf((android.app.Application) org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.getChildAt(1).performClick();

        waitFor(() -> items.getChildCount() == 0 && overlays(activity, Circle.class).isEmpty());
    }

    /**
     * btn_loc must recentre on the car even from the trace tab. btn_dunning must start
     * FileDetailActivity with ownerVIN, and btn_panorama must start an intent whose lat is the
     * car's latitude.
     */
    @Test
    public void buttonsLocateOpenTheFileAndThePanorama() {
        MapDataActivity activity = openVehicle();
        LatLng car = marker(activity, "当前位置").getPosition();
        tab(activity, R.id.btn_trace);
        waitFor(() -> !overlays(activity, Polyline.class).isEmpty());

        activity.findViewById(R.id.btn_loc).performClick();
        assertEquals(car.latitude, map(activity).getMapStatus().target.latitude, 1e-9);
        activity.findViewById(R.id.btn_dunning).performClick();
        // nextStarted takes the intent that the click started.
        Intent file = nextStarted(activity);
        assertEquals(FileDetailActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(VIN, file.getStringExtra("ownerVIN"));
        activity.findViewById(R.id.btn_panorama).performClick();
        Intent panorama = nextStarted(activity);
        assertEquals(car.latitude, panorama.getDoubleExtra("lat", 0), 1e-9);

        // Builds the panorama screen from the very intent the click produced; its view must take
        // the car's longitude.
        PanoramaMapActivity pano = Robolectric.buildActivity(PanoramaMapActivity.class, panorama).setup().get();
        com.baidu.lbsapi.panoramaview.PanoramaView view = pano.findViewById(R.id.panorama_view);
        assertEquals(car.longitude, view.getPanoramaLongitude(), 1e-9);
    }

    /**
     * Shows the two dialogs directly, with arguments built from backend answers, rather than
     * through the screen's own buttons.
     */
    @Test
    public void locationInfoAndDeviceDialogsWorkWhenOpened() {
        MapDataActivity activity = openVehicle();
        // The Gson round trip turns the backend's location map into the RespLocationDataBean that
        // DialogFragmentLocInfo reads under data.
        RespLocationDataBean location = new Gson().fromJson(new Gson().toJson(backend.get().route("system/home/getPoLocationData.do",
                params("sin", "860000000000101"))), RespLocationDataBean.class);
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("data", location);
        com.prilevio.monitor.risk.ui.dialog.DialogFragmentLocInfo info = new com.prilevio.monitor.risk.ui.dialog.DialogFragmentLocInfo();
        info.setArguments(args);
        info.show(activity.getFragmentManager(), "info");
        // Runs the show transaction at once, so getView is set before the assertions.
        activity.getFragmentManager().executePendingTransactions();
        // Speed is expected as the bean's speed followed by km/h, and the last-online field as its
        // onlineTime.
        assertEquals(location.getSpeed() + "km/h", ((TextView) info.getView().findViewById(R.id.tv_speed_val)).getText().toString());
        assertEquals(location.getOnlineTime(), ((TextView) info.getView().findViewById(R.id.tv_last_online_val)).getText().toString());

        com.prilevio.monitor.risk.bean.RespCarDataBean cars = new Gson().fromJson(new Gson().toJson(backend.get().route(
                "system/home/getCarInfoByCarVIN.do", params("vin", VIN))), com.prilevio.monitor.risk.bean.RespCarDataBean.class);
        android.os.Bundle list = new android.os.Bundle();
        // putParcelableArrayList needs an ArrayList, hence the copy of getEquipmentIds; the dialog
        // reads it under data_list.
        list.putParcelableArrayList("data_list", new java.util.ArrayList<>(cars.getEquipmentIds()));
        com.prilevio.monitor.risk.ui.dialog.DialogFragmentSwitchDevice devices = new com.prilevio.monitor.risk.ui.dialog.DialogFragmentSwitchDevice();
        devices.setArguments(list);
        // Unlike DialogFragmentLocInfo, this dialog goes through the support FragmentManager. Its
        // root view is a CoreRecyclerView, which must hold two devices.
        devices.show(activity.getSupportFragmentManager(), "devices");
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(2, ((CoreRecyclerView) devices.getView()).getAdapter().getItemCount());
    }

    /**
     * Copies into a HashMap because Collections.singletonMap is immutable and put would throw. A
     * key of sessionId would replace the session.
     */
    private Map<String, String> params(String key, String value) {
        Map<String, String> map = new java.util.HashMap<>(Collections.singletonMap("sessionId", session));
        map.put(key, value);
        return map;
    }
}
