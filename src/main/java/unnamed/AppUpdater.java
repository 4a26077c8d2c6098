/*
 * Checks a list of manifest URLs for a newer APK, caches what it finds in the "app_update"
 * preferences, downloads the file through DownloadManager and passes it to the package installer.
 * checkForUpdate calls fetchLatestUpdate, stores the manifest fields, and combines them with the
 * download and snooze keys into an UpdateStatus. downloadUpdate queues the file at the path
 * apkFile gives and records the download id. installUpdate rereads the cached manifest through
 * readCachedUpdate and compares its digest with sha256Hex of that file. Every method uses the one
 * preferences file, so key names must stay identical across them.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.selvoto.keyboard.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AppUpdater {
    public static final AppUpdater INSTANCE = new AppUpdater();
    /**
     * Source URLs in priority order, filled once by the static initializer; fetchLatestUpdate
     * walks them front to back.
     */
    public static final ArrayList updateUrls;

    static {
        // The list comes from a system property when it is set, otherwise from the two built-in
        // addresses, and is split on single spaces.
        Iterable split = StringOps.split(System.getProperty("cachet.updateUrls", "https://updates.example/download/Cachet-android.json https://mirror.example/raw/Cachet-android.json"), new char[]{' '});
        ArrayList urls = new ArrayList();
        for (Object item : split) {
            String url = (String) item;
            // Splitting on single spaces gives empty pieces for doubled or leading spaces;
            // skipping blanks keeps them out, so "a  b" yields two URLs, not three.
            if (!StringOps.isBlank(url)) {
                urls.add(item);
            }
        }
        updateUrls = urls;
    }

    /**
     * The app-specific external Downloads directory, with a file name KeyBuilder.surround builds
     * from the version code, the fixed prefix and the .apk suffix; downloadUpdate and
     * installUpdate must agree on this path.
     */
    public static File apkFile(Context context, int versionCode) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), KeyBuilder.surround(versionCode, "Cachet-", ".apk"));
    }

    // Tries each source in turn; the first one that answers with a valid manifest wins.
    public static DownloadInfo fetchLatestUpdate() {
        ArrayList urls = updateUrls;
        int size = urls.size();
        int i = 0;
        while (i < size) {
            String url = (String) urls.get(i);
            i++;
            Object result;
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                urlConnection.getClass();
                HttpURLConnection connection = (HttpURLConnection) urlConnection;
                // Both timeouts are in milliseconds, so an unresponsive source costs about six
                // seconds to connect, plus six per stalled read, before the next URL is tried.
                connection.setConnectTimeout(6000);
                connection.setReadTimeout(6000);
                connection.setUseCaches(false);
                connection.setRequestProperty("Cache-Control", "no-cache");
                try {
                    // Any status other than 200 counts as no manifest from this source, and the
                    // loop moves on.
                    if (connection.getResponseCode() != 200) {
                        result = null;
                    } else {
                        InputStream inputStream = connection.getInputStream();
                        inputStream.getClass();
                        Charset charset = Charsets.DEFAULT;
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                        String text;
                        try {
                            // The whole body is read as text before parsing; on failure
                            // closeFinally closes the reader before rethrowing, and on success it
                            // is closed right after.
                            text = ReaderUtil.readText(reader);
                        } catch (Throwable th) {
                            CloseableUtils.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                        // A missing url, sha256, versionCode or versionName, or a non-numeric
                        // versionCode, makes these JSON calls throw, which the outer catch turns
                        // into a failure for this source only; notes uses optString, so it may be
                        // absent.
                        JSONObject json = new JSONObject(text);
                        String downloadUrl = json.getString("url");
                        String rawSha256 = json.getString("sha256");
                        rawSha256.getClass();
                        // Lowercased with Locale.ROOT so uppercase hex in the manifest still
                        // matches the lowercase pattern and compares equal to sha256Hex, which
                        // emits lowercase.
                        String sha256 = rawSha256.toLowerCase(Locale.ROOT);
                        sha256.getClass();
                        // only https downloads with a well-formed SHA-256 digest are accepted
                        if (!Equality.areEqual(Uri.parse(downloadUrl).getScheme(), "https")) {
                            result = null;
                        } else {
                            // Exactly 64 hex characters, which is 32 bytes, the length of a
                            // SHA-256 digest.
                            Pattern pattern = Pattern.compile("[0-9a-f]{64}");
                            pattern.getClass();
                            if (!pattern.matcher(sha256).matches()) {
                                result = null;
                            } else {
                                result = new DownloadInfo(json.getInt("versionCode"), json.getString("versionName"), downloadUrl, sha256, json.optString("notes"));
                            }
                        }
                    }
                } finally {
                    // Runs on every exit from the inner block, including a null result and a
                    // thrown exception.
                    connection.disconnect();
                }
            } catch (Throwable th) {
                // Catching Throwable means any error from URL parsing, the connection or the JSON
                // ends only this source's attempt, not the loop.
                result = new FailedResult(th);
            }
            if (result instanceof FailedResult) {
                result = null;
            }
            // Here result is either null or a DownloadInfo, so the cast cannot fail.
            DownloadInfo downloadInfo = (DownloadInfo) result;
            if (downloadInfo != null) {
                return downloadInfo;
            }
        }
        // Reached when the list is empty or when every source failed or gave an invalid manifest.
        return null;
    }

    /**
     * False when the configured list ended up empty, in which case checkForUpdate returns
     * UNREACHABLE without touching preferences.
     */
    public static boolean hasUpdateSources() {
        return !updateUrls.isEmpty();
    }

    /**
     * Before API 26, or when install permission is already granted, this goes straight to
     * verification; otherwise it runs a two-step permission round trip keyed by askedPermission.
     */
    public static void installUpdate(Activity activity, int versionCode) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("app_update", 0);
        if (Build.VERSION.SDK_INT >= 26 && !activity.getPackageManager().canRequestPackageInstalls()) {
            // A second call made while the permission is still missing finds the flag set, clears
            // both keys and shows the denial toast instead of opening settings again.
            if (sharedPreferences.getBoolean("askedPermission", false)) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.getClass();
                editor.remove("askedPermission");
                editor.remove("installCode");
                editor.apply();
                Toast.makeText(activity, R.string.update_permission_denied, 1).show();
                return;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.getClass();
            editor.putBoolean("askedPermission", true);
            // Records which version this request was for; this class only writes and clears
            // installCode.
            editor.putInt("installCode", versionCode);
            editor.apply();
            Toast.makeText(activity, activity.getString(R.string.update_permission, activity.getString(R.string.app_name)), 1).show();
            // Opens the unknown-sources settings page for this package.
            activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        // Clearing both keys here means a later permission denial starts the round trip afresh.
        editor.remove("askedPermission");
        editor.remove("installCode");
        editor.apply();
        File apk = apkFile(activity, versionCode);
        DownloadInfo expected = readCachedUpdate(activity);
        // the file is only handed to the installer when it matches the digest from the manifest
        if (expected == null || expected.versionCode != versionCode || !apk.isFile() || !Equality.areEqual(sha256Hex(apk), expected.sha256)) {
            // A missing, stale or mismatched file is deleted so the next downloadUpdate fetches it
            // again instead of reusing it; a null from sha256Hex after a read error also fails the
            // comparison.
            apk.delete();
            Toast.makeText(activity, R.string.update_failed, 1).show();
            return;
        }
        String authority = TextUtil.concat(activity.getPackageName(), ".update");
        Context context = activity;
        // The lines below build the content URI by hand from the provider's configured roots.
        ProviderPaths paths = FileProvider.getPathStrategy(context, authority, 0);
        try {
            String canonicalPath = apk.getCanonicalPath();
            // pick the longest configured root that contains the file
            Map.Entry entry = null;
            for (Map.Entry candidate : (Set<Map.Entry>) paths.roots.entrySet()) {
                String path = ((File) candidate.getValue()).getPath();
                // Appending "/" to the root keeps /a/files from matching /a/files2/x.apk; with
                // roots /a and /a/files and the file /a/files/Download/x.apk, both match and the
                // longer /a/files wins.
                if (FileProvider.canonicalPath(canonicalPath).startsWith(FileProvider.canonicalPath(path).concat("/")) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                    entry = candidate;
                }
            }
            if (entry == null) {
                // No configured root contains the file, so no content URI can be built;
                // Checks.fail gets the message and the method returns.
                Checks.fail(TextUtil.concat("Failed to find configured root that contains ", canonicalPath));
                return;
            }
            String rootPath = ((File) entry.getValue()).getPath();
            // Strips the root and its separator, so root /a/files and file /a/files/Download/x.apk
            // give Download/x.apk; a root that ends in "/" already includes the separator, so only
            // its length is cut.
            String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length()) : canonicalPath.substring(rootPath.length() + 1);
            String encodedRoot = Uri.encode((String) entry.getKey());
            String separator = "/";
            // The root name is encoded fully, while the relative path keeps its "/" characters so
            // directory levels survive.
            String encodedRelativePath = Uri.encode(relativePath, "/");
            StringBuilder strBuilder = new StringBuilder(encodedRoot);
            String slash = separator;
            strBuilder.append(slash);
            strBuilder.append(encodedRelativePath);
            String encodedPath = strBuilder.toString();
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("content").authority(paths.authority).encodedPath(encodedPath);
            Uri uri = builder.build();
            Object result;
            try {
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read
                // the content URI.
                activity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(uri, "application/vnd.android.package-archive").addFlags(1));
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = new FailedResult(th);
            }
            // A failure to start the installer activity, for example when none is available, only
            // shows a toast.
            if (ResultUtil.exceptionOf(result) != null) {
                Toast.makeText(activity, R.string.update_failed, 1).show();
            }
        } catch (IOException unused) {
            Assertions.failFor(apk, "Failed to resolve canonical path for ");
        }
    }

    /**
     * checkForUpdate then reports CURRENT for this exact version code for 24 hours unless forced;
     * a different version code is not affected.
     */
    public static void snoozeUpdate(Context context, DownloadInfo downloadInfo) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_update", 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        editor.putInt("snoozedCode", downloadInfo.versionCode);
        editor.putLong("snoozedAt", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Synchronized on the instance, so concurrent checks through it run one at a time and do not
     * interleave their fetches and preference writes.
     */
    public final synchronized UpdateStatus checkForUpdate(Context context, boolean force) {
        if (!hasUpdateSources()) {
            return UpdateState.UNREACHABLE;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_update", 0);
        DownloadInfo cached = readCachedUpdate(context);
        long now = System.currentTimeMillis();
        // a forced check always goes to the network; otherwise throttle by the last success and the last attempt
        if (force || now - sharedPreferences.getLong("checkedAt", 0L) >= 600000 && now - sharedPreferences.getLong("attemptedAt", 0L) >= 60000) {
            sharedPreferences.getClass();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.getClass();
            // attemptedAt is written before fetching, so even a failed attempt holds off unforced
            // retries for a minute; checkedAt is written only on success and gives the 10-minute
            // gap. Example: a success 5 minutes ago blocks the network even if the last attempt
            // was 2 minutes ago.
            editor.putLong("attemptedAt", now);
            editor.apply();
            DownloadInfo fetched = fetchLatestUpdate();
            // A forced check that reaches no source reports UNREACHABLE even when an older
            // manifest is cached; an unforced failure falls through to the cached copy.
            if (fetched == null && force) {
                return UpdateState.UNREACHABLE;
            }
            if (fetched != null) {
                SharedPreferences.Editor cacheEditor = sharedPreferences.edit();
                cacheEditor.getClass();
                cacheEditor.putLong("checkedAt", System.currentTimeMillis());
                cacheEditor.putInt("code", fetched.versionCode);
                cacheEditor.putString("name", fetched.versionName);
                cacheEditor.putString("url", fetched.url);
                cacheEditor.putString("sha256", fetched.sha256);
                cacheEditor.putString("notes", fetched.notes);
                cacheEditor.apply();
                cached = fetched;
            }
        }
        if (cached == null) {
            return UpdateState.UNREACHABLE;
        }
        // Cached manifests with a version code of 30 or less report CURRENT.
        if (cached.versionCode <= 30) {
            return UpdateState.CURRENT;
        }
        // A download counts as in progress for this exact version while downloadCode matches and
        // downloadId is non-negative; -1 is the default that means none.
        if (sharedPreferences.getInt("downloadCode", 0) == cached.versionCode && sharedPreferences.getLong("downloadId", -1L) >= 0) {
            return UpdateState.DOWNLOADING;
        }
        // Example: snoozed at time T, an unforced check at T+23h returns CURRENT, while one at
        // T+25h falls through to UpdateAvailable.
        if (!force && sharedPreferences.getInt("snoozedCode", 0) == cached.versionCode && System.currentTimeMillis() - sharedPreferences.getLong("snoozedAt", 0L) < 86400000) {
            return UpdateState.CURRENT;
        }
        return new UpdateAvailable(cached);
    }

    /**
     * Code 0 is the nothing-cached sentinel, so a manifest with versionCode 0 reads back as null;
     * the ternaries turn any stored null string into "".
     */
    public static DownloadInfo readCachedUpdate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_update", 0);
        int versionCode = sharedPreferences.getInt("code", 0);
        if (versionCode == 0) {
            return null;
        }
        String name;
        String url;
        String sha256;
        String notes;
        return new DownloadInfo(versionCode, (name = sharedPreferences.getString("name", "")) == null ? "" : name, (url = sharedPreferences.getString("url", "")) == null ? "" : url, (sha256 = sharedPreferences.getString("sha256", "")) == null ? "" : sha256, (notes = sharedPreferences.getString("notes", "")) == null ? "" : notes);
    }

    /**
     * Streams the file through SHA-256 in 64 KiB chunks and returns 64 lowercase hex characters,
     * two per byte ("%02x" on a negative Byte prints its unsigned value, so -1 gives ff); any
     * error, such as a missing file, yields null.
     */
    public static String sha256Hex(File file) {
        Object result;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
            } catch (Throwable th) {
                CloseableUtils.closeFinally(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
            byte[] digest = messageDigest.digest();
            digest.getClass();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int count = 0;
            for (byte b : digest) {
                int next = count + 1;
                if (count > 0) {
                    sb.append("");
                }
                sb.append(String.format("%02x", b));
                count = next;
            }
            sb.append("");
            result = sb.toString();
        } catch (Throwable th) {
            result = new FailedResult(th);
        }
        return (String) (result instanceof FailedResult ? null : result);
    }

    public static void downloadUpdate(Activity activity, DownloadInfo downloadInfo) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("app_update", 0);
        int versionCode = downloadInfo.versionCode;
        File apk = apkFile(activity, versionCode);
        // an already downloaded file with the expected digest is installed directly
        if (apk.isFile() && Equality.areEqual(sha256Hex(apk), downloadInfo.sha256)) {
            installUpdate(activity, versionCode);
            return;
        }
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(DownloadManager.class);
        // Removes the previously tracked DownloadManager job so only one download targets this
        // folder.
        long previousId = sharedPreferences.getLong("downloadId", -1L);
        Number previousDownload = previousId < 0 ? null : Long.valueOf(previousId);
        if (previousDownload != null) {
            downloadManager.remove(previousDownload.longValue());
        }
        File parentFile = apk.getParentFile();
        if (parentFile != null) {
            File[] files = parentFile.listFiles();
            if (files != null) {
                ArrayList oldFiles = new ArrayList();
                for (File file : files) {
                    String name = file.getName();
                    name.getClass();
                    // Every file in the folder with the apkFile prefix is deleted, older versions
                    // included, before the new file is queued.
                    if (StringOps2.startsWith(name, "Cachet-", false)) {
                        oldFiles.add(file);
                    }
                }
                Iterator it = oldFiles.iterator();
                while (it.hasNext()) {
                    ((File) it.next()).delete();
                }
            }
        }
        // Notification visibility 1 shows a notification while the download runs and after it
        // completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadInfo.url)).setTitle(activity.getString(R.string.update_download_title, activity.getString(R.string.app_name), downloadInfo.versionName)).setMimeType("application/vnd.android.package-archive").setNotificationVisibility(1);
        // Saves under the name apkFile gives, so installUpdate later finds the file at that path.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, apk.getName());
        Object result;
        try {
            result = downloadManager.enqueue(request);
        } catch (Throwable th) {
            result = new FailedResult(th);
        }
        // On success, downloadId and downloadCode make checkForUpdate report DOWNLOADING for this
        // version, and installCode is dropped.
        if (ResultUtil.exceptionOf(result) == null) {
            long downloadId = ((Number) result).longValue();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.getClass();
            editor.putLong("downloadId", downloadId);
            editor.putInt("downloadCode", versionCode);
            editor.remove("installCode");
            editor.apply();
            Toast.makeText(activity, R.string.update_downloading, 1).show();
        } else {
            Toast.makeText(activity, R.string.update_failed, 1).show();
        }
    }
}
