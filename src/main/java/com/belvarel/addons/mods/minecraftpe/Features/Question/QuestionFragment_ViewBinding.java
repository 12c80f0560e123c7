/*
 * Wires the fab_question button to QuestionFragment.onClick when ButterKnife binds the fragment,
 * and removes that listener on unbind.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  private View view7f0900c2;

  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming onClick in the error.
    view = Utils.findRequiredView(source, R.id.fab_question, "method 'onClick'");
    view7f0900c2 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
