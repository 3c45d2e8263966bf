// Stand-in for the creative-delivery server's wire model: a string map as a list of entries.
package com.alipay.ucdp.common.service.facade.model.request;

import java.util.List;

public class MapStringString {
    public List<EntryStringString> entries;
}
