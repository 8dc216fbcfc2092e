/*
 * Connects the activity's layout views to its fields and releases them later. bind creates an
 * InnerUnbinder, whose constructor looks up each view by its resource id through the Finder and
 * assigns it to the matching field of the target. unbind then sets each of those fields back to
 * null. The Unbinder returned by bind is the handle the caller keeps, and it can be unbound only
 * once, since a second call throws. The description string passed with each lookup names the
 * field, so a failed lookup can report which binding was missing.
 */
package com.jallevex.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

/**
 * T extends CreateLiveActivity, so the same binder can fill CreateLiveActivity or any subclass;
 * every assignment below goes through fields that type declares.
 */
public class CreateLiveActivity$$ViewBinder<T extends CreateLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, so every lookup is finished by
    // the time bind returns. source is handed through unchanged as whatever the Finder searches.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind can clear the same object later; a null target marks the bindings
   * as already released.
   */
  protected static class InnerUnbinder<T extends CreateLiveActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails rather than yielding null, and the view must be castable to the
      // class given. Each lookup is independent of the others, so their order does not matter.
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.tvTitleContent = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
      target.tvDetailed = finder.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
      target.relativeLayout1 = finder.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
      target.etLivename = finder.findRequiredViewAsType(source, R.id.et_livename, "field 'etLivename'", EditText.class);
      // Bound as a TextView to match the field's declared type; any TextView subclass in the
      // layout, EditText included, also satisfies this cast.
      target.etLiveflag = finder.findRequiredViewAsType(source, R.id.et_liveflag, "field 'etLiveflag'", TextView.class);
      target.tvStarttime = finder.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
      target.tvChoosestarttime = finder.findRequiredViewAsType(source, R.id.tv_choosestarttime, "field 'tvChoosestarttime'", TextView.class);
      target.imgStart = finder.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
      target.tvEndtime = finder.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
      target.tvChooseendtime = finder.findRequiredViewAsType(source, R.id.tv_chooseendtime, "field 'tvChooseendtime'", TextView.class);
      target.imgEnd = finder.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
      target.imgPhoto = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.tvAdd = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
      target.btnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
      target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
      target.llStarttime = finder.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
      target.llEndtime = finder.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
      target.btnChangeOk = finder.findRequiredViewAsType(source, R.id.btn_changeok, "field 'btnChangeOk'", Button.class);
      // view1 and view2 are plain View fields, so no cast type is needed and findRequiredView is
      // used instead.
      target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
      target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
      target.tvChooseflag = finder.findRequiredViewAsType(source, R.id.tv_chooseflag, "field 'tvChooseflag'", TextView.class);
      target.imgFlag = finder.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
      target.llChooseflag = finder.findRequiredViewAsType(source, R.id.ll_chooseflag, "field 'llChooseflag'", LinearLayout.class);
      target.llPlayback = finder.findRequiredViewAsType(source, R.id.ll_playback, "field 'llPlayback'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind throws instead of silently doing nothing, because the first call
      // left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to its views, so they are no longer
      // reachable through the target after unbinding.
      target.ivBack = null;
      target.tvTitleContent = null;
      target.tvDetailed = null;
      target.relativeLayout1 = null;
      target.etLivename = null;
      target.etLiveflag = null;
      target.tvStarttime = null;
      target.tvChoosestarttime = null;
      target.imgStart = null;
      target.tvEndtime = null;
      target.tvChooseendtime = null;
      target.imgEnd = null;
      target.imgPhoto = null;
      target.imgAdd = null;
      target.tvAdd = null;
      target.btnOk = null;
      target.btnCancel = null;
      target.llStarttime = null;
      target.llEndtime = null;
      target.btnChangeOk = null;
      target.view1 = null;
      target.view2 = null;
      target.tvChooseflag = null;
      target.imgFlag = null;
      target.llChooseflag = null;
      target.llPlayback = null;

      // Clearing the reference lets the target be collected independently of this object and arms
      // the check at the top of unbind.
      this.target = null;
    }
  }
}
