/*
 * Shows the contact layout as a screen with no behaviour of its own.
 */
package com.lorrilio.sepulana;

import android.app.Activity;
import android.os.Bundle;

public class Contact extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
	}
}
