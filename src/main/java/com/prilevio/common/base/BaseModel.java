package com.prilevio.common.base;

/**
 * Marker of a screen's model, which fetches its data
 */
public interface BaseModel {
}
