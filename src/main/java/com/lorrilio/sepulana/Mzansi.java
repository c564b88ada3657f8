package com.lorrilio.sepulana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

public class Mzansi extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mzansi);
		
		// imageButton1 in the mzansi layout must be an ImageButton; if it is missing, setting the
		// listener throws.
		ImageButton imageButton = findViewById(R.id.imageButton1);
		imageButton.setOnClickListener(new View.OnClickListener() {   
			public void onClick(View v) {
				//Perform the action you desire to be done on button is clicked
				startActivity(new Intent(Mzansi.this, Main.class));
				// A long toast stays up while the new screen opens.
				Toast.makeText(getApplicationContext(), "Designed by: Sam Reyes", Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mzansi, menu);
		return true;
	}
//activity started by option menu.

	@Override
	public boolean onOptionsItemSelected(MenuItem mi) 
	{
		//handles item selections
		boolean handled = true;

		switch (mi.getItemId()) 
		{
		case R.id.item1: 
			{ //first small menu
				startActivity(new Intent(this, About.class));
				break;
			}
		case R.id.item2: 
			{
				startActivity(new Intent(this, Contact.class));
				break;
			}
		case R.id.item3: 
			{
				finish();
			}
		// item3 falls through to the default handling after finishing
		default:
			// Any item not matched above, including item3 after finish(), gets the framework's
			// answer instead of true.
			handled = super.onOptionsItemSelected(mi);
			break;
		}
		return handled;
	}

	private void Exit() {
	}
	
	}
