/*
 * Binds the eleven views of a ForgetPwdActivity into its package-visible fields and clears them
 * again. bind creates an InnerUnbinder, whose constructor looks up each view by resource id
 * through the Finder and casts it to the field's declared type. The returned Unbinder keeps the
 * target until unbind nulls every field and then its own reference, so unbind may run only once
 * per bind.
 */
package com.jallevex.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.CountDownTimerButton;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ForgetPwdActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws instead of returning null when the id is absent or the view
      // has another type, and the quoted field name goes into that error's message.
      target.layout_first = finder.findRequiredViewAsType(source, R.id.layout_first, "field 'layout_first'", LinearLayout.class);
      target.layout_submit = finder.findRequiredViewAsType(source, R.id.layout_submit, "field 'layout_submit'", LinearLayout.class);
      target.tv_forget_pwd_next = finder.findRequiredViewAsType(source, R.id.tv_forget_pwd_next, "field 'tv_forget_pwd_next'", TextView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.et_forget_pwd_phone = finder.findRequiredViewAsType(source, R.id.et_forget_pwd_phone, "field 'et_forget_pwd_phone'", EditText.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.forget_pwd_check = finder.findRequiredViewAsType(source, R.id.forget_pwd_check, "field 'forget_pwd_check'", CountDownTimerButton.class);
      target.et_forget_check = finder.findRequiredViewAsType(source, R.id.et_forget_check, "field 'et_forget_check'", EditText.class);
      target.et_forgetpwd_new_pwd = finder.findRequiredViewAsType(source, R.id.et_forgetpwd_new_pwd, "field 'et_forgetpwd_new_pwd'", EditText.class);
      target.et_forgetpwd_new_cpwd = finder.findRequiredViewAsType(source, R.id.et_forgetpwd_new_cpwd, "field 'et_forgetpwd_new_cpwd'", EditText.class);
      target.tv_forget_pwd_submit = finder.findRequiredViewAsType(source, R.id.tv_forget_pwd_submit, "field 'tv_forget_pwd_submit'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind ends here with IllegalStateException rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout_first = null;
      target.layout_submit = null;
      target.tv_forget_pwd_next = null;
      target.iv_back = null;
      target.et_forget_pwd_phone = null;
      target.tv_title_content = null;
      target.forget_pwd_check = null;
      target.et_forget_check = null;
      target.et_forgetpwd_new_pwd = null;
      target.et_forgetpwd_new_cpwd = null;
      target.tv_forget_pwd_submit = null;

      // Dropping the reference last releases the activity and arms the check above for a repeated
      // call.
      this.target = null;
    }
  }
}
