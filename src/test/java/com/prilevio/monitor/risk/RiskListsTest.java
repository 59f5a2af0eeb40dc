/*
 * Covers the risk and warning lists under Robolectric against BackendRule's backend, logging in
 * per test as admin or as the south account. Tests reach the lists through HomeActivity tabs, the
 * two search activities or a directly hosted fragment, then poll with waitFor as answers arrive.
 * They check tab counts and whether tab titles fit, paging that appends ten-row pages, rebuilding
 * a page after leaving and returning, the empty view, keyword and empty-keyword search, and
 * expanding and collapsing branch groups while an answer is pending. They also check the map and
 * file screens started from rows and the login redirect for an expired key.
 */
package com.prilevio.monitor.risk;

import static com.prilevio.monitor.AppTestSupport.fragment;
import static com.prilevio.monitor.AppTestSupport.nextStarted;
import static com.prilevio.monitor.AppTestSupport.scrollToEnd;
import static com.prilevio.monitor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.prilevio.common.widget.common.ListEmptyView;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.monitor.AppTestSupport;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.LoginActivity;
import com.prilevio.monitor.common.ui.activity.HomeActivity;
import com.prilevio.monitor.fragment.RiskTabFragment;
import com.prilevio.monitor.risk.ui.activity.MapDataActivity;
import com.prilevio.monitor.risk.ui.activity.SearchVehicleActivity;
import com.prilevio.monitor.risk.ui.activity.SearchWarnActivity;
import com.prilevio.monitor.risk.ui.fragment.RiskBranchFragment;
import com.prilevio.monitor.risk.ui.fragment.RiskBranchTabFragment;
import com.prilevio.monitor.risk.ui.fragment.RiskLevelFragment;
import com.prilevio.monitor.risk.ui.fragment.RiskWarnTabFragment;
import com.prilevio.monitor.risk.ui.fragment.WarnListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class RiskListsTest {

    @Rule
    public final AppTestSupport.BackendRule backend = new AppTestSupport.BackendRule();

    /**
     * Logs in first so HomeActivity starts with a valid session; the returned session is not kept.
     */
    private HomeActivity home(String user, String password) {
        backend.login(user, password);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * A WarnListFragment's root view is its CoreRecyclerView; re-reading it lets a rebuilt view be
     * told apart from the old one.
     */
    private static CoreRecyclerView list(WarnListFragment fragment) {
        return (CoreRecyclerView) fragment.getView();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void warningTabsListEachTypeWithPagingAndOpenTheMap() {
        HomeActivity home = home("admin", "admin123");
        RiskWarnTabFragment tabs = fragment(home.getSupportFragmentManager(), RiskWarnTabFragment.class);
        TabLayout tabLayout = tabs.getView().findViewById(R.id.warn_tabs);
        assertEquals(12, tabLayout.getTabCount());
        assertEquals("全部", tabLayout.getTabAt(0).getText().toString());
        for (int i = 0; i < 12; i++) {
            // The tab strip is the TabLayout's first child, and child 1 of each tab view is taken
            // as its title TextView.
            TextView label = (TextView) ((ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i)).getChildAt(1);
            // A title fits when its measured text width is at most the label's laid-out width; the
            // message names the title that fails.
            assertTrue(label.getText() + " fits", label.getPaint().measureText(label.getText().toString()) <= label.getWidth());
        }
        WarnListFragment allTab = (WarnListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        CoreRecyclerView all = list(allTab);
        waitFor(() -> all.getAdapter().getData().size() == 10);

        scrollToEnd(all);
        // Reaching the end appends the second page: 10 + 9 = 19 rows.
        waitFor(() -> all.getAdapter().getData().size() == 19);

        all.getRecyclerView().scrollToPosition(0);
        waitFor(() -> all.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        all.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = nextStarted(home);
        assertEquals(MapDataActivity.class.getName(), intent.getComponent().getClassName());
        // Row 0 starts MapDataActivity with that warning's type, 35 for the first record, as the
        // "type" extra.
        assertEquals(35, intent.getIntExtra("type", 0));

        ((ViewPager) tabs.getView().findViewById(R.id.warn_viewPager)).setCurrentItem(11, false);
        tabLayout.getTabAt(0).select();
        // Jumping to the last page and back to tab 0 must rebuild the list with a fresh first page
        // of ten, not the nineteen rows held before.
        waitFor(() -> list(allTab) != all && list(allTab).getAdapter().getData().size() == 10);
    }

    @Test
    public void warningTypeWithNoWarningsShowsTheEmptyView() {
        // The south account has no warnings of the type on tab 1.
        HomeActivity home = home("south", "south123");
        RiskWarnTabFragment tabs = fragment(home.getSupportFragmentManager(), RiskWarnTabFragment.class);
        ((ViewPager) tabs.getView().findViewById(R.id.warn_viewPager)).setCurrentItem(1);
        waitFor(() -> true);
        // Child index 1 is read only after the smooth page change and a waitFor pass with an
        // always-true condition.
        WarnListFragment cut = (WarnListFragment) tabs.getChildFragmentManager().getFragments().get(1);
        // With no rows, the recyclerview's only child is a ListEmptyView.
        waitFor(() -> list(cut).getRecyclerView().getChildCount() == 1
                && list(cut).getRecyclerView().getChildAt(0) instanceof ListEmptyView);
    }

    @Test
    public void warningSearchListsMatchesAndAllForEmptyKeyword() {
        backend.login("admin", "admin123");
        SearchWarnActivity search = Robolectric.buildActivity(SearchWarnActivity.class).setup().get();
        EditText text = ((EditText) search.findViewById(R.id.edit_search_bar));
        CoreRecyclerView list = search.findViewById(R.id.warn_list);

        text.setText("王强");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword matches three warnings; the empty keyword then lists all of them, paged like
        // the all tab: 10, then 19.
        waitFor(() -> list.getAdapter().getData().size() == 3);
        text.setText("");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getData().size() == 10);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getData().size() == 19);
    }

    @Test
    public void highRiskLevelsPageByAppendingAndOpenTheMap() {
        HomeActivity home = home("admin", "admin123");
        // The right button on the home screen opens RiskTabFragment, whose five tabs start at
        // level 5.
        home.findViewById(R.id.btn_right).performClick();
        waitFor(() -> fragment(home.getSupportFragmentManager(), RiskTabFragment.class) != null);
        RiskTabFragment tabs = fragment(home.getSupportFragmentManager(), RiskTabFragment.class);
        TabLayout tabLayout = tabs.getView().findViewById(R.id.risk_tabs);
        assertEquals(5, tabLayout.getTabCount());
        assertEquals("5级", tabLayout.getTabAt(0).getText().toString());
        RiskLevelFragment five = (RiskLevelFragment) tabs.getChildFragmentManager().getFragments().get(0);
        CoreRecyclerView list = (CoreRecyclerView) five.getView();
        waitFor(() -> list.getAdapter().getData().size() == 10);
        scrollToEnd(list);
        // The second page adds one row, giving 11.
        waitFor(() -> list.getAdapter().getData().size() == 11);
        list.getRecyclerView().scrollToPosition(0);
        waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(1) != null);
        // Row 1 shows the name from the backend's second record.
        assertEquals("王强", ((TextView) list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_risk_name)).getText().toString());

        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MapDataActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        ((ViewPager) tabs.getView().findViewById(R.id.risk_viewPager)).setCurrentItem(4, false);
        tabLayout.getTabAt(0).select();
        waitFor(() -> five.getView() != list && list.getAdapter().getData().size() == 10);
    }

    @Test
    public void branchGroupsExpandCollapseAndSearch() {
        backend.login("admin", "admin123");
        RiskBranchTabFragment tabs = new RiskBranchTabFragment();
        // Hosted directly with an empty argument bundle instead of through a screen.
        tabs.setArguments(new android.os.Bundle());
        AppTestSupport.host(tabs);
        assertEquals(2, ((TabLayout) tabs.getView().findViewById(R.id.warn_tabs)).getTabCount());
        waitFor(() -> !tabs.getChildFragmentManager().getFragments().isEmpty());
        RiskBranchFragment groups = (RiskBranchFragment) tabs.getChildFragmentManager().getFragments().get(0);
        // The group list is child 1 of the branch fragment's root view.
        CoreRecyclerView list = (CoreRecyclerView) ((android.view.ViewGroup) groups.getView()).getChildAt(1);
        waitFor(() -> list.getAdapter().getData().size() == 2);

        // Tapping group 1 loads and inserts its two members: 2 + 2 = 4 rows.
        list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> list.getAdapter().getData().size() == 4);
        // A second tap collapses it straight away with no wait, back to 2 rows.
        list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, list.getAdapter().getData().size());

        waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Group 0 expands to ten members, which moves group 1 to position 1 + 10 = 11.
        waitFor(() -> list.getAdapter().getData().size() == 12);
        list.getRecyclerView().scrollToPosition(11);
        waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(11) != null);
        // Tapping group 1 sends a request for its members; the steps below collapse group 0 before
        // that answer arrives.
        list.getRecyclerView().findViewHolderForAdapterPosition(11).itemView.performClick();
        // Collapses the group above before the answer is let in: the list is laid out at once.
        android.support.v7.widget.RecyclerView rows = list.getRecyclerView();
        rows.scrollToPosition(0);
        // Measuring at the current size with EXACTLY specs and laying out at the current bounds
        // applies the scroll now, so the holder for position 0 exists without a waitFor pass.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(rows.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(rows.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Group 0 is collapsed and group 1, now at position 1, is expanded with its two members: 2
        // + 2 = 4 rows.
        waitFor(() -> list.getAdapter().getData().size() == 4);
        assertTrue(((com.prilevio.common.widget.recyclerview.entity.ExpandableItem) list.getAdapter().getData().get(1)).isExpanded());
        // Collapses group 1 so the search starts from the plain group list.
        list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();

        EditText text = groups.getView().findViewById(R.id.edit_search_view);
        text.setText("韩梅");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword narrows the list to one row.
        waitFor(() -> list.getAdapter().getData().size() == 1);
    }

    @Test
    public void vehicleSearchPagesAndOpensMapAndFile() {
        backend.login("admin", "admin123");
        SearchVehicleActivity search = Robolectric.buildActivity(SearchVehicleActivity.class).setup().get();
        EditText text = ((EditText) search.findViewById(R.id.edit_search_bar));
        CoreRecyclerView list = search.findViewById(R.id.warn_list);

        text.setText("LSVAU");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getData().size() == 10);
        scrollToEnd(list);
        // The keyword's matches page as 10, then 14.
        waitFor(() -> list.getAdapter().getData().size() == 14);

        list.getRecyclerView().scrollToPosition(0);
        waitFor(() -> list.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        android.view.View row = list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        // The row's monitor area opens MapDataActivity, and its file area opens a class matched by
        // its FileDetailActivity suffix.
        row.findViewById(R.id.layout_vehicle_monitor).performClick();
        assertEquals(MapDataActivity.class.getName(), nextStarted(search).getComponent().getClassName());
        row.findViewById(R.id.layout_vehicle_file).performClick();
        assertTrue(nextStarted(search).getComponent().getClassName().endsWith("FileDetailActivity"));
    }

    @Test
    public void loggedOutListOpensTheLoginScreen() {
        backend.login("admin", "admin123");
        // The key is replaced after login, so the search request carries a key the backend
        // rejects.
        com.prilevio.monitor.activity.PanoDemoApplication.getInstance().setAuthKey("expired");
        SearchWarnActivity search = Robolectric.buildActivity(SearchWarnActivity.class).setup().get();
        EditText text = ((EditText) search.findViewById(R.id.edit_search_bar));
        // Searching with an empty field still sends a request, and its logged-out answer must
        // finish the activity.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        waitFor(search::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(search).getComponent().getClassName());

        // A level-5 RiskLevelFragment hosted alone also redirects on its first load.
        AppCompatActivity host = AppTestSupport.host(RiskLevelFragment.newInstance("5"));
        waitFor(host::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(host).getComponent().getClassName());
    }
}
