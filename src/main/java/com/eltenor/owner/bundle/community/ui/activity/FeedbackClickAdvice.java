package com.eltenor.owner.bundle.community.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import e.a.a.a.a;

/**
 * AspectJ closure that runs the woven click body of the submit listener.
 */
public class FeedbackClickAdvice extends a {
  public FeedbackClickAdvice(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] arg) {
    // The state order must be listener, clicked view, join point, or these casts throw
    // ClassCastException.
    Object[] state = this.state;
    CommunityFeedbackActivity.SubmitClickListener.clickAroundBody((CommunityFeedbackActivity.SubmitClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
