/*
 * Provides app-wide helpers. init stores the Context in SpUtils and Res. The network check goes
 * through Res, so it needs init first. The keyboard helpers work from a View or an Activity, and
 * unZipFile extracts a zip archive into a directory.
 */
package com.pelmebex.alib;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelmebex.alib.appbase.Res;
import com.pelmebex.alib.appbase.SpUtils;
import com.pelmebex.alib.common.FileUtils;
import com.pelmebex.alib.common.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Alib {

    /**
     * Res.attatch also attaches SpUtils, so SpUtils gets the same context twice. Call this before
     * any Res or SpUtils method, since both dereference their stored context.
     */
    public static void init(Context context) {
        SpUtils.attatch(context);
        Res.attatch(context);
    }

    public static boolean hasNetwork() {
        // Depends on the context stored by init.
        ConnectivityManager connectivity = Res.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null info means no active network. An active network that is still connecting also
        // counts as offline.
        if (info != null && info.isConnected()) {
            return true;
        }
        return false;
    }

    public static void openSoftKeyboard(final View et) {
        if (et != null) {
            // The view is made focusable first so that requestFocus can take it. SHOW_IMPLICIT
            // asks for the keyboard without forcing it.
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void closeSoftKeyboard(Context context) {
        if (context == null) {
            return;
        }
        // Only an Activity exposes a focused view whose window token the keyboard can be hidden
        // from, so other contexts are ignored.
        if (context instanceof Activity) {
            if (((Activity) context).getCurrentFocus() == null) {
                return;
            }
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean unZipFile(String zipFileString, String outPathString) {
        ZipInputStream inZip = null;
        try {
            inZip = new ZipInputStream(new FileInputStream(zipFileString));
            ZipEntry zipEntry;
            String szName = "";

            // getNextEntry positions inZip at this entry's data, so the stream handed to
            // writeToFile reads only the current entry's bytes.
            while ((zipEntry = inZip.getNextEntry()) != null) {
                szName = zipEntry.getName();

                // skip entries that would land outside the output directory
                if (!new File(outPathString, szName).getCanonicalPath()
                        .startsWith(new File(outPathString).getCanonicalPath() + File.separator)) {
                    continue;
                }

                if (zipEntry.isDirectory()) {
                    File folder = new File(outPathString, szName);
                    folder.mkdirs();
                } else {
                    File file = new File(outPathString, szName);
                    if (!FileUtils.writeToFile(file.getAbsolutePath(), inZip)) {
                        // A failed write stops extraction and returns false. Files already
                        // extracted stay on disk.
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IOUtils.close(inZip);
        }
        return true;
    }
}
