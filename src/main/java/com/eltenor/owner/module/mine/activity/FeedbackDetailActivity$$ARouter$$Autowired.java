/*
 * Fills FeedbackDetailActivity.feedbackRecord when ARouter injects the target. It reads the
 * Parcelable intent extra "data", matching the field's @Autowired name.
 */
package com.eltenor.owner.module.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.bean.feedback.FeedbackRecord;

public class FeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackDetailActivity substitute = (FeedbackDetailActivity)target;
    substitute.feedbackRecord = (FeedbackRecord) substitute.getIntent().getParcelableExtra("data");
  }
}
