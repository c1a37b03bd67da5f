// Stand-in for the preference fragment, on the framework's Fragment: a row for each preference of
// the manager's screen.
package androidx.preference;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class b_2 extends Fragment {
    public e_2 Y;            // the preference manager
    public boolean a0, b0;   // a screen is set; the list is ready
    public LinearLayout list;
    // Message 1 shows the screen's rows
    public final Handler d0 = new Handler(Looper.getMainLooper(), message -> {
        showRows();
        return true;
    });

    // create the preferences
    public abstract void m0(Bundle bundle, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Y = new e_2(getContext());
        m0(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView view = new ScrollView(getContext());
        view.addView(list);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (a0) {
            showRows();
        }
        b0 = true;
    }

    public void showRows() {
        list.removeAllViews();
        for (Preference preference : Y.g.children) {
            list.addView(preference.row());
        }
    }

    // the context
    public Context l() {
        return getContext();
    }

    // find a preference by its key
    public Preference d(String key) {
        return Y.g == null ? null : Y.g.G(key);
    }

    // a string resource
    public String C(int id) {
        return getString(id);
    }
}
