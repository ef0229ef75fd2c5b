package cn.uc.paysdk.pay;

import android.content.Context;

import cn.uc.paysdk.SdkListener;
import cn.uc.paysdk.face.Commands;
import cn.uc.paysdk.face.IDispatcher;

import java.util.Map;

/**
 * Stand-in for the billing service's pay module, which is not rebuilt: the entry class named by
 * entry.xml, packed by the build as UCPaySDK/jars/pay.jar. It keeps what the loader registers.
 */
public class PayDispatcher implements IDispatcher {

    private static final PayDispatcher instance = new PayDispatcher();

    public Context context;
    public String version;
    public SdkListener listener;
    public Map<Commands, IDispatcher> dispatchers;

    public static PayDispatcher getInstance() {
        return instance;
    }

    @Override
    public void register(Context context, String version, SdkListener listener,
                         Map<Commands, IDispatcher> dispatchers) {
        this.context = context;
        this.version = version;
        this.listener = listener;
        this.dispatchers = dispatchers;
    }
}
