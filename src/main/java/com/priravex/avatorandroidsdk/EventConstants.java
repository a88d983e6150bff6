/*
 * Holds one event class name as a fixed string that is not rebased by inTree.
 */
package com.priravex.avatorandroidsdk;

public final class EventConstants {
    public final static String[] eventClassNames = new String[]{
            "com.priravex.avatoraccount.UIKEvent"
    };
}
