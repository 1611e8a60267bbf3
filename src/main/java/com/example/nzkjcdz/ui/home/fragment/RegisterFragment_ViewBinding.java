/*
 * Connects RegisterFragment to its layout. The constructor fills seven view fields, and the code
 * button, agreement text and register button each get a debouncing click listener that calls the
 * fragment's single onClick. unbind() clears the fields and listeners, and it throws if called a
 * second time.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * One field per clickable view (code button, agreement text, register button), so unbind() can
   * remove each listener.
   */
  private View view2131689827;

  private View view2131689974;

  private View view2131689975;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mEtRegisterTel = Utils.findRequiredViewAsType(source, R.id.et_register_tel, "field 'mEtRegisterTel'", MaterialEditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", MaterialEditText.class);
    // The view is fetched once and reused for both the typed field and the listener; a missing id
    // throws here, while the binding is being built.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", TextView.class);
    view2131689827 = view;
    // All three listeners forward to the same onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no listener; its state is read only when register is tapped.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_checkBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_use_agree, "field 'mTvRegisterUseAgree' and method 'onClick'");
    target.mTvRegisterUseAgree = Utils.castView(view, R.id.tv_register_use_agree, "field 'mTvRegisterUseAgree'", TextView.class);
    view2131689974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view2131689975 = view;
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
    RegisterFragment target = this.target;
    // Clearing target before the views means a second call is rejected by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtRegisterTel = null;
    target.mEtRegisterCode = null;
    target.mBtnGetCode = null;
    target.mCheckBox = null;
    target.mTvRegisterUseAgree = null;
    target.mBtnRegister = null;

    // Detaching each listener keeps these views from holding the fragment after unbinding.
    view2131689827.setOnClickListener(null);
    view2131689827 = null;
    view2131689974.setOnClickListener(null);
    view2131689974 = null;
    view2131689975.setOnClickListener(null);
    view2131689975 = null;
  }
}
