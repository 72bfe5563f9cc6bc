package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Stand-in for the shrunk androidx AlertController; b_2 holds the builder's params: c icon,
 * f title, h message, i and j the positive button, k and l the negative one, m cancelable.
 */
public class AlertController {

    public static class b_2 {
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m;
    }
}
