/*
 * Checks under Robolectric that PageLayoutViewEvents, set up on a plain View with a counting
 * callback, calls back once for a short press and not for a long one. The press helper sends a
 * down and an up event with manual clock advances between and after them.
 */
package com.genexus.android.controls.grids.events;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.genexus.android.core.ui.Coordinator;
import java.time.Duration;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageLayoutViewEventsTest {
   /** Presses the view, holds it for the time given, lets it go, and waits past the double-tap time. */
   private static void press(View view, long millis) {
      // Both events share the same down time so they form one gesture.
      long down = SystemClock.uptimeMillis();
      view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
      // idleFor advances Robolectric's clock and runs main-looper tasks due within that span,
      // which is what lets press timers fire between the two events.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
      view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
   }

   @Test
   public void singleTapCallsBackOnceLongPressDoesNot() {
      int[] taps = {0};
      View view = new View(RuntimeEnvironment.getApplication());
      // The callback returns Unit.INSTANCE because it is a Kotlin function type; the one-element
      // array lets the lambda change the count.
      new PageLayoutViewEvents(new Coordinator() { }, view, () -> { taps[0]++; return Unit.INSTANCE; }).setup(view);
      press(view, 50);
      assertEquals(1, taps[0]);
      // A 2000 ms hold must not add a tap, so the count stays at 1 from the earlier short press.
      press(view, 2000);
      assertEquals(1, taps[0]);
   }
}
