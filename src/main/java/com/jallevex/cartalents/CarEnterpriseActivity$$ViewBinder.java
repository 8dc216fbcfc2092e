/*
 * Binds the six views of the company home screen into a CarEnterpriseActivity's fields and clears
 * them again. bind returns an InnerUnbinder whose constructor resolves each view by resource id as
 * a required view of the field's type, failing with the quoted field name when one is missing; its
 * unbind nulls the same six fields.
 */
package com.jallevex.cartalents;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class CarEnterpriseActivity$$ViewBinder<T extends CarEnterpriseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CarEnterpriseActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ll_ent_info = finder.findRequiredViewAsType(source, R.id.ll_ent_info, "field 'll_ent_info'", LinearLayout.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.ll_ent_auth = finder.findRequiredViewAsType(source, R.id.ll_ent_auth, "field 'll_ent_auth'", LinearLayout.class);
      target.ll_ent_post_release = finder.findRequiredViewAsType(source, R.id.ll_ent_post_release, "field 'll_ent_post_release'", LinearLayout.class);
      target.iv_user_head = finder.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
      target.tv_user_name = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works once; after the first call target is null, so a repeat throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ll_ent_info = null;
      target.iv_back = null;
      target.ll_ent_auth = null;
      target.ll_ent_post_release = null;
      target.iv_user_head = null;
      target.tv_user_name = null;

      // Releasing the activity reference lets it be collected once its views are unbound.
      this.target = null;
    }
  }
}
