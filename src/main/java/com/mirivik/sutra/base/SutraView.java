/*
 * Shows the sutra as paged text over looping music. layoutPages rebuilds the line list whenever
 * the size or orientation changes: the title comes first, then every sentence wrapped to the width
 * less two text sizes of margin. turnPage keeps the page index in range and redraws.
 * startDrawSutra resets to the first page and starts the music. Touches and arrow keys turn pages,
 * and the play/pause key toggles the music. onPause records whether the music was playing, so
 * onResume restarts it only in that case. The constructor casts its context to SutraActivity for
 * the shared FontFace.
 */
package com.mirivik.sutra.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public class SutraView extends View {
	private String SutraName;
	private String AppName;
	private ArrayList<SutraSentence> Sentences;
	private int MusicResourceId;
	private MediaPlayer Music;
	private boolean ResumeMusic;
	private ArrayList<String> Lines = new ArrayList<String>();
	private int LinesPerPage = 1;
	private int PageIndex;
	private float TextSize;
	private Paint TextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public SutraView(Context context,String SutraName,String AppName,ArrayList<SutraSentence> Sentences,int MusicResourceId){
		super(context);
		this.SutraName = SutraName;
		this.AppName = AppName;
		this.Sentences = Sentences;
		this.MusicResourceId = MusicResourceId;
		// The text size is 20 density-independent pixels in real pixels. Every margin, line step
		// and footer offset below is a multiple of it.
		TextSize = 20 * getResources().getDisplayMetrics().density;
		TextPaint.setTextSize(TextSize);
		TextPaint.setTypeface(((SutraActivity) context).FontFace);
	}
	public void startDrawSutra(){
		PageIndex = 0;
		invalidate();
		// When the sound can't be created the view stays silent.
		Music = MediaPlayer.create(getContext(), MusicResourceId);
		if(Music != null){
			Music.setLooping(true);
			Music.start();
		}
	}
	public void loadScreenOrientation(){
		layoutPages(getWidth(), getHeight());
	}
	@Override
	protected void onSizeChanged(int w,int h,int oldw,int oldh){
		super.onSizeChanged(w, h, oldw, oldh);
		layoutPages(w, h);
	}
	private void layoutPages(int Width,int Height){
		Lines.clear();
		// The title always fills the first line, so after any layout Lines is never empty.
		Lines.add(SutraName);
		for(SutraSentence Item:Sentences){
			Lines.addAll(Item.breakLines(TextPaint, Width - TextSize * 2));
		}
		// One line's height is left for the footer and one for each margin.
		LinesPerPage = Math.max(1, (int) ((Height - TextSize * 4.5f) / (TextSize * 1.5f)));
		// With TextSize 40 and Height 800, (800-180)/60 gives 10 lines a page. turnPage(0) then
		// pulls the old index back inside the new page count.
		turnPage(0);
	}
	private int pageCount(){
		// Ceiling division: 25 lines at 10 a page give 3 pages. It is at least 1 even before the
		// first layout, when Lines is empty.
		return Math.max(1, (Lines.size() + LinesPerPage - 1) / LinesPerPage);
	}
	private void turnPage(int Step){
		// Clamps the index to 0..pageCount-1, so extra turns at either end leave the page where it
		// is.
		PageIndex = Math.max(0, Math.min(pageCount() - 1, PageIndex + Step));
		invalidate();
	}
	@Override
	protected void onDraw(Canvas canvas){
		canvas.drawColor(Color.rgb(250, 240, 215));
		TextPaint.setColor(Color.BLACK);
		for(int i = 0; i < LinesPerPage && PageIndex * LinesPerPage + i < Lines.size(); i++){
			// The baseline of line i sits at TextSize*(2.5+1.5i) from the top, one TextSize in
			// from the left.
			canvas.drawText(Lines.get(PageIndex * LinesPerPage + i), TextSize, TextSize * (1.5f * i + 2.5f), TextPaint);
		}
		String PageText = (PageIndex + 1) + "/" + pageCount();
		TextPaint.setColor(Color.rgb(128, 0, 0));
		canvas.drawText(AppName, TextSize, getHeight() - TextSize, TextPaint);
		// The app name and page number share a footer baseline one TextSize above the bottom. The
		// number is right-aligned by subtracting its measured width.
		canvas.drawText(PageText, getWidth() - TextSize - TextPaint.measureText(PageText), getHeight() - TextSize, TextPaint);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event){
		if(event.getAction() == MotionEvent.ACTION_UP){
			// Only the lift of a finger turns a page: the right half goes forward and the left
			// half back.
			turnPage(event.getX() >= getWidth() / 2 ? 1 : -1);
		}
		// Every event is reported as consumed, so the view keeps receiving the rest of each
		// gesture.
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		switch(keyCode){
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_DPAD_DOWN:
				turnPage(1);
				return true;
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_UP:
				turnPage(-1);
				return true;
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				if(Music != null){
					if(Music.isPlaying()){
						Music.pause();
						Toast.makeText(getContext(), R.string.music_paused, Toast.LENGTH_SHORT).show();
					}else{
						Music.start();
						Toast.makeText(getContext(), R.string.music_playing, Toast.LENGTH_SHORT).show();
					}
				}
				return true;
		}
		// Any other key is left unhandled by this view.
		return false;
	}
	public void onPause(){
		// ResumeMusic is false when the music was already paused by the key. A user's pause
		// therefore survives a pause and resume of the host.
		ResumeMusic = Music != null && Music.isPlaying();
		if(ResumeMusic){
			Music.pause();
		}
	}
	public void onResume(){
		if(ResumeMusic){
			Music.start();
		}
	}
}
