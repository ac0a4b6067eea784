/*
 * Shows one carousel slot. init inflates the item layout into this frame and keeps its background
 * and title views. setFocus swaps the background between the focused and normal drawables, and
 * setUi renders a pair's name as styled text in the title. CarouselView drives it through the
 * FocusUiHost methods, so init must have run first; the constructor runs it.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ads.bridge.ConversionUtils;
import app.ads.text.common.Layouts;
import app.ads.text.common.Drawables;
import app.ui.host.FocusUiHost;
import app.ads.text.common.ViewIds;
import app.ads.text.base.StringTable;
import app.ads.analytics.model.NameCountPair;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

public final class CarouselItemView extends FrameLayout implements FocusUiHost {
   public View backgroundView;
   public TextView titleView;

   public CarouselItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
      new LinkedHashMap();
      this.init(context);
   }

   /**
    * The views are looked up after inflate attaches the layout to this frame. If an id is absent
    * the field stays null, and the later null checks make setFocus or setUi do nothing visible.
    */
   public final void init(Context context) {
      inflate(context, Layouts.carousel_item, this);
      this.backgroundView = this.findViewById(ViewIds.item_background);
      this.titleView = (TextView)this.findViewById(ViewIds.item_title);
   }

   @Override
   public void setFocus(boolean focused) {
      // Both branches return early when no background view was found, and the current drawable
      // stays in place.
      if(focused) {
         View view = this.backgroundView;
         if(view == null) {
            return;
         }

         Context context = this.getContext();
         view.setBackground(context.getDrawable(Drawables.carousel_item_focused));
      } else {
         View view = this.backgroundView;
         if(view == null) {
            return;
         }

         Context context = this.getContext();
         view.setBackground(context.getDrawable(Drawables.carousel_item_normal));
      }
   }

   @Override
   public void setUi(NameCountPair pair) {
      Intrinsics.checkNotNullParameter(pair, StringTable.decode(""));
      String text = pair.getName();
      SpannableString spannable = new SpannableString(text);
      Context context = this.getContext();
      // The single-argument AbsoluteSizeSpan takes pixels, so 24 dp is converted first.
      AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ConversionUtils.dpToPx(24.0F));
      String separator = StringTable.decode("");
      // The size and bold spans cover the text up to the separator
      int end = StringsKt.indexOf(text, separator, 0, false);
      spannable.setSpan(sizeSpan, 0, end, 0);
      // Style 1 is Typeface.BOLD. Its end comes from a second lookup rather than reusing end.
      spannable.setSpan(new StyleSpan(1), 0, StringsKt.indexOf(text, StringTable.decode(""), 0, false), 0);
      TextView view = this.titleView;
      // Without a title view the spannable is built and then dropped.
      if(view != null) {
         view.setText(spannable);
         return;
      }
   }
}
