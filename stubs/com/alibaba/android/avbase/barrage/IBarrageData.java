// Stand-in for the AV base library's barrage (live comment) item: anything the barrage list shows, by id.
package com.alibaba.android.avbase.barrage;

public interface IBarrageData {

    long getId();
}
