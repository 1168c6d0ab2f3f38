package com.dravadex.norbedex.view.activity.base;

/**
 * Base of the screens from which the user goes into a class (a live room or a recorded lesson);
 * the player hands the watch time back to the screen through onActivityResult.
 */
public class BaseInRoomActivity extends BaseActivity {
}
