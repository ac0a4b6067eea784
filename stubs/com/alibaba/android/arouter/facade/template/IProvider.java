// Stand-in for ARouter's IProvider: a service that the router creates once and hands out.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
