/*
 * Exercises the notifications model against a real SQLite file under Robolectric: adding sets and
 * returns an id, listing keeps insertion order, lookups work by id or by matching content, and
 * deleting an unknown id is harmless. Each model call runs on its own single-thread executor and
 * blocks for the result, and the model singleton is cleared by reflection before each test. One
 * test writes a version-1 table by hand before the model first opens the file and expects its row
 * back; another checks the parameters map's node and JSON forms.
 */
package com.genexus.android.notifications.local;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import com.genexus.android.notifications.local.database.Constants;
import com.genexus.android.notifications.local.database.Converters;
import com.genexus.android.notifications.local.database.NotificationsModel;
import com.genexus.android.notifications.local.entities.Notification;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The model's calls run off the main thread, as Room requires. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsModelTest {
   /** Each test is a new start of the app: its model singleton is not there yet. */
   @Before
   public void newStart() throws Exception {
      Field instance = NotificationsModel.class.getDeclaredField("instance");
      instance.setAccessible(true);
      // Passing null as the target object works because the field is static.
      instance.set(null, null);
   }

   private static <T> T off(Callable<T> call) throws Exception {
      // Blocks until the call finishes; an exception thrown inside reaches the test wrapped in an
      // ExecutionException from get().
      return Executors.newSingleThreadExecutor().submit(call).get();
   }

   private static NotificationsModel model() {
      return NotificationsModel.Companion.get(RuntimeEnvironment.getApplication());
   }

   private static Notification add(String text, String dateTime) throws Exception {
      Notification n = new Notification(text, dateTime);
      // The returned id must equal the id now on the same Notification object, so adding both
      // returns the id and writes it back.
      int id = off(() -> model().addNotification(n));
      assertEquals(id, (int) n.getId());
      return n;
   }

   @Test
   public void addsAndLists() throws Exception {
      Notification a = add("Boarding", "2024-05-01T10:00:00"), b = add("Gate change", "2024-05-01T11:00:00");
      // Two adds must yield different ids.
      assertNotEquals(a.getId(), b.getId());
      assertEquals(Arrays.asList(a, b), off(() -> model().getAllNotifications()));
   }

   @Test
   public void getsByIdAndFindsId() throws Exception {
      add("Boarding", "2024-05-01T10:00:00");
      int id = add("Gate change", "2024-05-01T11:00:00").getId();
      assertEquals("Gate change", off(() -> model().getNotification(id)).getText());
      // getId is given a new object with the same text and time, so the lookup must match by
      // content, not by reference.
      assertEquals(id, (int) off(() -> model().getId(new Notification("Gate change", "2024-05-01T11:00:00"))));
   }

   @Test
   public void deletesByIdAndAll() throws Exception {
      Notification a = add("Boarding", "2024-05-01T10:00:00"), b = add("Gate change", "2024-05-01T11:00:00");
      // Deleting 999, an id no row has, must neither throw nor touch the remaining row.
      off(() -> { model().deleteNotification(a.getId()); model().deleteNotification(999); return null; });
      assertEquals(Arrays.asList(b), off(() -> model().getAllNotifications()));
      off(() -> { model().deleteAllNotifications(); return null; });
      assertEquals(0, off(() -> model().getAllNotifications()).size());
   }

   @Test
   public void keepsRowsOfAVersion1Database() throws Exception {
      File path = RuntimeEnvironment.getApplication().getDatabasePath(Constants.DATABASE_NAME);
      path.getParentFile().mkdirs();
      // The database is created and closed before the model's first call, so the model opens an
      // existing file at version 1 rather than creating one.
      try (SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(path, null)) {
         v1.execSQL("CREATE TABLE notifications (id INTEGER PRIMARY KEY AUTOINCREMENT, datetime TEXT, text TEXT, event TEXT, parameters TEXT)");
         // Id 7 is set explicitly so the test can see that the original id survives.
         v1.execSQL("INSERT INTO notifications VALUES (?, ?, ?, ?, ?)", new Object[] {7, "2024-05-01T10:00:00", "Boarding", "open", "{}"});
         v1.setVersion(1);
      }
      List<Notification> all = off(() -> model().getAllNotifications());
      assertEquals(1, all.size());
      assertEquals(7, (int) all.get(0).getId());
      // The read row must equal a Notification built from only text and time, even though the old
      // row also filled event and parameters.
      assertEquals(new Notification("Boarding", "2024-05-01T10:00:00"), all.get(0));
   }

   @Test
   public void parametersAsOneNodeAndAsJson() {
      Notification.Event.Parameters p = new Notification.Event.Parameters();
      p.put("gate", "B4");
      p.put("seat", "12A");
      // The node form wraps the map in a one-element array while the converter stores the bare
      // object, both with keys in insertion order; the JSON must round-trip to an equal map, and
      // null maps to null in both directions.
      assertEquals("[{\"gate\":\"B4\",\"seat\":\"12A\"}]", p.asNodeCollection().toString());
      Converters c = new Converters();
      assertEquals("{\"gate\":\"B4\",\"seat\":\"12A\"}", c.parametersToJson(p));
      assertEquals(p, c.jsonToParameters(c.parametersToJson(p)));
      assertNull(c.parametersToJson(null));
      assertNull(c.jsonToParameters(null));
   }
}
