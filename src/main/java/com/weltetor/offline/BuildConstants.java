/*
 * Its private constructor stops instantiation from outside; the class declares no members.
 */
package com.weltetor.offline;

public final class BuildConstants {
  private BuildConstants() {
  }
}
