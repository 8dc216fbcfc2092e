/*
 * Connects ResumeAdminActivity's view fields to its layout through ButterKnife's ViewBinder
 * contract. bind passes the activity, a Finder and the view source to InnerUnbinder. Its
 * constructor resolves twenty view ids and writes each result straight into the activity's
 * package-visible fields. The returned Unbinder is the only handle for releasing those views:
 * unbind nulls the same fields and drops its reference to the activity, so it can run once per
 * bind.
 */
package com.jallevex.cartalents;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.ListViewForScrollView;

public class ResumeAdminActivity$$ViewBinder<T extends ResumeAdminActivity> implements ViewBinder<T> {
  /**
   * Each call makes a fresh InnerUnbinder, so each bind does its own lookups and needs its own
   * matching unbind.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ResumeAdminActivity> implements Unbinder {
    /**
     * Kept so unbind knows which activity to clear; a null value marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * Lookups run in the order written. findRequiredViewAsType fails when an id is missing or the
     * view has another class, and the quoted field name is what that failure reports. Fields
     * assigned before the failing lookup are left set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recy_work_list = finder.findRequiredViewAsType(source, R.id.recy_work_list, "field 'recy_work_list'", ListViewForScrollView.class);
      target.recy_education_list = finder.findRequiredViewAsType(source, R.id.recy_education_list, "field 'recy_education_list'", ListViewForScrollView.class);
      target.iv_edit_basics = finder.findRequiredViewAsType(source, R.id.iv_edit_basics, "field 'iv_edit_basics'", ImageView.class);
      target.iv_resume_admin = finder.findRequiredViewAsType(source, R.id.iv_resume_admin, "field 'iv_resume_admin'", ImageView.class);
      target.tv_resume_admin_username = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_username, "field 'tv_resume_admin_username'", TextView.class);
      target.tv_resume_admin_sex = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_sex, "field 'tv_resume_admin_sex'", TextView.class);
      target.tv_resume_admin_birthday = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_birthday, "field 'tv_resume_admin_birthday'", TextView.class);
      target.tv_resume_admin_dialoma = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_dialoma, "field 'tv_resume_admin_dialoma'", TextView.class);
      target.tv_resume_admin_year = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_year, "field 'tv_resume_admin_year'", TextView.class);
      target.tv_resume_admin_phone = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_phone, "field 'tv_resume_admin_phone'", TextView.class);
      target.tv_resume_admin_job = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_job, "field 'tv_resume_admin_job'", TextView.class);
      target.tv_resume_admin_money = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_money, "field 'tv_resume_admin_money'", TextView.class);
      target.tv_resume_admin_address = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_address, "field 'tv_resume_admin_address'", TextView.class);
      target.tv_resume_admin_desc = finder.findRequiredViewAsType(source, R.id.tv_resume_admin_desc, "field 'tv_resume_admin_desc'", TextView.class);
      target.iv_add_work = finder.findRequiredViewAsType(source, R.id.iv_add_work, "field 'iv_add_work'", ImageView.class);
      target.iv_add_education = finder.findRequiredViewAsType(source, R.id.iv_add_education, "field 'iv_add_education'", ImageView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_release = finder.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.tv_reurl = finder.findRequiredViewAsType(source, R.id.tv_reurl, "field 'tv_reurl'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind: after the first one target is null, so a repeat call
      // throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls exactly the fields set in the constructor, so the activity no longer holds view
      // references once the bindings are released.
      target.recy_work_list = null;
      target.recy_education_list = null;
      target.iv_edit_basics = null;
      target.iv_resume_admin = null;
      target.tv_resume_admin_username = null;
      target.tv_resume_admin_sex = null;
      target.tv_resume_admin_birthday = null;
      target.tv_resume_admin_dialoma = null;
      target.tv_resume_admin_year = null;
      target.tv_resume_admin_phone = null;
      target.tv_resume_admin_job = null;
      target.tv_resume_admin_money = null;
      target.tv_resume_admin_address = null;
      target.tv_resume_admin_desc = null;
      target.iv_add_work = null;
      target.iv_add_education = null;
      target.iv_back = null;
      target.tv_release = null;
      target.tv_title_content = null;
      target.tv_reurl = null;

      // Cleared last so the guard above trips on any repeated call.
      this.target = null;
    }
  }
}
