/*
 * Holds this app's C2D_MESSAGE permission name as a string constant.
 */
package jp.brinobex.Carz;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jp.brinobex.Carz.permission.C2D_MESSAGE";
    }
}
