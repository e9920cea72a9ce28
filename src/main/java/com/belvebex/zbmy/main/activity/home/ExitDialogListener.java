/*
 * Dialog button handler that ends the whole process with System.exit(0), whichever button was
 * pressed; the held activity is not used.
 */
package com.belvebex.zbmy.main.activity.home;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener{

	ExitDialogListener(MainActivity activity){this.activity = activity;}
	final MainActivity activity;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//exit app
		System.exit(0);
	}

}
