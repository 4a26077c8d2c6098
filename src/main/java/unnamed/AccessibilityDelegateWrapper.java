/*
 * Wraps a platform View.AccessibilityDelegate and forwards each accessibility callback to it,
 * passing the raw node info out of NodeInfoWrapper and wrapping any node provider in
 * VirtualNodeProvider. The constructor builds an AccessibilityDelegateAdapter around this wrapper
 * and keeps it in bridge. performAction adds one fallback to plain forwarding. When the delegate
 * does not handle the clickable-span action, it looks up a span by id in the view's tag and clicks
 * it, but only if the view's current text still contains that span.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import com.selvoto.keyboard.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateWrapper {
   /**
    * Shared delegate used by the no-argument constructor; it supplies the platform's default
    * behaviour for every forwarded call.
    */
   public static final View.AccessibilityDelegate defaultDelegate = new View.AccessibilityDelegate();
   public final AccessibilityDelegateAdapter bridge;
   public final View.AccessibilityDelegate delegate;

   public AccessibilityDelegateWrapper() {
      this(defaultDelegate);
   }

   public AccessibilityDelegateWrapper(View.AccessibilityDelegate delegate) {
      this.delegate = delegate;
      // Each wrapper gets its own adapter, which is given this wrapper; bridge and delegate are
      // both final, so neither changes afterwards.
      this.bridge = new AccessibilityDelegateAdapter(this);
   }

   public boolean dispatchPopulateEvent(View view, AccessibilityEvent event) {
      return this.delegate.dispatchPopulateAccessibilityEvent(view, event);
   }

   public VirtualNodeProvider getNodeProvider(View view) {
      // A null provider from the delegate yields null here rather than an empty wrapper.
      AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(view);
      if (provider != null) {
         return new VirtualNodeProvider(provider);
      }

      return null;
   }

   public void onInitializeEvent(View view, AccessibilityEvent event) {
      this.delegate.onInitializeAccessibilityEvent(view, event);
   }

   public void onInitializeNodeInfo(View view, NodeInfoWrapper info) {
      this.delegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
   }

   public void onPopulateEvent(View view, AccessibilityEvent event) {
      this.delegate.onPopulateAccessibilityEvent(view, event);
   }

   public boolean onRequestSendEvent(ViewGroup group, View view, AccessibilityEvent event) {
      return this.delegate.onRequestSendAccessibilityEvent(group, view, event);
   }

   public boolean performAction(View view, int actionId, Bundle arguments) {
      // The tag must hold AccessibilityActionCompat entries whose action field is a platform
      // AccessibilityAction, or the casts below fail; a missing tag is treated as an empty list.
      List actions = (List)view.getTag(R.id.tag_accessibility_actions);
      if (actions == null) {
         actions = Collections.EMPTY_LIST;
      }

      // Scans the registered actions up to the requested one; the position found is not used.
      for(int index = 0; index < actions.size()
            && ((AccessibilityNodeInfo.AccessibilityAction)((AccessibilityActionCompat)actions.get(index)).action).getId() != actionId; ++index) {
      }

      // The delegate always gets the first chance. The span fallback below runs only when the
      // delegate returns false, the action id is the clickable-span id and arguments are non-null.
      boolean performed = this.delegate.performAccessibilityAction(view, actionId, arguments);
      if (!performed && actionId == R.id.accessibility_action_clickable_span && arguments != null) {
         // A missing key reads as -1; spanRefs.get then finds an entry only if one was stored
         // under -1, otherwise the method returns false.
         int spanId = arguments.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
         SparseArray spanRefs = (SparseArray)view.getTag(R.id.tag_accessibility_clickable_spans);
         if (spanRefs != null) {
            // Spans are held weakly, so a collected span gives null here and no click happens.
            Reference reference = (WeakReference)spanRefs.get(spanId);
            if (reference != null) {
               ClickableSpan span = (ClickableSpan)reference.get();
               if (span != null) {
                  // The span is clicked only if it equals one of the ClickableSpans in the view's
                  // current node text. A stale id left over from older text is therefore not
                  // found, and false is returned.
                  CharSequence text = view.createAccessibilityNodeInfo().getText();
                  ClickableSpan[] spans;
                  if (text instanceof Spanned) {
                     spans = ((Spanned)text).getSpans(0, text.length(), ClickableSpan.class);
                  } else {
                     spans = null;
                  }

                  for(int index = 0; spans != null && index < spans.length; ++index) {
                     if (span.equals(spans[index])) {
                        span.onClick(view);
                        return true;
                     }
                  }
               }
            }
         }

         // Every failed step of the fallback ends here with false, which matches the delegate's
         // own result in this branch.
         return false;
      }

      return performed;
   }

   public void sendEvent(View view, int eventType) {
      this.delegate.sendAccessibilityEvent(view, eventType);
   }

   public void sendEventUnchecked(View view, AccessibilityEvent event) {
      this.delegate.sendAccessibilityEventUnchecked(view, event);
   }
}
