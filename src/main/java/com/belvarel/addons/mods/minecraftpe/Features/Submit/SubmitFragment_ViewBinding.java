/*
 * Wires SubmitFragment's submit button to its onClick through a debouncing listener that collapses
 * rapid repeat taps, and detaches that listener on unbind.
 */
package com.belvarel.addons.mods.minecraftpe.Features.Submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvarel.addons.mods.minecraftpe.R;

public class SubmitFragment_ViewBinding implements Unbinder {
  private SubmitFragment target;

  private View btnSubmit;

  @UiThread
  public SubmitFragment_ViewBinding(final SubmitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmit = view;
    // The listener calls the captured target parameter, not the field, so clearing the field alone
    // would not stop clicks; unbind therefore removes the listener from the button.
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
    // A second unbind throws because the field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
