/*
 * Postpones the evaluate-dialog click body until OnClickAspect's around advice proceeds into run.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure. run unpacks state {listener, view, joinPoint} into
 * EvaluateClickListener.showEvaluateDialog.
 */
public class DtdRecordDetailActivityEvaluateClickAdvice extends AroundClosure {
	public DtdRecordDetailActivityEvaluateClickAdvice(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		// Only this.state feeds the call, and a ClassCastException follows if its slots were
		// filled in another order.
		EvaluateClickListener.showEvaluateDialog((EvaluateClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
