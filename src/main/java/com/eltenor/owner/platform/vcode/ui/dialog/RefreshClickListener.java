/*
 * Handles clicks on the captcha image. Like the other click listeners in this package, onClick
 * wraps the click in an AspectJ join point and a RefreshClickClosure and hands both to
 * OnClickAspect.aroundClick. invokeRefresh, which loads a new captcha id and image into the
 * dialog, runs only if the aspect proceeds with that closure.
 */
package com.eltenor.owner.platform.vcode.ui.dialog;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final VCodeVerifyDialog dialog;

  static {
    initStaticPart();
  }

  RefreshClickListener(VCodeVerifyDialog dialog) {
    this.dialog = dialog;
  }

  private static void initStaticPart() {
    Factory factory;
    // Built once per class load. It describes a public void onClick(View v), and every click's
    // join point shares it.
    onClickStaticPart = (factory = new Factory("VCodeVerifyDialog.java", RefreshClickListener.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.eltenor.owner.platform.vcode.ui.dialog.VCodeVerifyDialog$4",
        "android.view.View", "v", "", "void"), 83);
  }

  static final void invokeRefresh(RefreshClickListener this_, View v,
      JoinPoint joinPoint) {
    this_.dialog.refreshCaptcha();
  }

  @Override
  public void onClick(View v) {
    try {
      // Hand the click to the click aspect as an around-advice closure
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      OnClickAspect aspect = OnClickAspect.getInstance();
      Object[] args = {this, v, joinPoint};
      // The array order {this, v, joinPoint} must match the casts in RefreshClickClosure.run.
      aspect.aroundClick(new RefreshClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * An unchecked generic cast rethrows any throwable, checked or not, without wrapping it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
