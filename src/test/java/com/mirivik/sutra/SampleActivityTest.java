/*
 * Robolectric tests that launch SampleActivity and use it as a user would. They read the cover,
 * answer the notice dialog, touch the cover to open the text, turn pages by keys and taps, toggle
 * the music, pause and resume, and rotate. launch runs before each test and captures the
 * MediaPlayer the app creates through the shadow's create listener. drawnText reads back a view's
 * drawing from ShadowCanvas text history, so assertions compare drawn strings rather than pixels.
 * Expected strings and page counts come from the app's resources: two pages in portrait and three
 * in landscape.
 */
package com.mirivik.sutra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.mirivik.sutra.base.SutraActivity;
import com.mirivik.sutra.base.SutraSentence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {
	private ActivityController<SampleActivity> Controller;
	private SampleActivity Activity;
	private MediaPlayer Music;

	@Before
	public void launch(){
		// The listener is registered before setup so that the player created later by the cover
		// touch lands in Music.
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener(){
			@Override
			public void onCreate(MediaPlayer Player,ShadowMediaPlayer Shadow){
				Music = Player;
			}
		});
		Controller = Robolectric.buildActivity(SampleActivity.class).setup();
		Activity = Controller.get();
	}
	private View content(){
		// Returns the first child of the content frame: the cover before it is touched, and
		// afterwards a group that holds the sutra view.
		return ((ViewGroup) Activity.findViewById(android.R.id.content)).getChildAt(0);
	}
	// The texts that a view draws, each followed by '|'.
	private String drawnText(View Target){
		// A fresh bitmap canvas of the view's size means the text history holds only this one
		// draw.
		Canvas Drawn = new Canvas(Bitmap.createBitmap(Target.getWidth(), Target.getHeight(), Bitmap.Config.ARGB_8888));
		Target.draw(Drawn);
		ShadowCanvas Shadow = shadowOf(Drawn);
		StringBuilder Text = new StringBuilder();
		for(int i = 0; i < Shadow.getTextHistoryCount(); i++){
			Text.append(Shadow.getDrawnTextEvent(i).text).append('|');
		}
		return Text.toString();
	}
	private View touchCover(boolean WithSound){
		if(WithSound){
			// Registers media info for the raw resource's URI so the shadow player can load it.
			// Without it the app gets no sound, which the silent test relies on.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.mirivik.sutra/" + R.raw.music), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// A single down event is enough to leave the cover; idling the main looper then runs
		// whatever the touch posted.
		content().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
		return ((ViewGroup) content()).getChildAt(0);
	}
	private boolean press(int KeyCode){
		// Keys go to the activity's onKeyDown rather than to the view, so the result shows whether
		// the key was handled.
		return Activity.onKeyDown(KeyCode, new KeyEvent(KeyEvent.ACTION_DOWN, KeyCode));
	}
	private void tap(View Target,float X){
		// A down and then an up at the same X, because SutraView turns pages only on the up event.
		Target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, X, 10, 0));
		Target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, X, 10, 0));
	}
	private void rotate(String Orientation){
		// The new qualifiers take effect through configurationChange on the running activity, and
		// idling lets the relayout finish.
		RuntimeEnvironment.setQualifiers(Orientation);
		Controller.configurationChange();
		shadowOf(Looper.getMainLooper()).idle();
	}
	private void click(AlertDialog Notice,int Button){
		Notice.getButton(Button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsTheCoverWithTheSutraName(){
		// The default screen is portrait, so each character of the name is drawn on its own.
		assertEquals("S|u|t|r|a| |o|f| |C|a|l|m|", drawnText(content()));
		assertEquals("Touch the screen to start.", ShadowToast.getTextOfLatestToast());
		// Before the cover is touched, keys go to the activity's default.
		assertFalse(press(KeyEvent.KEYCODE_DPAD_RIGHT));
	}

	@Test
	public void tickedNoticeOpensTheStoreAndIsNotShownAgain(){
		AlertDialog Notice = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) Notice.findViewById(R.id.skip)).setChecked(true);
		// The positive button is clicked with the box ticked, which must both open the store page
		// and stop the notice returning.
		click(Notice, AlertDialog.BUTTON_POSITIVE);
		Intent Started = shadowOf(Activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, Started.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=tw.mirivik.sutra", Started.getDataString());
		Robolectric.buildActivity(SampleActivity.class).setup();
		// A second launch adds no dialog, so the total of shown dialogs stays at one.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void untickedNoticeComesBackUntilTickedOnEnter(){
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		Robolectric.buildActivity(SampleActivity.class).setup();
		AlertDialog Notice = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button without the tick lets the notice show again. Ticking the box before
		// the negative button then stores the SutraVersionMessage flag.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		((CheckBox) Notice.findViewById(R.id.skip)).setChecked(true);
		click(Notice, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(Activity.getSharedPreferences(Activity.getPackageName(), 0).getBoolean("SutraVersionMessage", false));
	}

	@Test
	public void touchOnTheCoverShowsTheTextAndPlaysTheMusic(){
		View Sutra = touchCover(true);
		// The title line is drawn first, followed by the first wrapped line of text.
		assertTrue(drawnText(Sutra).startsWith("Sutra of Calm|Thus it is told"));
		assertTrue(Music.isPlaying());
		assertTrue(Music.isLooping());
	}

	@Test
	public void pagesTurnByKeysAndTouchesWithinTheirBounds(){
		View Sutra = touchCover(true);
		// On the first page, going left is clamped yet still reported as handled.
		assertTrue(press(KeyEvent.KEYCODE_DPAD_LEFT));
		assertTrue(drawnText(Sutra).endsWith("|1/2|"));
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(drawnText(Sutra).endsWith("|2/2|"));
		press(KeyEvent.KEYCODE_DPAD_UP);
		assertTrue(drawnText(Sutra).endsWith("|1/2|"));
		// At the default screen width, X 300 falls in the right half and X 20 in the left.
		tap(Sutra, 300);
		assertTrue(drawnText(Sutra).endsWith("|2/2|"));
		tap(Sutra, 20);
		assertTrue(drawnText(Sutra).endsWith("|1/2|"));
		// Back is sent as a down and an up through dispatchKeyEvent, and it must finish the
		// activity even with the sutra view showing.
		Activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Activity.isFinishing());
	}

	@Test
	public void playPauseKeyPausesAndPlaysTheMusic(){
		touchCover(true);
		assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
		assertFalse(Music.isPlaying());
		assertEquals("Music paused", ShadowToast.getTextOfLatestToast());
		press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		assertTrue(Music.isPlaying());
		assertEquals("Music playing", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutTheSoundTheTextShowsSilently(){
		assertTrue(drawnText(touchCover(false)).startsWith("Sutra of Calm|"));
		// With no player the key is still consumed but shows no toast, so the latest toast is
		// still the start hint.
		assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
		assertEquals("Touch the screen to start.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseStopsTheMusicAndResumePlaysWhatWasPlaying(){
		touchCover(true);
		Controller.pause();
		assertFalse(Music.isPlaying());
		Controller.resume();
		assertTrue(Music.isPlaying());
		press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
		// Once the key has paused the music, a pause and resume of the activity keep it paused.
		Controller.pause().resume();
		assertFalse(Music.isPlaying());
	}

	@Test
	public void orientationChangeLaysTheCoverAndThePagesOutAgain(){
		rotate("+land");
		assertEquals("Sutra of Calm|", drawnText(content()));
		View Sutra = touchCover(true);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Landscape gives three pages. After rotating back, page index 2 is clamped onto the last
		// of two portrait pages.
		assertTrue(drawnText(Sutra).endsWith("|3/3|"));
		rotate("+port");
		assertTrue(drawnText(Sutra).endsWith("|2/2|"));
	}

	@Test
	public void toHexStringGivesTwoLowerCaseDigitsAByte(){
		// Each byte becomes two lowercase hex digits: -1 gives ff, 10 gives 0a, 0 gives 00.
		assertEquals("ff0a00", SutraActivity.toHexString(new byte[]{-1, 10, 0}));
	}

	/**
	 * Native graphics mode gives breakText and measureText real font metrics, so the width check
	 * is meaningful.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sentenceWrapsIntoLinesThatFitTheWidth(){
		android.graphics.Paint TextPaint = new android.graphics.Paint();
		ArrayList<String> Lines = new SutraSentence("abcdefghijklmnopqrstuvwxy").breakLines(TextPaint, 50);
		// A 25-letter run at 50 px must wrap into several lines, each no wider than 50, which
		// together rebuild the text exactly.
		assertTrue(Lines.size() > 1);
		for(String Line:Lines){
			assertTrue(TextPaint.measureText(Line) <= 50);
		}
		assertEquals("abcdefghijklmnopqrstuvwxy", String.join("", Lines));
	}
}
