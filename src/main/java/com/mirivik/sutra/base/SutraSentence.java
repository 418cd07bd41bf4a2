/*
 * Holds one sentence of sutra text and splits it into lines that each fit a pixel width under a
 * given Paint.
 */
package com.mirivik.sutra.base;

import android.graphics.Paint;

import java.util.ArrayList;

public class SutraSentence {
	private String Text;
	public SutraSentence(String Item){
		Text = Item;
	}
	/**
	 * Empty text gives an empty list, and joining the returned lines always gives the text back
	 * unchanged.
	 */
	public ArrayList<String> breakLines(Paint TextPaint,float Width){
		ArrayList<String> Lines = new ArrayList<String>();
		int Start = 0;
		while(Start < Text.length()){
			// Sutra text may have no spaces, so lines break at any character; each takes one at least.
			int Count = Math.max(1, TextPaint.breakText(Text, Start, Text.length(), true, Width, null));
			Lines.add(Text.substring(Start, Start + Count));
			Start += Count;
		}
		return Lines;
	}
}
