/*
 * Compares usable space in the files directory with mb megabytes, computed in long so that 3000 MB
 * (3145728000 bytes) cannot overflow.
 */
package cn.uc.paysdk.tools;

import android.content.Context;

public class SpaceChecker {

    /**
     * 应用files目录的可用空间是否不少于mb兆
     */
    public static boolean hasEnoughSpace(Context context, int mb) {
        return context.getFilesDir().getUsableSpace() >= mb * 1024L * 1024L;
    }
}
