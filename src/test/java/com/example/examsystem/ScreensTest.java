/*
 * Checks each screen outside the answer screen, including the splash, the two course pickers, the
 * chapter list and the result bands. It also covers the exit dialog reached from the back key and
 * from the result screen. Screens are built with Robolectric, and the tests read the intents they
 * start, the views they fill and the dialogs they show. Timing work is either advanced on the main
 * looper or waited for in real time, depending on what each step relies on.
 */
package com.example.examsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examsystem.dbutil.DBMananger;
import com.example.examsystemshou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static String started(Activity activity) {
		// Throws a NullPointerException if the activity started nothing.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashAnimatesHidesTheSystemUiAndOpensTheCoursePicker() throws Exception {
		// not yet drawn: the first frames would run the animations and the clock on
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().start().postCreate(null).get();
		for (int id : new int[] {R.id.fullscreen_content, R.id.fullscreen_content2, R.id.white_line1, R.id.cartoon}) {
			assertNotNull(welcome.findViewById(id).getAnimation());
		}
		View anchor = welcome.findViewById(R.id.fullscreen_content);
		// Nothing is hidden at first; idling the looper for 100 ms of its clock runs the step that
		// applies both flags.
		assertEquals(0, anchor.getSystemUiVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, anchor.getSystemUiVisibility());
		Intent next = null;
		// This sleeps instead of idling the looper, so the switch is expected after real elapsed
		// time. It gives up after 100 × 100 ms = 10 s, leaving next null, and the assertion below
		// then throws.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(welcome).getNextStartedActivity();
		}
		assertEquals(SelectCourseActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void courseTilesFillTheWidthAndOpenTheirCourse() {
		SelectCourseActivity picker = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
		int width = picker.getWindowManager().getDefaultDisplay().getWidth();
		int[] tiles = {R.id.course1, R.id.course2, R.id.course3, R.id.course4};
		for (int k = 0; k < 4; k++) {
			View tile = picker.findViewById(tiles[k]);
			assertEquals(width, tile.getLayoutParams().width);
			// The height keeps a 500:335 ratio to the screen width, in integer arithmetic. For
			// example, a width of 320 gives 107200 / 500 = 214.
			assertEquals(width * 335 / 500, tile.getLayoutParams().height);
			tile.performClick();
			Intent intent = shadowOf(picker).getNextStartedActivity();
			assertEquals(SelectChacpterActivity.class.getName(), intent.getComponent().getClassName());
			// Courses are numbered from 0 and sent as a String extra.
			assertEquals(String.valueOf(k), intent.getStringExtra("course"));
		}
	}

	@Test
	public void gridPickerShowsTheNumTilesAndOpensTheTappedCourse() {
		SelectCourseActivity1 picker = Robolectric.buildActivity(SelectCourseActivity1.class).setup().get();
		GridView grid = picker.findViewById(R.id.myGridView);
		assertEquals(4, grid.getAdapter().getCount());
		// Position 2 opens course "2".
		grid.performItemClick(null, 2, 2);
		assertEquals("2", shadowOf(picker).getNextStartedActivity().getStringExtra("course"));
	}

	@Test
	public void randomPictureIsOneOfTheRandDrawables() {
		SelectCourseActivity picker = Robolectric.buildActivity(SelectCourseActivity.class).setup().get();
		TextView view = new TextView(picker);
		picker.getRandomPic(view);
		int picture = shadowOf(view.getBackground()).getCreatedFromResId();
		assertTrue(Arrays.asList(R.drawable.rand1, R.drawable.rand2, R.drawable.rand3).contains(picture));
	}

	@Test
	public void chapterListNamesTheChaptersAndOpensTheTappedOne() {
		SelectChacpterActivity chapters = Robolectric.buildActivity(SelectChacpterActivity.class,
				new Intent().putExtra("course", "1")).setup().get();
		ListView list = (ListView) ((ViewGroup) chapters.findViewById(android.R.id.content)).getChildAt(0);
		// Course 1 has fifteen chapters plus the comprehensive practice as the last item.
		assertEquals(16, list.getAdapter().getCount());
		assertEquals("第一章", list.getAdapter().getItem(0));
		assertEquals("综合练习", list.getAdapter().getItem(15));
		list.performItemClick(null, 3, 3);
		Intent intent = shadowOf(chapters).getNextStartedActivity();
		assertEquals(AnswerActivity.class.getName(), intent.getComponent().getClassName());
		// The answer screen receives course and chapter as int extras, with the chapter equal to
		// the tapped position.
		assertEquals(1, intent.getIntExtra("course", -1));
		assertEquals(3, intent.getIntExtra("chapter", -1));
	}

	@Test
	public void resultShowsTheBandOfTheScore() {
		// Each row holds a score, its expected label and its picture. The rows sit on both sides
		// of 80 and 60, so 80 and above is the first band, 60 to 79 the second and below 60 the
		// third.
		int[][] bands = {
				{80, R.string.textview_score_state_1, R.drawable.excellent},
				{79, R.string.textview_score_state_2, R.drawable.good},
				{60, R.string.textview_score_state_2, R.drawable.good},
				{59, R.string.textview_score_state_3, R.drawable.bad}};
		for (int[] band : bands) {
			ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
					new Intent().putExtra("score", band[0])).setup().get();
			assertEquals(String.valueOf(band[0]), ((TextView) result.findViewById(R.id.score)).getText().toString());
			assertEquals(result.getString(band[1]), ((TextView) result.findViewById(R.id.state)).getText().toString());
			assertEquals(band[2], shadowOf(((ImageView) result.findViewById(R.id.expression)).getDrawable()).getCreatedFromResId());
			result.findViewById(R.id.button_restart).performClick();
			assertEquals(SelectCourseActivity.class.getName(), started(result));
		}
	}

	@Test
	public void exitDialogCancelKeepsEveryScreenAndConfirmFinishesThem() {
		// Deleted because the welcome screen is fully set up here and uses the bank.
		new File(DBMananger.DATABASE_PATH, DBMananger.DATABASE_FILENAME).delete();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(welcome.getString(R.string.dialog_exit_title), shadowOf(exit).getTitle());
		assertEquals(welcome.getString(R.string.dialog_exit_message), shadowOf(exit).getMessage());
		// Cancel must close only the dialog and leave the welcome screen running.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		assertFalse(welcome.isFinishing());

		// Each of these screens is expected to register itself with ActivityManager, since
		// confirming must finish all four.
		Activity[] screens = {welcome,
				Robolectric.buildActivity(SelectCourseActivity.class).setup().get(),
				AnswerActivityTest.open(0, 1),
				Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("score", 90)).setup().get()};
		// The result screen's exit button opens the same dialog as the back key.
		screens[3].findViewById(R.id.button_exit).performClick();
		exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(welcome.getString(R.string.dialog_exit_title), shadowOf(exit).getTitle());
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (Activity screen : screens) {
			assertTrue(screen.isFinishing());
		}
	}
}
