/*
 * Spinner whose dialog-click callback is empty, so picking an entry in dialog mode neither changes
 * the selection nor closes the dialog.
 */
package doit.com.servicesky.custom_views.multi_select_spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomSpinner extends Spinner {

	public CustomSpinner(Context context) {
		super(context);
	}

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
