/*
 * Gives OnClickAspect's around advice control over opening the payment result; proceeding calls
 * run with the click captured earlier.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure. run unpacks state {listener, view, joinPoint} into
 * PaymentResultClickListener.openPaymentResult.
 */
public class DtdRecordDetailActivityPaymentResultClickAdvice extends AroundClosure {
	public DtdRecordDetailActivityPaymentResultClickAdvice(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		// Values come from this.state; whatever array proceed passes in is ignored.
		PaymentResultClickListener.openPaymentResult((PaymentResultClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
