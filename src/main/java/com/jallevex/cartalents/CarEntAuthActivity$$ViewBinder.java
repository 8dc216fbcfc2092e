/*
 * Binds the views of the identity-certification screen into the fields of a CarEntAuthActivity and
 * clears them again. bind hands its arguments to InnerUnbinder, whose constructor looks up each of
 * the nine views by resource id as a required view cast to the field's type. The quoted field name
 * passed with each lookup appears in the error raised when that view is missing from the layout.
 * The returned Unbinder later nulls the same nine fields.
 */
package com.jallevex.cartalents;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.view.DeletableEditText;

public class CarEntAuthActivity$$ViewBinder<T extends CarEntAuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Holds the target only while bindings are live; a null target marks them as already released.
   */
  protected static class InnerUnbinder<T extends CarEntAuthActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title_content'", TextView.class);
      target.btn_carentauth_submit = finder.findRequiredViewAsType(source, R.id.btn_carentauth_submit, "field 'btn_carentauth_submit'", Button.class);
      target.et_company_name = finder.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", DeletableEditText.class);
      target.iv_upload_license = finder.findRequiredViewAsType(source, R.id.iv_upload_license, "field 'iv_upload_license'", ImageView.class);
      target.iv_work_proof = finder.findRequiredViewAsType(source, R.id.iv_work_proof, "field 'iv_work_proof'", ImageView.class);
      target.tv_release = finder.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
      target.ll_rz = finder.findRequiredViewAsType(source, R.id.ll_rz, "field 'll_rz'", LinearLayout.class);
      target.tv_see_example = finder.findRequiredViewAsType(source, R.id.tv_see_example, "field 'tv_see_example'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of silently doing nothing, because the first call
      // nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iv_back = null;
      target.title_content = null;
      target.btn_carentauth_submit = null;
      target.et_company_name = null;
      target.iv_upload_license = null;
      target.iv_work_proof = null;
      target.tv_release = null;
      target.ll_rz = null;
      target.tv_see_example = null;

      // Dropping the reference lets the activity be collected and makes any later unbind hit the
      // check above.
      this.target = null;
    }
  }
}
