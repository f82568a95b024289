/*
 * Shows and updates the system notifications of an app upgrade: an ongoing progress notification
 * for the download and, afterwards, a tap-to-install notification for the finished APK. One shared
 * instance caches the NotificationManager, the progress builder, its channel and the last built
 * notification. The expected order is showProgressNotification, then any number of updateProgress
 * calls, then cancelProgressNotification. The install notification uses its own channel, ID and
 * builder and leaves the cached progress state alone. Texts and the small icon come from
 * UpgradeNotifyConfig.textProvider, and every public method except cancelProgressNotification
 * returns early when that provider or the context is null.
 */
package com.didichuxing.upgrade.notify;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.config.UpgradeNotifyConfig;
import com.didichuxing.upgrade.track.ReportKeys;
import com.didichuxing.upgrade.util.UpgradeAppInfo;
import com.didichuxing.upgrade.util.UpgradeLogger;
import com.peltelin.driver.util.SystemServiceHelper;

import java.io.File;

public class UpgradeNotifier {

    private static final String LOG_TAG = "UpgradeSDK_Notify";

    /**
     * Obtained lazily from the first usable context and kept for all later calls, including
     * cancellation.
     */
    private NotificationManager notificationManager;
    /**
     * Builder shared by showProgressNotification and updateProgress; updateProgress changes only
     * the progress fields, so the title, icon and ongoing flag set when showing carry over.
     */
    private NotificationCompat.Builder builder;
    /**
     * Created on API 26 and later; updateProgress creates it only while it is still null.
     */
    private NotificationChannel channel;
    private static final String CHANNEL_ID = "Upgrade";

    /**
     * Progress and install notifications use different IDs (132 and 133), so posting the install
     * notification neither replaces nor cancels the progress one.
     */
    private static final int PROGRESS_NOTIFY_ID = 132;

    private Notification notification;
    private static final String INSTALL_CHANNEL_ID = "Upgrade_Install";
    private static final int INSTALL_NOTIFY_ID = 133;

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile UpgradeNotifier instance;

    private UpgradeNotifier() {}

