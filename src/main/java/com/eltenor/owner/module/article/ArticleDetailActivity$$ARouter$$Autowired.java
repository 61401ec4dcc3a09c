/*
 * Reads the "id" extra of the activity's launching intent into articleId when injected. With no
 * extras, or no "id" key, getString's default keeps the field's current value instead of nulling
 * it.
 */
package com.eltenor.owner.module.article;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArticleDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ArticleDetailActivity substitute = (ArticleDetailActivity)target;
        substitute.articleId = substitute.getIntent().getExtras() == null ? substitute.articleId : substitute.getIntent().getExtras().getString("id", substitute.articleId);
    }
}
