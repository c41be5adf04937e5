/*
 * Gives typed access to the GIF view, header text and root FrameLayout of prental_upgrade_layout,
 * along with static factories that inflate the layout or bind an existing view. Overloads without
 * a component pass DataBindingUtil's default one, and all inflation goes through
 * ViewDataBinding.inflateInternal keyed by the layout id. bind relies on DataBinderMapperImpl
 * recognising the root tag layout/prental_upgrade_layout_0; any other tag raises an exception.
 */
package com.talvanor.uptoddapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvanor.uptoddapp.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class PrentalUpgradeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gifImageView2;

  @NonNull
  public final TextView headeText1;

  @NonNull
  public final FrameLayout mainCo;

  /**
   * Only subclasses call this; it forwards the component, root and field count to ViewDataBinding
   * and keeps the three views.
   */
  protected PrentalUpgradeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gifImageView2, TextView headeText1, FrameLayout mainCo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImageView2 = gifImageView2;
    this.headeText1 = headeText1;
    this.mainCo = mainCo;
  }

  @NonNull
  public static PrentalUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrentalUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrentalUpgradeLayoutBinding>inflateInternal(inflater, R.layout.prental_upgrade_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrentalUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrentalUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<PrentalUpgradeLayoutBinding>inflateInternal(inflater, R.layout.prental_upgrade_layout, null, false, component);
  }

  public static PrentalUpgradeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrentalUpgradeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrentalUpgradeLayoutBinding)bind(component, view, R.layout.prental_upgrade_layout);
  }
}
