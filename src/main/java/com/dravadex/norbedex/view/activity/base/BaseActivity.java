package com.dravadex.norbedex.view.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.norbedex.edu.view.typeEnum.ThemeModeEnum;

/**
 * Base of the app's screens. onCreate keeps the context, lets the subclass inject its
 * dependencies (createComponent), then sets up the status and navigation bars (initThemeMode).
 * Subclasses set their own content and keep their ButterKnife unbinder in butterKnifeUnBinder,
 * which is released in onDestroy.
 */
public class BaseActivity extends AppCompatActivity implements IProgressDialog {
    /** Side of a compound drawable, for setCompoundDrawablesById. */
    public static final int LEFT = 0;
    public static final int RIGHT = 2;

    protected Context mCtx;
    protected ImmersionBar mImmersionBar;
    protected Unbinder butterKnifeUnBinder;
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCtx = this;
        // Injection comes first: subclasses use their injected fields right after super.onCreate.
        createComponent();
        mImmersionBar = ImmersionBar.with(this);
        initThemeMode();
    }

    /**
     * Subclasses inject their dependencies here, through the application's component.
     */
    protected void createComponent() {
    }

    /**
     * Sets up the bars for the current mode; subclasses with their own splash style replace it.
     */
    protected void initThemeMode() {
        initStatusBarMode(ThemeModeEnum.MODE_ONE);
    }

    /**
     * Default bars: light status bar text on the app's colour, as ImmersionBar sets them.
     */
    protected void initStatusBarMode(ThemeModeEnum mode) {
        mImmersionBar.init();
    }

    public Context getContext() {
        return this;
    }

    /**
     * Shows the message to the user as a toast; an empty message shows nothing.
     */
    public void noticeError(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A small spinner dialog, made once per screen; callers show and dismiss it around requests.
     */
    @Override
    public Dialog getIProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(new ProgressBar(this));
            mProgressDialog.setCanceledOnTouchOutside(false);
            Window window = mProgressDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return mProgressDialog;
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Puts the drawable, tinted with the colour, on the given side (LEFT or RIGHT) of the view.
     */
    protected void setCompoundDrawablesById(TextView view, int drawableId, int colorId, int side) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        if (drawable == null) {
            return;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, colorId));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = view.getCompoundDrawables();
        drawables[side] = drawable;
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        if (butterKnifeUnBinder != null) {
            butterKnifeUnBinder.unbind();
            butterKnifeUnBinder = null;
        }
    }
}
