/*
 * Exposes the two GifImageView children and the FrameLayout root of final_onbarding_screen_layout,
 * and creates bindings either by inflating that layout or by binding an already inflated view.
 * Every overload without a component argument substitutes DataBindingUtil's default component. It
 * then defers to ViewDataBinding, which routes through DataBinderMapperImpl to build
 * FinalOnbardingScreenLayoutBindingImpl.
 */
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

import pl.droidsonroids.gif.GifImageView;

public abstract class FinalOnbardingScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifImageView2;

  @NonNull
  public final GifImageView gifImageView3;

  /**
   * The root FrameLayout, which the Impl takes from binding slot 0 rather than looking it up by
   * id.
   */
  @NonNull
  public final FrameLayout mainCo;

  protected FinalOnbardingScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView gifImageView2, GifImageView gifImageView3,
      FrameLayout mainCo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImageView2 = gifImageView2;
    this.gifImageView3 = gifImageView3;
    this.mainCo = mainCo;
  }

  @NonNull
  public static FinalOnbardingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinalOnbardingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FinalOnbardingScreenLayoutBinding>inflateInternal(inflater, R.layout.final_onbarding_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FinalOnbardingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FinalOnbardingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FinalOnbardingScreenLayoutBinding>inflateInternal(inflater, R.layout.final_onbarding_screen_layout, null, false, component);
  }

  public static FinalOnbardingScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinalOnbardingScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The mapper checks the view's tag against layout/final_onbarding_screen_layout_0 and throws
    // on a mismatch, so on success the cast to this type holds.
    return (FinalOnbardingScreenLayoutBinding)bind(component, view, R.layout.final_onbarding_screen_layout);
  }
}
