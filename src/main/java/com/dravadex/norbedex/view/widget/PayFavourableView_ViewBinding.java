/*
 * Binds the payment and discount panel. It finds each required child inside a source view, stores
 * it in the target's fields, and wires clicks into three handlers: favourableViewClick,
 * balanceViewClick and integralseViewClick. Text edits in two input fields go to
 * onFavourableViewTextChange and onBalanceViewTextChange. Each wired view is also kept in a
 * private field so unbind can detach exactly the listeners it attached. The constructor must run
 * first, unbind may run only once, and afterwards every bound field of the target is null.
 */
package com.dravadex.norbedex.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.yunduo.video.R;

public class PayFavourableView_ViewBinding implements Unbinder {
  /**
   * The bound view. Its null state after unbind makes a second unbind throw.
   */
  private PayFavourableView target;

  private View view7f090f9e;

  private View view7f090121;

  /**
   * The watcher instance itself is kept, because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher view7f090adbTextWatcher;

  private View view7f090adb;

  private View view7f09109c;

  private View view7f091093;

  private TextWatcher view7f09044bTextWatcher;

  private View view7f09044b;

  private View view7f09049a;

  private View view7f09079b;

  private View view7f091314;

  private View view7f0907a1;

  private View view7f090797;

  private View view7f090796;

  private View view7f091414;

  private View view7f090115;

  private View view7f0907a7;

  private View view7f090120;

  /**
   * Searches inside the target itself, so its layout must be inflated before this runs.
   */
  public PayFavourableView_ViewBinding(PayFavourableView target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous listeners below can call into it.
   */
  public PayFavourableView_ViewBinding(final PayFavourableView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // declared type. Both messages name the field.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'favourableViewClick'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    view7f090f9e = view;
    // The debouncing listener ignores clicks that arrive during another dispatched click, then
    // passes the tapped view to favourableViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favourableViewClick(p0);
      }
    });
    // These fields receive a plain View with no type check, unlike the findRequiredViewAsType
    // lookups.
    target.rl_favourable = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.rl_favourable, "field 'rl_favourable'");
    target.rl_balance = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.rl_balance, "field 'rl_balance'");
    target.rl_integrals = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.rl_integrals, "field 'rl_integrals'");
    target.slidingtablayout = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    // The field vp_content is looked up under the id scrollviewpager, so renaming either one means
    // updating this pair together.
    target.vp_content = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.scrollviewpager, "field 'vp_content'", ViewPager.class);
    target.li_pay_favourable_content = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.li_pay_favourable_content, "field 'li_pay_favourable_content'");
    target.li_favourable_exchange_content = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.li_favourable_exchange_content, "field 'li_favourable_exchange_content'");
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.bt_ok, "field 'bt_ok' and method 'favourableViewClick'");
    target.bt_ok = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.bt_ok, "field 'bt_ok'", Button.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favourableViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.login_num_edit, "field 'login_num_edit' and method 'onFavourableViewTextChange'");
    target.login_num_edit = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.login_num_edit, "field 'login_num_edit'", EditText.class);
    view7f090adb = view;
    // Only onTextChanged forwards, and it passes no arguments, so the target must read the field's
    // text itself. It fires on every change, including programmatic setText.
    view7f090adbTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFavourableViewTextChange();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090adbTextWatcher);
    // sb_exchange shares favourableViewClick with rl_all and bt_ok, so that handler must branch on
    // the view it receives.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.sb_exchange, "field 'sb_exchange' and method 'favourableViewClick'");
    target.sb_exchange = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.sb_exchange, "field 'sb_exchange'", SuperButton.class);
    view7f09109c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favourableViewClick(p0);
      }
    });
    target.tv_current_recharge = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_current_recharge, "field 'tv_current_recharge'", TextView.class);
    target.li_pay_balance_content = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.li_pay_balance_content, "field 'li_pay_balance_content'");
    target.li_balance_exchange_content = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.li_balance_exchange_content, "field 'li_balance_exchange_content'");
    // Uses the same pattern as login_num_edit, forwarding each change to onBalanceViewTextChange.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.et_balance, "field 'et_balance' and method 'onBalanceViewTextChange'");
    target.et_balance = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.et_balance, "field 'et_balance'", EditText.class);
    view7f09044b = view;
    view7f09044bTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onBalanceViewTextChange();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09044bTextWatcher);
    // sb_balance goes to balanceViewClick, which keeps balance actions separate from the discount
    // handler.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.sb_balance, "field 'sb_balance' and method 'balanceViewClick'");
    target.sb_balance = Utils.castView(view, cn.hungbot.mingdegk.edu.R.id.sb_balance, "field 'sb_balance'", SuperButton.class);
    view7f091093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceViewClick(p0);
      }
    });
    // The two lists and the text fields below are lookups only and get no listener.
    target.rv_balance = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.rv_balance, "field 'rv_balance'", RecyclerView.class);
    target.li_pay_integrals_content = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.li_pay_integrals_content, "field 'li_pay_integrals_content'");
    target.rv_integrals = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.rv_integrals, "field 'rv_integrals'", RecyclerView.class);
    target.tv_current_integrals = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_current_integrals, "field 'tv_current_integrals'", TextView.class);
    target.tv_user_integrals = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_user_integrals, "field 'tv_user_integrals'", TextView.class);
    target.tv_current_integrals_hint = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_current_integrals_hint, "field 'tv_current_integrals_hint'", TextView.class);
    target.tv_zhu_hint = Utils.findRequiredViewAsType(source, cn.hungbot.mingdegk.edu.R.id.tv_zhu_hint, "field 'tv_zhu_hint'", TextView.class);
    // From here on, views are bound only for clicks and get no target field. The private field is
    // their only reference, kept for unbind.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.fl_all, "method 'favourableViewClick'");
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favourableViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.gensee.demo.R.id.img_close, "method 'favourableViewClick'");
    view7f09079b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favourableViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.tv_exchange, "method 'favourableViewClick'");
    view7f091314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favourableViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_exchange_close, "method 'favourableViewClick'");
    view7f0907a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favourableViewClick(p0);
      }
    });
    // These four views, together with sb_balance, all reach balanceViewClick, which must branch on
    // the view passed in.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_balance_exchange_close, "method 'balanceViewClick'");
    view7f090797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_balance_close, "method 'balanceViewClick'");
    view7f090796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.tv_recharge_card, "method 'balanceViewClick'");
    view7f091414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.bt_balance_ok, "method 'balanceViewClick'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceViewClick(p0);
      }
    });
    // Both integral-panel buttons route to integralseViewClick, and neither has a bound field on
    // the target.
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.img_integrals_close, "method 'integralseViewClick'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integralseViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, cn.hungbot.mingdegk.edu.R.id.bt_integrals_ok, "method 'integralseViewClick'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.integralseViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayFavourableView target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every target field the constructor set, so the target keeps no references to these
    // views.
    target.rl_all = null;
    target.rl_favourable = null;
    target.rl_balance = null;
    target.rl_integrals = null;
    target.slidingtablayout = null;
    target.vp_content = null;
    target.li_pay_favourable_content = null;
    target.li_favourable_exchange_content = null;
    target.bt_ok = null;
    target.login_num_edit = null;
    target.sb_exchange = null;
    target.tv_current_recharge = null;
    target.li_pay_balance_content = null;
    target.li_balance_exchange_content = null;
    target.et_balance = null;
    target.sb_balance = null;
    target.rv_balance = null;
    target.li_pay_integrals_content = null;
    target.rv_integrals = null;
    target.tv_current_integrals = null;
    target.tv_user_integrals = null;
    target.tv_current_integrals_hint = null;
    target.tv_zhu_hint = null;

    // Each click listener is cleared so a later tap cannot reach the unbound target, and the
    // private reference is then dropped.
    view7f090f9e.setOnClickListener(null);
    view7f090f9e = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    ((TextView) view7f090adb).removeTextChangedListener(view7f090adbTextWatcher);
    // Each text watcher is removed using the stored instance added in the constructor, then both
    // it and the view reference are dropped. Removing with a new instance would leave the original
    // watcher attached.
    view7f090adbTextWatcher = null;
    view7f090adb = null;
    view7f09109c.setOnClickListener(null);
    view7f09109c = null;
    ((TextView) view7f09044b).removeTextChangedListener(view7f09044bTextWatcher);
    view7f09044bTextWatcher = null;
    view7f09044b = null;
    view7f091093.setOnClickListener(null);
    view7f091093 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f09079b.setOnClickListener(null);
    view7f09079b = null;
    view7f091314.setOnClickListener(null);
    view7f091314 = null;
    view7f0907a1.setOnClickListener(null);
    view7f0907a1 = null;
    view7f090797.setOnClickListener(null);
    view7f090797 = null;
    view7f090796.setOnClickListener(null);
    view7f090796 = null;
    view7f091414.setOnClickListener(null);
    view7f091414 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    // The integral-panel listeners are the last ones detached. After this, no view bound here
    // holds a listener that calls the target.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
  }
}
