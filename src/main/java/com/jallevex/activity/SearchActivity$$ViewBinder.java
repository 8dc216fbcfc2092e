/*
 * Binds the five views that SearchActivity marks with BindView to their ids in the search layout,
 * and clears them again. bind returns an InnerUnbinder whose constructor does every lookup right
 * away, so the activity's fields are filled as soon as bind returns. unbind sets the same fields
 * and the saved target back to null.
 */
package com.jallevex.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;
import com.jallevex.flowtag.FlowTagLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbinding; a null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes the field name as a description, so a missing or mistyped view can be
      // traced back to its field.
      target.search_curr_flow_tag_layout = finder.findRequiredViewAsType(source, R.id.search_curr_flow_tag_layout, "field 'search_curr_flow_tag_layout'", FlowTagLayout.class);
      target.fl_search_history = finder.findRequiredViewAsType(source, R.id.fl_search_history, "field 'fl_search_history'", FlowTagLayout.class);
      target.tv_search_clear = finder.findRequiredViewAsType(source, R.id.tv_search_clear, "field 'tv_search_clear'", TextView.class);
      // The field tv_cancel is filled from the id tv_search_cancel, so the field name and the id
      // differ here.
      target.tv_cancel = finder.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tv_cancel'", TextView.class);
      target.ed_search = finder.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.search_curr_flow_tag_layout = null;
      target.fl_search_history = null;
      target.tv_search_clear = null;
      target.tv_cancel = null;
      target.ed_search = null;

      this.target = null;
    }
  }
}
