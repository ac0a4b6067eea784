/*
 * An AppInitializer subclass whose onInit hook performs no work.
 */
package app.res;

import com.app.core.init.AppInitializer;

public final class ModuleTwo extends AppInitializer {

    @Override
    public void onInit() {
    }
}
