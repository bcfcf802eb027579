/*
 * Robolectric tests that drive a frame-cycling view on the main looper's virtual clock and read
 * drawn pixels back to check which frame shows, its drawn size and its interval. Each test builds
 * the view in code or inflates it from a layout, then passes the expected colours to one shared
 * helper that steps the clock one interval at a time. Stopping, starting, detaching and
 * re-attaching are checked to hold or resume the cycle.
 */
package com.zalmerio.mywidget.widget;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGifTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static int pixel(View view, int x, int y) {
		// The 64x64 bitmap is larger than any size checked, so a pixel just past the view's bounds
		// reads as 0 (transparent).
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	/** The first frame shown is colours[1]; each interval moves one on, wrapping to colours[0]. */
	private static void assertCycles(View gif, int width, int height, long intervalMills,
			int... colours) {
		// Runs pending main-thread tasks so the first frame is in place before sampling.
		idleMainLooper();
		for (int i = 1; i <= colours.length; i++) {
			// i % length puts colours[0] last: for RED, GREEN, BLUE the frames seen are GREEN,
			// BLUE, RED.
			int colour = colours[i % colours.length];
			assertEquals(colour, pixel(gif, width - 1, height - 1));
			// Pixels one step past the width and height must stay empty, so the frame is drawn at
			// exactly width by height.
			assertEquals(0, pixel(gif, width, 0));
			assertEquals(0, pixel(gif, 0, height));
			// One millisecond short of the interval the frame must not yet change; the extra
			// millisecond below advances it.
			idleMainLooper(intervalMills - 1, MILLISECONDS);
			assertEquals(colour, pixel(gif, 0, 0));
			idleMainLooper(1, MILLISECONDS);
		}
	}

	private MyGif fromCode() {
		return new MyGif(context, 3, new Drawable[] { new ColorDrawable(Color.RED),
				new ColorDrawable(Color.GREEN), new ColorDrawable(Color.BLUE) }, 4, 6, 100);
	}

	private View inflate(String layout) {
		return LayoutInflater.from(context).inflate(
				context.getResources().getIdentifier(layout, "layout", context.getPackageName()), null);
	}

	@Test
	public void builtFromCodeCyclesFrames() {
		assertCycles(fromCode(), 4, 6, 100, Color.RED, Color.GREEN, Color.BLUE);
	}

	@Test
	public void stopFreezesAndStartResumes() {
		MyGif gif = fromCode();
		gif.start();
		assertCycles(gif, 4, 6, 100, Color.BLUE, Color.RED, Color.GREEN);
		gif.stop();
		assertFalse(gif.isRunning);
		// A full second is ten 100 ms intervals; RED still showing means no frame advanced while
		// stopped.
		idleMainLooper(1000, MILLISECONDS);
		assertEquals(Color.RED, pixel(gif, 0, 0));
		gif.start();
		assertTrue(gif.isRunning);
		assertCycles(gif, 4, 6, 100, Color.BLUE, Color.RED, Color.GREEN);
	}

	@Test
	public void detachFreezesAndAttachResumes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyGif gif = fromCode();
		activity.setContentView(gif);
		// Replacing the content view detaches the view from the window.
		activity.setContentView(new View(activity));
		idleMainLooper(1000, MILLISECONDS);
		assertEquals(Color.RED, pixel(gif, 0, 0));
		activity.setContentView(gif);
		assertCycles(gif, 4, 6, 100, Color.BLUE, Color.RED, Color.GREEN);
	}

	@Test
	public void declaredInLayoutTakesAttributesOrDefaults() {
		assertCycles(inflate("gif"), 4, 6, 100, Color.BLACK, Color.WHITE);
		// With attributes omitted, the view is drawn 50 by 50 and advances every 200 ms.
		assertCycles(inflate("gif_defaults"), 50, 50, 200, Color.BLACK, Color.WHITE,
				context.getColor(android.R.color.holo_red_dark));
	}
}
