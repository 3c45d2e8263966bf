package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fills a slot (a @Slot getter) from the holder's raw config: the param named like the slot. A
 * "$key" string stands for the plugin of that key, a conditional value only while its condition
 * holds; a value of another type than the slot's counts as empty.
 */
public final class SlotValueResolver {

    private SlotValueResolver() {
    }

    /**
     * A list slot: every item of the param (or the one value) that resolves to the type.
     */
    public static <T> List<T> resolve(RawConfig config, String slot, Object holder, String description, Class<T> type) {
        Object value = config == null ? null : config.get(slot);
        if (value == null) {
            return Collections.emptyList();
        }
        List<T> result = new ArrayList<>();
        for (Object item : value instanceof List ? (List<?>) value : Collections.singletonList(value)) {
            Object resolved = resolveValue(item);
            if (type.isInstance(resolved)) {
                result.add(type.cast(resolved));
            }
        }
        return result;
    }

    /**
     * A slot of one value (list is false: the list form is the one above), or null when the param is missing or empty.
     */
    public static <T> T resolve(RawConfig config, String slot, Object holder, String description, Class<T> type, boolean list) {
        Object resolved = config == null ? null : resolveValue(config.get(slot));
        return type.isInstance(resolved) ? type.cast(resolved) : null;
    }

    private static Object resolveValue(Object value) {
        if (value instanceof GeneratedCode.ConditionalValue) {
            GeneratedCode.ConditionalValue conditional = (GeneratedCode.ConditionalValue) value;
            return PluginManager.getInstance().checkCondition(conditional) ? resolveValue(conditional.getValue()) : null;
        }
        if (value instanceof String && ((String) value).startsWith("$")) {
            return PluginManager.getInstance().getPlugin(((String) value).substring(1));
        }
        return value;
    }

    /**
     * The default of a holder's "sort" slot when its raw config names none: a slot's default is EMPTY, which sorts as 0.
     */
    public static int resolveDefaultSort(Object holder) {
        return 0;
    }
}
