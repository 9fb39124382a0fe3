/*
 * String keys used as intent extra names, plus one relative path string, shared as static fields.
 */
package com.test.demoexample.constants;

public class PrefKeys {

    public static String isDataKey = "isData";
    public static String notiNameKey = "noti_name";
    public static String notiUrlKey = "noti_url";
    public static String infoPath = ".andsystem/info";
}
