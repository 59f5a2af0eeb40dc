/*
 * Receives the adapter, the tapped view and its position; CoreRecyclerView hands it on to its
 * adapter.
 */
package com.prilevio.common.widget.recyclerview.listener;

import android.view.View;

import com.prilevio.common.widget.recyclerview.BaseRecyclerAdapter;

/**
 * A tapped row
 */
public interface OnItemClickListener {

    void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
}
