/*
 * Base for the app's fragments. onCreateView inflates getLayoutResource, binds the ButterKnife
 * fields and then calls initData, so bound views can be used there. Subclasses get helpers for a
 * centered short toast, for going back and for swapping in another fragment. Bindings are released
 * in onDestroyView, so views must not be touched after that.
 */
package com.example.nzkjcdz.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.nzkjcdz.app.App;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    protected abstract int getLayoutResource();

    protected abstract void initData();

    protected void showToast(String msg) {
        // Uses the application context, so the toast does not need the fragment's activity.
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 返回上一个Fragment,没有时关闭Activity
     */
    protected void finishFragment() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * 在当前Fragment的容器中显示fragment,并加入回退栈
     */
    protected void switchContentAndAddToBackStack(Fragment fragment, String tag) {
        // Uses the id of this view's parent, so the new fragment replaces this one in the same
        // container; getView must be non-null, so call this only after onCreateView.
        getFragmentManager().beginTransaction()
                .replace(((View) getView().getParent()).getId(), fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields; after this the bound views are null.
        unbinder.unbind();
    }
}
