/*
 * Copies the intent extras burId, peopleId and punitId into the matching fields of a
 * TempPassListActivity, keeping each field's current value when its extra is absent.
 */
package com.eltenor.owner.module.temppass.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TempPassListActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;
	
	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		TempPassListActivity substitute = (TempPassListActivity)target;
		// burId is read from the extras Bundle, so a null Bundle is checked first; the int and
		// long reads use the intent getters with the field values as defaults.
		substitute.burId = substitute.getIntent().getExtras() == null ? substitute.burId : substitute.getIntent().getExtras().getString("burId",substitute.burId);
		substitute.peopleId = substitute.getIntent().getIntExtra("peopleId",substitute.peopleId);
		substitute.punitId = substitute.getIntent().getLongExtra("punitId",substitute.punitId);


	}
}
