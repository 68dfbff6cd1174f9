/*
 * Holds the app's C2D_MESSAGE permission name as a constant for code.
 */
package com.lanrevex.dealsdiscounts.foramazon;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lanrevex.dealsdiscounts.foramazon.permission.C2D_MESSAGE";
    }
}
