/*
 * Binds ModifyPasswordActivity's views. The constructor looks up the three EditTexts and the
 * button in the source view, assigns them to the activity's fields, and routes button clicks to
 * commit. unbind reverses this by clearing every field and detaching the click listener, and it
 * must be called at most once.
 */
package com.eltenor.owner.module.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenor.owner.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View commitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.modify_old_psw = Utils.findRequiredViewAsType(source, R.id.modify_old_psw, "field 'modify_old_psw'", EditText.class);
    target.modify_new_psw = Utils.findRequiredViewAsType(source, R.id.modify_new_psw, "field 'modify_new_psw'", EditText.class);
    target.modify_new_psw_again = Utils.findRequiredViewAsType(source, R.id.modify_new_psw_again, "field 'modify_new_psw_again'", EditText.class);
    // The button is fetched as a plain View and kept in commitView so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_modify_p, "field 'bt_modify_p' and method 'commit'");
    target.bt_modify_p = Utils.castView(view, R.id.bt_modify_p, "field 'bt_modify_p'", Button.class);
    commitView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, limiting
    // duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modify_old_psw = null;
    target.modify_new_psw = null;
    target.modify_new_psw_again = null;
    target.bt_modify_p = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
