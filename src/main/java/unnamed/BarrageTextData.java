package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;

/**
 * A plain-text comment of the barrage list; the list shows its text.
 */
public class BarrageTextData implements IBarrageData {

    public final long id;
    public final String text;

    public BarrageTextData(long id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        return text;
    }
}
