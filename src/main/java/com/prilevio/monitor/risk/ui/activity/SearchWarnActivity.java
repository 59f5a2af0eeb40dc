/*
 * Searches warning records by keyword and lists them page by page. onSearch trims the text and
 * calls search, which builds one request map, arms load-more with a callback that reuses it
 * through loadPage, and asks the presenter for page 1. Results come back through showList,
 * showEmpty or showError. Each row's icon and label come from its warning type id through
 * getWarnIcon and getWarnText, and its status label from showStatus. Tapping a row opens the map
 * screen for that record.
 */
package com.prilevio.monitor.risk.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilevio.common.util.DensityUtils;
import com.prilevio.common.base.CoreBaseActivity;
import com.prilevio.common.widget.common.ListEmptyView;
import com.prilevio.common.widget.decoration.divider.RecyclerDividerBuilder;
import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;
import com.prilevio.common.widget.recyclerview.CoreRecyclerView;
import com.prilevio.common.widget.recyclerview.RecyclerViewHolder;
import com.prilevio.common.widget.recyclerview.listener.OnItemClickListener;
import com.prilevio.monitor.R;
import com.prilevio.monitor.activity.PanoDemoApplication;
import com.prilevio.monitor.risk.bean.MapDataBean;
import com.prilevio.monitor.risk.bean.RespWarnBean;
import com.prilevio.monitor.risk.contract.RiskContract;
import com.prilevio.monitor.risk.model.WarnListModel;
import com.prilevio.monitor.risk.presenter.WarnListPresenter;
import com.prilevio.monitor.risk.ui.view.SearchBar;

import java.util.HashMap;
import java.util.Map;

