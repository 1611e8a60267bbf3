/*
 * Connects PurchaseFragment to its layout. The constructor looks up the title bar, four
 * MaterialEditText inputs and the purchase button in the source view and assigns them to the
 * fragment's fields. It also routes purchase-button clicks to the fragment's onClick. unbind()
 * reverses this and may run only once per binding.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public class PurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can clear the fragment's fields; setting it to null is what marks the
   * binding as used up.
   */
  private PurchaseFragment target;

  /**
   * Keeps the purchase button so unbind() can detach the click listener that was set on it.
   */
  private View view2131689971;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.met_addressee = Utils.findRequiredViewAsType(source, R.id.met_addressee, "field 'met_addressee'", MaterialEditText.class);
    target.met_phone = Utils.findRequiredViewAsType(source, R.id.met_phone, "field 'met_phone'", MaterialEditText.class);
    target.met_region = Utils.findRequiredViewAsType(source, R.id.met_region, "field 'met_region'", MaterialEditText.class);
    target.met_detailedAddress = Utils.findRequiredViewAsType(source, R.id.met_detailedAddress, "field 'met_detailedAddress'", MaterialEditText.class);
    // The button is looked up as a plain View first because the same instance is needed for both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btn_purchase' and method 'onClick'");
    target.btn_purchase = Utils.castView(view, R.id.btn_purchase, "field 'btn_purchase'", Button.class);
    view2131689971 = view;
    // The debouncing listener drops a rapid repeat click before passing the view to the fragment's
    // onClick.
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
    // Reading and nulling the field before clearing views means a second unbind() call fails fast
    // with the exception below rather than touching cleared state.
    PurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.met_addressee = null;
    target.met_phone = null;
    target.met_region = null;
    target.met_detailedAddress = null;
    target.btn_purchase = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    view2131689971.setOnClickListener(null);
    view2131689971 = null;
  }
}
