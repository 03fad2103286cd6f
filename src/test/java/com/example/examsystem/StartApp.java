/*
 * Takes the app from its manifest launcher intent through the splash handoff, rendering each
 * screen with native graphics so the saved images show real drawing. Nothing is asserted, so a
 * missing launcher or a handoff that never comes fails with an exception.
 */
package com.example.examsystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the launcher activity from the manifest, then, once the splash's
 * timer has fired, the activity that it started. Each screen's class is printed and its window saved
 * as a PNG under target/. Run by the README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class is loaded by name from the intent, so the launcher activity is whatever the
		// manifest declares.
		Activity welcome = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		show(welcome);
		Intent next = null;
		// This waits up to 100 × 100 ms = 10 s of real time; if nothing starts, next stays null
		// and the line below throws.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(welcome).getNextStartedActivity();
		}
		show(Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
	}

	private static void show(Activity activity) throws Exception {
		System.out.println(activity.getClass().getName());
		View window = activity.getWindow().getDecorView();
		// The bitmap is sized to the laid-out decor view; setup has already drawn the screen, so
		// its size is not zero.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The target directory must already exist relative to the working directory;
		// try-with-resources closes the file even when compress fails.
		try (FileOutputStream out = new FileOutputStream("target/" + activity.getClass().getSimpleName() + ".png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
