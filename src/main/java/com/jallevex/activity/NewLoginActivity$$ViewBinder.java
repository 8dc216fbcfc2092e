/*
 * Binds the eight view fields of a NewLoginActivity to views found in the given source, and later
 * clears them. bind hands back an InnerUnbinder whose constructor does every lookup at once, so
 * all fields are set when bind returns. unbind nulls the same fields, drops the target, and works
 * only once.
 */
package com.jallevex.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.DeletableEditText;

public class NewLoginActivity$$ViewBinder<T extends com.jallevex.activity.NewLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so unbind can reach the same fields later; finder and source
    // are used only inside the constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.jallevex.activity.NewLoginActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
      // from source or the view is not of the given class, and the quoted field name goes into
      // that error message.
      target.tv_register_submit = finder.findRequiredViewAsType(source, R.id.tv_register_submit, "field 'tv_register_submit'", TextView.class);
      target.tv_forget_pwd = finder.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
      target.tv_user_login_submit = finder.findRequiredViewAsType(source, R.id.tv_user_login_submit, "field 'tv_user_login_submit'", TextView.class);
      target.ed_login = finder.findRequiredViewAsType(source, R.id.ed_login, "field 'ed_login'", DeletableEditText.class);
      target.et_login_pwd = finder.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", DeletableEditText.class);
      target.iv_login_qq = finder.findRequiredViewAsType(source, R.id.iv_login_qq, "field 'iv_login_qq'", ImageView.class);
      target.iv_login_weixin = finder.findRequiredViewAsType(source, R.id.iv_login_weixin, "field 'iv_login_weixin'", ImageView.class);
      target.iv_login_weibo = finder.findRequiredViewAsType(source, R.id.iv_login_weibo, "field 'iv_login_weibo'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws rather than doing nothing, so each
      // unbinder serves one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_register_submit = null;
      target.tv_forget_pwd = null;
      target.tv_user_login_submit = null;
      target.ed_login = null;
      target.et_login_pwd = null;
      target.iv_login_qq = null;
      target.iv_login_weixin = null;
      target.iv_login_weibo = null;

      this.target = null;
    }
  }
}
