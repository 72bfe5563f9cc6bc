/*
 * Click handler for the rate prompt's decline button; it dismisses the dialog, stores nothing and
 * changes no state.
 */
package app.tv.core.listener;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * LATER of the rate dialog: closes it.
 */
public class RateNegativeListener implements DialogInterface.OnClickListener {

    public RateNegativeListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
