package com.talvanor.uptoddapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvanor.uptoddapp.R;

/**
 * Base binding for splash_screen_layout_fragment; only the root frame carries an id.
 */
public abstract class SplashScreenLayoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashRoot;

  protected SplashScreenLayoutFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout splashRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashRoot = splashRoot;
  }

  @NonNull
  public static SplashScreenLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashScreenLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashScreenLayoutFragmentBinding>inflateInternal(inflater, R.layout.splash_screen_layout_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SplashScreenLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashScreenLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashScreenLayoutFragmentBinding>inflateInternal(inflater, R.layout.splash_screen_layout_fragment, null, false, component);
  }

  public static SplashScreenLayoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashScreenLayoutFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SplashScreenLayoutFragmentBinding)bind(component, view, R.layout.splash_screen_layout_fragment);
  }
}
