/*
 * Checks ApplicationUtils' static helpers against a started game: country flag strings, text case,
 * the system version, random identifiers, the locale country and time zone, the email and store
 * intents, the clipboard and safe-area padding. The default Locale and TimeZone belong to the
 * whole process, so both are captured when the test instance is built and restored after each
 * test.
 */
package com.game.heror_android;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUtilsTest {
    private final Locale locale = Locale.getDefault();
    private final TimeZone timeZone = TimeZone.getDefault();
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = TestGame.start().get();
    }

    @After
    public void restoreDefaults() {
        Locale.setDefault(locale);
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void countryFlags() {
        // A two-letter code gives its flag string. An empty code uses the default locale's country
        // (JAPAN gives JP). A code containing a non-letter gives an empty string.
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", ApplicationUtils.cpp_getCountryEmoji("us"));
        Locale.setDefault(Locale.JAPAN);
        assertEquals("\uD83C\uDDEF\uD83C\uDDF5", ApplicationUtils.cpp_getCountryEmoji(""));
        assertEquals("", ApplicationUtils.cpp_getCountryEmoji("1a"));
    }

    @Test
    public void textCaseVersionAndIds() {
        assertEquals("HELLO", ApplicationUtils.cpp_toUppercase("Hello"));
        assertEquals("hello", ApplicationUtils.cpp_toLowercase("Hello"));
        assertEquals("15", ApplicationUtils.cpp_getSystemVersion());
        String id = ApplicationUtils.cpp_generateUniqueIdentifier();
        // Identifiers have UUID layout in lowercase hex, and two calls give different values.
        assertTrue(id.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        assertNotEquals(id, ApplicationUtils.cpp_generateUniqueIdentifier());
    }

    @Test
    public void localeCountryAndTimeZone() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertEquals("CN", ApplicationUtils.cpp_getCurrentCountry());
        assertEquals("zh_CN", ApplicationUtils.cpp_getCurrentLocaleCode());
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        // GMT+08:00 is 8 × 3600 = 28800, so the offset is in seconds east of UTC.
        assertEquals(28800, ApplicationUtils.cpp_getTimezoneOffset());
    }

    @Test
    public void opensEmailDraft() {
        ApplicationUtils.cpp_openEmail("help@example.com", "Bug & idea");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The subject is percent-encoded: the space becomes %20 and the & becomes %26, so it
        // cannot split the query.
        assertEquals("mailto:help@example.com?subject=Bug%20%26%20idea", intent.getDataString());
    }

    @Test
    public void reviewOpensStoreAppElseWebPage() {
        ShadowActivity shadow = shadowOf(activity);
        // checkActivities(true) makes startActivity throw for any intent nothing resolves. With
        // only the web page resolvable, the market link fails and the page is opened instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.game.heror_android"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        ApplicationUtils.cpp_askReview("com.game.heror_android");
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
        // Exactly one activity was started.
        assertNull(shadow.getNextStartedActivity());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.game.heror_android"));
        // Once a store app resolves market: links, that link is used.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        ApplicationUtils.cpp_askReview("com.game.heror_android");
        assertEquals(store.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void copiesTextToClipboard() {
        ApplicationUtils.cpp_copyToClipboard("CODE-123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CODE-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void safeAreaPaddingWithoutCutout() {
        // With no display cutout, both paddings are zero.
        assertEquals(0f, ApplicationUtils.cpp_getTopPadding(), 0f);
        assertEquals(0f, ApplicationUtils.cpp_getBottomPadding(), 0f);
    }
}
