/*
 * Looks up by id the six views BindingPhoneActivity works with and stores them in its fields.
 * These are the back icon, the title, the phone and code inputs, the countdown button and the
 * submit text. bind creates an InnerUnbinder, which performs all lookups in its constructor. Its
 * unbind clears the same six fields and drops the activity reference, and it is valid only once.
 */
package com.jallevex.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.CountDownTimerButton;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Only the target is kept after construction; the Finder and source are not stored.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BindingPhoneActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.et_register_check = finder.findRequiredViewAsType(source, R.id.et_register_check, "field 'et_register_check'", EditText.class);
      target.et_register_phone = finder.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
      // The view is fetched as a CountDownTimerButton so the activity can call startCountDown on
      // it. A view of another type under this id fails the lookup.
      target.register_check = finder.findRequiredViewAsType(source, R.id.register_check, "field 'register_check'", CountDownTimerButton.class);
      target.tv_binding_phone_submit = finder.findRequiredViewAsType(source, R.id.tv_binding_phone_submit, "field 'tv_binding_phone_submit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind, since the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_back = null;
      target.tv_title_content = null;
      target.et_register_check = null;
      target.et_register_phone = null;
      target.register_check = null;
      target.tv_binding_phone_submit = null;

      // Clearing this reference lets the activity be released and marks the bindings as cleared.
      this.target = null;
    }
  }
}
