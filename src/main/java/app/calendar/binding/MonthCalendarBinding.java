/*
 * Gives typed access to the month calendar layout: a header area with an icon, year, month,
 * weekday and today labels, the calendar widget and an event list. inflate builds the layout and
 * hands it to bind, which runs eight lookups in a fixed order. bind either returns a binding with
 * every NonNull field set or throws, naming the first missing view.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.necer.calendar.MonthCalendar;

import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;

public final class MonthCalendarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView todayText;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final RecyclerView eventList;

    @NonNull
    public final MonthCalendar monthCalendar;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView weekdayText;

    public MonthCalendarBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout headerLayout,
            @NonNull ImageView headerIcon, @NonNull MonthCalendar monthCalendar, @NonNull RecyclerView eventList,
            @NonNull TextView yearText, @NonNull TextView monthText, @NonNull TextView todayText,
            @NonNull TextView weekdayText) {
        this.root = root;
        this.headerIcon = headerIcon;
        this.monthCalendar = monthCalendar;
        this.eventList = eventList;
        this.yearText = yearText;
        this.monthText = monthText;
        this.todayText = todayText;
        this.weekdayText = weekdayText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The only inflate overload in this class; pass a null parent with attachToParent false to get
     * a detached root.
     */
    @NonNull
    public static MonthCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Handing over the parent lets the inflater create matching layout params, and false
        // defers attachment to the explicit addView call below.
        View root = inflater.inflate(LayoutIds.monthCalendarLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthCalendarBinding bind(@NonNull View rootView) {
        // Each lookup runs only if the previous one succeeded, and id always names the one in
        // progress. So a layout missing both the year and today labels reports the year label,
        // because yearText is checked first and the chain stops there.
        int id = ViewIds.headerArea;
        ConstraintLayout headerLayout = rootView.findViewById(id);
        if (headerLayout != null) {
            id = ViewIds.headerIcon;
            ImageView headerIcon = rootView.findViewById(id);
            if (headerIcon != null) {
                id = ViewIds.monthCalendar;
                MonthCalendar monthCalendar = rootView.findViewById(id);
                if (monthCalendar != null) {
                    id = ViewIds.eventList;
                    RecyclerView eventList = rootView.findViewById(id);
                    if (eventList != null) {
                        id = ViewIds.yearText;
                        TextView yearText = rootView.findViewById(id);
                        if (yearText != null) {
                            // The month label is found under ViewIds.mainLabel, the same constant
                            // that ShapeButtonsLayoutBinding uses for its confirm button, so each
                            // of those layouts needs a view with that ID.
                            id = ViewIds.mainLabel;
                            TextView monthText = rootView.findViewById(id);
                            if (monthText != null) {
                                id = ViewIds.todayText;
                                TextView todayText = rootView.findViewById(id);
                                if (todayText != null) {
                                    id = ViewIds.weekdayText;
                                    TextView weekdayText = rootView.findViewById(id);
                                    if (weekdayText != null) {
                                        // Casting the root requires the inflated layout's top
                                        // element to be a ConstraintLayout, otherwise
                                        // ClassCastException is thrown after all lookups have
                                        // passed.
                                        return new MonthCalendarBinding((ConstraintLayout)rootView, headerLayout, headerIcon, monthCalendar, eventList, yearText, monthText, todayText, weekdayText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this point; the resource name of the ID being sought when
        // the chain stopped goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
