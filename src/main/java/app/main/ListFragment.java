/*
 * Shows the exercise list and opens a detail screen for the tapped row. createBinding inflates the
 * fragment layout without attaching it, and onBind gives the recycler a vertical linear layout and
 * an ExerciseAdapter. The adapter's click callback looks up the exercise at the tapped position in
 * ExerciseRepository and starts ExerciseActivity with it under the "data" extra.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import module.home.ui.list.Exercise;
import module.home.ui.list.adapter.ExerciseAdapter;
import module.home.ui.list.ExerciseRepository;
import module.home.ui.base.BaseBindingFragment;
import module.home.ui.list.databinding.FragmentListBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListFragment extends BaseBindingFragment<FragmentListBinding> {
   @Override
   public FragmentListBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Uses the fragment's own inflater, and false leaves attaching to the parent to the caller.
      FragmentListBinding binding = FragmentListBinding.inflate(this.getLayoutInflater(), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
      return binding;
   }

   @Override
   public void onBind(FragmentListBinding binding, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      RecyclerView recyclerView = binding.recyclerView;
      ExerciseAdapter adapter = new ExerciseAdapter();
      // Opens the exercise screen for the clicked position
      final class OnItemClick extends Lambda implements Function2 {
         public OnItemClick() {
            super(2);
         }

         public final void onItemClick(View view, int position) {
            Intrinsics.checkNotNullParameter(view, "v");
            // The position indexes the repository list directly, so the adapter's rows must follow
            // the repository's order or the wrong exercise opens.
            Exercise exercise = (Exercise)ExerciseRepository.INSTANCE.getExercises().get(position);
            Intent intent = new Intent(ListFragment.this.requireContext(), ExerciseActivity.class);
            intent.putExtra("data", exercise);
            ListFragment.this.startActivity(intent);
         }

         @Override
         public Object invoke(Object view, Object position) {
            // Unboxes the position and returns Unit, as the Kotlin function contract requires of
            // invoke.
            this.onItemClick((View)view, ((Number)position).intValue());
            return Unit.INSTANCE;
         }
      }
      adapter.setOnItemClickListener(new OnItemClick());
      recyclerView.setAdapter(adapter);
   }
}
