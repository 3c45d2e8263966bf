/*
 * Splits a Message description into three texts using the first '(' and ')', the first '}' and
 * '@', and the first ':'. Missing pieces default to "null" and "0". For "x (H) }C@1 :5" the
 * results are "H", "C" and "5". The token must be non-null, since indexOf is called on it.
 */
package unnamed;

/**
 * 解析Message.toString()的解析器
 *
 */
public final class MessageTagParser {

    /**
     * 圆括号内的文本，对应Handler的类名，例：{@code android.os.Handler}
     */
    public final String parenText;

    /**
     * '}'与'@'之间的文本，对应callback的类名
     */
    public final String braceText;

    /**
     * 冒号后的文本，对应what
     */
    public final String colonText;

    public MessageTagParser(String messageToken) {

        //target
        int x1 = messageToken.indexOf('(');
        int x2 = messageToken.indexOf(')');
        // Needs at least one character between the delimiters. A ')' that comes before '(' also
        // yields "null".
        if (x1 >= 0 && x2 >= 0 && x2 - x1 > 1) {
            parenText = messageToken.substring(x1 + 1, x2).trim();
        } else {
            parenText = "null";
        }

        //callback
        int y1 = messageToken.indexOf('}');
        int y2 = messageToken.indexOf('@');
        if (y1 >= 0 && y2 >= 0 && y2 - y1 > 1) {
            braceText = messageToken.substring(y1 + 1, y2).trim();
        } else {
            braceText = "null";
        }

        //what
        int z = messageToken.indexOf(":");
        // A ':' as the last character leaves nothing after it, which yields "0".
        if (z >= 0 && messageToken.length() - z > 1) {
            colonText = messageToken.substring(z + 1).trim();
        } else {
            colonText = "0";
        }
    }
}
