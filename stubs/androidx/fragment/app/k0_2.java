// Stand-in for the fragment transaction, on the framework's FragmentTransaction.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public abstract class k0_2 {
    public final FragmentTransaction transaction;

    public k0_2(c0_2 manager) {
        transaction = manager.manager.beginTransaction();
    }

    // replace
    public k0_2 e(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    // commit
    public int c() {
        return transaction.commit();
    }
}
