package com.norbedex.edu.base;

/**
 * A presenter holds its view between takeView and dropView.
 */
public interface BasePresenter<T> {
    void takeView(T view);

    void dropView();
}
