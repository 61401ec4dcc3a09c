/*
 * Binds HouseCodeActivity's edt field to the R.id.edt view in the given layout root and clears it
 * again on unbind. unbind may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.eltenor.owner.module.house.code;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenor.owner.R;
import com.eltenor.owner.view.PasswordInputEdt;

public class HouseCodeActivity_ViewBinding implements Unbinder {
  private HouseCodeActivity target;

  @UiThread
  public HouseCodeActivity_ViewBinding(HouseCodeActivity target, View source) {
    this.target = target;

    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", PasswordInputEdt.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt = null;
  }
}
