/*
 * Sets up a reading screen for a text made of sentences. startSutraActivity loads the font, may
 * show a new-version dialog, shows a cover view, and builds the content view from a string-array
 * resource. The first touch on the cover swaps in the content view inside a FrameLayout and sets
 * the cover field to null. That null cover is the shared signal that the key, pause, resume and
 * orientation handlers check before forwarding events to the content view.
 */
package com.mirivik.sutra.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;

public abstract class SutraActivity extends Activity {
	private String Url;
	private SutraCoverView SutraCover;
	private SutraView SutraContent;
	private String SutraName;
	private FrameLayout SutraLayout;
	private int MusicResourceId;
	protected Typeface FontFace;
	/**
	 * Subclasses call this to start everything. Until it runs, both view fields are null, so the
	 * forwarding handlers below do nothing.
	 */
	public void startSutraActivity(int AppNameID,int SutraNameID,int SutraID,int MusicID,String Url){
		FontFace = readFontFace();
		MusicResourceId = MusicID;
		
		SharedPreferences Preferences = this.getSharedPreferences(getPackageName(), MODE_PRIVATE);
		// The flag stays false until the user ticks the skip box and presses either button. The
		// dialog also only appears on or after a fixed date.
		boolean VersionSkip = Preferences.getBoolean("SutraVersionMessage", false);
		if(!VersionSkip && new Date().compareTo(new Date(121,5,22))>=0){
			View NewVersionView = LayoutInflater.from(this).inflate(R.layout.new_version, null);
	    	final CheckBox SkipCheckBox = NewVersionView.findViewById(R.id.skip);
			new AlertDialog.Builder(this)
	    		.setMessage(getResources().getText(R.string.new_version_message))
	    		.setView(NewVersionView)
	    		.setCancelable(false)
	    		.setPositiveButton(getResources().getText(R.string.new_version_open),new DialogInterface.OnClickListener() {
	    			@Override
	    			public void onClick(DialogInterface dialog, int which) {
		    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=tw.mirivik.sutra")));
		    			if(SkipCheckBox.isChecked())
	    					getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putBoolean("SutraVersionMessage", true).commit();
	    			}
	    		})
	    		.setNegativeButton(getResources().getText(R.string.new_version_enter),new DialogInterface.OnClickListener() {
	    			@Override
	    			public void onClick(DialogInterface dialog, int which) {
	    				dialog.cancel();
	    				if(SkipCheckBox.isChecked())
	    					getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putBoolean("SutraVersionMessage", true).commit();
	    			}
	    		})
	    		.show();
		}
		SutraName = (String) getResources().getText(SutraNameID);
		SutraLayout = new FrameLayout(this);
		
		SutraCover = new SutraCoverView(this,SutraName){
			@Override
			public boolean onTouchEvent(MotionEvent event){
				switch (event.getAction() & MotionEvent.ACTION_MASK){
					case MotionEvent.ACTION_DOWN:
						// SutraContent stays null when the sentence array was empty. Touches then
						// leave the cover in place.
						if(SutraContent!=null){
							SutraLayout.addView(SutraContent);
					        setContentView(SutraLayout);
					        SutraContent.startDrawSutra();
					        // Clearing the cover marks the switch to the content view. Every
					        // handler below tests this field.
					        SutraCover = null;
						}
					break;
				}
				return true;
			}
		};
		setContentView(SutraCover);
		SutraCover.drawFrame(5);

		ArrayList<SutraSentence> Result = new ArrayList<SutraSentence>();
		String[] SutraArray = getResources().getStringArray(SutraID);
	    // If the array is empty, no content view is built and only the loading-error toast is
	    // shown.
	    if( SutraArray.length > 0) {
	        for(String Item:SutraArray) {
		        Result.add(new SutraSentence(Item));
	        }
	        String AppName = (String) getResources().getText(AppNameID);
	        SutraContent = new SutraView(this,SutraName,AppName,Result,MusicResourceId);
	    	Toast.makeText(this,R.string.touch_screen_start, Toast.LENGTH_SHORT).show();
	    }else{
	    	Toast.makeText(this,R.string.loding_exception, Toast.LENGTH_LONG).show();
	    }
	}
	/**
	 * Each byte becomes two lowercase hex digits. For example, -1 gives "ff" and 5 gives "05".
	 */
	public static String toHexString(byte b[]) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xff maps a negative signed byte to 0..255, so no sign-extended
            // "ffffff" prefix appears.
            String hexByte = Integer.toHexString(0xff & b[i]);
            if (hexByte.length() < 2)
                hexByte = "0" + hexByte;
            hexString.append(hexByte);
        }
        return hexString.toString();
    }
	public void onConfigurationChanged(Configuration newConfig) {
		// Other orientation values are ignored. Only whichever view is currently showing reloads
		// its orientation.
		if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){ 
			if(SutraCover!=null){
				SutraCover.loadScreenOrientation();
			}else if(SutraContent!=null){
				SutraContent.loadScreenOrientation();
			}
		}
		super.onConfigurationChanged(newConfig); 
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The content view gets the key first, but only after the cover is gone. If it returns
        // false, default handling such as back runs.
        if(SutraCover==null && SutraContent != null && SutraContent.onKeyDown(keyCode, event)){
        	return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	public Typeface readFontFace() {
		// Below Gingerbread no asset font is loaded and FontFace is null, so users of it must
		// accept null.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
			return Typeface.createFromAsset(this.getAssets(), "kaiu.ttf");
		else
			return null;
	}
	@Override
    protected void onPause(){
		// Pausing is forwarded only once the content view has replaced the cover.
		if(SutraCover==null && SutraContent!=null){
			SutraContent.onPause();
		}
        super.onPause();
    }
    @Override
    protected void onResume(){
    	super.onResume();
    	// super.onResume runs first, then the content view resumes, mirroring the pause order.
    	if(SutraCover==null && SutraContent!=null){
    		SutraContent.onResume();
    	}
    }
    @Override
    protected void onDestroy(){
    	SutraCover = null;
    	SutraContent = null;
    	FontFace = null;
    	super.onDestroy();
    }
}
