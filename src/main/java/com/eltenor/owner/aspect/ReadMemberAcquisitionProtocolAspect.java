/*
 * Advice that shows the personal-information protocol dialog on the top activity each time it
 * runs, with no flag check. It takes a plain JoinPoint rather than a ProceedingJoinPoint, so it
 * cannot resume the advised method.
 */
package com.eltenor.owner.aspect;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.eltenor.owner.people.protocol.PersonalInfoProtocolDialog;
import com.meltevel.community.common.util.ActivityStackUtils;

import org.aspectj.lang.NoAspectBoundException;

public class ReadMemberAcquisitionProtocolAspect {

    private static Throwable initError;

    public static ReadMemberAcquisitionProtocolAspect instance = null;

    static {
        try {
            createInstance();
        } catch (Throwable initError) {
            ReadMemberAcquisitionProtocolAspect.initError = initError;
        }
    }

    private static void createInstance() {
        instance = new ReadMemberAcquisitionProtocolAspect();
    }

    public static ReadMemberAcquisitionProtocolAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.eltenor.owner.aspectjx.aspect.ReadMemberAcquisitionProtocolAspect", initError);
        } else {
            return instance;
        }
    }



    public void aroundShowProtocol(org.aspectj.lang.JoinPoint joinPoint) {
            Activity activity = ActivityStackUtils.getTopActivity();
            // The dialog needs an AppCompatActivity; with any other top activity, or none, nothing
            // is shown.
            if (activity instanceof AppCompatActivity) {
                new PersonalInfoProtocolDialog((AppCompatActivity) activity, new PersonalInfoProtocolDialog.AgreeListener() {
                    @Override
                    public void onAgree() {


                    }
                }).showDialog();
            }

    }
}
