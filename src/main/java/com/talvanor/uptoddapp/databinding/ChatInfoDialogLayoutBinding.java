/*
 * Gives typed access to the views of chat_info_dialog_layout and to the factory methods that
 * create them. The inflate overloads fill in the default binding component and funnel into
 * ViewDataBinding.inflateInternal with the layout id. bind wraps an already inflated view through
 * DataBinderMapperImpl, which requires the root tag layout/chat_info_dialog_layout_0. The
 * constructor only stores views resolved by the subclass.
 */
package com.talvanor.uptoddapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.talvanor.uptoddapp.R;

public abstract class ChatInfoDialogLayoutBinding extends ViewDataBinding {
  /**
   * Each field is a view located by id when the subclass maps the inflated tree; all are final and
   * set once in the constructor.
   */
  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView descTxtSection;

  @NonNull
  public final ConstraintLayout instructionDietLayout;

  @NonNull
  public final MaterialAutoCompleteTextView langEdTxt;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final MaterialButton submitSwitchLangBtn;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final MaterialButton updateNowOption;

  /**
   * Called only from a subclass; it passes the component, root and observable-field count to
   * ViewDataBinding and stores the eight views.
   */
  protected ChatInfoDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelButton, TextView descTxtSection, ConstraintLayout instructionDietLayout,
      MaterialAutoCompleteTextView langEdTxt, ConstraintLayout languageLayout,
      MaterialButton submitSwitchLangBtn, TextView txtTitle, MaterialButton updateNowOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.descTxtSection = descTxtSection;
    this.instructionDietLayout = instructionDietLayout;
    this.langEdTxt = langEdTxt;
    this.languageLayout = languageLayout;
    this.submitSwitchLangBtn = submitSwitchLangBtn;
    this.txtTitle = txtTitle;
    this.updateNowOption = updateNowOption;
  }

  @NonNull
  public static ChatInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null, and then
    // the view comes back detached.
    return ViewDataBinding.<ChatInfoDialogLayoutBinding>inflateInternal(inflater, R.layout.chat_info_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<ChatInfoDialogLayoutBinding>inflateInternal(inflater, R.layout.chat_info_dialog_layout, null, false, component);
  }

  public static ChatInfoDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInfoDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ChatInfoDialogLayoutBindingImpl for this layout id;
    // a view whose tag is missing or different throws instead.
    return (ChatInfoDialogLayoutBinding)bind(component, view, R.layout.chat_info_dialog_layout);
  }
}
