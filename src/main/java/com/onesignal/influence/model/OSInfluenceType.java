/*
 * Defines four influence states, a lenient name parser that never returns null, and one predicate
 * per constant. isAttributed groups DIRECT and INDIRECT together.
 */
package com.onesignal.influence.model;

public enum OSInfluenceType {

  DIRECT,
  INDIRECT,
  UNATTRIBUTED,
  DISABLED;

  // Case-insensitive lookup by constant name; null, empty or unknown names give UNATTRIBUTED
  public static OSInfluenceType fromString(String name) {
    if (name == null || name.isEmpty()) {
      return UNATTRIBUTED;
    }
    // Matching ignores case, so "direct" and "Direct" both yield DIRECT.
    for(OSInfluenceType type : OSInfluenceType.values()) {
      if (type.name().equalsIgnoreCase(name)) {
        return type;
      }
    }
    // Any string that matches no constant, such as "other", ends up here. That is the same result
    // as null or empty, so callers cannot tell a bad name from a missing one.
    return UNATTRIBUTED;
  }

  /**
   * True for DIRECT or INDIRECT only; UNATTRIBUTED and DISABLED both give false.
   */
  public boolean isAttributed() {
    return isDirect() || isIndirect();
  }

  public boolean isDirect() {
    return equals(DIRECT);
  }

  public boolean isDisabled() {
    return equals(DISABLED);
  }

  public boolean isIndirect() {
    return equals(INDIRECT);
  }

  public boolean isUnattributed() {
    return equals(UNATTRIBUTED);
  }
}
