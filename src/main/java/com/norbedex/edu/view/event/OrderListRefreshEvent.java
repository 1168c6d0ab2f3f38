package com.norbedex.edu.view.event;

/**
 * An order changed (cancelled, or its payment submitted): the order lists load again.
 */
public class OrderListRefreshEvent {
}
