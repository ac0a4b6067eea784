package app.core.lifecycle;

import com.app.base.component.BaseComponent;

public final class ReadyActivity extends BaseComponent {
    @Override
    public void onInit() {}
}
