/*
 * Shows bill records from the Room database as per-day groups in a list. A checkbox recolours the
 * panel, and a date dialog adds new records. Adding a record inserts it, clears the shared bills
 * list and calls updateEmptyState. That method runs regroupBills to rebuild bills from every
 * stored record, then chooses between showing the list and showing the empty hint. The bills list
 * is the state these steps share, and because regroupBills only appends, the clear must come
 * first.
 */
package app.ui.home;

import kotlin.jvm.internal.Intrinsics;

import com.drakeet.multitype.MultiTypeAdapter;

import app.calendar.res.ids.ColorIds;
import app.calendar.binding.CheckableListBinding;
import app.data.bill.DailyBillGroup;
import app.data.bill.BillEntity;
import app.bill.ui.list.DailyBillGroupAdapter;
import app.ui.datepicker.ThemedDatePickerDialog;

import android.content.Context;
import android.view.View;

import com.pribetix.parallelcalendar.MyRoomDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BillListController {
    public final CheckableListBinding binding;
    public final MultiTypeAdapter adapter;

    public MyRoomDatabase room;
    /**
     * Rebuilt from the database on each updateEmptyState call. regroupBills appends to it, so it
     * must be cleared before each rebuild or the groups repeat.
     */
    public final ArrayList<DailyBillGroup> bills;

    public BillListController(final Context context, CheckableListBinding binding, final MultiTypeAdapter adapter, final ArrayList<DailyBillGroup> bills, MyRoomDatabase room) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(bills, "bills");
        Intrinsics.checkNotNullParameter(room, "room");
        this.binding = binding;
        this.adapter = adapter;
        this.bills = bills;

        this.room = room;

        // Each DailyBillGroup item is drawn by DailyBillGroupAdapter. The adapter is then
        // attached, so the notifyDataSetChanged call in regroupBills redraws this list.
        this.adapter.register(DailyBillGroup.class, new DailyBillGroupAdapter());
        this.binding.recyclerView.setAdapter(this.adapter);

        // When checked, the root takes the checked colour and the subtitle takes the default
        // background colour. When unchecked, the root goes back to the default background and the
        // subtitle to the default text colour.
        this.binding.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> {
            Intrinsics.checkNotNullParameter(BillListController.this, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");
            if (checked) {
                binding.getRoot().setBackgroundColor(context.getResources().getColor(ColorIds.backgroundChecked));
                binding.subtitleView.setTextColor(context.getResources().getColor(ColorIds.backgroundDefault));
            } else {
                binding.getRoot().setBackgroundColor(context.getResources().getColor(ColorIds.backgroundDefault));
                binding.subtitleView.setTextColor(context.getResources().getColor(ColorIds.textDefault));
            }
        });
        this.binding.shapeText.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(BillListController.this, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");

            // The checkbox state is passed as a value at the moment of the tap, so toggling the
            // checkbox later does not change a dialog that is already open.
            ThemedDatePickerDialog datePickerDialog = new ThemedDatePickerDialog(context, BillListController.this.binding.checkBox.isChecked()) {

                /**
                 * Saves the entered summary, price and time as a new record.
                 */
                @Override
                public void onRangeConfirmed(String summary, String price, String time) {
                    Intrinsics.checkNotNullParameter(summary, "summary");
                    Intrinsics.checkNotNullParameter(price, "price");
                    Intrinsics.checkNotNullParameter(time, "time");
                    // The constructor takes time first, then summary and price, which differs from
                    // the callback's parameter order.
                    BillEntity billRecord = new BillEntity(time, summary, price);
                    room.billDao().insert(billRecord);
                    dismiss();
                    // The clear is required because regroupBills rebuilds bills by appending every
                    // stored group. Without it, each save would duplicate all existing groups.
                    BillListController.this.bills.clear();

                    BillListController.this.updateEmptyState();
                }
            };
            datePickerDialog.show();
        });

    }

    /**
     * Reloads the groups first. If at least one group exists it shows the list; otherwise it hides
     * the list and shows the title, icon and avatar views as the empty hint.
     */
    public final void updateEmptyState() {
        regroupBills();
        if (bills == null || bills.isEmpty()) {
            View view = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(view, "binding.rvContent");
            view.setVisibility(View.GONE);
            View view2 = binding.titleView;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.tvHint");
            view2.setVisibility(View.VISIBLE);
            View view3 = binding.iconView;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.ivBg");
            view3.setVisibility(View.VISIBLE);
            View view5 = binding.avatarView;
            Intrinsics.checkNotNullExpressionValue(view5, "binding.ivHint");
            view5.setVisibility(View.VISIBLE);
            return;
        }
        View view6 = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(view6, "binding.rvContent");
        view6.setVisibility(View.VISIBLE);
        View view7 = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(view7, "binding.tvHint");
        view7.setVisibility(View.GONE);
        View view8 = binding.iconView;
        Intrinsics.checkNotNullExpressionValue(view8, "binding.ivBg");
        view8.setVisibility(View.GONE);
        View view10 = binding.avatarView;
        Intrinsics.checkNotNullExpressionValue(view10, "binding.ivHint");
        view10.setVisibility(View.GONE);
    }

    /**
     * Builds one DailyBillGroup per distinct time string, in the order each time first appears in
     * getAll, and each group holds every record with exactly that time. For records at times A, B,
     * A it appends group A with the first and third records, then group B with the second. Work
     * grows as distinct times multiplied by records, since every label rescans all records.
     */
    public final void regroupBills() {
        List<BillEntity> records = room.billDao().getAll();
        final ArrayList<String> timeDistinctLabel = new ArrayList<>();
        Intrinsics.checkNotNullExpressionValue(records, "records");
        for (BillEntity record : records) {
            if (!timeDistinctLabel.contains(record.time)) {
                timeDistinctLabel.add(record.time);
            }
        }

        for (String timeLabel : timeDistinctLabel) {
            // 按记录时间是否等于当前时间分组
            Map<Boolean, List<BillEntity>> billRecordGroups = new LinkedHashMap<>();
            for (BillEntity record : records) {
                // A true key marks records whose time equals the label; the false group is built
                // but never read.
                Boolean key = Intrinsics.areEqual(record.time, timeLabel);
                List<BillEntity> group = billRecordGroups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    billRecordGroups.put(key, group);
                }
                group.add(record);
            }

            for (Map.Entry<Boolean, List<BillEntity>> entry : billRecordGroups.entrySet()) {
                boolean containsKey = entry.getKey().booleanValue();
                List<BillEntity> list = entry.getValue();
                ArrayList<BillEntity> tmpBoolean = new ArrayList<>();
                if (containsKey) {
                    // Each group receives its own freshly copied list, so no two groups share a
                    // list.
                    tmpBoolean.addAll(list);
                    bills.add(new DailyBillGroup(timeLabel, tmpBoolean));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
