/*
 * Binds ActivationActivity's five view fields by id through ButterKnife. bind returns an
 * InnerUnbinder whose constructor finds each view in source and assigns it to the target; the
 * lookup fails if a required view is missing or has the wrong type. unbind sets those fields and
 * the stored target to null, so the views are released when the activity no longer needs them.
 */
package com.jallevex.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class ActivationActivity$$ViewBinder<T extends ActivationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ActivationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.activation_edit = finder.findRequiredViewAsType(source, R.id.activation_edit, "field 'activation_edit'", EditText.class);
      target.activation_submit = finder.findRequiredViewAsType(source, R.id.activation_submit, "field 'activation_submit'", TextView.class);
      target.iv_user_head = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
      target.activation_username = finder.findRequiredViewAsType(source, R.id.activation_username, "field 'activation_username'", TextView.class);
    }

    @Override
    public void unbind() {
      // target works as the bound flag: it is null only after unbind, so a second unbind fails
      // fast instead of quietly clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_back = null;
      target.activation_edit = null;
      target.activation_submit = null;
      target.iv_user_head = null;
      target.activation_username = null;

      target = null;
    }
  }
}
