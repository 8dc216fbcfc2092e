/*
 * ButterKnife view binder for MessageActivity. bind returns an InnerUnbinder whose constructor
 * looks up six required views by id and writes them into the activity's package-visible fields.
 * unbind nulls those same fields and drops the target, so each unbinder can be unbound only once.
 */
package com.jallevex.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jallevex.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in the constructor, so all six fields are set when bind returns. The quoted
     * field name is used in the error if a view is absent or of the wrong type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
      target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
      target.rl_message_follow_layout = finder.findRequiredViewAsType(source, R.id.rl_message_follow_layout, "field 'rl_message_follow_layout'", RelativeLayout.class);
      target.rl_message_reply_layout = finder.findRequiredViewAsType(source, R.id.rl_message_reply_layout, "field 'rl_message_reply_layout'", RelativeLayout.class);
      target.rl_message_collection_layout = finder.findRequiredViewAsType(source, R.id.rl_message_collection_layout, "field 'rl_message_collection_layout'", RelativeLayout.class);
      target.rl_message_new_follow_layout = finder.findRequiredViewAsType(source, R.id.rl_message_new_follow_layout, "field 'rl_message_new_follow_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_title_content = null;
      target.iv_back = null;
      target.rl_message_follow_layout = null;
      target.rl_message_reply_layout = null;
      target.rl_message_collection_layout = null;
      target.rl_message_new_follow_layout = null;

      this.target = null;
    }
  }
}
