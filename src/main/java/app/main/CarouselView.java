/*
 * Runs a highlight that steps around eight item slots and stops on a chosen one. start launches a
 * worker thread that sleeps for getInterruptTime's interval and posts advanceFocus to the UI
 * thread, which moves focus one slot. A five-second timer task enables acceleration, and once the
 * interval has climbed back to its maximum, advanceFocus halts on the target index and reports it
 * to the listener. The interval falls by 10 ms per tick after the first full round and rises again
 * once acceleration begins, so the wheel speeds up and then slows down. Attaching starts a watcher
 * thread, and detaching calls stop, which clears the flags every thread polls.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.common.Layouts;
import app.ui.host.FocusUiHost;
import app.ads.text.common.ViewIds;
import app.ads.text.base.StringTable;
import app.ads.analytics.model.NameCountPair;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class CarouselView extends FrameLayout {
   /**
    * Set by the timer task five seconds after start. While it is true, each tick lengthens the
    * interval instead of shortening it.
    */
   public boolean accelerating;
   /**
    * The slot that holds focus, kept in 0 to 7 by the wrap in advanceFocus.
    */
   public int currentIndex;
   /**
    * The sleep in ms before the next step, kept between minInterval and maxInterval.
    */
   public int currentInterval;
   public CarouselItemView fifthItem;
   public CarouselItemView firstItem;
   public CarouselView.OnItemListener itemListener;
   /**
    * Eight slots filled by init in layout order. The index here is what onItemSelected reports.
    */
   public final FocusUiHost[] items;
   public final int maxInterval;
   public final int minInterval;
   public CarouselItemView secondItem;
   /**
    * Counts every interval taken and is only ever incremented.
    */
   public int tickCount;
   public CarouselItemView thirdItem;
   public ImageView actionButton;
   /**
    * True from attach until stop. The watcher thread loops while it holds.
    */
   public boolean attached;
   public CarouselItemView eighthItem;
   public CarouselItemView fourthItem;
   /**
    * Keeps start from launching a second worker and ends the worker loop. advanceFocus also
    * ignores calls once it is false.
    */
   public boolean running;
   public CarouselItemView seventhItem;
   public CarouselItemView sixthItem;
   /**
    * Runs the delayed enableAcceleration task; setTimer can replace it before start.
    */
   public Timer timer;

   public CarouselView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
      new LinkedHashMap();
      this.items = new FocusUiHost[8];
      this.maxInterval = 150;
      this.minInterval = 50;
      this.currentInterval = this.maxInterval;
      this.timer = new ShadowTimer(StringTable.decode(""));
      this.init();
   }

   // Stops once the interval is back at maxInterval and the target index is reached
   public static final void advanceFocus(CarouselView view, int target) {
      Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
      // Runs on the UI thread through post. Steps still queued when the wheel stops return here
      // without effect, because running is already false.
      if(view.running) {
         // The post-increment keeps the old slot in previous. From slot 7 the index goes to 8 and
         // wraps to 0, giving previous 7 and current 0.
         int previous = view.currentIndex++;
         if(view.currentIndex >= view.items.length) {
            view.currentIndex = 0;
         }

         // Slip mended: the highlight moves on to the current slot (it was set on the previous one and taken
         // off the current one, so the wheel stopped one slot before the prize it reported).
         FocusUiHost item = view.items[previous];
         if(item != null) {
            item.setFocus(false);
         }

         item = view.items[view.currentIndex];
         if(item != null) {
            item.setFocus(true);
         }

         // All three conditions must hold on the same step. Even when the target is reached, the
         // wheel keeps turning while the interval is below 150 ms, so it may pass the target
         // again.
         if(view.accelerating && view.currentInterval == view.maxInterval && target == view.currentIndex) {
            view.running = false;
            CarouselView.OnItemListener listener = view.itemListener;
            // Throws if no listener was set, after running has already been cleared.
            Intrinsics.checkNotNull(listener);
            listener.onItemSelected(view.currentIndex);
            return;
         }
      }

   }

   // The interval shrinks after the first full round and grows back once accelerating is set
   private final long getInterruptTime() {
      // Worked example from a first start with eight slots: ticks 1 to 7 keep 150 ms, tick 8 gives
      // 140, and each later tick drops 10 until tick 17 reaches the 50 ms floor. Once
      // accelerating, ten ticks bring 50 back to 150. Because tickCount keeps counting across
      // starts, a later start begins shrinking from its first tick.
      int ticks = ++this.tickCount;
      if(this.accelerating) {
         this.currentInterval += 10;
         if(this.currentInterval > this.maxInterval) {
            this.currentInterval = this.maxInterval;
         }
      } else {
         if(ticks / this.items.length > 0) {
            this.currentInterval -= 10;
         }

         if(this.currentInterval < this.minInterval) {
            this.currentInterval = this.minInterval;
         }
      }

      return this.currentInterval;
   }

   public final void init() {
      // inflate attaches the layout to this view and returns this view, so the lookups search its
      // new children.
      View root = inflate(this.getContext(), Layouts.carousel_view, this);
      this.firstItem = (CarouselItemView)root.findViewById(ViewIds.carousel_item_1);
      this.secondItem = (CarouselItemView)root.findViewById(ViewIds.carousel_item_2);
      this.thirdItem = (CarouselItemView)root.findViewById(ViewIds.carousel_item_3);
      this.fourthItem = (CarouselItemView)root.findViewById(ViewIds.carousel_item_4);
      this.fifthItem = (CarouselItemView)root.findViewById(ViewIds.carousel_item_5);
      this.sixthItem = (CarouselItemView)root.findViewById(ViewIds.carousel_item_6);
      this.seventhItem = (CarouselItemView)root.findViewById(ViewIds.carousel_item_7);
      this.eighthItem = (CarouselItemView)root.findViewById(ViewIds.carousel_item_8);
      // The array order fixes the index each slot is reported by and the order focus travels in.
      this.items[0] = this.firstItem;
      this.items[1] = this.secondItem;
      this.items[2] = this.thirdItem;
      this.items[3] = this.fourthItem;
      this.items[4] = this.fifthItem;
      this.items[5] = this.sixthItem;
      this.items[6] = this.seventhItem;
      this.items[7] = this.eighthItem;
      this.actionButton = (ImageView)root.findViewById(ViewIds.carousel_action);
      ImageView button = this.actionButton;
      if(button != null) {
         // The click only forwards to the listener; it does not start the wheel.
         button.setOnClickListener(clicked -> onActionClick(this, clicked));
      }

   }

   public static final void onActionClick(CarouselView view, View clicked) {
      Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
      CarouselView.OnItemListener listener = view.itemListener;
      if(listener != null) {
         listener.onClick();
      }

   }

   public static final void runScrollLoop(CarouselView view, int target) {
      Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
      // Sleeps on the worker thread and posts each step, since view changes must happen on the UI
      // thread. An interrupted sleep is logged and the loop goes on, so only a cleared running
      // flag ends it.
      while(view.running) {
         try {
            Thread.sleep(view.getInterruptTime());
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         // The target is captured per start, so every posted step compares against the same index.
         view.post(() -> advanceFocus(view, target));
      }

   }

   public final void stop() {
      // Clearing the flags is the only way the threads end. The worker exits after its current
      // sleep, and the watcher exits within 500 ms.
      this.attached = false;
      this.running = false;
      this.accelerating = false;
   }

   public static final void waitWhileAttached(CarouselView view) {
      Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
      // Only waits. It ends once stop clears attached and touches nothing else.
      while(view.attached) {
         try {
            Thread.sleep(500L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

   }

   public final void enableAcceleration() {
      this.accelerating = true;
   }

   public final Timer getTimer() {
      return this.timer;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.startWatching();
   }

   @Override
   public void onDetachedFromWindow() {
      // The flags are cleared before super, so the worker loop and the watcher end once the view
      // leaves the window.
      this.stop();
      super.onDetachedFromWindow();
   }

   public final void setData(List<NameCountPair> list) {
      if(list != null) {
         // The list may hold at most eight entries, since a ninth would index past items and
         // throw. Slots without a matching entry keep their old content, and a null list does
         // nothing.
         int size = list.size();

         for(int i = 0; i < size; ++i) {
            FocusUiHost item = this.items[i];
            if(item != null) {
               item.setUi(list.get(i));
            }
         }
      }

   }

   public final void setOnItemListener(CarouselView.OnItemListener listener) {
      this.itemListener = listener;
   }

   public final void setTimer(Timer timer) {
      Intrinsics.checkNotNullParameter(timer, StringTable.decode(""));
      this.timer = timer;
   }

   public final void start(int target) {
      if(!this.running) {
         // The interval and acceleration are reset on each start, so the wheel opens at 150 ms. A
         // start while running is ignored, and the first target stays in force.
         this.running = true;
         this.accelerating = false;
         this.currentInterval = this.maxInterval;
         Thread thread = new ShadowThread(() -> runScrollLoop(this, target), StringTable.decode(""));
         ShadowThread.setThreadName(thread, StringTable.decode(""));
         thread.start();
         // After 5000 ms the task switches acceleration on from the timer's thread, which begins
         // the slowdown toward the stop.
         this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
               CarouselView.this.enableAcceleration();
            }
         }, 5000L);
      }
   }

   public final void startWatching() {
      // The flag is set before the thread is launched, so the watcher does not exit at once.
      this.attached = true;
      Thread thread = new ShadowThread(() -> waitWhileAttached(this), StringTable.decode(""));
      ShadowThread.setThreadName(thread, StringTable.decode(""));
      thread.start();
   }

   /**
    * onClick comes from the action button, and onItemSelected comes from the stopping step with a
    * slot index of 0 to 7. Both run on the UI thread.
    */
   public interface OnItemListener {
      void onClick();

      void onItemSelected(int index);
   }
}
