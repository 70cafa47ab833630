/*
 * Static cpp_ helpers that report device, locale and screen facts and perform a few system
 * actions, such as opening mail, copying text or opening the store page. Those that touch the
 * window or start activities reach the running activity through Cocos2dxActivity.getContext(), so
 * that activity must already exist. Country and locale values come from the default Locale. Screen
 * paddings come from display cutout insets on Android P and later.
 */
package com.game.heror_android;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 功能：获取app相关的属性，供C++端调用
 */

public class ApplicationUtils {
    /**
     * Builds a flag emoji from two regional indicator symbols by shifting each uppercase letter
     * from A (0x41) to the regional indicator A (0x1F1E6). For US, 0x55 becomes 0x1F1FA and 0x53
     * becomes 0x1F1F8. An empty code falls back to the device country, and only the first two
     * characters are used.
     */
    public static String cpp_getCountryEmoji(String countryCode) {
        if (countryCode.isEmpty()) {
            countryCode = cpp_getCurrentCountry();
        }
        countryCode = countryCode.toUpperCase();
        // This check also covers an empty device country returned by the fallback above.
        if (countryCode.length() < 2) {
            return "";
        }
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        String result = "";
        // Non-letters give an empty string, as does a code shorter than two characters above.
        if (!Character.isLetter(countryCode.charAt(0)) || !Character.isLetter(countryCode.charAt(1))) {
            return result;
        }
        result = new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
        return result;
    }

    public static String cpp_getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String cpp_toUppercase(String str) {
        return str.toUpperCase();
    }

    public static String cpp_toLowercase(String str) {
        return str.toLowerCase();
    }

    public static void cpp_openEmail(String email, String subject) {
        // The subject is URI-encoded so that spaces and symbols survive in the mailto query, while
        // the address is inserted unchanged.
        String uri = "mailto:" + email + "?subject=" + Uri.encode(subject);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uri));
        try {
            Cocos2dxActivity.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static void cpp_copyToClipboard(String str) {
        ClipboardManager clipboard = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", str));
    }

    /**
     * 获得设备屏幕顶部留空的高度 (全面屏手机)
     * @return
     */
    public static float cpp_getTopPadding() {
        // Returns 0 below Android P, and also on P and later when there is no cutout. Otherwise it
        // returns the cutout's safe top inset in pixels.
        float offsetY = 0.0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                offsetY = cutout.getSafeInsetTop();
            }
        } else {
            Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
            int resourceId = activity.getResources().getIdentifier("status_bar_height","dimen", "android");
            if (resourceId > 0) {
                // status bar height is read but not used; offset stays 0
                float statusBarHeight = activity.getResources().getDimension(resourceId);
                float density = activity.getResources().getDisplayMetrics().density;
            }
        }
        return offsetY;
    }

    /**
     * 获得设备屏幕底部留空的高度 (全面屏手机)
     * @return
     */
    public static float cpp_getBottomPadding() {
        float offsetY = 0.0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets.getDisplayCutout();
            // Only a cutout gives a non-zero value, and only on Android P or later.
            if (cutout != null) {
                offsetY = cutout.getSafeInsetBottom();
            }
        }
        return offsetY;
    }

    public static int cpp_getTimezoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        Date date = new Date();
        // getOffset is in milliseconds and includes daylight saving for the current instant.
        // Dividing by 1000 gives seconds, so UTC+8 gives 28800.
        return tz.getOffset(date.getTime()) / 1000;
    }

    // 获得国家
    public static String cpp_getCurrentCountry() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        Log.d("ApplicationUtils", "cpp_getCurrentCountry: " + country);
        return country;
    }

    // 获得本地化语言
    public static String cpp_getCurrentLocaleCode() {
        Locale locale = Locale.getDefault();
        // Joins language and country with an underscore, such as en_US, or gives only the language
        // when no country is set.
        String langCode = locale.toString();
        Log.d("ApplicationUtils", "cpp_getCurrentLocaleCode:" + langCode);
        return langCode;
    }

    public static void cpp_askReview(String bundleId) {
        try {
            // Tries the store app's market URI first. If no app handles it, the same bundle id is
            // opened as a web page instead.
            Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bundleId)));
        } catch (ActivityNotFoundException anfe) {
            Cocos2dxActivity.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + bundleId)));
        }
    }

    public static String cpp_generateUniqueIdentifier() {
        // A random UUID, new on every call, so it does not identify the device across calls.
        return UUID.randomUUID().toString();
    }
}
