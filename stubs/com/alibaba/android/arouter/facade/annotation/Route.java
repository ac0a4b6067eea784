// Stand-in for ARouter's @Route (the served ARouter finds routes by scanning dex files, which Robolectric
// has not): the build lists every @Route into a route table that the stand-in ARouter reads.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String path();
}
