/*
 * Around advice that puts the face-acquisition protocol dialog in front of the advised method.
 * When the AppData flag is off it proceeds at once; otherwise it clears the flag and shows the
 * dialog on the top activity, and the original call runs only from the dialog's agree callback.
 */
package com.eltenor.owner.aspect;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.App;
import com.eltenor.owner.people.protocol.FaceProtocolDialog;
import com.meltevel.community.common.util.ActivityStackUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

public class ReadFaceAcquisitionProtocolAspect {

    private static Throwable initError;

    public static ReadFaceAcquisitionProtocolAspect instance = null;

    static {
        try {
            createInstance();
        } catch (Throwable initError) {
            ReadFaceAcquisitionProtocolAspect.initError = initError;
        }
    }

    private static void createInstance() {
        instance = new ReadFaceAcquisitionProtocolAspect();
    }

    public static ReadFaceAcquisitionProtocolAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.eltenor.owner.aspectjx.aspect.ReadFaceAcquisitionProtocolAspect", initError);
        } else {
            return instance;
        }
    }



    public void aroundShowProtocol(final ProceedingJoinPoint joinPoint)throws Throwable {
        if (!App.getInstance().getAppData().isShowReadFaceAcquisitionProtocol()) {
            joinPoint.proceed();
            return;
        }
        // Cleared before the dialog is shown, so later calls skip the dialog until the flag is set
        // again, whether or not the user agreed.
        App.getInstance().getAppData().setShowReadFaceAcquisitionProtocol(false);
        Activity activity = ActivityStackUtils.getTopActivity();
        if (activity instanceof AppCompatActivity) {
            new FaceProtocolDialog((AppCompatActivity) activity, new FaceProtocolDialog.AgreeListener() {
                @Override
                public void onAgree() {
                    try {
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }).showDialog();
        }
    }
}
