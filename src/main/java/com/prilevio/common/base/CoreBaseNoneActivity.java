package com.prilevio.common.base;

/**
 * Base of a screen that has no presenter or model
 */
public abstract class CoreBaseNoneActivity extends CoreBaseActivity {
}
