package com.talratra.guang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment of the content layer: inflates {@link #getLayoutId()}, then runs
 * {@link #initView()} and {@link #initData()} once the view is there.
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout params. Attaching is left to the fragment
        // manager, which adds the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so loading data can fill the views that initView looked
        // up.
        initView();
        initData();
    }

    public View findViewById(int id) {
        // Returns null until onCreateView has run, rather than throwing as requireView does.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
