package com.lorrilio.sepulana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity {
	
	long Delay =8000;
	Timer RunSplash;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove title

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Comes after requestWindowFeature, because window features cannot be requested once
		// content is set.
		setContentView(R.layout.splash); 	

		RunSplash = new Timer();  	
		TimerTask ShowSplash = new TimerTask() {
			@Override
			public void run() {
				Splash.this.finish();               
				Splash.this.startActivity(new Intent(Splash.this,Mzansi.class)); //open main screen
			}  	};
			// Delay is in milliseconds, so 8000 keeps the splash up for 8 seconds.
			RunSplash.schedule(ShowSplash, Delay);
	}

	@Override
	protected void onDestroy() {
		// Leaving early (Back) or being recreated (rotation) must not open the main screen.
		RunSplash.cancel();
		super.onDestroy();
	}
}
