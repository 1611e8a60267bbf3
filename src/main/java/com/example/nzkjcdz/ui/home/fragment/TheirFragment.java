/*
 * Shows a titled screen with a back button and a purchase button. Tapping purchase opens
 * PurchaseFragment through the base class and adds it to the back stack. Back finishes the host
 * activity.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

public class TheirFragment extends BaseFragment {


   @BindView(R.id.titleBar)
   TitleBarLayout titleBar;
   @BindView(R.id.btn_purchase)
   Button btn_purchase;

   @Override
   protected int getLayoutResource() {
      return R.layout.fragment_their;
   }

   @Override
   protected void initData() {
      titleBar.setTitle("绿色家园");
      // Passing this fragment as the back listener is what sends iv_back taps into onClick below.
      titleBar.setBackOnClick(this);
      titleBar.setBackVisibility(View.VISIBLE);
   }

   @OnClick(R.id.btn_purchase)
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.btn_purchase:
            // Because the step is added to the back stack, pressing back from PurchaseFragment
            // returns here.
            switchContentAndAddToBackStack(new PurchaseFragment(), "PurchaseFragment");
            break;
         // This closes the whole activity, not just this fragment.
         case R.id.iv_back:
            getActivity().finish();
            break;
      }
   }
}
