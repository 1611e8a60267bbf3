/*
 * Binds titleBar and btn_purchase on a TheirFragment and routes button clicks to its onClick
 * through a debouncing listener; unbind reverses both.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class TheirFragment_ViewBinding implements Unbinder {
  private TheirFragment target;

  private View purchaseView;

  @UiThread
  public TheirFragment_ViewBinding(final TheirFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // findRequiredView throws when the layout lacks btn_purchase, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btn_purchase' and method 'onClick'");
    target.btn_purchase = Utils.castView(view, R.id.btn_purchase, "field 'btn_purchase'", Button.class);
    // The view is kept so unbind can remove its click listener.
    purchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheirFragment target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btn_purchase = null;

    // Removing the listener stops the view from keeping the fragment referenced.
    purchaseView.setOnClickListener(null);
    purchaseView = null;
  }
}
