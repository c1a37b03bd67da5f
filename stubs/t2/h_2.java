// Stand-in for the sign-in service's result type.
package t2;

import com.google.android.gms.common.api.Status;

public interface h_2 {
    Status a();
}
