// Stand-in for the back stack record: the transaction that the activity begins.
package androidx.fragment.app;

public class a_2 extends k0_2 {
    public a_2(c0_2 manager) {
        super(manager);
    }
}
