// Stand-in for the sign-in service's status: j is success, l is failure.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status j = new Status(), l = new Status();
}
