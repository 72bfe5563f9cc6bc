package b.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the shrunk androidx AppCompatActivity: a plain Activity whose t(Toolbar) sets the
 * toolbar as the action bar.
 */
public class h extends Activity {

    public void t(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
