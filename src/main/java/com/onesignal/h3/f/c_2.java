package com.onesignal.h3.f;

public enum c_2 {

  DIRECT,
  INDIRECT,
  UNATTRIBUTED,
  DISABLED;

  // Case-insensitive lookup by constant name; null, empty or unknown names give UNATTRIBUTED
  public static c_2 a(String name) {
    if (name == null || name.isEmpty()) {
      return UNATTRIBUTED;
    }
    // Matching ignores case, so "direct" and "Direct" both yield DIRECT.
    for(c_2 type : c_2.values()) {
      if (type.name().equalsIgnoreCase(name)) {
        return type;
      }
    }
    return UNATTRIBUTED;
  }

  /**
   * True for DIRECT or INDIRECT only; UNATTRIBUTED and DISABLED both give false.
   */
  public boolean a() {
    return e() || n();
  }

  public boolean e() {
    return equals(DIRECT);
  }

  public boolean m() {
    return equals(DISABLED);
  }

  public boolean n() {
    return equals(INDIRECT);
  }

  public boolean o() {
    return equals(UNATTRIBUTED);
  }
}
