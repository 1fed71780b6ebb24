/*
 * Runs the update-user-device procedure with the test server running and checks that exactly one
 * POST to the UpdateUserDevice REST path is recorded.
 */
package com.quadeza;

import static org.junit.Assert.assertEquals;

import host.Runner;
import host.TestServer;
import host.TextCloud;
import java.util.List;
import org.junit.Test;

public class UpdateUserDeviceTest {
   @Test
   public void postsToTheServerThroughTheHostOverride() throws Exception {
      TestServer.start();
      List<String> updates = TextCloud.deviceUpdates;
      // Counting from the current size lets the test pass even if other tests already recorded
      // updates in the shared list.
      int before = updates.size();
      Runner.run("exeupdateuserdevice");
      assertEquals(before + 1, updates.size());
      assertEquals("POST /entrenarse.netenvironment/rest/UpdateUserDevice", updates.get(before));
   }
}
