// Stand-in for the media SDK's list of statistics batches handed to a stats listener.
package owt.base.utils;

import java.util.List;

public class SdkStatsList {
    private List<SdkStats> statsList;

    public List<SdkStats> getStatsList() {
        return statsList;
    }

    public void setStatsList(List<SdkStats> statsList) {
        this.statsList = statsList;
    }
}
