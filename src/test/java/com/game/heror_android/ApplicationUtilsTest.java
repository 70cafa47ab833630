package com.game.heror_android;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApplicationUtilsTest {
    private AppActivity activity;

    @Before
    public void startGame() {
        activity = TestGame.start().get();
    }

    @Test
    public void copiesTextToClipboard() {
        ApplicationUtils.cpp_copyToClipboard("CODE-123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CODE-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
