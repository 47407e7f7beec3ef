// Replacement for the short-named Picasso calls: d() the instance, e(url) a load, b(view, callback)
// into the view; hands on to Picasso.
package c.f.b;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class u {
    private final RequestCreator request;

    private u(RequestCreator request) {
        this.request = request;
    }

    public static u d() {
        return new u(null);
    }

    public u e(String url) {
        return new u(Picasso.get().load(url));
    }

    public void b(ImageView view, Callback callback) {
        request.into(view, callback);
    }
}
