package upi.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;

import java.util.ArrayList;
import java.util.List;

public final class UpiAppsFetchTask implements Runnable {

    public final Context context;
    public final CFUPIUtil.UPIAppsCallback callback;

    public UpiAppsFetchTask(Context context, CFUPIUtil.UPIAppsCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        CFUPIUtil.UPIAppsCallback callback = this.callback;
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("upi://pay"));
        final PackageManager packageManager = context.getPackageManager();
        // Flags 0 means no extra filtering; an app with several matching activities appears once
        // per activity.
        final List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        final ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            final ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;
            final CharSequence label = packageManager.getApplicationLabel(applicationInfo);
            final byte[] encodedIconBytes = CFUPIUtil.encodeIcon(resolveInfo.activityInfo.loadIcon(packageManager));
            final String packageName = resolveInfo.activityInfo.packageName;
            // The encoded icon bytes become a String through the platform default charset.
            final CFUPIApp upiApp = new CFUPIApp(packageName, new String(encodedIconBytes), label.toString());
            apps.add(upiApp);
        }
        // The callback runs on whatever thread runs this task.
        callback.onUPIAppsFetched(apps);
    }
}
