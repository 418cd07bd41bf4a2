/*
 * Draws the cover: a cream background, a number of nested dark-red frames set by drawFrame, and
 * the sutra name. In landscape the name sits centred on one line; in portrait it is stacked one
 * character per line down the middle. drawFrame and loadScreenOrientation only store their value
 * and request a redraw, so onDraw reads the newest frame count and orientation each time. The
 * constructor casts its context to SutraActivity to take its FontFace, so the view can only be
 * created by such an activity.
 */
package com.mirivik.sutra.base;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class SutraCoverView extends View {
	private String CoverName;
	private int FrameCount;
	private boolean Landscape;
	private Paint CoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public SutraCoverView(Context context,String SutraName){
		super(context);
		CoverName = SutraName;
		CoverPaint.setTypeface(((SutraActivity) context).FontFace);
		CoverPaint.setTextAlign(Paint.Align.CENTER);
		loadScreenOrientation();
	}
	public void drawFrame(int Count){
		FrameCount = Count;
		invalidate();
	}
	public void loadScreenOrientation(){
		Landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		invalidate();
	}
	@Override
	protected void onDraw(Canvas canvas){
		int Width = getWidth();
		int Height = getHeight();
		canvas.drawColor(Color.rgb(250, 240, 215));
		CoverPaint.setColor(Color.rgb(128, 0, 0));
		CoverPaint.setStyle(Paint.Style.STROKE);
		for(int i = 1; i <= FrameCount; i++){
			// Frame i is inset 6*i pixels on every side, so frame 3 spans 18 to Width-18 across.
			canvas.drawRect(i * 6, i * 6, Width - i * 6, Height - i * 6, CoverPaint);
		}
		CoverPaint.setStyle(Paint.Style.FILL);
		if(Landscape){
			CoverPaint.setTextSize(Height / 8f);
			canvas.drawText(CoverName, Width / 2f, Height / 2f, CoverPaint);
		}else{
			// The character size is the smaller of a sixth of the width and the height left after
			// 12 px per frame, shared among the characters plus two spare slots. For Width 600,
			// Height 1200, 10 frames and 13 characters this gives min(100, 1080/15) = 72.
			float Size = Math.min(Width / 6f, (Height - FrameCount * 12f) / (CoverName.length() + 2));
			CoverPaint.setTextSize(Size);
			// Centres the column, with the first baseline one Size below the block's top. For the
			// numbers above: (1200-936)/2+72 = 204.
			float Top = (Height - Size * CoverName.length()) / 2 + Size;
			for(int i = 0; i < CoverName.length(); i++){
				canvas.drawText(CoverName.substring(i, i + 1), Width / 2f, Top + Size * i, CoverPaint);
			}
		}
	}
}
