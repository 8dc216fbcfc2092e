/*
 * Fills the activity's annotated view fields and clears them again. bind passes the Finder and
 * source to InnerUnbinder, whose constructor looks up each required id in the source and casts the
 * view to the field's declared type. The target's fields are therefore set before bind returns.
 * Calling unbind sets every field back to null and releases the target, so it can run only once.
 */
package com.jallevex.cartalents;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.DeletableEditText;

public class WorkExpeActivity$$ViewBinder<T extends WorkExpeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All view lookups happen in the unbinder's constructor, so the returned object already holds
    // a fully bound target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkExpeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another type stops binding with an
      // exception, and the quoted field name is used in its message.
      target.et_workexpe_comp_name = finder.findRequiredViewAsType(source, R.id.et_workexpe_comp_name, "field 'et_workexpe_comp_name'", DeletableEditText.class);
      target.et_workexpe_job_type = finder.findRequiredViewAsType(source, R.id.et_workexpe_job_type, "field 'et_workexpe_job_type'", DeletableEditText.class);
      target.ll_workexpe_starttime = finder.findRequiredViewAsType(source, R.id.ll_workexpe_starttime, "field 'll_workexpe_starttime'", LinearLayout.class);
      target.tv_workexpe_starttime = finder.findRequiredViewAsType(source, R.id.tv_workexpe_starttime, "field 'tv_workexpe_starttime'", TextView.class);
      target.ll_workexpe_endtime = finder.findRequiredViewAsType(source, R.id.ll_workexpe_endtime, "field 'll_workexpe_endtime'", LinearLayout.class);
      target.tv_workexpe_endtime = finder.findRequiredViewAsType(source, R.id.tv_workexpe_endtime, "field 'tv_workexpe_endtime'", TextView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.tv_release = finder.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.et_work_desc = finder.findRequiredViewAsType(source, R.id.et_work_desc, "field 'et_work_desc'", DeletableEditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_workexpe_comp_name = null;
      target.et_workexpe_job_type = null;
      target.ll_workexpe_starttime = null;
      target.tv_workexpe_starttime = null;
      target.ll_workexpe_endtime = null;
      target.tv_workexpe_endtime = null;
      target.iv_back = null;
      target.tv_release = null;
      target.tv_title_content = null;
      target.et_work_desc = null;

      // Dropping the reference lets the activity be collected once its views are nulled, and it
      // marks this unbinder as spent.
      this.target = null;
    }
  }
}
