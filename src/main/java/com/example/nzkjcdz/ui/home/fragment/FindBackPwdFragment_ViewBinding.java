/*
 * Wires FindBackPwdFragment's view fields and click handling to a layout. The constructor looks up
 * each view by id, stores it on the target, and routes clicks on the two buttons to
 * target.onClick. unbind reverses this by clearing the fields and detaching the listeners, and it
 * may be called only once.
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

public class FindBackPwdFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FindBackPwdFragment target;

  private View getCodeView;
  private View findCommitView;

  @UiThread
  public FindBackPwdFragment_ViewBinding(final FindBackPwdFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has the
    // wrong type, so a layout change surfaces at bind time.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBarLayout.class);
    target.mEtFindTel = Utils.findRequiredViewAsType(source, R.id.et_find_tel, "field 'mEtFindTel'", MaterialEditText.class);
    target.mEtFindCode = Utils.findRequiredViewAsType(source, R.id.et_find_code, "field 'mEtFindCode'", MaterialEditText.class);
    View view;
    // The button view is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, which guards against double requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_find_commit, "field 'mBtnFindCommit' and method 'onClick'");
    target.mBtnFindCommit = Utils.castView(view, R.id.btn_find_commit, "field 'mBtnFindCommit'", Button.class);
    findCommitView = view;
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
    // Reading target into a local first lets the method null the field and still clear the
    // fragment's views.
    FindBackPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtFindTel = null;
    target.mEtFindCode = null;
    // After this, mBtnGetCode is null, which the fragment's timer callbacks check before updating
    // the button.
    target.mBtnGetCode = null;
    target.mBtnFindCommit = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    findCommitView.setOnClickListener(null);
    findCommitView = null;
  }
}
