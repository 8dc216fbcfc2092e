/*
 * Connects the fields of a ReleasePostActivity to views found in a source, and later clears them.
 * bind passes the target, finder and source to InnerUnbinder. Its constructor looks up each of
 * eighteen view ids and assigns the result to the matching field. unbind then nulls those same
 * fields and drops the target, so it must follow a successful bind and can run only once.
 */
package com.jallevex.cartalents;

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

public class ReleasePostActivity$$ViewBinder<T extends ReleasePostActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen inside the InnerUnbinder constructor, so the returned object is both
        // the result of binding and the only handle for undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between bind and unbind; a null target marks that the bindings were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends ReleasePostActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: a missing id, or a view of another class, makes the finder
            // fail during binding instead of leaving the field null. The quoted text names the
            // field in that failure message.
            target.rl_post_nature = finder.findRequiredViewAsType(source, R.id.rl_post_nature, "field 'rl_post_nature'", RelativeLayout.class);
            target.rl_post_salary = finder.findRequiredViewAsType(source, R.id.rl_post_salary, "field 'rl_post_salary'", RelativeLayout.class);
            target.rl_post_year = finder.findRequiredViewAsType(source, R.id.rl_post_year, "field 'rl_post_year'", RelativeLayout.class);
            target.rl_post_diploma = finder.findRequiredViewAsType(source, R.id.rl_post_diploma, "field 'rl_post_diploma'", RelativeLayout.class);
            target.et_post_info = finder.findRequiredViewAsType(source, R.id.et_post_info, "field 'et_post_info'", EditText.class);
            target.et_post_name = finder.findRequiredViewAsType(source, R.id.et_post_name, "field 'et_post_name'", EditText.class);
            target.tv_title_content = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
            target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
            target.btn_release_position = finder.findRequiredViewAsType(source, R.id.btn_release_position, "field 'btn_release_position'", Button.class);
            target.tv_post_nature = finder.findRequiredViewAsType(source, R.id.tv_post_nature, "field 'tv_post_nature'", TextView.class);
            target.tv_post_salary = finder.findRequiredViewAsType(source, R.id.tv_post_salary, "field 'tv_post_salary'", TextView.class);
            target.tv_post_year = finder.findRequiredViewAsType(source, R.id.tv_post_year, "field 'tv_post_year'", TextView.class);
            target.tv_post_diploma = finder.findRequiredViewAsType(source, R.id.tv_post_diploma, "field 'tv_post_diploma'", TextView.class);
            target.rl_jpb_type = finder.findRequiredViewAsType(source, R.id.rl_jpb_type, "field 'rl_jpb_type'", RelativeLayout.class);
            target.tv_job_type = finder.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tv_job_type'", TextView.class);
            target.tv_response_example = finder.findRequiredViewAsType(source, R.id.tv_response_example, "field 'tv_response_example'", TextView.class);
            target.tv_response_example_hint = finder.findRequiredViewAsType(source, R.id.tv_response_example_hint, "field 'tv_response_example_hint'", TextView.class);
            target.ll_response_example = finder.findRequiredViewAsType(source, R.id.ll_response_example, "field 'll_response_example'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws, so callers must unbind at most once
            // per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Clears every view field that the constructor set, so the activity keeps no reference
            // to its views after unbinding.
            target.rl_post_nature = null;
            target.rl_post_salary = null;
            target.rl_post_year = null;
            target.rl_post_diploma = null;
            target.et_post_info = null;
            target.et_post_name = null;
            target.tv_title_content = null;
            target.iv_back = null;
            target.btn_release_position = null;
            target.tv_post_nature = null;
            target.tv_post_salary = null;
            target.tv_post_year = null;
            target.tv_post_diploma = null;
            target.rl_jpb_type = null;
            target.tv_job_type = null;
            target.tv_response_example = null;
            target.tv_response_example_hint = null;
            target.ll_response_example = null;

            // Nulling the stored target is what arms the check above for any later call.
            this.target = null;
        }
    }
}
