/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.belriza.speak4me;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.belriza.speak4me.permission.C2D_MESSAGE";
    }
}
