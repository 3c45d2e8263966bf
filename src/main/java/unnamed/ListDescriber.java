/*
 * Renders the entries of DescribedList on one line, each wrapped in braces with a trailing colon
 * and separated by " |". For example, values a and b give " ( {a}: | {b}: )", and an empty list
 * gives " ( )".
 */
package unnamed;

public class ListDescriber extends BaseDescriber {

    @Override
    public String toString() {
        StringBuffer retVal = new StringBuffer();
        retVal.append(" (");
        for (int i = 0; i < DescribedList.count(); i++) {
            retVal.append(" {");
            retVal.append(DescribedList.valueAt(i));
            retVal.append("}:");
            if (i < (DescribedList.count() - 1)) {
                retVal.append(" |");
            }
        }
        retVal.append(" )");
        return retVal.toString();
    }
}
