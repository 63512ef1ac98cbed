/*
 * Exposes a custom permission name as a compile-time constant.
 */
package de.mivario.altenheim;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "de.mivario.altenheim.permission.C2D_MESSAGE";
  }
}
