package b.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the shrunk androidx AlertDialog, over the platform's AlertDialog. Its builder a_2
 * keeps the params in field a, and a() creates the dialog from them.
 */
public class g extends AlertDialog {

    protected g(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public g a() {
            g dialog = new g(context);
            dialog.setIcon(a.c);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            dialog.setButton(BUTTON_POSITIVE, a.i, a.j);
            dialog.setButton(BUTTON_NEGATIVE, a.k, a.l);
            dialog.setCancelable(a.m);
            return dialog;
        }
    }
}
