package com.dravadex.norbedex.view.bean;

/**
 * What a student hands in for a homework.
 */
public class WorkSubmitBody {
}
