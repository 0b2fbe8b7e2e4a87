/*
 * Holds three platform attribute ids, name, id and tag, in that order.
 */
package unnamed;

class AttributeIds {
    public static final int[] ATTRS = {
            android.R.attr.name,
            android.R.attr.id,
            android.R.attr.tag
    };
}
