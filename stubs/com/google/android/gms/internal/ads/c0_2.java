// Stand-in for the ad service's settings manager (no ad network): its service does nothing, and
// the initialization is reported as unavailable.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import d3.dn;
import d3.pu0;
import d3.wv;

import java.util.ArrayList;

public class c0_2 {
    public static c0_2 instance;
    public final ArrayList<e2.c_2> a = new ArrayList<>();  // listeners waiting for the initialization
    public final Object b = new Object();
    public Service c;
    public boolean d, e;  // initializing, initialized
    public pu0 g;         // the initialization status

    public static synchronized c0_2 a() {
        if (instance == null) {
            instance = new c0_2();
        }
        return instance;
    }

    // the SDK version
    public String b() {
        return "stand-in 1";
    }

    // the initialization status
    public pu0 c() {
        return g;
    }

    // bind the service
    public void d(Context context) {
        if (c == null) {
            c = new Service();
        }
    }

    // The ad service, which this stand-in lacks: each call does nothing. Its calls cross a binder,
    // so each may throw RemoteException.
    public static class Service {
        public void s1(dn listener) throws RemoteException {
        }

        public void P1(wv adapters) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void C2(String adUnitId, b3.b_2<?> context) throws RemoteException {
        }
    }
}
