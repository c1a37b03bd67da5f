// Stand-in for the sign-in service's status: j is success, l is failure.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status j = new Status(0), l = new Status(8);
    public final int code;

    public Status(int code) {
        this.code = code;
    }
}
