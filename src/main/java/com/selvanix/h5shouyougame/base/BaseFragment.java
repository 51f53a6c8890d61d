/*
 * Base for fragments that load their data only when first shown. A subclass supplies the layout id
 * and initView, then fetches data in lazyLoad. tryLoad runs from both onViewCreated and
 * setUserVisibleHint. It calls lazyLoad only once the view exists, the fragment is marked visible
 * and nothing has loaded yet. onDestroyView clears both flags, so a recreated view loads again.
 */
package com.selvanix.h5shouyougame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 懒加载：布局由子类给出，页面对用户可见时才加载数据
 */
public abstract class BaseFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isLoaded;

    protected abstract int setContentView();

    protected abstract void initView(View view);

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        initView(view);
        // Set after initView. A visibility hint that arrives before the view exists makes tryLoad
        // skip, and onViewCreated retries later.
        isViewCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user-visible hint defaults to true, so a fragment used outside a pager loads here as
        // soon as its view is created.
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager, an off-screen page has a view but a false hint, so nothing loads. Swiping to
        // it sets the hint true and triggers the load.
        tryLoad();
    }

    private void tryLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            // The flag is set before lazyLoad runs, so a tryLoad call made during the load cannot
            // start a second one.
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Both flags reset together, so a fragment whose view is destroyed and recreated calls
        // lazyLoad again.
        isLoaded = false;
    }
}
