/*
 * Gathers static helpers used by the screens: a blocking HTTP GET that returns the body as a
 * String, and Base64 decoding of the stored URLs in ConstantsContent. It also has a connectivity
 * check, a no-connection dialog that retries by recreating the activity, and launchers for the
 * developer link and ActivityContent3. getContent and decode signal failure by returning null
 * rather than throwing, so callers must check for null.
 */
package com.vellemex.apkgood.ClassesContent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Base64;

import com.vellemex.apkgood.ConstantsContent;
import com.vellemex.apkgood.Contentactivity.ActivityContent3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UtilContents {

    // Выводит результат сервера в String
    public static String getContent(String path) {
        String result = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(path);
            // The request runs on the calling thread; on Android's main thread the platform throws
            // NetworkOnMainThreadException, which the catch below turns into a null result.
            connection = (HttpURLConnection) url.openConnection();
            // Any status other than 200 leaves result null; the body is read one byte at a time
            // until read returns -1, then decoded with the platform default charset.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int current;
                while ((current = is.read()) != -1) {
                    baos.write(current);
                }
                result = new String(baos.toByteArray());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // disconnect runs on success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    // Декодируем с помощью Base64
    public static String decode(String encoding) {
        try {
            // Malformed Base64 raises IllegalArgumentException, which is caught here so the method
            // returns null.
            byte[] data = Base64.decode(encoding, Base64.DEFAULT);
            return new String(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    // Проверка наличия интернета
    public static boolean isInternet(Activity activity) {
        // Returns true as soon as any network from getAllNetworkInfo is CONNECTED; a missing
        // service or a null array gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Диалог о том, что нет подключения к интернету
    public static void dialogNoConnect(final Context context) {
        // The dialog cannot be dismissed, so the user must pick retry, which recreates the
        // activity to rerun its startup, or close, which finishes it; context must be an Activity
        // or either button's cast fails.
        new AlertDialog.Builder(context)
                .setTitle("Внимание")
                .setMessage("Нет подключения к интернету")
                .setCancelable(false)
                .setPositiveButton("Повторить", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = (Activity) context;
                        activity.recreate();
                    }
                })
                .setNegativeButton("Закрыть приложение", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                })
                .show();
    }
    // Переход по ссылке разработчика
    public static void startDeveloper(Context context) {
        // ConstantsContent.urlDeveloper must be set before this call, and startActivity throws
        // ActivityNotFoundException if no app handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConstantsContent.urlDeveloper));
        context.startActivity(intent);

    }

    // Открываем экран бонуса
    public static void startBonusUrl(Context context) {
        Intent intent = new Intent(context, ActivityContent3.class);
        context.startActivity(intent);
    }
}
