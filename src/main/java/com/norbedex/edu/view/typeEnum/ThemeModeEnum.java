package com.norbedex.edu.view.typeEnum;

/**
 * The app's style modes (page layouts, icons and bar colours differ per mode). MODE_ONE is the
 * default style.
 */
public enum ThemeModeEnum {
    MODE_ONE,
    MODE_TWO,
    MODE_THREE
}
