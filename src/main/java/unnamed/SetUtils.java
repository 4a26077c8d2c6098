/*
 * Builds new insertion-ordered sets from an input set with elements added or removed, and never
 * modifies the input.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils {
   public static LinkedHashSet minusElement(Set set, Object element) {
      set.getClass();
      // Copies the set in iteration order, skipping an element equal to the given one. A set
      // without that element comes back as an equal copy.
      LinkedHashSet result = new LinkedHashSet<>(MapCapacity.mapCapacity(set.size()));
      boolean removed = false;

      for (Object item : set) {
         boolean keep = true;
         // Only the first equal element is dropped
         if (!removed && Equality.areEqual(item, element)) {
            removed = true;
            keep = false;
         }

         if (keep) {
            result.add(item);
         }
      }

      return result;
   }

   public static Set minusAll(Set set, Iterable elements) {
      set.getClass();
      elements.getClass();
      // A non-collection iterable is turned into a list first, so it can be tested for emptiness
      // and searched.
      Collection other = elements instanceof Collection ? (Collection) elements : CollectionOps.toList(elements);
      if (other.isEmpty()) {
         return CollectionOps.toSet((Iterable) set);
      } else if (other instanceof Set) {
         // With a Set argument, membership follows that set's contains, and the input's order is
         // kept.
         LinkedHashSet result = new LinkedHashSet<>();

         for (Object element : (Iterable) set) {
            if (!((Set) other).contains(element)) {
               result.add(element);
            }
         }

         return result;
      } else {
         // Other collections go through removeAll, which drops every element they contain.
         LinkedHashSet result = new LinkedHashSet<>((Collection) set);
         result.removeAll(other);
         return result;
      }
   }

   public static LinkedHashSet plusAll(Set set, Iterable elements) {
      set.getClass();
      elements.getClass();
      // Sizing estimate: a collection adds its size, so a set of 3 plus a list of 2 expects 5. An
      // iterable of unknown size doubles the set size, so 3 expects 6.
      Integer size = elements instanceof Collection ? ((Collection) elements).size() : null;
      int expectedSize = size != null ? set.size() + size : set.size() * 2;
      LinkedHashSet result = new LinkedHashSet<>(MapCapacity.mapCapacity(expectedSize));
      result.addAll((Collection) set);
      CollectionAdders.addAll(result, elements);
      return result;
   }

   public static LinkedHashSet plusElement(Set set, Object element) {
      set.getClass();
      // Capacity allows one extra element. The new element goes last unless it is already present.
      LinkedHashSet result = new LinkedHashSet<>(MapCapacity.mapCapacity(set.size() + 1));
      result.addAll((Collection) set);
      result.add(element);
      return result;
   }

   public static Set setOf(Object... elements) {
      return ArrayUtils.toSet(elements);
   }
}
