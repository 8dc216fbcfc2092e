/*
 * Attaches the view fields of RegisterActivity to the views in its layout and later detaches them.
 * bind returns an InnerUnbinder whose constructor looks up each id through the Finder and writes
 * the view into the matching target field. Its unbind clears those same fields. The target fields
 * are package-private, so this type has to share RegisterActivity's package. Each id and class
 * here has to match the @BindView declarations there.
 */
package com.jallevex.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.CountDownTimerButton;
import com.jallevex.view.DeletableEditText;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity so that unbind can clear it; a null target marks the bindings as released.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from source or the view is not of the
      // given class. The quoted text names the field in that error.
      target.register_check = finder.findRequiredViewAsType(source, R.id.register_check, "field 'register_check'", CountDownTimerButton.class);
      target.tv_register_hint = finder.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'tv_register_hint'", TextView.class);
      target.tv_register = finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.et_register_check = finder.findRequiredViewAsType(source, R.id.et_register_check, "field 'et_register_check'", EditText.class);
      target.tv_register_next = finder.findRequiredViewAsType(source, R.id.tv_register_next, "field 'tv_register_next'", TextView.class);
      target.ll_register_submit = finder.findRequiredViewAsType(source, R.id.ll_register_submit, "field 'll_register_submit'", LinearLayout.class);
      target.ll_register = finder.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
      target.et_register_phone = finder.findRequiredViewAsType(source, R.id.et_register_phone, "field 'et_register_phone'", EditText.class);
      // Both password fields are bound as DeletableEditText rather than plain EditText, matching
      // their declared field types.
      target.et_register_pwd = finder.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'et_register_pwd'", DeletableEditText.class);
      target.et_register_pwd_submit = finder.findRequiredViewAsType(source, R.id.et_register_pwd_submit, "field 'et_register_pwd_submit'", DeletableEditText.class);
      target.iv_register_qq = finder.findRequiredViewAsType(source, R.id.iv_register_qq, "field 'iv_register_qq'", ImageView.class);
      target.iv_register_weixin = finder.findRequiredViewAsType(source, R.id.iv_register_weixin, "field 'iv_register_weixin'", ImageView.class);
      target.iv_register_weibo = finder.findRequiredViewAsType(source, R.id.iv_register_weibo, "field 'iv_register_weibo'", ImageView.class);
      target.rl_umeng_layout = finder.findRequiredViewAsType(source, R.id.rl_umeng_layout, "field 'rl_umeng_layout'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.register_check = null;
      target.tv_register_hint = null;
      target.tv_register = null;
      target.iv_back = null;
      target.tv_title_content = null;
      target.et_register_check = null;
      target.tv_register_next = null;
      target.ll_register_submit = null;
      target.ll_register = null;
      target.et_register_phone = null;
      target.et_register_pwd = null;
      target.et_register_pwd_submit = null;
      target.iv_register_qq = null;
      target.iv_register_weixin = null;
      target.iv_register_weibo = null;
      target.rl_umeng_layout = null;

      // Dropping the reference lets the activity be released and makes any later unbind hit the
      // check above.
      this.target = null;
    }
  }
}
