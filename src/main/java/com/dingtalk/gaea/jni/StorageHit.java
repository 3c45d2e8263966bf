/*
 * Carries one boolean, hit, false unless the constructor sets it; toString renders
 * StorageHit{hit=true} or StorageHit{hit=false}.
 */
package com.dingtalk.gaea.jni;

public final class StorageHit {
    public boolean hit = false;

    public StorageHit(boolean hit) {
        this.hit = hit;
    }

    public StorageHit() {
    }

    public final boolean getHit() {
        return hit;
    }
    
    @Override
    public final  String toString() {
        StringBuilder sb = new StringBuilder("StorageHit{");
        sb.append("hit=").append(hit);
        return sb.append("}").toString();
    }
}
