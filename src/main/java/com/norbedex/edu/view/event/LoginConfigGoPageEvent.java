/*
 * Empty class with no fields at all; only its type exists.
 */
package com.norbedex.edu.view.event;

public class LoginConfigGoPageEvent {
}
