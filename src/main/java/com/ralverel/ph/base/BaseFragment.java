/*
 * Gives every fragment a binding that is inflated once and kept for the fragment's lifetime, plus
 * a single lazyLoad call. onCreateView inflates the binding and runs onInitView only the first
 * time, and onResume runs lazyLoad only on the first resume.
 */
package com.ralverel.ph.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import layout.BindingInflater;

@SuppressWarnings("unchecked")
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;
    protected View mRootView;
    public FragmentActivity context;
    private boolean isFirstLoad = true;

    /**
     * 初始化View
     */
    public abstract void onInitView(Bundle savedInstanceState, T binding, FragmentActivity context);

    /**
     * 懒加载
     */
    public abstract void lazyLoad();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once mRootView is cached, later calls return the same view and skip inflation and
        // onInitView, so state held in the binding survives view recreation.
        if (mRootView == null) {
            binding = (T) BindingInflater.inflate(getClass(), inflater, container);
            mRootView = binding.getRoot();
            context = requireActivity();
            onInitView(savedInstanceState, binding, context);
        }
        // Reassigned on every call, so context follows the currently attached activity.
        context = requireActivity();
        return mRootView;
    }

    /**
     * 调用lazyLoad()
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag belongs to this instance and is never reset, so lazyLoad runs only on the first
        // resume.
        if (isFirstLoad) {
            lazyLoad();
            isFirstLoad = false;
        }
    }
}
