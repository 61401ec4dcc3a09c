/*
 * Handles the commit button click in the captcha dialog. onClick routes the click through
 * OnClickAspect.aroundClick as a SubmitClickClosure. invokeSubmit then validates the input and
 * passes the dialog, the current captcha id and the typed code to the dialog's submit listener.
 */
package com.eltenor.owner.platform.vcode.ui.dialog;

import android.view.View;

import com.eltenor.owner.aspect.OnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final VCodeVerifyDialog dialog;

  static {
    initStaticPart();
  }

  SubmitClickListener(VCodeVerifyDialog dialog) {
    this.dialog = dialog;
  }

  private static void initStaticPart() {
    Factory factory;
    onClickStaticPart = (factory = new Factory("VCodeVerifyDialog.java", SubmitClickListener.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.eltenor.owner.platform.vcode.ui.dialog.VCodeVerifyDialog$5",
        "android.view.View", "v", "", "void"), 89);
  }

  static final void invokeSubmit(SubmitClickListener this_, View v,
      JoinPoint joinPoint) {
    // validateInput shows a tip and returns false when no captcha data is loaded or the input is
    // empty. This means the listener is only called with a non-empty code and a non-null
    // verifyData.
    if(this_.dialog.validateInput()) {
      String code = this_.dialog.binding.codeInput.getText().toString();

      // With no listener set, a submit does nothing. The dialog is never dismissed here, so
      // closing it or showing an error is left to the listener.
      if(this_.dialog.listener != null)
        this_.dialog.listener.onSubmit(this_.dialog, this_.dialog.verifyData.getCodeId(), code);
    }
  }

  @Override
  public void onClick(View v) {
    try {
      // Hand the click to the click aspect as an around-advice closure
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
      OnClickAspect aspect = OnClickAspect.getInstance();
      Object[] args = {this, v, joinPoint};
      // The array order {this, v, joinPoint} must match the casts in SubmitClickClosure.run.
      aspect.aroundClick(new SubmitClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * An unchecked generic cast rethrows any throwable without wrapping it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
