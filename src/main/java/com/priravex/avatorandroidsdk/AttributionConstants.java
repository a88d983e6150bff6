/*
 * Holds the single attribution interface class name from AvatorStrings, rebased onto this tree's
 * root.
 */
package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

public final class AttributionConstants {
    public final static String[] attributionClassNames = new String[]{
            ModuleLoader.inTree(AvatorStrings.attribution_interface_class)};
}
