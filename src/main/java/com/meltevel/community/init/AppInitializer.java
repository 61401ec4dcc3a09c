/*
 * Application-start setup: it passes the application to two context helpers and initializes
 * DialogX in view mode with a light Material theme. It lets several PopTips show at once and
 * registers the application and a picture-selector engine with PictureAppMaster. It also holds the
 * logo resource id that ImageProcessor reads for watermarks.
 */
package com.meltevel.community.init;

import android.app.Application;
import android.content.Context;

import com.kongzue.dialogx.DialogX;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.meltevel.community.common.util.AppContextUtil;
import com.meltevel.community.common.util.ContextUtils;
import com.meltevel.community.common.weiget.pictureselector.PictureSelectorEngineImpl;

/**
 * @describe：公共模块需要在应用启动时初始化的内容
 */
public class AppInitializer {
    /**
     * 初始化
     * @param application
     */
    public static final void init(Application application) {
        AppContextUtil.init(application);
        ContextUtils.init(application);
        DialogX.init(application);
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        DialogX.globalStyle = com.kongzue.dialogx.style.MaterialStyle.style();
        // With false, a new PopTip does not replace one already shown.
        DialogX.onlyOnePopTip = false;

        PictureAppMaster.getInstance().setApp(new IApp() {
            @Override
            public Context getAppContext() {
                return application;
            }

            @Override
            public PictureSelectorEngine getPictureSelectorEngine() {
                // A new engine instance is created on every call.
                return new PictureSelectorEngineImpl();
            }
        });
    }

    /**
     * 因为加了水印需要 Logo 图片
     * 使用这个设置自己的 Logo
     * @param resId
     */
    public static final void setLogoResId(int resId) {
        // This needs to be called before watermarking; ImageProcessor treats the default 0 as no
        // logo.
        logoResId = resId;
    }

    public static int logoResId;
}
