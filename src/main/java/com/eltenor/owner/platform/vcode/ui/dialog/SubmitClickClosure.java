/*
 * Around-advice closure used when the click aspect proceeds. It unpacks the saved listener, view
 * and join point and runs the submit body.
 */
package com.eltenor.owner.platform.vcode.ui.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitClickClosure extends AroundClosure {
  public SubmitClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The casts depend on the state order {listener, view, join point} that SubmitClickListener
    // builds.
    SubmitClickListener.invokeSubmit((SubmitClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
