/*
 * Base for the app's fragments; a subclass supplies a layout id and may override onViewReady for
 * setup that needs the bound views.
 */
package com.norrorex.zsdt.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views, then calls onViewReady.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void onViewReady() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        onViewReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound in onDestroyView rather than onDestroy, because the fragment can outlive its
        // view and later be given a new one.
        unbinder.unbind();
    }
}
