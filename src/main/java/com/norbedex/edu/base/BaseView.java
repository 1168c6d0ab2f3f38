package com.norbedex.edu.base;

/**
 * The view side of an MVP contract.
 */
public interface BaseView<T> {
}
