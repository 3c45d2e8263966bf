// Stand-in for a Play services internal type (a service request).
package com.google.android.gms.common.internal;

public class zzz {
}
