// Stand-in for com.loveplusplus.update, which no registry serves (see README).
package com.loveplusplus.update;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import java.net.URL;
import org.json.JSONObject;

public class UpdateChecker {
  public static void checkForDialog(Activity activity) {
    new Thread(() -> {
      try (var in = new URL(System.getProperty("update.url")).openStream()) {
        var info = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        if (info.getInt("versionCode") > activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode) {
          activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
              .setMessage(info.optString("updateMessage"))
              .setPositiveButton("Update", (dialog, which) -> activity.startActivity(
                  new Intent(Intent.ACTION_VIEW, Uri.parse(info.optString("url")))))
              .show());
        }
      } catch (Exception e) {
        Log.e("UpdateChecker", "update check failed", e);
      }
    }).start();
  }
}
