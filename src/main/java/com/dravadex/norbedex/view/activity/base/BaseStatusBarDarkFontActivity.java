/*
 * Overrides the status bar setup for any mode passed: it resets the bar, applies a fixed
 * navigation bar color, then switches the status bar to dark icons.
 */
package com.dravadex.norbedex.view.activity.base;

import com.gensee.demo.R;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;

public class BaseStatusBarDarkFontActivity extends BaseActivity {
    @Override
    protected void initStatusBarMode(ThemeModeEnum mode) {
        mImmersionBar.reset().navigationBarColorInt(CommonUtil.getColor(R.color.navigation_bottom_color)).init();
        mImmersionBar.statusBarDarkFont(true).init();
    }
}
