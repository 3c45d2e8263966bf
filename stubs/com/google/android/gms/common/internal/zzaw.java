// Stand-in for a Play services internal type (the service broker's callbacks).
package com.google.android.gms.common.internal;

public class zzaw {
}
