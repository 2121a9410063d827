/*
 * Builds the view bindings for SingleQuestionFragment using ButterKnife's runtime Finder. bind()
 * creates an InnerUnbinder whose constructor looks up the list, loading-target view and two text
 * views and stores them in the target's package-private fields. It also hooks three clickable
 * views (call_kefu, help, no_help) so that each one forwards to target.onClick. The returned
 * Unbinder undoes all of this and is meant to be called once, after bind.
 */
package com.driver.yiouchuxing.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.driver.yiouchuxing.R;

public class SingleQuestionFragment$$ViewBinder<T extends SingleQuestionFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SingleQuestionFragment> implements Unbinder {
    protected T target;

    private View viewCallKefu;

    private View viewHelp;

    private View viewNoHelp;

    /**
     * Each lookup is "required", so Finder fails if the id is absent from the layout. The
     * description string names the field or method in that failure message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mListView = finder.findRequiredViewAsType(source, R.id.ques_list, "field 'mListView'", ListView.class);
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.tv_question = finder.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
      target.tv_answer = finder.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
      view = finder.findRequiredView(source, R.id.call_kefu, "method 'onClick'");
      viewCallKefu = view;
      // DebouncingOnClickListener filters rapid repeat taps before doClick runs. Sharing one
      // onClick lets the target tell the three buttons apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.help, "method 'onClick'");
      viewHelp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.no_help, "method 'onClick'");
      viewNoHelp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. A second call throws instead of touching cleared
      // references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mListView = null;
      target.view = null;
      target.tv_question = null;
      target.tv_answer = null;

      // Listeners are removed before the view references are dropped, so the anonymous listeners
      // no longer keep the target reachable.
      viewCallKefu.setOnClickListener(null);
      viewCallKefu = null;
      viewHelp.setOnClickListener(null);
      viewHelp = null;
      viewNoHelp.setOnClickListener(null);
      viewNoHelp = null;

      this.target = null;
    }
  }
}
