/*
 * A jar's entry class receives the Context, version, listener and command-to-dispatcher map
 * through register.
 */
package cn.uc.paysdk.face;

import android.content.Context;

import cn.uc.paysdk.SdkListener;

import java.util.Map;

/**
 * 模块分发者，jar包入口类实现此接口
 */
public interface IDispatcher {

    void register(Context context, String version, SdkListener listener,
                  Map<Commands, IDispatcher> dispatchers);
}
