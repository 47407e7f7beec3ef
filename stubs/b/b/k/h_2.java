// Replacement for the short-named AppCompat activity base; hands on to AppCompatActivity.
// r() is its action bar (e() hides it); g.b() runs the back dispatcher's handling.
package b.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
    public final Back g = new Back();

    public Bar r() {
        return new Bar(getSupportActionBar());
    }

    public class Back {
        public void b() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void e() {
            actionBar.hide();
        }
    }
}
