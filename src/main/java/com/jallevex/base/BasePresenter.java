/*
 * Marker interface with no methods, for presenter types to implement.
 */
package com.jallevex.base;

public interface BasePresenter {
}
