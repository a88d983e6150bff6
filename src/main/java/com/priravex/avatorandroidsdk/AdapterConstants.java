/*
 * Holds the adapter interface class names from AvatorStrings, each moved under this package tree's
 * root by ModuleLoader.inTree.
 */
package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

public final class AdapterConstants {
    public final static String[] adapterClassNames = new String[]{
            ModuleLoader.inTree(AvatorStrings.adapter_interface_class),
            ModuleLoader.inTree(AvatorStrings.adapter_admob_interface_class)};
}
