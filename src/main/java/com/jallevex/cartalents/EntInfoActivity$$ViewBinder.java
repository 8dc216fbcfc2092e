/*
 * Binds twelve views of EntInfoActivity at runtime in the Butter Knife pattern, looking each one
 * up by resource ID in the given source and casting it to its declared type. bind hands the work
 * to InnerUnbinder, whose constructor fills the activity's package-visible fields and whose unbind
 * clears them again.
 */
package com.jallevex.cartalents;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class EntInfoActivity$$ViewBinder<T extends com.jallevex.cartalents.EntInfoActivity> implements ViewBinder<T> {
  /**
   * Binding happens eagerly inside the InnerUnbinder constructor, so every field is set by the
   * time this returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target so unbind can clear exactly the fields the constructor set.
   */
  protected static class InnerUnbinder<T extends com.jallevex.cartalents.EntInfoActivity> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType fails when an ID is absent or the view has another type, and the
     * string names the field for that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title_content'", TextView.class);
      target.tv_release = finder.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
      target.rl_company_size = finder.findRequiredViewAsType(source, R.id.rl_company_size, "field 'rl_company_size'", RelativeLayout.class);
      target.rl_company_type = finder.findRequiredViewAsType(source, R.id.rl_company_type, "field 'rl_company_type'", RelativeLayout.class);
      target.ent_address = finder.findRequiredViewAsType(source, R.id.ent_address, "field 'ent_address'", EditText.class);
      target.ent_email = finder.findRequiredViewAsType(source, R.id.ent_email, "field 'ent_email'", EditText.class);
      target.ll_rz = finder.findRequiredViewAsType(source, R.id.ll_rz, "field 'll_rz'", LinearLayout.class);
      target.iv_comp_logo = finder.findRequiredViewAsType(source, R.id.iv_comp_logo, "field 'iv_comp_logo'", ImageView.class);
      target.tv_company_type = finder.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
      target.tv_company_size = finder.findRequiredViewAsType(source, R.id.tv_company_size, "field 'tv_company_size'", TextView.class);
      target.tv_city_select = finder.findRequiredViewAsType(source, R.id.tv_city_select, "field 'tv_city_select'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_back = null;
      target.title_content = null;
      target.tv_release = null;
      target.rl_company_size = null;
      target.rl_company_type = null;
      target.ent_address = null;
      target.ent_email = null;
      target.ll_rz = null;
      target.iv_comp_logo = null;
      target.tv_company_type = null;
      target.tv_company_size = null;
      target.tv_city_select = null;

      // Dropping the reference lets the activity be collected and marks this unbinder as used.
      this.target = null;
    }
  }
}
