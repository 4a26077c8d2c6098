/*
 * Provides a value for each kind byte through a zero-argument invoke. Kind 0 reads the kaomoji
 * tables from EmojiDatabase into a list of (page name, entries) pairs. Kinds 19 and 20 map word
 * lists to sets of ids. Kind 26 builds a state from the stored timer, and the other kinds return
 * fresh states, fixed values or null, or throw.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PathMeasure;
import android.os.Build;

import com.selvoto.keyboard.ime.CachetImeService;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class KaomojiValueProvider implements Action {
    /**
     * Chooses the branch in invoke. Every value above 28 falls to the default, which returns a new
     * cc2.
     */
    public final byte kind;

    public KaomojiValueProvider(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            // Any failure while reading the kaomoji database yields an empty list
            List categories;
            SQLiteDatabase database = EmojiDatabase.database;
            Iterable data;
            // When no database is open, there are no pages, so the result is an empty list.
            if (database != null) {
               String[] selectionArgs = new String[0];
               // Pages come in order of p, and each row becomes FieldKey(page number, name).
               String sqlData = "SELECT p, name FROM kaomoji_pages ORDER BY p";
               Object pagesResult;

               try {
                  Cursor cursorPages = database.rawQuery(sqlData, selectionArgs);

                  try {
                     CandidateBuilder builder = ArrayUtils.newListBuilder();

                     while(cursorPages.moveToNext()) {
                        int pageNumber = cursorPages.getInt(0);
                        String name = cursorPages.getString(1);
                        builder.add(new FieldKey(pageNumber, name));
                     }

                     pagesResult = ArrayUtils.build(builder);
                  } catch (Throwable _t) {
                     // On failure the cursor is closed with the error, which is then
                     // rethrown. The outer catch turns it into FailedResult, so the whole page list falls
                     // back to EmptyItems.INSTANCE.
                     CloseableUtils.closeFinally(cursorPages, _t);
                     throw _t;
                  }

                  // The cursor is closed here only on success. If close itself throws, the outer
                  // catch also turns that into FailedResult.
                  cursorPages.close();
               } catch (Throwable _t) {
                  pagesResult = new FailedResult(_t);
               }

               data = (List)(pagesResult instanceof FailedResult ? EmptyItems.INSTANCE : pagesResult);
            } else {
               data = (Iterable)EmptyItems.INSTANCE;
            }

            ArrayList pageList = new ArrayList(CollectionSizes.sizeOrDefault(data, 10));
            Iterator pages = data.iterator();

            // Each page is queried on its own. A failure on one page gives that page an empty
            // entry list but keeps its name in the result.
            while(pages.hasNext()) {
               String[] selectionArg = new String[1];
               FieldKey page = (FieldKey)pages.next();
               int pageNumber = ((Number)page.first).intValue();
               String pageName = (String)page.second;
               selectionArg[0] = String.valueOf(pageNumber);

               List entries;
               SQLiteDatabase db = EmojiDatabase.database;
               if (db != null) {
                  String[] charDbSelectArgs = selectionArg;
                  // Entries of page p come back in order of i.
                  String sql = "SELECT e FROM kaomoji WHERE p = ? ORDER BY i";
                  Object entriesResult;

                  try {
                     Cursor cursor = db.rawQuery(sql, charDbSelectArgs);

                     try {
                        CandidateBuilder builder = ArrayUtils.newListBuilder();

                        while (cursor.moveToNext()) {
                           builder.add(cursor.getString(0));
                        }

                        entriesResult = ArrayUtils.build(builder);
                     } catch (Throwable _t) {
                        CloseableUtils.closeFinally(cursor, _t);
                        throw _t;
                     }

                     cursor.close();
                  } catch (Throwable _t) {
                     entriesResult = new FailedResult(_t);
                  }

                  if (entriesResult instanceof FailedResult) {
                     entriesResult = EmptyItems.INSTANCE;
                  }

                  entries = (List) entriesResult;
               } else {
                  entries = (List) EmptyItems.INSTANCE;
               }

               // The pair order differs from the page rows: a row (3, "Happy") becomes
               // FieldKey("Happy", entries).
               pageList.add(new FieldKey(pageName, entries));
            }

            categories = (List)pageList;

            return categories;
         case 1:
            // The comparison is exact and case-sensitive, so any other spelling of the brand gives
            // false.
            return Build.BRAND.equals("google");
         case 2:
            return new ScrollJob(3);
         case 3:
            return new oc1(0, 0);
         // Kind 22 also returns null.
         case 4:
         case 5:
         case 14:
         case 15:
         case 18:
            return null;
         case 6:
            // Kinds 6 and 8 never return a value, and each throws with a message that names the
            // CompositionLocal.
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
         case 7:
            ii0 defaults = zf1.a;
            return ExceptionHandlerKey.L0;
         case 8:
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         case 9:
            return kk1.a;
         case 10:
            return new ge2();
         case 11:
            // The factory has a single initializer, registered under the Kotlin class of
            // SavedStateHandlesVM.
            ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder((byte) 1);
            SavedStateHandlesInitializer initializer = new SavedStateHandlesInitializer((byte) 21);
            factoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(SavedStateHandlesVM.class), initializer);
            return factoryBuilder.build();
         case 12:
            TaskScope scope = Coroutines.scope(EmptyCoroutineContext.INSTANCE);
            ArrayUtils.cancel(scope, null);
            return scope;
         case 13:
            return "0";
         case 16:
            return new aw1();
         case 17:
            return new AndroidPathMeasure(new PathMeasure());
         case 19:
            // Words whose idOf result is null are dropped, and words that share an id add it only
            // once because the result is a HashSet.
            Iterable curseWords = (Iterable)PinyinSyllables.primaryEntries;
            HashSet curseIds = new HashSet();
            LiveStatus curseLookup = WordIds.TABLE;
            Iterator curseIterator = curseWords.iterator();

            while(curseIterator.hasNext()) {
               String curseWord = (String)curseIterator.next();
               Long id = WordIds.idOf(curseWord);
               if (id != null) {
                  curseIds.add(id);
               }
            }

            return curseIds;
         case 20:
            // Built the same way as kind 19, but from the secondary entries.
            Iterable slangWords = (Iterable)PinyinSyllables.secondaryEntries;
            HashSet slangIds = new HashSet();
            LiveStatus slangLookup = WordIds.TABLE;
            Iterator slangIterator = slangWords.iterator();

            while(slangIterator.hasNext()) {
               String slangWord = (String)slangIterator.next();
               Long id = WordIds.idOf(slangWord);
               if (id != null) {
                  slangIds.add(id);
               }
            }

            return slangIds;
         case 21:
            qb0 dispatcher = qe0.a;
            return db0.V;
         case 22:
            return null;
         case 23:
            return new IntState(0);
         case 24:
            return StateFactory.mutableStateOf("");
         case 25:
            return StateFactory.mutableStateOf("");
         case 26:
            // The stored timer is kept only if it is one of CachetImeService.durationSeconds.
            // Otherwise the state starts at 3600. Example: a stored 90 that is not in that set
            // gives 3600.
            int inactivitySecondsSetting = Vault.getTimer();
            Integer inactivitySeconds = inactivitySecondsSetting;
            if (!CachetImeService.durationSeconds.contains(inactivitySecondsSetting)) {
               inactivitySeconds = null;
            }

            inactivitySecondsSetting = inactivitySeconds != null ? inactivitySeconds : 3600;
            return new IntState(inactivitySecondsSetting);
         case 27:
            return StateFactory.mutableStateOf("");
         case 28:
            // The state takes the burn setting as it is at the moment of this call, and later
            // changes to Vault do not reach it through this call.
            return StateFactory.mutableStateOf(Vault.isBurnEnabled());
         default:
            return new cc2();
      }
   }
}
