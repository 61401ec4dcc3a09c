/*
 * Reports whether an Activity, a Context or a Fragment's host activity is still usable, meaning
 * neither finishing nor destroyed. The Context and Fragment checks both end in isActivityAlive.
 */
package com.eltenor.owner.photo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

public class ActivityUtils{
    public static boolean isActivityAlive(Activity activity) {
        // Null input counts as alive, here and in the other two checks.
        if(activity == null){
            return true;
        }
        boolean isDestroyed = false;
        // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            isDestroyed = activity.isDestroyed();
        }
        return !isDestroyed && !activity.isFinishing();
    }
    public static boolean isContextAlive(Context context){
        if(context == null) {
            return true;
        }
        if(!(context instanceof Activity)){
            return true;
        }
        return isActivityAlive((Activity)context);
    }
    public static boolean isFragmentAlive(Fragment fragment){
        if(fragment == null){
            return true;
        }
        return isActivityAlive(fragment.getActivity());
    }
}
