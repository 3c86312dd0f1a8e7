// Stand-in for the Toro library (Container), written for this build.
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list that hosts video rows. The app drives playback itself (it finds the row to play from
 * its scroll listeners), so here it is a plain RecyclerView.
 */
public class Container extends RecyclerView {

    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