    /**
     * The second null check inside the lock stops two racing threads from each constructing an
     * instance.
     */
    public static UpgradeNotifier getInstance() {
        if (instance == null) {
            synchronized (UpgradeNotifier.class) {
                if (instance == null) {
                    instance = new UpgradeNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * 创建更新中的Notification
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void showProgressNotification(Context context) {
        // The text provider supplies the icon, ticker, title and content text used below, so
        // nothing is shown without it.
        if (UpgradeNotifyConfig.textProvider == null || context == null) {
            UpgradeLogger.log(LOG_TAG, "notify parameters is null.");
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SystemServiceHelper.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        // Without a notification service nothing can be posted, so the method gives up silently.
        if (notificationManager == null) {
            return;
        }
        String name = context.getString(R.string.notify_channel);
        CharSequence channelName;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Channels exist only from API 26; here the channel is rebuilt on every show with lights,
        // vibration and sound off, so progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelName = name;
            channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        // The constructor's channel id is the display name, but setChannelId below overrides it
        // with CHANNEL_ID, which matches the channel created above.
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, name);
        }
        // Starts a determinate bar at 0 of 100 with "0%" as content info; ongoing and no
        // auto-cancel keep it on screen until cancelProgressNotification removes it.
        notification = builder
                .setOngoing(true)
                .setSmallIcon(UpgradeNotifyConfig.textProvider.getSmallIcon())
                .setOngoing(true)
                .setProgress(100, 0, false)
                .setTicker(UpgradeNotifyConfig.textProvider.getTicker())
                .setContentTitle(UpgradeNotifyConfig.textProvider.getTitle())
                .setContentInfo("0%")
                .setContentText(UpgradeNotifyConfig.textProvider.getContentText())
                .setAutoCancel(false)
                .setChannelId(CHANNEL_ID)
                .setDefaults(0) //避免声音和震动
                .build();
        // Posting under the fixed ID makes each call replace the same notification instead of
        // adding another.
        notificationManager.notify(PROGRESS_NOTIFY_ID, notification);
    }

    /**
     * 更新Notification中的进度
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void updateProgress(Context context, int progress) {
        if (UpgradeNotifyConfig.textProvider == null || context == null) {
            UpgradeLogger.log(LOG_TAG, "notify parameters or context is null.");
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SystemServiceHelper.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        String name = context.getString(R.string.notify_channel);
        // Creates the channel only when it is still missing, for instance when updateProgress runs
        // before any show on API 26 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel == null) {
            CharSequence channelName = name;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        // A builder created here lacks the title, icon and ongoing flag that
        // showProgressNotification sets, so showing first gives the complete notification.
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, name);
        }
        // Any exception from building or posting is printed and the update is dropped, leaving the
        // previous progress on screen.
        try {
            notification = builder
                    .setProgress(100, progress, false)
                    .setContentInfo(progress + "%")
                    .setDefaults(0) //避免声音和震动
                    .build();
            notificationManager.notify(PROGRESS_NOTIFY_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消Notification
     */
    public void cancelProgressNotification(Context context) {
        // Works with a null context as long as an earlier call cached a manager; otherwise nothing
        // is cancelled and only the log line runs.
        if (notificationManager == null && context != null) {
            notificationManager = (NotificationManager) SystemServiceHelper.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            notificationManager.cancel(PROGRESS_NOTIFY_ID);
        }
        UpgradeLogger.log(LOG_TAG, "remove notification");
    }

    /**
     * 创建安装中的Notification
     *
     * @param filePath 下载好的apk文件
     */
    public void showInstallNotification(Context context, String filePath) {
        if (UpgradeNotifyConfig.textProvider == null || context == null) {
            UpgradeLogger.log(LOG_TAG, "notify parameters is null.");
            return;
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) SystemServiceHelper.getSystemService(context, Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager == null) {
            return;
        }
        String name = context.getString(R.string.notify_channel);
        CharSequence channelName;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // The install channel keeps default settings, unlike the silent progress channel, which
        // fits the DEFAULT_ALL alerts set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelName = name;
            NotificationChannel notificationChannel = new NotificationChannel(INSTALL_CHANNEL_ID, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // A fresh local builder that shadows the field, so the install notification shares no
        // state with the progress notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, name);
        File apkFile = new File(filePath);
        // The plain file URI is used only below API 24; newer versions get a FileProvider content
        // URI instead.
        final Uri apkUri = Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //版本在7.0以上是不能直接通过uri访问的
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            // NEW_TASK is needed because the activity is started from a notification, outside any
            // existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // These grants are added on top of the flags set above; setFlags ran first, so they
            // are not overwritten.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            try {
                // The authority is the app package plus ReportKeys.fileProviderSuffix, so package
                // x.y gives x.y.mas.upgrade.fileProvider. It has to match a provider declared by
                // the app, or getUriForFile throws and the intent is left without data.
                Uri contentUri = FileProvider.getUriForFile(context, UpgradeAppInfo.getPackageName() + ReportKeys.fileProviderSuffix, apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26, installing from unknown sources needs this permission; the
                    // request uses code 6666, which the Activity receives in its permission-result
                    // callback. The cast needs an Activity context; any other context throws here
                    // and the catch absorbs it after the data has already been set.
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 6666);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Below API 24 the file URI can be handed to the installer directly.
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        /**
         * 兼容Android12 隐式intent启动activity失败
         * 需要传入对应flag PendingIntent.FLAG_MUTABLE或者PendingIntent.FLAG_IMMUTABLE
         */
        PendingIntent pendingIntent ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }


        String append = context.getString(R.string.download_completed);
        // The title is the app label followed by the download-completed text; if the label lookup
        // fails the label is empty and only that text remains.
        String title = getAppName(context) + append;

        // Auto-cancel removes the notification once tapped, while maximum priority and DEFAULT_ALL
        // let it alert with sound and vibration, unlike the progress notification.
        builder
                .setContentTitle(title)
                .setTicker(title)
                .setSmallIcon(UpgradeNotifyConfig.textProvider.getSmallIcon())
                .setContentText(context.getString(R.string.click_to_install))
                .setAutoCancel(true)
                .setChannelId(INSTALL_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL);
        // The large icon is optional: a null bitmap or any failure while setting it leaves the
        // notification without one.
        Bitmap bitmap = getAppIcon(context);
        if (bitmap != null) {
            try {
                builder.setLargeIcon(bitmap);
            } catch (Throwable e) {
            }
        }

        // Posted under its own ID, so it replaces an earlier install notification but leaves the
        // progress one in place.
        notificationManager.notify(INSTALL_NOTIFY_ID, builder.build());
    }

    /**
     * Returns the label of the package reported by UpgradeAppInfo, or an empty string when the
     * lookup or the String cast fails.
     */
    private String getAppName(Context context) {
        String appName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(UpgradeAppInfo.getPackageName(), 0);
            appName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Converts that package's icon to a bitmap; a null context, an unknown package or a failed
     * conversion all yield null, since the exceptions are caught here.
     */
    private Bitmap getAppIcon(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            return drawableToBitmap(packageManager.getApplicationIcon(UpgradeAppInfo.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Renders the drawable at its intrinsic size. A drawable without one reports -1, which
     * createBitmap rejects as a non-positive size, and getAppIcon catches the exception.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        // Opaque drawables need no alpha, so the 16-bit RGB_565 format is used, half the memory of
        // ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;         // 取 drawable 的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);      // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        // Bounds must be set before drawing, because a drawable paints only within its bounds and
        // they start out empty.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);               // 把 drawable 内容画到画布中
        return bitmap;
    }
}
