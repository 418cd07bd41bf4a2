/*
 * Passes the app name, sutra name, sutra text array, music resource and a null last argument to
 * SutraActivity.
 */
package com.mirivik.sutra;

import android.os.Bundle;

import com.mirivik.sutra.base.SutraActivity;

public class SampleActivity extends SutraActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		startSutraActivity(R.string.app_name, R.string.sutra_name, R.array.sutra, R.raw.music, null);
	}
}
