/*
 * One eagerly built instance; the private constructor leaves getSdkListener as the only source.
 */
package cn.uc.paysdk;

/**
 * 交给各模块分发者的监听器，全局唯一
 */
public class SdkListener {

    private static final SdkListener sdkListener = new SdkListener();

    private SdkListener() {
    }

    public static SdkListener getSdkListener() {
        return sdkListener;
    }
}
