/*
 * Sets up the application process: MultiDex is installed when the base context is attached, which
 * happens before onCreate. Shared-preference storage and crash reporting are then set up in
 * onCreate.
 */
package com.lc.drivingtext.base;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.lc.drivingtext.utils.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.fenrilio.helper.app.AppApplication;
import com.fenrilio.helper.app.AppInit;

@AppInit(name = "DRIVING",log = false,scale = 1.1F,initialize=false)
public class BaseApplication extends AppApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        //sp存储初始化
        SPUtils.init(this,"DRIVING.info");
        // The third argument turns off crash-report debug mode. It runs after SPUtils.init, so
        // preferences are ready before crash reporting starts.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate or any other component code runs.
        MultiDex.install(this);
    }
}
