/*
 * Drives the home screen's business section under Robolectric against the backend from
 * BackendRule, logging in as admin before each test. Helpers open the statistics tabs through the
 * more-menu item and the life-span tabs through the business fragment's right button, then read
 * rows, charts and lists out of the nested fragments. Each test polls with waitFor until
 * asynchronous answers reach the views. The tests check card counts and chart data, the chart
 * marker, tab switches that rebuild a page, paging and search on life-span lists, the renewal
 * dialog with its server-side effect, and the redirect to login on a rejected auth key.
 */
package com.prilevio.monitor.fragment;

import static com.prilevio.monitor.AppTestSupport.fragment;
import static com.prilevio.monitor.AppTestSupport.nextStarted;
import static com.prilevio.monitor.AppTestSupport.scrollToEnd;
import static com.prilevio.monitor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.monitor.AppTestSupport;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.common.ui.activity.HomeActivity;
import com.prilevio.monitor.lifeSpan.ui.fragment.LifeSpanLabelFragment;
import com.prilevio.monitor.lifeSpan.ui.fragment.LifeSpanTabFragment;
import com.prilevio.monitor.statistics.ui.fragment.ChartFragment;
import com.prilevio.monitor.statistics.ui.fragment.StatisticsLabelFragment;
import com.prilevio.monitor.statistics.ui.fragment.StatisticsTabFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @Rule
    public final AppTestSupport.BackendRule backend = new AppTestSupport.BackendRule();
    /**
     * Session id from the admin login in start(); pending() passes it so its direct query sees the
     * same account as the UI.
     */
    private String session;

    @Before
    public void start() {
        session = backend.login("admin", "admin123");
    }

    /**
     * Sets up HomeActivity, taps the more-menu item and blocks until StatisticsTabFragment is in
     * the activity's fragment manager, so callers can look it up at once.
     */
    private HomeActivity business() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rd_menu_more).performClick();
        waitFor(() -> fragment(home.getSupportFragmentManager(), StatisticsTabFragment.class) != null);
        return home;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the list
     * is scrolled there first and polled until the holder exists.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Null while the label fragment has no child fragment yet, so waitFor conditions treat a null
     * chart as not loaded; otherwise the first child is taken as the ChartFragment and chart1 is
     * read from its view.
     */
    private static LineChart chart(StatisticsLabelFragment label) {
        return label.getChildFragmentManager().getFragments().isEmpty() ? null
                : (LineChart) ((ChartFragment) label.getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.chart1);
    }

    @Test
    public void statisticsShowCountsAndChartTheTappedCard() {
        HomeActivity home = business();
        StatisticsTabFragment tabs = fragment(home.getSupportFragmentManager(), StatisticsTabFragment.class);
        assertEquals(4, ((TabLayout) tabs.getView().findViewById(R.id.statistics_tabs)).getTabCount());
        // The first child fragment's recyclerview is captured so that a later rebuild can be told
        // apart by identity.
        StatisticsLabelFragment cars = (StatisticsLabelFragment) tabs.getChildFragmentManager().getFragments().get(0);
        RecyclerView cards = cars.getView().findViewById(R.id.recyview);
        // Both cards and the chart for the first card must be in place before any row or chart is
        // read.
        waitFor(() -> cards.getAdapter().getItemCount() == 2 && chart(cars) != null);
        assertEquals("14", ((TextView) row(cards, 0).findViewById(R.id.data_statistics)).getText().toString());
        assertEquals("1", ((TextView) row(cards, 1).findViewById(R.id.data_statistics)).getText().toString());
        // The chart first drawn, for card 0, has six x values.
        assertEquals(6, chart(cars).getData().getXVals().size());

        // Tapping card 1 replaces the chart; the wait recognises the new one by its seven x
        // values.
        row(cards, 1).performClick();
        waitFor(() -> chart(cars) != null && chart(cars).getData().getXVals().size() == 7);
        LineChart week = chart(cars);
        // The chart gets a 640 by 400 frame so touches map onto data; x = 620 falls in the last of
        // seven columns, so the touch should pick entry index 6.
        week.layout(0, 0, 640, 400);
        long now = SystemClock.uptimeMillis();
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 620, 200, 0));
        // The marker text must equal the touched entry's value as String.valueOf prints it.
        assertEquals(String.valueOf(week.getData().getDataSet().getEntries().get(6).getVal()),
                ((TextView) week.getMarkerView().findViewById(R.id.tvContent)).getText().toString());

        ((ViewPager) tabs.getView().findViewById(R.id.statistics_viewPager)).setCurrentItem(3, false);
        ((TabLayout) tabs.getView().findViewById(R.id.statistics_tabs)).getTabAt(0).select();
        // Jumping to page 3 and selecting tab 0 again makes the card page rebuild its view; the
        // wait needs a recyclerview other than the captured one and no dialog still showing.
        waitFor(() -> cars.getView().findViewById(R.id.recyview) != cards
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // After the rebuild the list holds two cards again, not an appended four.
        assertEquals(2, ((RecyclerView) cars.getView().findViewById(R.id.recyview)).getAdapter().getItemCount());
    }

    @Test
    public void eachCardListChartsItsFirstCardOnce() {
        HomeActivity home = business();
        StatisticsTabFragment tabs = fragment(home.getSupportFragmentManager(), StatisticsTabFragment.class);
        // Counts ChartFragment attaches per parent fragment; merge with Integer::sum stores 1 on
        // the first attach and adds one on each later attach.
        Map<android.support.v4.app.Fragment, Integer> charts = new java.util.HashMap<>();
        // Registering with recursive set to true also reports ChartFragments attached inside each
        // label fragment's own child manager.
        tabs.getChildFragmentManager().registerFragmentLifecycleCallbacks(new android.support.v4.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(android.support.v4.app.FragmentManager fm, android.support.v4.app.Fragment f, android.content.Context context) {
                if (f instanceof ChartFragment) {
                    charts.merge(f.getParentFragment(), 1, Integer::sum);
                }
            }
        }, true);

        ((ViewPager) tabs.getView().findViewById(R.id.statistics_viewPager)).setCurrentItem(3, false);
        // Page 3 holds the label fragment whose "title" argument is -4; the wait ends once it
        // exists and shows a chart.
        waitFor(() -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getArguments().getInt("title") == -4
                && chart((StatisticsLabelFragment) f) != null));

        StatisticsLabelFragment types = (StatisticsLabelFragment) tabs.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("title") == -4).findFirst().get();
        // More than one card row is present, so the count below cannot be 1 merely because there
        // is a single card.
        assertTrue(((RecyclerView) types.getView().findViewById(R.id.recyview)).getChildCount() > 1);
        // Exactly one ChartFragment was attached under this fragment: the first card was charted
        // once, not once per card.
        assertEquals(Integer.valueOf(1), charts.get(types));
    }

    /**
     * Returns the child at index page of getFragments(), after waiting until more than page
     * children exist.
     */
    private LifeSpanLabelFragment lifeSpanLabel(HomeActivity home, int page) {
        fragment(home.getSupportFragmentManager(), BusinessFragment.class).getView().findViewById(R.id.btn_right).performClick();
        waitFor(() -> fragment(home.getSupportFragmentManager(), LifeSpanTabFragment.class) != null);
        LifeSpanTabFragment tabs = fragment(home.getSupportFragmentManager(), LifeSpanTabFragment.class);
        waitFor(() -> tabs.getChildFragmentManager().getFragments().size() > page);
        return (LifeSpanLabelFragment) tabs.getChildFragmentManager().getFragments().get(page);
    }

    private static CoreRecyclerView list(LifeSpanLabelFragment label) {
        return label.getView().findViewById(R.id.recyview_life_span);
    }

    @Test
    public void lifeSpanListsReloadOnReturnPageByAppendingAndSearchFromTheFirstPage() {
        HomeActivity home = business();
        LifeSpanLabelFragment label = lifeSpanLabel(home, 0);
        CoreRecyclerView first = list(label);
        waitFor(() -> first.getAdapter().getData().size() == 10);
        // Row 0's expiry text must match the backend's first record.
        assertEquals("过期5天", ((TextView) row(first.getRecyclerView(), 0).findViewById(R.id.tv_expiration_days)).getText().toString());
        View tabs = fragment(home.getSupportFragmentManager(), LifeSpanTabFragment.class).getView();
        assertEquals(3, ((TabLayout) tabs.findViewById(R.id.life_span_tabs)).getTabCount());

        ((ViewPager) tabs.findViewById(R.id.life_span_viewPager)).setCurrentItem(2, false);
        ((TabLayout) tabs.findViewById(R.id.life_span_tabs)).getTabAt(0).select();
        // Going to page 2 and back to tab 0 rebuilds the label's view; list(label) is re-read on
        // each pass so the condition sees the new CoreRecyclerView once it replaces first.
        waitFor(() -> list(label) != first && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        CoreRecyclerView soon = list(label);
        // The reload starts again at page one with ten rows instead of keeping what first held.
        assertEquals(10, soon.getAdapter().getData().size());

        // Reaching the end loads page two and appends it: 10 + 1 = 11 rows.
        scrollToEnd(soon);
        waitFor(() -> soon.getAdapter().getData().size() == 11);
        EditText text = label.getView().findViewById(R.id.edit_search_view);
        // A search from the keyboard action replaces the appended list with the first page of
        // matches, two rows.
        text.setText("王强");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> soon.getAdapter().getData().size() == 2);
    }

    @Test
    public void renewalIsConfirmedSentAndShowsOnThePendingTab() {
        HomeActivity home = business();
        CoreRecyclerView soon = list(lifeSpanLabel(home, 0));
        waitFor(() -> soon.getAdapter().getData().size() == 10);

        row(soon.getRecyclerView(), 1).findViewById(R.id.btn_renew).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The condition is met at once, and the count read next must still be 1, so the negative
        // button sent no renewal.
        waitFor(() -> true);
        assertEquals(1, pending().size());

        row(soon.getRecyclerView(), 1).findViewById(R.id.btn_renew).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button sends the renewal; the wait ends on its success toast.
        waitFor(() -> "成功提交续费申请!".equals(ShadowToast.getTextOfLatestToast()));
        // The pending list grows from one to two entries and now holds device sn 860000000000104.
        assertEquals(2, pending().size());
        assertTrue(pending().stream().anyMatch(row -> "860000000000104".equals(row.get("sn"))));

        // Confirming a renewal for the same row a second time must end in the failure toast.
        row(soon.getRecyclerView(), 1).findViewById(R.id.btn_renew).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "提交失败!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> pending() {
        Map<String, Object> answer = (Map<String, Object>) backend.get().route("equipment/renewList.do", Collections.singletonMap("sessionId", session));
        return (List<Map<String, Object>>) answer.get("list");
    }

    @Test
    public void loggedOutLifeSpanListOpensTheLoginScreen() {
        // An auth key that the backend rejects is set before the fragment makes its first load.
        PanoDemoApplication.getInstance().setAuthKey("expired");
        AppCompatActivity host = AppTestSupport.host(LifeSpanLabelFragment.newInstance(0));

        // The host finishing and its next started intent naming LoginActivity together show that
        // the logged-out answer was sent to login.
        waitFor(host::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
