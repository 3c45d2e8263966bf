// Stand-in for the IM engine's sync handler contract: a handler takes the item types of one stream that its filter names.
package com.alibaba.wukong.sync;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SyncDataHandler {

    /** A stream id and the item types taken from it, each with the model class its data decodes into. */
    public static class TypeFilter {
        private String streamId;
        private final Map<Integer, Class<?>> types = new LinkedHashMap<>();

        public void setStreamId(String streamId) { this.streamId = streamId; }
        public String getStreamId() { return streamId; }
        public void addType(int type, Class<?> modelClass) { types.put(type, modelClass); }
        public Collection<Integer> getObjectTypes() { return types.keySet(); }

        /** Whether an item of this stream and type, with this model, belongs to the handler. */
        public boolean accepts(String stream, SyncData data) {
            Class<?> modelClass = types.get(data.type);
            return streamId != null && streamId.equals(stream) && modelClass != null
                    && (data.model == null || modelClass.isInstance(data.model));
        }
    }

    protected final TypeFilter typeFilter;

    protected SyncDataHandler(TypeFilter typeFilter) {
        this.typeFilter = typeFilter;
    }

    public TypeFilter getTypeFilter() {
        return typeFilter;
    }
}
