/*
 * Static holder of one path string; it starts non-null, but setRexPath stores whatever it is
 * given, including null.
 */
package cn.uc.paysdk.rex;

/**
 * 修复包路径记录
 */
public class RexPathStore {

    private static String rexPath = "";

    public static String getRexPath() {
        return rexPath;
    }

    public static void setRexPath(String path) {
        rexPath = path;
    }
}
