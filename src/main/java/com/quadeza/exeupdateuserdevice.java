/*
 * Sends a POST request to the UpdateUserDevice resource through a fresh HttpClient pointed at a
 * fixed host on port 80 with a fixed REST base path, then ends the procedure. No body is set and
 * the response is not read here. The method name and paths go through httpContext.getMessage, so
 * the values used are the results of that lookup.
 */
package com.quadeza;

import com.artech.base.services.IGxProcedure;
import com.artech.base.services.IPropertiesObject;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;
import com.genexus.internet.HttpClient;

public final  class exeupdateuserdevice extends GXProcedure implements IGxProcedure
{
   public exeupdateuserdevice( int remoteHandle )
   {
      super( remoteHandle,  new ModelContext(exeupdateuserdevice.class), "");
   }

   public exeupdateuserdevice( int remoteHandle ,
                               ModelContext context )
   {
      super( remoteHandle, context, "");
   }

   public boolean execute( IPropertiesObject obj )
   {
      execute();
      return true;
   }

   public void execute( )
   {
      execute_int();
   }

   private void execute_int( )
   {
      initialize();
      privateExecute();
   }

   protected void privateExecute( )
   {
      httpClient.setHost( "192.168.1.6");
      httpClient.setPort( 80);
      httpClient.setBaseURL(httpContext.getMessage( "/entrenarse.netenvironment/rest/", ""));
      httpClient.execute(httpContext.getMessage( "POST", ""), httpContext.getMessage( "UpdateUserDevice", ""));
      cleanup();
   }

   protected void cleanup( )
   {
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   /**
    * A new client is created on every run, so host, port and base URL are set again on each
    * execute.
    */
   public void initialize( )
   {
      httpClient = new HttpClient();
   }

   private HttpClient httpClient ;
}
