/*
 * On ARouter injection, copies the "jobId" intent extra into JobFeeDetailsActivity.jobId. With no
 * extras, or no such key, the field keeps the value it already had.
 */
package com.eltenor.owner.module.worklist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobFeeDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobFeeDetailsActivity substitute = (JobFeeDetailsActivity)target;
    substitute.jobId = substitute.getIntent().getExtras() == null ? substitute.jobId : substitute.getIntent().getExtras().getString("jobId", substitute.jobId);
  }
}
