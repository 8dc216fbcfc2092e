/*
 * Connects the views of the tag-picking screen to the activity's fields and later disconnects
 * them. bind passes the work to InnerUnbinder, whose constructor looks up every view at once and
 * whose unbind sets the same fields back to null, so the two lists of fields must be kept in step.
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
import com.jallevex.flowtag.FlowTagLayout;

public class CreateFlagActivity$$ViewBinder<T extends CreateFlagActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends CreateFlagActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an error naming its field if the id is not in the layout.
      // The three optional lookups below instead leave their field null, which is why those fields
      // carry @Nullable.
      target.flSearchHistory = finder.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FlowTagLayout.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
      target.llCreatelive = finder.findRequiredViewAsType(source, R.id.ll_createlive, "field 'llCreatelive'", LinearLayout.class);
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
      target.tvAdd = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
      target.etFlag = finder.findOptionalViewAsType(source, R.id.et_flag, "field 'etFlag'", EditText.class);
      target.rlCancel = finder.findOptionalViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
      target.rlOk = finder.findOptionalViewAsType(source, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.flSearchHistory = null;
      target.ivBack = null;
      target.btnSubmit = null;
      target.llCreatelive = null;
      target.tvCount = null;
      target.tvAdd = null;
      target.etFlag = null;
      target.rlCancel = null;
      target.rlOk = null;

      this.target = null;
    }
  }
}
