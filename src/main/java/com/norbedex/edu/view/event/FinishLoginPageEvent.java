package com.norbedex.edu.view.event;

/**
 * Posted when a login has succeeded, before RegisterLoginEvent: the SMS-code login page under the
 * page that logged in closes.
 */
public class FinishLoginPageEvent {
}
