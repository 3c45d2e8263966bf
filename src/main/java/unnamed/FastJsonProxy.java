package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** JSON parsing of the minutes code, through fastjson. */
public final class FastJsonProxy {
    private FastJsonProxy() {
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }
}