public class SearchWarnActivity extends CoreBaseActivity<WarnListPresenter, WarnListModel>
        implements RiskContract.WarnListView, SearchBar.OnSearchListener {

    SearchBar searchBar;
    CoreRecyclerView recyclerView;

    /**
     * Never reassigned, so each new search starts at page 1; pageSize is both sent to the server
     * and handed to openLoadMore.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private BaseRecyclerAdapter<RespWarnBean.WarnItemBean, RecyclerViewHolder> adapter;
    /**
     * Kept as a field and attached to the whole row through the recycler view, rather than to
     * views inside the row.
     */
    private OnItemClickListener itemClickListener;
    private InputMethodManager inputMethodManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle bundle) {
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchBar = (SearchBar) findViewById(R.id.layout_search_bar);
        searchBar.getEditTextSearch().setHint(R.string.risk_warn_hint);
        // The bar's button finishes the activity and hides the soft keyboard.
        searchBar.setOnButton(
                new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        inputMethodManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
                    }
                }
        );
        searchBar.setOnSearchListener(this);
        adapter = new BaseRecyclerAdapter<RespWarnBean.WarnItemBean, RecyclerViewHolder>(R.layout.item_warn) {
            @Override
            protected void convert(RecyclerViewHolder holder, RespWarnBean.WarnItemBean item) {
                // The warning icon is set as the view's background, not as an image source.
                holder.setBackgroundRes(R.id.iv_high_risk_level
                        , getWarnIcon(item.getWarTypeId()));
                holder.setText(R.id.tv_risk_name, item.getOwnerName());
                // The second line shows the device serial number formatted into the
                // file_device_info_sn string.
                holder.setText(R.id.tv_risk_car_vin
                        , String.format(getString(R.string.file_device_info_sn), item.getSnnumber()));
                holder.setText(R.id.tv_warn_type
                        , getWarnText(item.getWarTypeId()));
                showStatus(holder.getView(R.id.tv_risk_status), item.getWarStatus());
            }
        };
        // The item is read from the adapter at the clicked position when the tap happens. The map
        // bean gets getWeidu through setLat and getJingdu through setLng, plus the serial and the
        // VIN. The full item is also sent under "warn_data", so it must be a type an Intent can
        // carry. The "type" extra is 35 for every row.
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchWarnActivity.this, MapDataActivity.class);
                RespWarnBean.WarnItemBean warnItemBean = (RespWarnBean.WarnItemBean) adapter.getItem(position);
                intent.putExtra("data", new MapDataBean.Builder()
                        .setLat(warnItemBean.getWeidu())
                        .setLng(warnItemBean.getJingdu())
                        .setSn(warnItemBean.getSnnumber())
                        .setVin(warnItemBean.getOwnerVIN())
                        .build());
                intent.putExtra("warn_data", warnItemBean);
                intent.putExtra("type", 35);
                startActivity(intent);
            }
        };
        recyclerView = (CoreRecyclerView) findViewById(R.id.warn_list);
        recyclerView.init(adapter).addOnItemClickListener(itemClickListener);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.getRecyclerView()
                .addItemDecoration(new RecyclerDividerBuilder(this)
                        .setHeight(1)
                        .setMargin(DensityUtils.dp2px(this, 15.0F), 0)
                        .build()
                );
        recyclerView.openRefresh();
    }


    // true：新搜索，结果替换列表；false：加载更多，结果追加到列表
    private boolean searching;

    /**
     * The final map is shared with the load-more listener, and loadPage overwrites only its
     * pageNum, so the keyword, session key and page size stay fixed for all later pages of this
     * search. Example: keyword "abc" first sends pageNum 1; a load-more for page 3 sends pageNum 3
     * with "abc".
     */
    public void search(final String keyWord) {
        loadingDialog.show();
        this.searching = true;
        final Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("sessionId", PanoDemoApplication.getInstance().getAuthKey());
        map.put("keyWord", keyWord);
        recyclerView.openLoadMore(pageSize, new CoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadPage(map, page);
            }
        }).build();
        mPresenter.getList(map);
    }

    /**
     * Sets searching to false before the request so the response is appended; no loading dialog is
     * shown for these pages.
     */
    private void loadPage(Map map, int page) {
        this.searching = false;
        map.put("pageNum", String.valueOf(page));
        mPresenter.getList(map);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Starts from the cut-line icon, so "00I" and any unknown id end with it; for example, "0KK"
     * yields icon_threedays. The id must not be null, since a switch on a String throws
     * NullPointerException for null.
     */
    public int getWarnIcon(String warnId) {
        int res = R.mipmap.icon_cutline;
        switch (warnId) {
            case "00I":
                break;
            case "0GG":
                res = R.mipmap.icon_light;
                break;
            case "00F":
                res = R.mipmap.icon_wifi;
                break;
            case "00B":
                res = R.mipmap.icon_overspeed;
                break;
            case "0OO":
                res = R.mipmap.icon_runin;
                break;
            case "0PP":
                res = R.mipmap.icon_runout;
                break;
            case "0HH":
                res = R.mipmap.icon_overprovince;
                break;
            case "0II":
                res = R.mipmap.icon_overcity;
                break;
            case "0JJ":
                res = R.mipmap.icon_blackdot;
                break;
            case "0KK":
                res = R.mipmap.icon_threedays;
                break;
            case "0LL":
                res = R.mipmap.icon_sevendays;
                break;
            default:
        }
        return res;
    }

    /**
     * Covers the same eleven ids as getWarnIcon, so each known type has both an icon and a label.
     * "00I" and unknown ids give the cut-line text, and a null id throws as above.
     */
    public String getWarnText(String warnId) {
        String res = getString(R.string.risk_cutline);
        switch (warnId) {
            case "00I":
                res = getString(R.string.risk_cutline);
                break;
            case "0GG":
                res = getString(R.string.risk_light);
                break;
            case "00F":
                res = getString(R.string.risk_sky_line);
                break;
            case "00B":
                res = getString(R.string.risk_overspeed);
                break;
            case "0OO":
                res = getString(R.string.risk_in_zone);
                break;
            case "0PP":
                res = getString(R.string.risk_out_zone);
                break;
            case "0HH":
                res = getString(R.string.risk_cross_province);
                break;
            case "0II":
                res = getString(R.string.risk_cross_city);
                break;
            case "0JJ":
                res = getString(R.string.risk_black_net_dot);
                break;
            case "0KK":
                res = getString(R.string.risk_3days_offline);
                break;
            case "0LL":
                res = getString(R.string.risk_7days_offline);
                break;
            default:
        }
        return res;
    }

    /**
     * Trims the text and searches even when it is empty, then toggles the keyboard with
     * HIDE_NOT_ALWAYS.
     */
    @Override
    public void onSearch(EditText editText) {
        String keyWord = editText.getText().toString().trim();
        search(keyWord);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Only dismisses the dialog; the list is left as it is and msg is not shown.
     */
    @Override
    public void showError(String msg) {
        loadingDialog.dismiss();
    }

    /**
     * Puts the empty view on the adapter, whereas showList puts its empty view on the recycler
     * view itself.
     */
    @Override
    public void showEmpty() {
        loadingDialog.dismiss();
        adapter.setEmptyView(new ListEmptyView(this));
    }

    @Override
    public void showList(RespWarnBean rmBean) {
        loadingDialog.dismiss();
        // An empty page sets the empty view but falls through, so the total and the list update
        // below still run.
        if (rmBean.getList().size() == 0) {
            recyclerView.setEmptyView(new ListEmptyView(this));
        }
        recyclerView.setTotal(rmBean.getTotal());
        // Example: a new search with 10 rows shows exactly those 10; a load-more page of 10 then
        // extends the list to 20.
        if (searching) {
            recyclerView.getAdapter().setNewData(rmBean.getList());
        } else {
            recyclerView.getAdapter().addData(rmBean.getList());

        }
    }

    /**
     * Status 0 reads unprocessed in red, 2 processed in green and 1 in progress in yellow; the
     * labels are literal strings, not resources. Any other value changes nothing on the view.
     */
    public void showStatus(TextView textView, int status) {
        if (status == 0) {
            textView.setText("未处理");
            textView.setTextColor(getResources().getColor(R.color.warn_item_red));
            textView.setBackgroundResource(R.drawable.shape_corner_red);
        } else if (status == 2) {
            textView.setText("已处理");
            textView.setTextColor(getResources().getColor(R.color.warn_item_green));
            textView.setBackgroundResource(R.drawable.shape_corner_green);
        } else if (status == 1) {
            textView.setText("处理中");
            textView.setTextColor(getResources().getColor(R.color.warn_item_yellow));
            textView.setBackgroundResource(R.drawable.shape_corner_yellow);
        }
    }
}
