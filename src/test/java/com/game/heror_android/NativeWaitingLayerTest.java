/*
 * Checks that NativeWaitingLayer adds one full-screen layer per id to the activity's content view,
 * holding a black view at 0.7 alpha and a ProgressBar, and that hide removes only that id's layer.
 * After each show and hide, 300 ms of looper time is run before the content view is checked.
 */
package com.game.heror_android;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeWaitingLayerTest {

    @Test
    public void showsOneDimmedLayerPerIdAndFadesItOut() {
        ViewGroup content = TestGame.start().get().findViewById(android.R.id.content);
        int before = content.getChildCount();

        NativeWaitingLayer.cpp_show("a");
        // Showing the same id twice still adds only one layer.
        NativeWaitingLayer.cpp_show("a");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(before + 1, content.getChildCount());
        ViewGroup layer = (ViewGroup) content.getChildAt(before);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layer.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layer.getLayoutParams().height);
        assertEquals(0xff000000, ((ColorDrawable) layer.getChildAt(0).getBackground()).getColor());
        assertEquals(0.7f, layer.getChildAt(0).getAlpha(), 1e-6);
        assertTrue(layer.getChildAt(1) instanceof ProgressBar);

        // Hiding an id that was never shown leaves the existing layer in place.
        NativeWaitingLayer.cpp_hide("unknown");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertSame(layer, content.getChildAt(before));
        NativeWaitingLayer.cpp_hide("a");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(before, content.getChildCount());
    }
}
