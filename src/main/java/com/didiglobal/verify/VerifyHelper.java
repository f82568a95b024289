/*
 * Stores the application-level context of the Application given to init in a static field. A null
 * argument leaves any earlier value in place.
 */
package com.didiglobal.verify;

import android.app.Application;
import android.content.Context;

/**
 * verify helper
 */
public class VerifyHelper{

    private static Context appContext;

    public static void init(Application application){
        if(application != null){
            appContext = application.getApplicationContext();
        }
    }


}
