/*
 * Sets the layout, gets the view model through the injected factory, rebuilds the row list each
 * time its permission data changes, and only then asks the view model to load.
 */
package app.stepcount.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pandroid.rllccts.R;

import app.core.feature.injection.Injection;

/** The permission manager screen: a row (name, description) for each permission the view model lists. */
public abstract class HomeActivity extends AppCompatActivity {

    /** The view with this id, looked up once. */
    public abstract View findCachedView(int id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_permission_manager);
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        PermissionManagerViewModel viewModel = new ViewModelProvider(this,
                Injection.INSTANCE.createViewModelFactory(this)).get(PermissionManagerViewModel.class);
        // The layout must hold a LinearLayout with this id, or the cast fails.
        LinearLayout list = (LinearLayout) findCachedView(R.id.update_permission_list);
        viewModel.getPermissionsLiveData().observe(this, pairs -> {
            // Each new value replaces the whole list; without clearing, repeated values would add
            // duplicate rows.
            list.removeAllViews();
            for (StringResPair pair : pairs) {
                // Inflated against the list for its layout params but not attached, so the addView
                // below adds it exactly once.
                View row = getLayoutInflater().inflate(R.layout.update_permission_item, list, false);
                ((TextView) row.findViewById(R.id.update_permission_name)).setText(pair.getNameRes());
                ((TextView) row.findViewById(R.id.update_permission_desc)).setText(pair.getDescRes());
                list.addView(row);
            }
        });
        // Called after the observer is registered; LiveData still hands an active observer the
        // latest value.
        viewModel.loadPermissions();
    }
}
