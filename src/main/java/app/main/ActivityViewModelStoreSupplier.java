package app.main;

import D0DU.D0CDCQ.CD.DOUOO0U;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.D0CDCQ.ODQ0U.QCD0_2;

import app.ads.text.base.StringTable;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreSupplier extends QCD0_2<ViewModelStore> implements DOUOO0U<ViewModelStore> {
    public final ComponentActivity activity;

    public ActivityViewModelStoreSupplier(ComponentActivity activityViewModelStoreSUpplier) {
        super(0);
        this.activity = activityViewModelStoreSUpplier;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        D0DU_2.DOUOO0U(viewModelStore, StringTable.decode(""));
        return viewModelStore;
    }
}
