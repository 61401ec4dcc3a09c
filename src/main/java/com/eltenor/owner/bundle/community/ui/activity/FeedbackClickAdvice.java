package com.eltenor.owner.bundle.community.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the woven click body of the submit listener.
 */
public class FeedbackClickAdvice extends AroundClosure {
  public FeedbackClickAdvice(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] arg) {
    // The state order must be listener, clicked view, join point, or these casts throw
    // ClassCastException.
    Object[] state = this.state;
    ((View.OnClickListener)state[0]).onClick((View)state[1]);
    return null;
  }
}
