/*
 * Queues an APK download with the system DownloadManager and returns at once; the download runs in
 * the background, and its notification stays after it completes.
 */
package com.norrorex.zsdt.comm.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class ApkDownloader {

    /**
     * Hands the download to the system's DownloadManager, which shows it in the notifications.
     */
    public static void downloadApk(Context context, String url) {
        // The Request constructor rejects a URL whose scheme is not http or https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
