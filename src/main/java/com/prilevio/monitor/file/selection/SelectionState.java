/*
 * Holds the group selection in static fields shared by every class that uses it.
 */
package com.prilevio.monitor.file.selection;

import com.prilevio.monitor.risk.bean.RespBranchGroupBean;

public class SelectionState {
    public static RespBranchGroupBean.BranchItem selectedItem;
    public static int  selectedPosition;

}
