/*
 * Holds an arrange-rule click for OnClickAspect's around advice, which reaches the handler body by
 * calling run on proceed.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure. run unpacks state {listener, view, joinPoint} into
 * ArrangeRuleClickListener.handleClick.
 */
public class DtdShoppingActivityArrangeRuleClickAdvice extends AroundClosure {
	public DtdShoppingActivityArrangeRuleClickAdvice(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		// The field this.state, not the same-named parameter, supplies the arguments.
		ArrangeRuleClickListener.handleClick((ArrangeRuleClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
