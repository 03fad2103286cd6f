/*
 * Drives the answer screen the way a user does: it opens a chapter through the chapter list, taps
 * option and navigation buttons, and answers the dialogs that appear. Each test then checks the
 * page counter, the chosen letters, which questions are locked and the score sent to the result
 * screen. The helpers share the activity field, so open must run before any of them. press idles
 * the main looper so that work posted by a click has run before the next assertion.
 */
package com.example.examsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examsystem.dbutil.DBMananger;
import com.example.examsystem.dbutil.ProvideSubject;
import com.example.examsystemshou.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {
	/**
	 * The background that the answer screen gives the right option once a question is locked, as
	 * the tests below check.
	 */
	private static final int GREEN = Color.parseColor("#99b638");
	private AnswerActivity activity;

	/** A fresh install has no copy of the bank yet. */
	@Before
	public void freshBank() {
		// Deleting the file means no test sees a database that an earlier test left behind.
		new File(DBMananger.DATABASE_PATH, DBMananger.DATABASE_FILENAME).delete();
	}

	/** Opens a chapter as the app does: the course's chapter list, then a tap on the chapter. */
	static AnswerActivity open(int course, int chapter) {
		SelectChacpterActivity list = Robolectric.buildActivity(SelectChacpterActivity.class,
				new Intent().putExtra("course", String.valueOf(course))).setup().get();
		// The chapter list is the first child of the content frame, so the test reaches it without
		// a view id.
		ListView listView = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		listView.performItemClick(null, chapter, chapter);
		// The new AnswerActivity is built from the intent that the tap really started, so its
		// extras are exactly what the chapter list sent.
		return Robolectric.buildActivity(AnswerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String string(int id) {
		return activity.getResources().getString(id);
	}

	private int background(int id) {
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	private void choose(String letters) {
		int[] buttons = {R.id.button_A, R.id.button_B, R.id.button_C, R.id.button_D};
		for (char letter : letters.toCharArray()) {
			// Each letter is turned into a button index, so 'C' - 'A' = 2 clicks button_C; a
			// letter outside A to D throws. Clicking the same letter twice toggles it off again.
			activity.findViewById(buttons[letter - 'A']).performClick();
		}
	}

	/** The dialog on screen, or null. */
	private static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog may already have been dismissed, so a hidden one counts as none; this
		// lets callers tell "no dialog" apart from a stale one.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private AlertDialog next() {
		activity.findViewById(R.id.button_next).performClick();
		return dialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int score() {
		// Fails unless the next started screen is the result screen. It returns -1 if that screen
		// was started without a score.
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		return result.getIntExtra("score", -1);
	}

	@Test
	public void firstChapterOfEachCourseShowsItsTitlesAndFirstQuestion() {
		// Each row holds a course title, the first chapter's title, that chapter's question count
		// and the text of its first question.
		String[][] expected = {
				{"马克思主义基本原理概论", "绪论", "8", "马克思主义是由马克思和恩格斯创立的。"},
				{"毛概", "第一章", "4", "毛泽东思想是中国共产党集体智慧的结晶。"},
				{"思想道德修养与法律基础", "绪论", "8", "社会主义核心价值观是当代中国精神的集中体现。"},
				{"中国近现代史纲要", "第一章", "9", "1840年的鸦片战争是中国近代史的开端。"}};
		for (int course = 0; course < 4; course++) {
			activity = open(course, 0);
			assertEquals(expected[course][0], text(R.id.course_title));
			assertEquals(expected[course][1], text(R.id.chapter_title));
			assertEquals("1", text(R.id.current_page));
			assertEquals(expected[course][2], text(R.id.sum_page));
			assertEquals("判断题", text(R.id.textview_type));
			assertEquals("1、" + expected[course][3], text(R.id.textview_subject));
			assertEquals("A、对", text(R.id.textview_a));
		}
	}

	@Test
	public void rightAnswersToggleMoveOnAndScoreAll() {
		activity = open(0, 7); // judgment B, single B, C, A, multiple ABC
		// Moving on with nothing chosen only shows a message and stays on page 1.
		assertEquals(string(R.string.EmptyMessage), shadowOf(next()).getMessage());
		assertEquals("1", text(R.id.current_page));
		// On a judgment question a second letter replaces the first, and the same letter again
		// clears the choice.
		choose("A");
		assertEquals("A", text(R.id.textview_choose));
		choose("B");
		assertEquals("B", text(R.id.textview_choose));
		choose("B");
		assertEquals("", text(R.id.textview_choose));
		choose("B");
		next();
		assertEquals("2", text(R.id.current_page));
		assertEquals("单选题", text(R.id.textview_type));
		// A single-choice question keeps only the latest letter: choosing A and then C leaves C.
		choose("AC");
		assertEquals("C", text(R.id.textview_choose));
		choose("C");
		assertEquals("", text(R.id.textview_choose));
		choose("B");
		next();
		choose("C");
		next();
		choose("A");
		next();
		assertEquals("多选题", text(R.id.textview_type));
		// A multiple-choice question toggles each letter and keeps them sorted: CAD gives ACD, and
		// then D off and B on gives ABC.
		choose("CAD");
		assertEquals("ACD", text(R.id.textview_choose));
		choose("DB");
		assertEquals("ABC", text(R.id.textview_choose));
		AlertDialog last = next();
		assertEquals(string(R.string.last_subject_message), shadowOf(last).getMessage());
		press(last, AlertDialog.BUTTON_POSITIVE);
		// All five answers were right, so the score is 5/5 = 100.
		assertEquals(100, score());
		press(next(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(100, score()); // confirming again scores nothing more
	}

	@Test
	public void lastQuestionAnsweredRightlyIsScoredOnceAfterCancel() {
		activity = open(1, 0); // judgment A, single A, C, multiple ABC
		for (String letters : new String[] {"A", "A", "C"}) {
			choose(letters);
			next();
		}
		choose("ABC");
		// Cancelling on the last question keeps the screen open, but its answer is already locked.
		press(next(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.findViewById(R.id.button_A).isEnabled());
		press(next(), AlertDialog.BUTTON_POSITIVE);
		// The score is still 4/4 = 100, so the last answer was counted once and not again when
		// confirmed.
		assertEquals(100, score());
		press(next(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(100, score());
	}

	@Test
	public void wrongAnswerShowsTheRightOneAndLocksTheQuestion() {
		activity = open(0, 7);
		choose("A");
		AlertDialog wrong = next();
		// The wrong-answer message ends with the right letters.
		assertEquals(string(R.string.wrong_message) + "B", shadowOf(wrong).getMessage());
		// The neutral button moves on to the next question.
		press(wrong, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("2", text(R.id.current_page));
		activity.findViewById(R.id.button_last).performClick();
		assertEquals("1", text(R.id.current_page));
		assertEquals("A", text(R.id.textview_choose));
		assertEquals(GREEN, background(R.id.textview_b));
		// Only the alpha byte is compared, so any fully transparent colour counts as no highlight.
		assertEquals(Color.TRANSPARENT, background(R.id.textview_a) & 0xff000000);
		assertFalse(activity.findViewById(R.id.button_A).isEnabled());
		// The back button is disabled on the first page.
		assertFalse(activity.findViewById(R.id.button_last).isEnabled());
		// A locked question moves on without asking again.
		next();
		assertEquals("2", text(R.id.current_page));
	}

	@Test
	public void lastQuestionAnsweredWronglyIsNotScoredAfterCancel() {
		activity = open(0, 2); // judgment A, single A, B, C, D, multiple ABC
		choose("A");
		next();
		choose("A");
		next();
		choose("B");
		next();
		choose("C");
		next();
		choose("A");
		AlertDialog wrong = next();
		assertEquals(string(R.string.wrong_message) + "D", shadowOf(wrong).getMessage());
		press(wrong, AlertDialog.BUTTON_NEUTRAL);
		choose("AB");
		wrong = next();
		assertEquals(string(R.string.wrong_message) + "ABC", shadowOf(wrong).getMessage());
		press(wrong, AlertDialog.BUTTON_NEUTRAL);
		// After the wrong-answer dialog on the last question, the finish dialog follows at once.
		AlertDialog last = dialog();
		assertEquals(string(R.string.last_subject_message), shadowOf(last).getMessage());
		press(last, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("6", text(R.id.current_page));
		assertFalse(activity.findViewById(R.id.button_A).isEnabled());
		assertEquals(GREEN, background(R.id.textview_c));
		// Cancelling started nothing, so no score was sent.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		press(next(), AlertDialog.BUTTON_POSITIVE);
		// 4 * 100 / 6 = 66.67, which gives 67.
		assertEquals(67, score()); // 4 of 6, rounded half up
	}

	@Test
	public void returnButtonAsksThenOpensTheCoursePicker() {
		activity = open(3, 1);
		activity.findViewById(R.id.butReturn).performClick();
		AlertDialog ask = dialog();
		assertEquals(string(R.string.dialog_return_message), shadowOf(ask).getMessage());
		press(ask, AlertDialog.BUTTON_POSITIVE);
		assertEquals(SelectCourseActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void comprehensivePracticeDrawsFiftyQuestionsInTypeOrder() {
		// The index of each course's last chapter, which is the comprehensive practice.
		int[] last = {8, 15, 8, 7};
		for (int course = 0; course < 4; course++) {
			activity = open(course, last[course]);
			assertEquals("综合练习", text(R.id.chapter_title));
			assertEquals("50", text(R.id.sum_page));
		}
		// This loop answers the last course opened, course 3.
		for (int page = 1; page <= 50; page++) {
			assertEquals(String.valueOf(page), text(R.id.current_page));
			// The type order is 10 judgment, then 30 single-choice, then 20 multiple-choice
			// questions.
			assertEquals(page <= 10 ? "判断题" : page <= 40 ? "单选题" : "多选题", text(R.id.textview_type));
			// "A" may be right or wrong. A wrong-answer dialog is passed with the neutral button;
			// any other dialog is left for the step after the loop.
			choose("A");
			AlertDialog shown = next();
			if (shown != null && shadowOf(shown).getMessage().toString().startsWith(string(R.string.wrong_message))) {
				press(shown, AlertDialog.BUTTON_NEUTRAL);
			}
		}
		// On page 50 this is the finish dialog, whether the last answer was right or wrong.
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		// The value varies with the draw, so only the start of the result screen is checked.
		score();
	}

	@Test
	public void provideSubjectReadsOneChapter() {
		ProvideSubject provider = new ProvideSubject();
		provider.getSubject(1, 15, Robolectric.buildActivity(WelcomeActivity.class).get());
		Map<Integer, String> subjects = provider.getMapSubject();
		// The map returned for these arguments holds four questions, keyed from 1.
		assertEquals(4, subjects.size());
		assertEquals("中国共产党是中国特色社会主义事业的领导核心。", subjects.get(1));
	}
}
