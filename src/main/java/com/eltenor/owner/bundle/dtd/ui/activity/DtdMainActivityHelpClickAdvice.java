/*
 * Holds a captured help click for OnClickAspect's around advice, which runs the navigation body
 * through run when it proceeds.
 */
package com.eltenor.owner.bundle.dtd.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure. run unpacks state {handler, view, joinPoint} into
 * DtdMainActivityHelpClickHandler.navigateToHelp.
 */
public class DtdMainActivityHelpClickAdvice extends AroundClosure {
	public DtdMainActivityHelpClickAdvice(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		// Reads this.state, the array given at construction; the parameter with the same name is
		// ignored.
		DtdMainActivityHelpClickHandler.navigateToHelp((DtdMainActivityHelpClickHandler) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}
}
